/*
 * Stand-in for the cocos2d-x engine's base activity: it keeps the running activity for
 * getContext() and shows the GL view of onCreateView() as the content, inside a FrameLayout so that
 * views added later with addContentView lie over it. The engine itself is not rebuilt.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;

        // Unlike cocos2d-x, no native library loads and no renderer is set.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(this.onCreateView());
        setContentView(frameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
