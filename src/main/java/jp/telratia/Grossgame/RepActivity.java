/*
 * Hosts a Cocos2d-x game activity and gives it static helpers that open links, share text or an
 * image, open the store page, vibrate and report the locale. onCreate stores the instance in the
 * static me field and sets isPortrait from the display rotation. Every static helper acts through
 * me, so none may run before onCreate. The ad keys and spot identifiers declared here are read by
 * subclasses such as SplashAdActivity. The image share copies a given file into the public
 * Pictures directory before handing its Uri to a send intent.
 */
package jp.telratia.Grossgame;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;


public class RepActivity extends Cocos2dxActivity {
	
	private static final String TAG = "RepActivity";
	
	/**
	 * Static handle to the live activity, assigned in onCreate. The static helpers use it to start
	 * intents, reach system services and post work to the UI thread.
	 */
	protected static Cocos2dxActivity me;
	
	protected final String NEND_API_KEY = "YOUR_NEND_API_KEY";
	protected static final int NEND_SPOT_ID = 594969;
	
	protected final String NEND_INTERSTITIAL_API_KEY = "YOUR_NEND_INTERSTITIAL_API_KEY";
	protected static final int NEND_INTERSTITIAL_SPOT_ID = 594970;
	
	protected final String NEND_RECT_API_KEY = "YOUR_NEND_RECT_API_KEY";
	protected static final int NEND_RECT_SPOT_ID = 594971;
	
	protected final String NEND_RECT_MINI_API_KEY = "YOUR_NEND_RECT_MINI_API_KEY";
	protected static final int NEND_RECT_MINI_SPOT_ID = 594972;
	
	protected final String IMOBILE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
	protected final String IMOBILE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
	protected final String IMOBILE_SPOT_ID_BANNER = "YOUR_IMOBILE_SPOT_ID_BANNER";
	protected final String IMOBILE_SPOT_ID_RECTANGLE = "YOUR_IMOBILE_SPOT_ID_RECTANGLE";
	/**
	 * Static, unlike most keys here, so that the static showIMobileAd in SplashAdActivity can pass
	 * it without an instance.
	 */
	protected static final String IMOBILE_SPOT_ID_INTERSTITIAL = "YOUR_IMOBILE_SPOT_ID_INTERSTITIAL";

	protected final String AMOAD_SID = "YOUR_AMOAD_SID";
	protected final String AMOAD_RECT_SID = "YOUR_AMOAD_RECT_SID";
	protected final String AMOAD_RECT_MINI_SID = "YOUR_AMOAD_RECT_MINI_SID";
	

	protected final String ZUCKS_INTERSTITIAL_FRAME_ID = "YOUR_ZUCKS_INTERSTITIAL_FRAME_ID";
	

	/**
	 * Set in onCreate from the rotation alone: 0 and 180 degrees give true, and 90 and 270 give
	 * false. The default true stays if no branch matches.
	 */
	protected static Boolean isPortrait = true;
	
	
	protected static FrameLayout bannerAdLayout = null;
	protected static FrameLayout rectAdLayout = null;
	protected static FrameLayout rectMiniAdLayout = null;	


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must happen before anything calls the static helpers, since they all dereference me.
        RepActivity.me = this;
        // 回転軸を取得        
        WindowManager windowManager = getWindowManager();    
        Display display = windowManager.getDefaultDisplay();        
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // 回転から縦横を判定        
        Log.d(TAG, "Rotation:" + display.getRotation());
        // Rotation is measured from the device's natural orientation, so true here means the
        // natural orientation or its upside-down form.
        if (display.getRotation() == Surface.ROTATION_0) {            
        	Log.d(TAG, "Rotation constant: 0 degree rotation (natural orientation)");
        	isPortrait = true;            
        } else if (display.getRotation() == Surface.ROTATION_90) {
        	Log.d(TAG, "Rotation constant: 90 degree rotation");  
        	isPortrait = false;            
        } else if (display.getRotation() == Surface.ROTATION_180) {    
        	Log.d(TAG, "Rotation constant: 180 degree rotation");          
        	isPortrait = true; 
        } else if (display.getRotation() == Surface.ROTATION_270) { 
        	Log.d(TAG, "Rotation constant: 270 degree rotation");           	
        	isPortrait = false;            
        }
        
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	
	///////////////////////////////////      
	// Android関連     
	///////////////////////////////////     
	public static void launchUrl(final String url) {
		// The system picks whichever app handles viewing this URL; no chooser is shown.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		me.startActivity(intent);
	}
	
