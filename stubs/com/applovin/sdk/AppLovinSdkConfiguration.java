// Stand-in for AppLovin's SDK configuration (an ad service, not rebuilt here): what an
// initialisation hands to its listener; the app reads nothing of it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
