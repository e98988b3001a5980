/*
 * Shows the splash layout fullscreen, then five seconds later opens MainActivity with a clear-top
 * intent, finishes itself and fades across. One Handler and one Runnable are shared by every
 * lifecycle method. Create and resume post the redirect after removing any pending copy, while
 * pause and back-press cancel it, so the jump only fires if the screen stays visible for the full
 * delay.
 */
package com.game.kungfucombat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {
    Runnable run;
    Handler handler = new Handler();
    boolean isClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.run = new Runnable() {
            @Override
            public void run() {
                if (!SplashScreen.this.isClosed) {
                    Intent homeIntent = new Intent(SplashScreen.this.getBaseContext(), MainActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SplashScreen.this.startActivity(homeIntent);
                    SplashScreen.this.finish();
                    // The transition is set right after startActivity and finish so it applies to
                    // this switch.
                    SplashScreen.this.overridePendingTransition(R.anim.fade, R.anim.fadeout);
                }
            }
        };
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // onResume also posts on first launch, so the timer really starts at resume and the
        // earlier post is replaced.
        redirectMenuScreen();
    }

    void redirectMenuScreen() {
        // Keep at most one pending redirect
        this.handler.removeCallbacks(this.run);
        this.handler.postDelayed(this.run, 5000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled while hidden; the next resume restarts the full five seconds.
        this.handler.removeCallbacks(this.run);
    }

    @Override
    protected void onResume() {
        super.onResume();
        redirectMenuScreen();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Without this the pending redirect would still launch MainActivity after the user backed
        // out.
        this.handler.removeCallbacks(this.run);
    }
}