	public static void launchTwitter(final String message) {
	    try {
	        // A plain-text send intent goes to any app that accepts shared text, not only Twitter.
	        // A failure such as finding no handler is logged and ignored.
	        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
	        tweetIntent.setAction(Intent.ACTION_SEND);
	        tweetIntent.setType("text/plain");
	        tweetIntent.putExtra(Intent.EXTRA_TEXT, message);
	        me.startActivity(tweetIntent);
	    } catch( Exception e ) {
			Log.d( "fail to launch Twitter", "Error" );
		}
	}

	public static void launchTwitterWithImage(final String message,  final String filePath) {

		Log.d("debug", "launchTwitterWithImage");
		
		// The work is posted to the UI thread through me, so this method returns at once and any
		// failure inside is only logged.
		me.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				

				// ファイルを読み込み
				byte[] writeByte = null;
				try {
					// If reading fails, nothing is written or shared.
					writeByte = readFileToByte(filePath);
				} catch( Exception e) {
					Log.e("Debug", String.valueOf(e.getMessage()));
					return;
				}
				
				// ファイルを保存
				File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				// The name is fixed, so each share overwrites the previous copy in the public
				// Pictures directory.
				File saveFile = new File(savePath, "bestshot.jpeg");

				// The directory is created only when the target file is missing; an existing file
				// implies its folder already exists.
				if (!saveFile.exists()) {
					savePath.mkdir();
				}

				// ファイルにデータを書き込み
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(saveFile);

					fos.write(writeByte);
					// The close sits inside the try so that a write error still reaches the catch.
					// The catch closes the stream itself and returns before any intent is sent.
					fos.close();
				} catch(Exception e) {
					Log.e("Debug", String.valueOf(e.getMessage()));
					if (fos != null) {
						try { fos.close(); } catch(Exception closeError) {}
					}
					return;
				}

				// A file Uri pointing at the copy, from which the receiving app reads the image.
				Uri fileUri = Uri.fromFile(saveFile);

			    // Tweet
			    try {
			    		Intent tweetIntent = new Intent(Intent.ACTION_SEND);
			    		tweetIntent.putExtra(Intent.EXTRA_TEXT, message);
			    		tweetIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
			    		// With the image/jpeg type and both EXTRA_TEXT and EXTRA_STREAM set, the
			    		// target app can attach the image to the message.
			    		tweetIntent.setType("image/jpeg");
			    		me.startActivity(tweetIntent);
			    } catch( Exception e ) {
		        	Log.d( "fail to launch Twitter", "Error" );
		        }
				
			}
			
		});
		

	}
	
	/**
	 * Reads the whole file into memory one byte per read call, appending each byte to the output
	 * buffer until read returns -1 at end of file. An empty file yields an empty array, and
	 * exceptions propagate to the caller.
	 */
	private static byte[] readFileToByte(String fileName) throws Exception {
		
		byte[] buffer = new byte[1];
	
		FileInputStream fis = new FileInputStream(fileName);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		while( fis.read(buffer) > 0) {
			baos.write(buffer);
		}
		
		baos.close();
		fis.close();
		
		return baos.toByteArray();
	}

	public static void launchReview() {
		String packageName = getContext().getPackageName();
		// The Japanese interface language is always requested; for example "jp.telratia.Grossgame"
		// gives ...details?id=jp.telratia.Grossgame&hl=ja.
		String url = String.format("https://play.google.com/store/apps/details?id=%s&hl=ja", packageName);
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		me.startActivity(intent);
	}
	
	public static void showAd() {
	}

	public static void vibrate() {
		Vibrator vibrator = (Vibrator) me.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 100 milliseconds.
		vibrator.vibrate(100);
	}
	
	

	
	// ---- ad related
	protected int getDpi() {
		
	    DisplayMetrics metrics = new DisplayMetrics();
	    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // Returns the density bucket of the default display, such as 160 for medium density or 480
	    // for extra-extra-high density.
	    return metrics.densityDpi;
		
	}
	
	protected static boolean isLocaleJPN() {
		
		boolean isLocaleJPN = false;
		Locale locale = Locale.getDefault();
		// Locale.JAPAN is language ja with country JP. A default of plain ja with no country, or
		// ja with country US, therefore gives false.
		if( locale.equals( Locale.JAPAN ) ) {
			isLocaleJPN = true;
		}
		
		return isLocaleJPN;
	}
	


}
