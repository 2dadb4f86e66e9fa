/*
 * Shows a long, vertically centred custom toast with the download text once an ad is closed; the
 * other ad callbacks do nothing.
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

public class DownloadToastAdListener implements MaxAdListener {

    public final MainActivity activity;

    public DownloadToastAdListener(MainActivity activity) {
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
        // The toast content comes from the activity's inflater and the toast4 layout, and its text
        // field is set to the download string.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.toast4, (ViewGroup) activity.findViewById(R.id.custom_toast_container4));
        TextView textView = view.findViewById(R.id.text);
        textView.setText(R.string.download);
        // The toast is built on the application context and takes the view returned by the inflate
        // call as its content; CENTER_VERTICAL with zero offsets places it mid-screen.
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
