package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's interstitial listener: the six callbacks that an ad would
 * call.
 */
public interface k {
    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
