/*
 * Splash screen that draws its layout under the system bars, then posts a
 * WelcomeTransitionRunnable bound to this activity to run after 3000 ms. Back asks
 * TransitionManager to close it.
 */
package com.AlraDex.VivoX70ProWallpapers;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.TransitionManager;
import app.wallpaper.WelcomeTransitionRunnable;

public class WelcomeScreen extends AppCompatActivity
{
    public static final int initialValue =0;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
       int delay = 3000;
       // Handler() binds to the current thread's looper, the main one inside onCreate, so the
       // runnable runs on the UI thread.
       new Handler().postDelayed(new WelcomeTransitionRunnable(this),delay);



    }


    @Override
    public void onBackPressed() {
        TransitionManager.getInstance().closeActivity(this);
    }

}
