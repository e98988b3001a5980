package com.game.kungfucombat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The main activity class for android platform. It extends Activity class. It
 * create the canvas for the device and initiate the application.
 */
public class MainActivity extends Activity {
	EvsaLin evsalin;
	View hview;
	

	/** The device. */
	static Device device;

	/** The instance. */
	static MainActivity instance;

	/** The is screen on. */
	public static boolean isScreenOn;

	/** The my canvas. */
	static MyCanvas myCanvas;
	
	static boolean firstTime = true;

	/** Sets isScreenOn from the screen broadcasts. */
	final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			isScreenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
		}
	};

	/**
	 * This method called automatically when the activity starts. It sets up
	 * the device view and the canvas.
	 * 
	 * @param savedInstanceState
	 *            the saved instance state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			registerReceiver(screenReceiver, filter);
			instance = this;
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
			
			/* Initialize the graphics device on which we are going to work */
			if (Device.deviceHeight == 0) { // get the resolution of the screen
				// Screen size is read only while deviceHeight is still 0, so once per process; the
				// logical canvas is fixed at 480 by 320 whatever the screen.
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				Device.deviceWidth = metrics.widthPixels;
				Device.deviceHeight = metrics.heightPixels;
				MyCanvas.canvasWidth = 480;
				MyCanvas.canvasHeight = 320;
			}
			Device.initTouchRects();
			// A new Device is built on every create, but the static myCanvas is kept once made, so
			// game state survives activity recreation within the process.
			device = new Device(this);
			Platform.init(this);

			/* Initialize the canvas */
			if (myCanvas == null)
				myCanvas = new MyCanvas(this);
			
			device.setMyCanvas(myCanvas);
			
			setContentView(device);
			
			evsalin=new EvsaLin(this);
	        hview=new View(this);

		} catch (Exception e) {
			e.printStackTrace();
			// Any setup failure is rethrown, so the activity never runs with device unset.
			throw new RuntimeException(e);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		device.pause();
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		device.start();
		
		// Sound 0 restarts on resume only when isScreenOn is set.
		if (isScreenOn) {
			myCanvas.playSound(0);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		device = null;
		unregisterReceiver(screenReceiver);
		RecordStore.closeRecordStore();
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onWindowFocusChanged(boolean)
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// If my app is now in focus
		if (hasFocus) {
			device.showNotify();
		} else {
			// Losing focus on pages 8 or 18 pauses into page 6 with the first menu item selected;
			// sound pauses on any focus loss.
			if (MyCanvas.currPage == 8 || MyCanvas.currPage == 18) {
				MyCanvas.isPaused = true;
				MyCanvas.menuPointer = 0;
				myCanvas.loadMenuImages();
				MyCanvas.currPage = 6;
			}
			MySound.managerofSoundPause();

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// super is never called, so back never closes the activity by itself; pages 7, 9, 21, 3
		// and 19 ignore it.
		if (MyCanvas.currPage != 7 && MyCanvas.currPage != 9
				&& MyCanvas.currPage != 21) {
			switch (MyCanvas.currPage) {
			case 3:
				break;
			case 4:
			case 6:
				defaultPage();
				break;
			case 8:
				myCanvas.pauseIngame();
				break;
			case 14:
			case 15:
			case 16:
			case 20:
			case 22:
				MyCanvas.currPage = 6;
				MyCanvas.logoSplashImage = null;
				myCanvas.resetRemainingVariable();
				break;
			case 17:
				// Puts the scroll back near the bottom: 310 for a 320 high canvas. Unlike the
				// pages above, this one does not call resetRemainingVariable.
				MyCanvas.scrollY = MyCanvas.canvasHeight - 10;
				MyCanvas.currPage = 6;
				MyCanvas.logoSplashImage = null;
				break;
			case 23:
				myCanvas.subMenuBack();
				break;
			case 19:
				break;
			}
		}
	}

	/**
	 * Default page.
	 */
	public void defaultPage() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		TextView coming = new TextView(this);
		coming.setTextColor(Color.GRAY);
		coming.setText("Do you want to quit?");
		coming.setGravity(Gravity.CENTER_HORIZONTAL);
		alertDialogBuilder.setView(coming);
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						 MainActivity.this.finish();
						 // The process is killed after finish, so static state such as myCanvas
						 // does not carry into the next launch.
						 android.os.Process.killProcess(android.os.Process.myPid());
					}

				});
		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Declining loads an interstitial ad before closing the dialog.
						evsalin.loadInterstitialAd(hview, evsalin.interstitial_id_end); 
						dialog.dismiss();
					}

				});
		alertDialogBuilder.show();
	}

}
