/*
 * Covers moving between the gallery and the viewer, the pager adapter, the stack of enter and exit
 * animations, and the splash's ball loader. openViewer() chains AppStart.start(), a grid tap and
 * AppStart.follow(), so later tests get the viewer that the tap opened. Transitions are read from
 * each activity's shadow as the pending enter and exit animation ids. The loader tests set an
 * indicator's size, centre and colour by hand, record its draws through a Canvas subclass and step
 * the paused Choreographer frame by frame.
 */
package com.AlraDex.VivoX70ProWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.tuyenmonkey.mkloader.MKLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.loader.BallPulseIndicator;
import app.wallpaper.ImageIdPagerAdapter;
import app.wallpaper.TransitionManager;
import data.images.WallpaperImages;

/** Opening a wallpaper, paging in the viewer, back from the viewer and the gallery, and the splash loader. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Simulates a tap on the laid-out child at this position, passing the position as the row id
     * too; the child must exist, so the position must be among the laid-out rows.
     */
    static void tap(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.gvMain);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    static FullScreenView openViewer(int position) throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        tap(main, position);
        // Launches and casts the activity that the tap started; follow() returns null if the tap
        // started nothing.
        return (FullScreenView) AppStart.follow(main);
    }

    static void assertTransition(Activity activity, int enter, int exit) {
        assertEquals(enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void tapShowsReadyInterstitialThenOpensViewerElseOpensAtOnce() throws Exception {
        MainActivity main = (MainActivity) AppStart.start();
        // The interstitial is loaded and ready by the time the gallery shows.
        assertTrue(MainActivity.interstitialAd.isReady());
        tap(main, 2);
        // The tap spends the ready ad, which reports displayed then hidden at once, and the viewer
        // is opened after that.
        assertFalse(MainActivity.interstitialAd.isReady());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenView.class.getName(), opened.getComponent().getClassName());
        // The tapped position travels to the viewer as the Position extra.
        assertEquals(2, opened.getIntExtra("Position", -1));
        assertTransition(main, R.anim.fade_in, R.anim.stay);

        // With no ready ad, the second tap opens the viewer straight away and records the
        // position.
        tap(main, 4);
        assertEquals(4, main.selectedPosition);
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("Position", -1));
    }

    @Test
    public void viewerPagesThroughEveryWallpaperFromTheTappedOne() throws Exception {
        FullScreenView viewer = openViewer(3);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        List<Integer> ids = WallpaperImages.getImageIds();
        assertEquals(ids.size(), pager.getAdapter().getCount());
        // The pager opens on the tapped item, and the viewer's position mirrors it.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, viewer.position);
        List<Integer> shown = new ArrayList<>();
        // The pager's children are only the pages built around the current one, so the tapped
        // wallpaper's id must be among them.
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertTrue(shown.contains(ids.get(3)));

        // Moving the pager must update the viewer's position as well.
        pager.setCurrentItem(5);
        assertEquals(5, viewer.position);
    }

    @Test
    public void pagerAdapterAddsAndRemovesPageViews() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageIdPagerAdapter adapter = new ImageIdPagerAdapter(container.getContext(), WallpaperImages.getImageIds());
        // instantiateItem adds an ImageView to the container and returns that same view as the
        // page key.
        Object page = adapter.instantiateItem(container, 1);
        assertSame(page, container.getChildAt(0));
        assertTrue(adapter.isViewFromObject(container.getChildAt(0), page));
        assertFalse(adapter.isViewFromObject(new ImageView(container.getContext()), page));
        assertEquals((int) WallpaperImages.getImageIds().get(1),
                shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId());
        // destroyItem removes that view and leaves the container empty.
        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void backFromViewerOpensGalleryAndFinishes() throws Exception {
        FullScreenView viewer = openViewer(1);
        // Back from the viewer starts the gallery again with fade_in over stay and finishes the
        // viewer.
        viewer.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTransition(viewer, R.anim.fade_in, R.anim.stay);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void backFromGalleryReversesTheLastEnterAnimationAndLeaves() throws Exception {
        FullScreenView viewer = openViewer(1);
        viewer.onBackPressed();
        MainActivity main = (MainActivity) AppStart.follow(viewer);
        // The gallery was last entered with fade_in, so back must exit with fade_out while stay
        // holds the screen underneath.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTransition(main, R.anim.stay, R.anim.fade_out);
    }

    @Test
    public void closeActivityMapsEachEnterAnimationToItsExit() {
        // Each enter animation is paired with the exit that closeActivity must use for it; stay
        // and 0 have no exit and map to 0.
        int[][] table = {
                {R.anim.slide_in_zoom, R.anim.slide_out_zoom}, {R.anim.fade_in, R.anim.fade_out},
                {R.anim.slide_in_right, R.anim.slide_out_right}, {R.anim.slide_down, R.anim.slide_up},
                {R.anim.push_down_in, R.anim.push_up_out}, {R.anim.stay, 0}, {0, 0}};
        for (int[] row : table) {
            // A new manager for each row keeps earlier starts off its back stack, so only
            // enterAnim decides the exit.
            TransitionManager manager = new TransitionManager();
            manager.enterAnim = row[0];
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            manager.closeActivity(activity);
            assertTrue(activity.isFinishing());
            assertTransition(activity, R.anim.stay, row[1]);
        }
        // A start pushes {from: enterAnim}; closing pops it, whatever the last enterAnim is.
        TransitionManager manager = new TransitionManager();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        manager.setFrom(from);
        manager.setTarget(MainActivity.class);
        manager.setEnterTrasition(R.anim.push_down_in, R.anim.stay);
        manager.startActivity();
        // The pushed entry is push_down_in, so closing must use push_up_out even though enterAnim
        // now reads fade_in, and the stack is left empty.
        manager.enterAnim = R.anim.fade_in;
        manager.closeActivity(from);
        assertTransition(from, R.anim.stay, R.anim.push_up_out);
        assertTrue(manager.backStack.isEmpty());
    }

    @Test
    public void splashShowsTheLoaderHostingFiveBalls() throws Exception {
        Activity splash = AppStart.splash();
        ViewGroup root = splash.findViewById(android.R.id.content);
        // The loader sits one level down, inside the first child of the splash's content root.
        MKLoader loader = (MKLoader) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        BallPulseIndicator indicator = loader.indicator;
        assertTrue(loader.getWidth() > 0);
        // The host has passed its measured size, its centre, a non-zero colour and itself to the
        // indicator.
        assertEquals(loader.getWidth(), indicator.width);
        assertEquals(loader.getHeight(), indicator.height);
        assertEquals(loader.getWidth() / 2f, indicator.center.x, 0.01f);
        assertEquals(loader.getHeight() / 2f, indicator.center.y, 0.01f);
        assertNotEquals(0, indicator.color);
        assertSame(loader, indicator.view);
        assertEquals(5, indicator.circles.length);
    }

    /**
     * Each step moves the main looper's clock by 16 ms, about one 60 Hz frame.
     */
    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void ballsStartAtTheCentreDrawAtTheirOffsetsAndBounce() {
        BallPulseIndicator indicator = new BallPulseIndicator();
        indicator.width = 100;
        indicator.height = 100;
        // The centre is set to x 50, y 40, away from the vertical middle, so the checks below show
        // that cy comes from center.y.
        indicator.center.set(50, 40);
        indicator.color = Color.RED;
        indicator.initialize();
        // With width 100, the indicator must derive a spacing of 9.
        assertEquals(9f, indicator.spacing, 0.001f);
        final List<Float> xs = new ArrayList<>();
        // The canvas adds up translate offsets until restore, so each recorded x is the circle's
        // place on screen whether draw moves the canvas or passes cx directly.
        Canvas canvas = new Canvas() {
            float dx;

            @Override
            public void translate(float x, float y) {
                dx += x;
            }

            @Override
            public void restore() {
                dx = 0;
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, android.graphics.Paint paint) {
                // Before the animation, every ball sits at the centre's y with radius 9 in the set
                // colour.
                assertEquals(40f, cy, 0.001f);
                assertEquals(9f, radius, 0.001f);
                assertEquals(Color.RED, paint.getColor());
                xs.add(cx + dx);
            }
        };
        indicator.draw(canvas);
        // The balls are 18 apart, twice the radius of 9, and centred on x 50: 50 - 2*18 = 14 up to
        // 50 + 2*18 = 86.
        assertEquals(Arrays.asList(14f, 32f, 50f, 68f, 86f), xs);

        // The animation invalidates its host view, so a view is set before starting.
        MKLoader host = new MKLoader(RuntimeEnvironment.getApplication(), null);
        indicator.view = host;
        // one frame each time the clock moves, so the balls can be seen mid-bounce
        ShadowChoreographer.setPaused(true);
        indicator.startAnimation();
        // After 15 frames, 240 ms, the first ball must be above the centre (y below 40) while the
        // last has not yet moved.
        frames(15);
        assertTrue(indicator.circles[0].center.y < 40f);
        assertEquals(40f, indicator.circles[4].center.y, 0.001f);
        // The animation frames must have invalidated the host.
        assertTrue(shadowOf(host).wasInvalidated());
        // 25 more frames, 640 ms in all, must carry the first ball below the centre.
        frames(25);
        assertTrue(indicator.circles[0].center.y > 40f);
    }
}
