// Stand-in for AppLovin MAX's ad (an ad service, not rebuilt here): the ad a listener is told of.
package com.applovin.mediation;

/**
 * The real MaxAd declares getters such as getAdUnitId(); this stub declares none.
 */
public interface MaxAd {
}
