// Stand-in for the GDT (Tencent YLH) SDK's com.qq.e.ads.nativ.NativeExpressADView (not served): render() puts
// the placeholder ("Ad" with a close mark) into this view and calls onRenderSuccess and onADExposure; a click on
// it calls onADClicked, the close mark onADClosed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.StandInGdtAd;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final ADSize size;
    private final AdData boundData = new AdData(1);
    private NativeExpressMediaListener mediaListener;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public AdData getBoundData() { return boundData; }

    public void setMediaListener(NativeExpressMediaListener mediaListener) { this.mediaListener = mediaListener; }

    public void render() {
        StandInGdtAd.post(() -> {
            if (destroyed) return;
            removeAllViews();
            addView(StandInGdtAd.view(getContext(), "Ad", v -> listener.onADClicked(this)), new LayoutParams(size.width, size.height));
            TextView close = StandInGdtAd.view(getContext(), "×", v -> {
                removeAllViews();
                listener.onADClosed(this);
            });
            close.setContentDescription("close");
            addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
