package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's ad error, as the listener's callbacks name it.
 */
public class c {
}
