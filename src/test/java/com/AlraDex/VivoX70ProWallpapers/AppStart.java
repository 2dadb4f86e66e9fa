package com.AlraDex.VivoX70ProWallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start in Robolectric, its host: the manifest's launcher activity under the manifest's
 * application, the 3-second splash, then the activity that the splash starts. The README's start
 * command runs this class alone; the tests start the app through start().
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Starts the intent's activity, created, started and resumed. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component must name an Activity class; asSubclass throws ClassCastException
        // otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that started from the given one, launched; null when it started none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity gives the next start, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : launch(next);
    }

    /** Starts the manifest's launcher activity. */
    public static Activity splash() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // With no launcher in the manifest this intent is null, and launch throws.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the launcher, lets the splash pass and returns the activity that it opens. */
    public static Activity start() throws ClassNotFoundException {
        Activity splash = splash();
        // Moves the main looper's clock past the splash delay, so its posted start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash);
    }

    @Test
    public void run() throws ClassNotFoundException {
        Activity shown = start();
        // Fails with a NullPointerException if the opened activity has no gvMain grid.
        GridView grid = shown.findViewById(R.id.gvMain);
        System.out.println("Showing " + shown.getClass().getSimpleName() + " with "
                + grid.getAdapter().getCount() + " wallpapers in its grid");
    }
}
