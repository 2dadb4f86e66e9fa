/*
 * Opens the full-screen view once the interstitial ad is closed, completing the path that
 * GalleryItemClickListener starts when an ad is ready; every other callback does nothing.
 */
package app.wallpaper;

import com.AlraDex.VivoX70ProWallpapers.MainActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MainInterstitialListener implements MaxAdListener {

    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        activity.openFullScreen();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    /**
     * If the ad fails to display, this listener does not open the full-screen view.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {

    }
}
