/*
 * Loads one native express feed ad and places it in a caller-supplied FrameLayout, reporting
 * results through an optional AdShowUtils.AdCloseListener. refreshAd builds the SDK listener,
 * creates a NativeExpressAD and starts a load; onADLoaded then keeps the returned view in a field,
 * renders it and swaps it into the container. The stored view is shared between loads: each new
 * load destroys the previous one before replacing it. The class also acts as a lifecycle observer,
 * so the owner's onDestroy runs destroy, which frees the view and detaches from the activity.
 */
package com.zenvatro.libgdtad;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdFeedManager implements ISplashLifecycleImpl {
    private static final String TAG = "AdFeedManager";
    /**
     * Set to null by destroy so the activity is no longer referenced once cleanup has run.
     */
    private FragmentActivity mActivity;
    private NativeExpressAD.NativeExpressADListener nativeExpressADListener;
    /**
     * The ad view currently shown, or null before the first load; it stays assigned after destroy.
     */
    private NativeExpressADView nativeExpressADView;
    private String feedAdId;
    private NativeExpressAD nativeExpressAD;
    /**
     * May be null; every callback checks it before use.
     */
    private final AdShowUtils.AdCloseListener listener;

    public AdFeedManager(FragmentActivity context, String adId, AdShowUtils.AdCloseListener listener) {
        this.mActivity = context;
        this.feedAdId = adId;
        this.listener = listener;
    }

    /**
     * Each call creates a fresh listener and NativeExpressAD. With an empty or null ID it reports
     * onAdError and returns without touching the container.
     */
    public void refreshAd(final FrameLayout flAd) {
        if (TextUtils.isEmpty(feedAdId)) {
            Log.i(TAG, "信息流广告ID不存在");
            if (listener != null) {
                listener.onAdError();
            }
            return;
        }
        nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.i(TAG, "信息流广告加载数量: " + adList.size());
                // Destroys the view from an earlier refresh before it is overwritten, so repeated
                // refreshes don't keep old ad views alive.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // Only the first ad is used, matching the single ad requested by loadAD(1).
                nativeExpressADView = adList.get(0);
                // 2 为视频类广告
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(expressMediaListener);
                }
                // Rendering starts before the view is attached; success or failure is only logged
                // in onRenderSuccess and onRenderFail.
                nativeExpressADView.render();
                // Clears any earlier ad so the container holds exactly one ad view.
                if (flAd.getChildCount() > 0) {
                    flAd.removeAllViews();
                }
                flAd.addView(nativeExpressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.i(TAG, "信息流广告渲染失败");

            }

            @Override
            public void onRenderSuccess(final NativeExpressADView adView) {
                Log.i(TAG, "信息流广告渲染成功");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.i(TAG, "信息流广告得到曝光");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.i(TAG, "信息流广告点击");
            }

            // The parameter shadows the field of the same name; the field still holds the closed
            // view until the next load or destroy frees it.
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "信息流广告关闭");
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            // Covers load failures; a missing ID is handled earlier in refreshAd with the same
            // onAdError call.
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "没有信息流广告  " + adError.getErrorCode() + "," + adError.getErrorMsg());
                if (listener != null) {
                    listener.onAdError();
                }
            }
        };
        // Width fills the parent and height follows the ad content.
        nativeExpressAD = new NativeExpressAD(mActivity, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), feedAdId, nativeExpressADListener);
        // Video creatives are set to start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
    }

    /**
     * 信息流广告媒体回调
     */
    private final NativeExpressMediaListener expressMediaListener = new NativeExpressMediaListener() {
        // Every media callback is empty; the listener is attached only to video ads in onADLoaded.
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }
    };

    /**
     * 销毁信息流广告
     */
    public void destroy() {
        // A second call skips the observer removal because mActivity is already null, but it still
        // calls destroy on the stored view.
        Log.d(TAG, "destroy: 销毁信息流广告");
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(this);
            mActivity = null;
        }
    }

    /**
     * Ties cleanup to the owner's destruction.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        destroy();
    }

    /**
     * The remaining lifecycle callbacks need no work.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }
}
