/*
 * Moves from the welcome screen to the main activity with a fade-in, writing the launch state
 * straight into the shared TransitionManager and then finishing the welcome screen.
 */
package app.wallpaper;

import android.content.Intent;

import com.AlraDex.VivoX70ProWallpapers.MainActivity;
import com.AlraDex.VivoX70ProWallpapers.R;
import com.AlraDex.VivoX70ProWallpapers.WelcomeScreen;

public final class WelcomeTransitionRunnable implements Runnable {
    public final WelcomeScreen activity;

    @Override
    public final void run() {
        TransitionManager transitionManager = TransitionManager.getInstance();
        transitionManager.activity = activity;
        // Nothing is pushed onto the back stack here, so a later closeActivity with an empty stack
        // reuses fade_in and exits with fade_out.
        Intent intent = transitionManager.launchIntent = new Intent(transitionManager.activity, MainActivity.class);
        transitionManager.enterAnim = R.anim.fade_in;
        transitionManager.exitAnim = R.anim.stay;
        transitionManager.activity.startActivity(intent);
        transitionManager.activity.overridePendingTransition(transitionManager.enterAnim, transitionManager.exitAnim);
        activity.finish();
    }

    public WelcomeTransitionRunnable(WelcomeScreen activity) {
        this.activity = activity;
    }
}
