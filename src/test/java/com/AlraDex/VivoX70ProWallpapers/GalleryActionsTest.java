/*
 * Drives the gallery activity reached through AppStart.start() and checks what its buttons start,
 * whether the rate dialog shows over repeated launches, and how the native banner is filled.
 * Starts are read from the application's shadow. onlyResolvable() turns on activity checking to
 * force the failure paths: the web-store fallback and the toast. The rate test clears the rating
 * library's static singleton by reflection before it launches. The banner tests read and set
 * MainActivity.nativeBannerAd directly.
 */
package com.AlraDex.VivoX70ProWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.wallpaper.NativeBannerAdListener;
import hotchemi.android.rate.AppRate;

/** The gallery's buttons, the rate dialog and the native banner. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActionsTest {
    /**
     * The web store page: sharing must send it as both subject and text, and rating falls back to
     * it when the market link cannot be opened.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.AlraDex.VivoX70ProWallpapers";

    /**
     * Clicks the view and returns the next recorded start, or null when none was made; any
     * recorded start must carry FLAG_ACTIVITY_NEW_TASK.
     */
    static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started == null || (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    /** From here on a start that no activity takes throws ActivityNotFoundException, as on a device. */
    static void onlyResolvable(String... links) {
        Application app = RuntimeEnvironment.getApplication();
        // With checking on, a start whose intent resolves to no activity throws instead of being
        // recorded, so with no links passed every ACTION_VIEW link fails.
        shadowOf(app).checkActivities(true);
        for (String link : links) {
            // A made-up browser entry, so an ACTION_VIEW intent for exactly this link resolves.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        }
    }

    @Test
    public void shareAppSendsTheStoreLink() throws Exception {
        AppStart.start().findViewById(R.id.fbShareApp).performClick();
        // The share goes out wrapped in a chooser with this title, and sharedThrough unwraps it.
        Intent send = ViewerActionsTest.sharedThrough("Share via...");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketElseTheWebStore() throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        // Without activity checking any start is recorded, so the first choice, the market link,
        // comes back.
        Intent market = click(main, R.id.fbrateus);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.AlraDex.VivoX70ProWallpapers", market.getDataString());

        // Now the market link resolves to nothing and throws; the test expects the app to catch
        // that and open the web store link instead.
        onlyResolvable(STORE);
        assertEquals(STORE, click(main, R.id.fbrateus).getDataString());
    }

    @Test
    public void moreAppsAndPublisherPageOpenTheirLinksElseToast() throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        // While nothing is checked, both buttons open their links as ACTION_VIEW starts.
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", click(main, R.id.fbmoreapps).getDataString());
        assertEquals("https://publisher.example/home", click(main, R.id.fbNote10).getDataString());

        // No link resolves any more, so each click must start nothing and show the toast instead.
        onlyResolvable();
        for (int id : new int[]{R.id.fbmoreapps, R.id.fbNote10}) {
            // The toasts are cleared on each pass, so the toast read below comes from this click
            // alone.
            ShadowToast.reset();
            assertNull(click(main, id));
            assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunch() throws Exception {
        // AppRate keeps its first context for good: start it again on this test's application
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // Clearing the static field makes the next use build a new instance on this test's
        // application.
        singleton.setAccessible(true);
        singleton.set(null, null);
        // Each pass is a fresh start in the same test application: the dialog must not be showing
        // after starts one and two, and must be showing after start three.
        for (int launch = 1; launch <= 3; launch++) {
            AppStart.start();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(launch == 3, dialog != null && dialog.isShowing());
        }
    }

    @Test
    public void nativeBannerFillsItsContainerOnceLoaded() throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        ViewGroup container = main.findViewById(R.id.native_banner_ad_container);
        // Once the ad has loaded, the container must hold exactly one inflated banner view.
        assertEquals(1, container.getChildCount());
        NativeBannerAd ad = main.nativeBannerAd;
        // Each text view must show the matching field of the ad held in
        // MainActivity.nativeBannerAd.
        assertEquals(ad.getAdvertiserName(), text(main, R.id.native_ad_title));
        assertEquals(ad.getAdSocialContext(), text(main, R.id.native_ad_social_context));
        assertEquals(ad.getSponsoredTranslation(), text(main, R.id.native_ad_sponsored_label));
        View callToAction = main.findViewById(R.id.native_ad_call_to_action);
        assertEquals(ad.getAdCallToAction(), text(main, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        ViewGroup choices = main.findViewById(R.id.ad_choices_container);
        // The choices slot gets exactly one view, an AdOptionsView.
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        // Only the call-to-action is registered for clicks; the title and icon must have no click
        // listeners.
        assertTrue(callToAction.hasOnClickListeners());
        assertFalse(main.findViewById(R.id.native_ad_title).hasOnClickListeners());
        assertFalse(main.findViewById(R.id.native_icon_view).hasOnClickListeners());
    }

    @Test
    public void bannerCallbackForAnotherAdChangesNothing() throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        ViewGroup container = main.findViewById(R.id.native_banner_ad_container);
        // The first call brings an ad other than the one MainActivity holds, and the second comes
        // after the field is cleared; neither may inflate a second banner view.
        new NativeBannerAdListener(main).onAdLoaded(new NativeBannerAd(main, "other"));
        main.nativeBannerAd = null;
        new NativeBannerAdListener(main).onAdLoaded(new NativeBannerAd(main, "other"));
        assertEquals(1, container.getChildCount());
    }

    /**
     * Reads a TextView's current text as a String so it can be compared with the ad's fields.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
