// Stand-in for the ad helper: the ad service is not rebuilt here, and this loads no ads.
package com.mitalio.model;

import android.view.View;

public class AdMob {

    public static void initAds(View v) {
    }
}
