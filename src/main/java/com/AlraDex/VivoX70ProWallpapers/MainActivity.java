/*
 * Hosts the wallpaper grid and the app's side actions. onCreate starts the Audience Network and
 * AppLovin SDKs, sets up the rate prompt, and binds the grid to the image id list that
 * FullScreenView pages through. It also loads three interstitials into static fields and one
 * native banner. Grid taps go to GalleryItemClickListener, which is given this activity, and
 * openFullScreen starts FullScreenView with selectedPosition as the "Position" extra. The floating
 * buttons share a store link, open the store listing, the developer page or a web page, all
 * started from the application context.
 */
package com.AlraDex.VivoX70ProWallpapers;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.DownloadToastAdListener;
import app.wallpaper.GalleryAdapter;
import app.wallpaper.GalleryItemClickListener;
import app.wallpaper.MainInterstitialListener;
import app.wallpaper.NativeBannerAdListener;
import app.wallpaper.SdkInitListener;
import app.wallpaper.TransitionManager;
import app.wallpaper.WallpaperToastAdListener;

import data.images.WallpaperImages;

import hotchemi.android.rate.AppRate;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeBannerAd;
import com.github.clans.fab.FloatingActionButton;


public class MainActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Index passed to FullScreenView by openFullScreen. This class never assigns it, so it stays 0
     * unless other code sets it first.
     */
    public int selectedPosition;
    /**
     * Read while the activity is constructed, so AppController.instance must already be set.
     * Application.onCreate runs before any activity is created, so this holds when AppController
     * is the app's Application.
     */
    public final Context appContext = AppController.getInstance().getApplicationContext();
    public NativeBannerAd nativeBannerAd;
    /**
     * Static so FullScreenView can show them; each MainActivity.onCreate destroys them and
     * replaces them with newly loaded ads.
     */
    public static MaxInterstitialAd interstitialAd;
    /**
     * Shown by FullScreenView after a wallpaper is set on API 24 and up.
     */
    public static MaxInterstitialAd interstitialAdSecond;
    /**
     * Shown by FullScreenView on every third save when it is ready.
     */
    public static MaxInterstitialAd interstitialAdThird;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);

        /* Applovin SDK Initialization and Ad Load */
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Uses the "max" mediation provider and passes SdkInitListener.instance as the listener
        // for the end of initialization.
        AppLovinSdk.initializeSdk( this, SdkInitListener.instance);

        // The rate dialog becomes eligible from the install day once the app has been launched 3
        // times, with a remind interval of 1. monitor() records this launch before the check
        // below.
        AppRate.with(this)
                .setInstallDays(0) // 0 means install day.
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        GridView imageGrid = findViewById(R.id.gvMain);
        // A grid index equals FullScreenView's pager index, because both use
        // WallpaperImages.getImageIds().
        imageGrid.setAdapter(new GalleryAdapter(MainActivity.this,WallpaperImages.getImageIds()));
        imageGrid.setOnItemClickListener(new GalleryItemClickListener(this));

        FloatingActionButton fbShare = findViewById(R.id.fbShareApp);
        FloatingActionButton fbRate = findViewById(R.id.fbrateus);
        FloatingActionButton fbMoreApp = findViewById(R.id.fbmoreapps);
        FloatingActionButton fbNote10 = findViewById(R.id.fbNote10);

        fbShare.setOnClickListener(this);
        fbRate.setOnClickListener(this);
        fbMoreApp.setOnClickListener(this);
        fbNote10.setOnClickListener(this);

        // Main Interstitial
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd(getString(R.string.InterstitialAd1), this);
        interstitialAd.setListener(new MainInterstitialListener(MainActivity.this));
        interstitialAd.loadAd();

        // Wallpaper Set Toast Interstitial
        if (interstitialAdSecond != null) interstitialAdSecond.destroy();
        interstitialAdSecond = new MaxInterstitialAd(getString(R.string.InterstitialAd2), this);
        interstitialAdSecond.setListener(new WallpaperToastAdListener(MainActivity.this));
        interstitialAdSecond.loadAd();

        // Download Toast Interstitial
        if (interstitialAdThird != null) interstitialAdThird.destroy();
        interstitialAdThird = new MaxInterstitialAd(getString(R.string.InterstitialAd3), this);
        interstitialAdThird.setListener(new DownloadToastAdListener(MainActivity.this));
        interstitialAdThird.loadAd();


        // The native banner is kept per instance, and its listener is handed this activity.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.NativeBanner));

        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeBannerAdListener listener = new NativeBannerAdListener(MainActivity.this);

        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build()
        );
    }

    @Override
    public void onBackPressed() {
        // closeActivity is handed this activity. finishAffinity then finishes it together with the
        // activities below it in the task that share its affinity.
        TransitionManager tran= TransitionManager.getInstance();
        tran.closeActivity(MainActivity.this);
        finishAffinity();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.fbShareApp:
                // Shares the store link for this package as both subject and text. NEW_TASK is
                // needed because the share starts from the application context.
                String app_package_name = appContext.getPackageName();
                intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                String urlToShare = "https://play.google.com/store/apps/details?id="+app_package_name;
                intent.putExtra(Intent.EXTRA_SUBJECT,"https://play.google.com/store/apps/details?id="+app_package_name);
                intent.putExtra(Intent.EXTRA_TEXT, urlToShare);

                Intent chooserIntent = Intent.createChooser(intent, "Share via...");
                Intent sharingIntent = new Intent(chooserIntent);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(sharingIntent);
                break;
            case R.id.fbrateus:
                try{
                    // Tries the market: scheme first. If no app handles it,
                    // ActivityNotFoundException falls back to the same listing over https.
                    intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ appContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } catch(ActivityNotFoundException anf){
                    intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+ appContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);

                }

                break;
            case R.id.fbmoreapps:
                String developerId="1234567890123456789";
                // Opens the developer page on the store site. If no app handles it, only a toast
                // is shown.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id="+developerId);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try{
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(goToMarket);
                } catch (ActivityNotFoundException e){
                    Toast.makeText(appContext,"Couldn't launch the market",Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.fbNote10:
                // Opens a fixed web page in a browser. The failure toast reuses the market
                // message.
                String urltoopen= "https://publisher.example/home";
                Uri uri1 = Uri.parse(urltoopen);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri1);
                try{
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(browserIntent);
                } catch (ActivityNotFoundException e){
                    Toast.makeText(appContext,"Couldn't launch the market",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }



    //Gallery Activity Code

    public final void openFullScreen(){
        Bundle extras = new Bundle();
        // The "Position" key has to match the one FullScreenView reads, or the pager opens at 0.
        extras.putInt("Position",selectedPosition);

        TransitionManager tran=TransitionManager.getInstance();
        tran.setFrom(MainActivity.this);
        tran.setTarget(FullScreenView.class);
        tran.setEnterTrasition(R.anim.fade_in,R.anim.stay);
        // The extras go on the intent returned by createIntentWithAnimation before
        // startActivityWithTransition is called.
        tran.createIntentWithAnimation().putExtras(extras);
        tran.startActivityWithTransition();
    }
}
