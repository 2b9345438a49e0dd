/*
 * Holds one ad view with a close flag and a load timestamp, used to measure what remains of a
 * fixed validity window.
 */
package com.jx.jzscanner.TTAD;

import android.view.View;

public class BeanAd {
    private View adView=null;
    private long time_validity = -1;
    private boolean isClose = false;

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    /**
     * Returns milliseconds left of a 50-minute window from the stored timestamp, or -1 if unset;
     * stamped 10 minutes ago gives 3,000,000 - 600,000 = 2,400,000.
     */
    public long getTime_validity() {
        long max = 50*60*1000;

        if (time_validity==-1){
            return -1;
        }
        long time = System.currentTimeMillis() - time_validity;
        return max - time;
    }

    public void setTime_validity(long time_validity) {
        this.time_validity = time_validity;
    }

    public void clear(){
        if (adView!=null){
            adView=null;
        }
        time_validity=-1;
    }
}
