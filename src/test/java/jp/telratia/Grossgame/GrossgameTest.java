/*
 * Checks the view tree after launch. The Cocos2d-x GL view sits nested first under the content
 * view, followed by the banner, rect and mini rect ad layouts. The test also checks their starting
 * visibility and margins, and how showIconAd switches both rect layouts.
 */
package jp.telratia.Grossgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class GrossgameTest extends GameTest {
    @Test
    public void startsGame() {
        Grossgame game = launch();

        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(RepActivity.bannerAdLayout, content.getChildAt(1));
        assertSame(RepActivity.rectAdLayout, content.getChildAt(2));
        assertSame(RepActivity.rectMiniAdLayout, content.getChildAt(3));
        assertEquals(View.VISIBLE, RepActivity.rectAdLayout.getVisibility());
        assertEquals(View.GONE, RepActivity.rectMiniAdLayout.getVisibility());
        float density = game.getResources().getDisplayMetrics().density;
        // Margins are set in dp, so with a density of 2.0 the rect top margin is 20 px and the
        // mini bottom margin is 120 px.
        assertEquals((int) (10 * density), ((FrameLayout.LayoutParams) RepActivity.rectAdLayout.getLayoutParams()).topMargin);
        assertEquals((int) (60 * density), ((FrameLayout.LayoutParams) RepActivity.rectMiniAdLayout.getLayoutParams()).bottomMargin);
    }

    @Test
    public void showIconAdShowsBothRectLayoutsOnlyInScene2() {
        launch();
        // Each pass first shows both layouts with scene 2, so every other scene is proven to hide
        // them from a visible state.
        for (int scene : new int[] {1, 3, 0}) {
            Grossgame.showIconAd(2);
            assertEquals(View.VISIBLE, RepActivity.rectAdLayout.getVisibility());
            assertEquals(View.VISIBLE, RepActivity.rectMiniAdLayout.getVisibility());
            Grossgame.showIconAd(scene);
            assertEquals(View.GONE, RepActivity.rectAdLayout.getVisibility());
            assertEquals(View.GONE, RepActivity.rectMiniAdLayout.getVisibility());
        }
    }
}
