package app.wallpaper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    /**
     * One shared instance serves every init call; the configuration is ignored.
     */
    public static final SdkInitListener instance = new SdkInitListener();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Nothing to do once the SDK is ready
    }
}
