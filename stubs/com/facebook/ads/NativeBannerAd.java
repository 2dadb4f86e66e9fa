// Stand-in for Audience Network's native banner ad (an ad service, not rebuilt here): a load
// reports loaded at once with the stand-in's own plain texts; registering a view makes its
// clickable views report clicks to the listener, and unregistering undoes that.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Fakes a native banner ad: a load succeeds at once with fixed texts, and registered clickable
 * views pass clicks to the listener until they are unregistered.
 */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private boolean loaded;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Calls onAdLoaded synchronously and never onError, unlike the real SDK, which fetches the ad
     * over the network before reporting.
     */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public String getAdvertiserName() {
        return loaded ? "Stand-in advertiser" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Stand-in ad" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickViews) {
        unregisterView();
        for (View clickable : clickViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeBannerAd.this);
                    }
                }
            });
            clickableViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
