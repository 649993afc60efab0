// Stand-in for the GDT (Tencent YLH) SDK's com.qq.e.ads.rewardvideo.RewardVideoAD (not served): loadAD() calls
// onADLoad and onVideoCached (onError for an empty position id); showAD lays the placeholder over the activity
// and calls onADShow and onADExpose; a click on it calls onADClick; its close mark calls onVideoComplete,
// onReward and onADClose.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StandInGdtAd;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInGdtAd.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(5004, "no ad"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (!loaded) return;
        loaded = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(activity);
        layer.addView(StandInGdtAd.view(activity, "Ad", v -> listener.onADClick()), new FrameLayout.LayoutParams(-1, -1));
        View close = StandInGdtAd.view(activity, "×", v -> {
            content.removeView(layer);
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + System.currentTimeMillis());
            listener.onReward(reward);
            listener.onADClose();
        });
        close.setContentDescription("close");
        layer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        content.addView(layer, new FrameLayout.LayoutParams(-1, -1));
        listener.onADShow();
        listener.onADExpose();
    }
}
