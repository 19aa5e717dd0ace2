/*
 * Stand-in for the mobile ads SDK's ad size (ads are not rebuilt here): the one banner size the
 * app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
