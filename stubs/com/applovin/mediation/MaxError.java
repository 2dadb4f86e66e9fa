// Stand-in for AppLovin MAX's error (an ad service, not rebuilt here): nothing in the app reads it.
package com.applovin.mediation;

/**
 * The real MaxError has getCode() and getMessage(); this stub has none.
 */
public interface MaxError {
}
