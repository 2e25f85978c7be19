/*
 * Stand-in for Facebook Audience Network (audience-network-sdk, 5.x API), which no registry here
 * serves.
 * A banner view that never fills: each load reports AdError.NO_FILL to its listener, on the main
 * thread, and the view stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener adListener;

    /**
     * adSize is ignored, and the view takes only the size its layout gives it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, AdError.NO_FILL);
        });
    }

    public void destroy() {
        adListener = null;
    }
}
