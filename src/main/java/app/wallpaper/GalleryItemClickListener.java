/*
 * On a tap, stores the tapped position in the activity, then either shows the shared interstitial
 * ad if one is ready or opens the full-screen view straight away.
 */
package app.wallpaper;

import android.view.View;
import android.widget.AdapterView;

import com.AlraDex.VivoX70ProWallpapers.MainActivity;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedPosition = position;

            if (MainActivity.interstitialAd.isReady()) {
                MainActivity.interstitialAd.showAd();
            } else {
                activity.openFullScreen();
            }


    }

    public GalleryItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
