package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's ad, as the listener's callbacks name it.
 */
public interface a {
}
