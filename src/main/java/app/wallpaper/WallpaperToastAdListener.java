/*
 * Shows a long, vertically centred custom toast with the set-wallpaper text once an ad is closed;
 * the remaining ad callbacks are left empty.
 */
package app.wallpaper;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.AlraDex.VivoX70ProWallpapers.MainActivity;
import com.AlraDex.VivoX70ProWallpapers.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class WallpaperToastAdListener implements MaxAdListener {

    public final MainActivity activity;

    public WallpaperToastAdListener(MainActivity activity) {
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
        // The content comes from the toast layout through the activity's inflater, and its text
        // field is set to the setwallpaper string.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.toast, (ViewGroup) activity.findViewById(R.id.custom_toast_container));
        TextView textView = view.findViewById(R.id.text);
        textView.setText(R.string.setwallpaper);
        // The toast is built on the application context with the inflated view as content;
        // CENTER_VERTICAL with zero offsets puts it mid-screen.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {

    }
}
