/*
 * Starts the app through AppStart and checks the splash's timing and transition, back on the
 * splash, the gallery's grid of images and the two ad SDKs. The main looper's clock is moved by
 * hand, so the splash's delayed start happens only when the test idles the looper.
 */
package com.AlraDex.VivoX70ProWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import data.images.WallpaperImages;

/** The splash, the gallery and the ad SDKs, from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityAfterThreeSeconds() throws Exception {
        Activity splash = AppStart.splash();
        assertTrue(splash instanceof WelcomeScreen);
        assertTrue(splash.getApplication() instanceof AppController);

        // Before the clock moves, the splash has started nothing, because its start waits on a
        // delayed post.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advancing the main looper by 3 seconds runs that post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ShadowActivity shadow = shadowOf(splash);
        assertEquals(MainActivity.class.getName(), shadow.peekNextStartedActivity().getComponent().getClassName());
        // The splash leaves with fade_in for the entering screen and stay for the old one.
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.stay, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashClosesIt() throws Exception {
        Activity splash = AppStart.splash();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    /**
     * A 1200dp-tall screen lets the grid lay out a child view for every wallpaper, which the child
     * count and the row loop rely on.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void galleryLoadsEveryWallpaperThroughGlide() throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        GridView grid = main.findViewById(R.id.gvMain);
        int count = WallpaperImages.getImageIds().size();
        assertEquals(count, grid.getAdapter().getCount());

        assertEquals(count, grid.getChildCount());
        for (int i = 0; i < count; i++) {
            ImageView row = grid.getChildAt(i).findViewById(R.id.img);
            // Glide decodes on its own threads and sets the picture on the main looper
            for (int wait = 0; wait < 200 && row.getDrawable() == null; wait++) {
                // Each row gets at most 200 waits of 10 ms, about 2 seconds, before the null check
                // below fails.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("row " + i, row.getDrawable());
            // Glide stores its target on the view under this tag, so the picture must have come
            // through Glide.
            assertNotNull(row.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        }
        // A freshly made row view must carry an animation set by the adapter.
        assertNotNull(grid.getAdapter().getView(0, null, grid).getAnimation());
    }

    @Test
    public void mainActivityStartsBothAdSdks() throws Exception {
        Activity main = AppStart.start();
        // Both SDKs must report themselves initialised once the gallery is up.
        assertTrue(AudienceNetworkAds.isInitialized(main));
        assertTrue(AppLovinSdk.getInstance(main).isInitialized());
    }
}
