/*
 * Full-screen launch screen that starts loading an interstitial ad, then after a 3000 ms delay
 * opens SplashScreen and finishes itself with a fade. The pending redirect is cancelled in onPause
 * and on a back press, and reposted in onResume, so each return to the foreground restarts the
 * full wait.
 */
package com.game.kungfucombat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LogoScreen extends Activity {
	EvsaLin evsalin; View hview;
	boolean isClosed=false;
	Handler handler = new Handler();
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	        setContentView(R.layout.activity_main);
	        
	        evsalin=new EvsaLin(this);
	        hview=new View(this);
	        evsalin.loadInterstitialAd(hview, evsalin.interstitial_id_start);
	        
	        redirectSplashScreen(); 

	    }
	 void redirectSplashScreen(){
		 // keep a single pending redirect
		 handler.removeCallbacks(run);
		 handler.postDelayed(run, 3000);
		 
	 }
	 @Override
		protected void onPause(){
		 super.onPause();
		 handler.removeCallbacks(run);
		}
	 @Override
		protected void onResume(){
		 super.onResume();
		 // onCreate already posted the redirect and onResume always follows it, so the removal in
		 // redirectSplashScreen leaves one pending run, timed from this call.
		 redirectSplashScreen();
	 }
	 
	  Runnable run=new Runnable() {
		
		@Override
		public void run() {
			if(!isClosed){
	        Intent mainIntent = new Intent(getBaseContext(), SplashScreen.class);
	        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	        startActivity(mainIntent);
	        finish();
	        overridePendingTransition(R.anim.fade, R.anim.fadeout);
			}
	    }};
	    
	    @Override
	    public void onBackPressed(){
	    	super.onBackPressed();
	    	handler.removeCallbacks(run);
	    }
	 
	 
}
