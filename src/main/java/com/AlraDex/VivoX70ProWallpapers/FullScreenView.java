/*
 * Shows the wallpapers full screen in a ViewPager that opens at the index passed in the "Position"
 * extra. The four floating buttons act on the image at position: open the "Use picture as"
 * chooser, share, set as wallpaper, or save to the media store. Sharing and the chooser go through
 * the static shareResourceImage, which writes the image to a JPEG in app storage and hands it out
 * by FileProvider URI. Setting and saving may show interstitials that MainActivity.onCreate loads
 * into static fields. A missing storage permission is requested, and the save then finishes in
 * onRequestPermissionsResult.
 */
package com.AlraDex.VivoX70ProWallpapers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.wallpaper.FullScreenPageListener;
import app.wallpaper.ImageIdPagerAdapter;
import app.wallpaper.TransitionManager;

import data.images.WallpaperImages;

import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

public class FullScreenView extends AppCompatActivity implements View.OnClickListener
{

    public final String TAG = FullScreenView.class.getSimpleName();
    /**
     * position is the index into WallpaperImages.getImageIds() that every button acts on.
     * downloadCount numbers the titles of saved images, and adCounter counts saves since the last
     * download interstitial. All three start fresh with each new instance of this activity.
     */
    public int position,downloadCount=0, adCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Launching without any extras makes requireNonNull throw. With extras but no "Position"
        // key, the pager starts at 0.
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        position = extras.getInt("Position",0);

        FloatingActionButton fbSetImaageOption = findViewById(R.id.fbSetImaageOption);
        FloatingActionButton fbShareImage = findViewById(R.id.fbShareImage);
        FloatingActionButton fbSetAsWallpaper = findViewById(R.id.fbSetAsWallpaper);
        FloatingActionButton fbdownloadwallpaper = findViewById(R.id.fbdownloadwallpaper);

        fbSetAsWallpaper.setOnClickListener(this);
        fbShareImage.setOnClickListener(this);
        fbSetImaageOption.setOnClickListener(this);
        fbdownloadwallpaper.setOnClickListener(this);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pager and the button actions index the same WallpaperImages.getImageIds() list, so a
        // pager index and position name the same image.
        viewPager.setAdapter(new ImageIdPagerAdapter(FullScreenView.this,WallpaperImages.getImageIds()));
        viewPager.setCurrentItem(position);
        // The page listener is given this activity. The buttons read the public position field at
        // click time, so they act on whatever index it holds then.
        FullScreenPageListener pageListener = new FullScreenPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop this screen. It asks TransitionManager to start MainActivity with
        // the fade_in/stay animations, then finishes this activity.
        TransitionManager tran=TransitionManager.getInstance();
        tran.setFrom(FullScreenView.this);
        tran.setTarget(MainActivity.class);
        tran.setEnterTrasition(R.anim.fade_in,R.anim.stay);
        tran.startActivity();
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.fbSetImaageOption:
                // Both share buttons pass this authority to shareResourceImage. It has to match a
                // declared FileProvider authority, or getUriForFile throws.
                String provider="com.AlraDex.VivoX70ProWallpapers";
                String action="ACTION_ATTACH_DATA";
                shareResourceImage(action,provider,WallpaperImages.getImageIds().get(position));

                break;
            case R.id.fbShareImage:
                provider="com.AlraDex.VivoX70ProWallpapers";
                action="ACTION_SEND";
                shareResourceImage(action,provider,WallpaperImages.getImageIds().get(position));
                break;
            case R.id.fbSetAsWallpaper:
                WallpaperManager myWallpaperManager = WallpaperManager
                        .getInstance(getApplicationContext());
                // From API 24 the image is applied directly to both the lock and the home screen.
                // Below that, the user picks a target app through the chooser in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try
                    {
                        myWallpaperManager.setResource(WallpaperImages.getImageIds().get(position), WallpaperManager.FLAG_LOCK);
                        myWallpaperManager.setResource(WallpaperImages.getImageIds().get(position), WallpaperManager.FLAG_SYSTEM);
                    } catch (IOException e) {
                        // If either call fails, the failure toast shows and break skips the ad and
                        // the success toast. A failure on the second call leaves the lock screen
                        // already changed.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"Couldn't apply the wallpaper",Toast.LENGTH_LONG).show();
                        break;
                    }


