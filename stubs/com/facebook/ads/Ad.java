// Stand-in for Audience Network's ad (an ad service, not rebuilt here): what a listener is told of.
package com.facebook.ads;

public interface Ad {
}
