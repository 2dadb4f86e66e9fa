// Stand-in for Audience Network's load error (an ad service, not rebuilt here): the app reads none.
package com.facebook.ads;

/**
 * Has no code or message, unlike the real AdError.
 */
public class AdError {
}
