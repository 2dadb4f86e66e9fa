// Stand-in for Audience Network's ad options view (an ad service, not rebuilt here): a plain view
// with a word, standing where the options of the ad would be.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    /**
     * Ignores ad and layout; the real view shows the ad's AdChoices icon.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setText("Ad");
    }
}
