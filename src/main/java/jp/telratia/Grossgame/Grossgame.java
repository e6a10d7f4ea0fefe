/*
 * Serves as the game activity. When the class loads, it loads the native cocos2d-x library. It
 * also supplies a GL surface view with a stencil buffer. A static entry point shows or hides both
 * rect ad holders according to a scene number. Only scene 2 makes them visible; 1, 3 and every
 * other value hide both.
 */
package jp.telratia.Grossgame;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Grossgame extends RectAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static {
        // A static initializer runs before any instance exists, so the native code is loaded
        // before onCreate.
        System.loadLibrary("cocos2dcpp");
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	// The arguments to setEGLConfigChooser are red, green, blue, alpha, depth and stencil
    	// sizes: RGB565 colour, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
    }
    
    // ----- public methods -----
    public static void showIconAd(int scene) {
    	Log.d("Grossgame", "showIconAd");

    	// Each branch posts its change with runOnUiThread, because views may only be changed on
    	// the UI thread.
    	switch(scene){
    	    case 1:
    		Log.d("Grossgame", "Case 1");
        	    // IconAdを隠す
        	    me.runOnUiThread(new Runnable() {
        		    @Override
        		    public void run() {
        			    // GONE also frees the holder's layout space, not just its drawing.
        			    rectAdLayout.setVisibility(View.GONE);
            		    rectMiniAdLayout.setVisibility(View.GONE);
        		    }
        	    });
    		    break;
    		    
    	    case 2:
    		Log.d("Grossgame", "Case 2");
        	// IconAdを表示
            me.runOnUiThread(new Runnable() {
    		    @Override
    		    public void run() {
                    rectAdLayout.setVisibility(View.VISIBLE);
                    rectMiniAdLayout.setVisibility(View.VISIBLE);
    		    }
        		
        	});
    		break;
            	     
    	    case 3:
    		Log.d("Grossgame", "Case 3");
        	// IconAdを隠す
        	me.runOnUiThread(new Runnable() {
    		    @Override
    		    public void run() {
            	    rectAdLayout.setVisibility(View.GONE);
            	    rectMiniAdLayout.setVisibility(View.GONE);
    		    }
        	});
    		break;
    		
    	    default:
    	    Log.d("Grossgame", "Case default");
    	    	// 上記以外 - IconAdを隠す
        	    me.runOnUiThread(new Runnable() {
        		    @Override
        		    public void run() {
        			    rectAdLayout.setVisibility(View.GONE);
        			    rectMiniAdLayout.setVisibility(View.GONE);
        		    }
        	    });
        	    break;
    	}
    }

}
