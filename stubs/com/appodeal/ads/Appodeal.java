/*
 * Unlike the Appodeal SDK, this stub's show never displays an ad and always returns false.
 */
package com.appodeal.ads;

import android.app.Activity;

/**
 * Plain stand-in for the Appodeal ad service, which is not rebuilt here: it keeps the banner view id
 * that a screen names and shows no ad.
 */
public class Appodeal {

    public static final int BANNER_VIEW = 64;

    static int bannerViewId;

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