                    // After a successful set, a ready interstitial takes the place of the success
                    // toast. If the ad is null or not loaded, the custom centered toast is shown
                    // instead.
                    if(MainActivity.interstitialAdSecond != null && MainActivity.interstitialAdSecond.isReady()){
                        MainActivity.interstitialAdSecond.showAd();
                    }else{

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.custom_toast_container));
                        TextView toastText = layout.findViewById(R.id.text);
                        toastText.setText("Wallpaper is Applied Successfully");
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                } else {
                    // older devices get the "Use picture as..." chooser instead
                    shareResourceImage("ACTION_ATTACH_DATA","com.AlraDex.VivoX70ProWallpapers",WallpaperImages.getImageIds().get(position));
                }
                break;
            case R.id.fbdownloadwallpaper:
                // With the permission granted, the resource is decoded and inserted into the media
                // store with a title numbered by downloadCount. For example, the first save is
                // titled VivoX70ProWallpapers0 and the next VivoX70ProWallpapers1.
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            WallpaperImages.getImageIds().get(position));
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            bitmap,  "VivoX70ProWallpapers"+downloadCount, "WallpaperGallery");
                    downloadCount = downloadCount+1;
                    adCounter = adCounter + 1;

                    // Every third save tries the download interstitial: saves 1 and 2 show the
                    // toast, and save 3 shows the ad and resets the counter to 0. If the ad is not
                    // ready, neither ad nor toast appears and the counter stays at 3 or more, so
                    // each later save tries the ad again.
                    if (adCounter >= 3) {
                        if (MainActivity.interstitialAdThird != null && MainActivity.interstitialAdThird.isReady()) {
                            MainActivity.interstitialAdThird.showAd();
                            adCounter = 0;
                        }
                    }
                    else {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.toast4, (ViewGroup) findViewById(R.id.custom_toast_container4));

                        TextView toastText = layout.findViewById(R.id.text);
                        toastText.setText(R.string.WallDownload);
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // On API 23 and up, the permission is asked for at run time with request code
                    // 1. The image is then saved by onRequestPermissionsResult, not here, and both
                    // counters are left unchanged.
                    Log.v(TAG,"Permission is revoked");
                    ActivityCompat.requestPermissions(FullScreenView.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                } else { //permission is automatically granted on sdk<23 upon installation
                    // Only logs; nothing is saved on this path.
                    Log.v(TAG,"Permission is granted");

                }
                break;
            default:
                break;

        }


    }

    /**
     * Static so it can run without an activity. It takes its Context from AppController, so
     * AppController must be the running Application. intentAction is matched, ignoring case,
     * against "ACTION_ATTACH_DATA" and "ACTION_SEND". Any other value leaves the intent with no
     * action and an empty chooser title.
     */
    public static void shareResourceImage(String intentAction, String authority, int resource) {
        Context context = AppController.getInstance().getApplicationContext();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);

        // The file is named after the current time in milliseconds, so each call writes a new JPEG
        // in the app files directory. Calls made in the same millisecond share one file name.
        String timeInMillis = "" + Calendar.getInstance().getTimeInMillis();
        System.out.println("CurrentTimeInMills: " + timeInMillis);
        File file = new File(context.getFilesDir(), timeInMillis + ".jpg");
        // JPEG at quality 100. On any exception while writing, the error is logged and the method
        // returns without starting the chooser.
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e(context.getClass().getSimpleName(), "Error writing bitmap", e);
            return;
        }
        // The file is exposed as a content URI under the given authority, not as a file path, so
        // other apps can open it.
        Uri myImageUri = FileProvider.getUriForFile(context, authority, file);
        Intent share = new Intent();
        String title = "";
        if (intentAction.equalsIgnoreCase("ACTION_ATTACH_DATA")) {
            share.setAction(Intent.ACTION_ATTACH_DATA);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            title = "Use picture as...";
            share.setDataAndType(myImageUri, "image/*");
            share.putExtra("mimeType", "image/*");
        } else if (intentAction.equalsIgnoreCase("ACTION_SEND")) {
            share.setType("image/*");
            share.setAction(Intent.ACTION_SEND);
            title = "Share via...";
            share.putExtra(Intent.EXTRA_STREAM, myImageUri);
        }

        // setFlags replaces any earlier flags with the read grant, which lets the chosen app read
        // the URI.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(share, title);
        // The chooser is copied and given NEW_TASK because it is started from the application
        // context, not an activity, and Android requires that flag there.
        Intent sharingIntent = new Intent(chooserIntent);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sharingIntent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG,"Permission: "+permissions[0]+ "was "+grantResults[0]);
            //resume tasks needing this permission
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                 WallpaperImages.getImageIds().get(position));
            // On grant, the save from the download button is finished for the current position,
            // titled VivoX70ProWallpapers with no number. downloadCount and adCounter are not
            // touched, and the granted toast follows.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    bitmap, "VivoX70ProWallpapers", "WallpaperGallery");

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast2, (ViewGroup) findViewById(R.id.custom_toast_container2));

            TextView toastText = layout.findViewById(R.id.text);
            toastText.setText(R.string.PermissionGranted);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();

        } else{
            // Denied or cancelled: only the not-granted toast shows, and no image is saved.
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast3, (ViewGroup) findViewById(R.id.custom_toast_container3));

            TextView toastText = layout.findViewById(R.id.text);
            toastText.setText(R.string.PermissionNotGranted);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
    }
}
