/*
 * Opens the viewer through NavigationTest.openViewer(), presses its buttons and checks what lands
 * in Robolectric's shadows: wallpaper ids, chooser intents, FileProvider files, MediaStore inserts
 * and toasts. Toasts use a custom layout, so toastText() reads the text from its R.id.text view.
 * Downloads need WRITE_EXTERNAL_STORAGE: one test grants it up front, and the other goes through
 * the request and both answers.
 */
package com.AlraDex.VivoX70ProWallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import data.images.WallpaperImages;

/** The viewer's buttons, on the wallpaper shown after a tap in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ViewerActionsTest {

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Resolves a string resource, so the expected toasts follow the app's own strings.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Only inserts under the external images collection count as saved pictures, and other inserts
     * are ignored.
     */
    static List<ContentValues> savedImages(FullScreenView viewer) {
        List<ContentValues> saved = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(viewer.getContentResolver()).getInsertStatements()) {
            if (insert.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                saved.add(insert.getContentValues());
            }
        }
        return saved;
    }

    @Test
    public void setAsWallpaperSetsLockAndHomeThenShowsTheAdOrTheToast() throws Exception {
        FullScreenView viewer = NavigationTest.openViewer(2);
        viewer.findViewById(R.id.fbSetAsWallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(viewer);
        // A positive id for each flag means both the lock screen and the home screen wallpaper
        // were set, from the shown wallpaper's resource.
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0);
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertTrue(manager.hasResourceWallpaper(WallpaperImages.getImageIds().get(2)));
        // The first press toasts the resource string, and the second toasts a fixed message.
        assertEquals(text(R.string.setwallpaper), toastText());

        viewer.findViewById(R.id.fbSetAsWallpaper).performClick();
        assertEquals("Wallpaper is Applied Successfully", toastText());
    }

    /**
     * Reads the next start, which must be a chooser made as a new task with the given title, and
     * returns the intent that it wraps.
     */
    static Intent sharedThrough(String title) {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void assertFileUri(Uri uri) {
        // The uri must use the app's provider authority and name a non-empty file in the files
        // dir.
        assertEquals("com.AlraDex.VivoX70ProWallpapers", uri.getAuthority());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), uri.getLastPathSegment()).length() > 0);
    }

    // Share image and use picture as in one test: FileProvider keeps the files dir of the first test that uses it
    @Test
    public void shareImageAndUsePictureAsHandOnTheWrittenPicture() throws Exception {
        FullScreenView viewer = NavigationTest.openViewer(1);
        viewer.findViewById(R.id.fbShareImage).performClick();
        Intent send = sharedThrough("Share via...");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertFileUri(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Use picture as also goes through a chooser, with ACTION_ATTACH_DATA and the file uri as
        // data rather than as a stream extra.
        viewer.findViewById(R.id.fbSetImaageOption).performClick();
        Intent attach = sharedThrough("Use picture as...");
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        assertFileUri(attach.getData());
    }

    @Test
    public void downloadsSaveToTheGalleryAndFromTheThirdTryTheAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so each press saves without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullScreenView viewer = NavigationTest.openViewer(3);
        // Over five presses each press adds one insert, and only the third shows the download
        // string instead of the usual toast.
        for (int download = 1; download <= 5; download++) {
            viewer.findViewById(R.id.fbdownloadwallpaper).performClick();
            assertEquals(download, savedImages(viewer).size());
            assertEquals(download == 3 ? text(R.string.download) : text(R.string.WallDownload), toastText());
        }
        // The first saved entry must carry this display name.
        assertEquals("VivoX70ProWallpapers0", savedImages(viewer).get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Five presses leave the counter at 2.
        assertEquals(2, viewer.adCounter);
        // the ad was shown once and is not ready again: later downloads keep trying it, with no toast
        viewer.findViewById(R.id.fbdownloadwallpaper).performClick();
        viewer.findViewById(R.id.fbdownloadwallpaper).performClick();
        // The two extra presses raise the counter to 4, and the toast count stays at the five from
        // the first presses.
        assertEquals(4, viewer.adCounter);
        assertEquals(5, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadWithoutPermissionAsksAndSavesOnlyWhenGranted() throws Exception {
        FullScreenView viewer = NavigationTest.openViewer(0);
        // Without the permission, the press saves nothing and asks for it with request code 1.
        viewer.findViewById(R.id.fbdownloadwallpaper).performClick();
        assertEquals(0, savedImages(viewer).size());
        assertEquals(1, shadowOf(viewer).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(viewer).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);

        // A denial saves nothing and toasts the not-granted string.
        viewer.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, savedImages(viewer).size());
        assertEquals(text(R.string.PermissionNotGranted), toastText());

        // A grant for the same request code saves the picture that was waiting.
        viewer.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, savedImages(viewer).size());
        assertEquals(text(R.string.PermissionGranted), toastText());
    }
}
