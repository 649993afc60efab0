package com.zenvatro.lib_kuaishou_ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告：初始化、激励视频与全屏视频，加载完成后立即展示
 */
public class AdShowUtils {
    private static final String TAG = "KsAdShowUtils";

    /**
     * 初始化SDK，返回是否成功
     */
    public static boolean init(Context context, String appId) {
        return KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder().appId(appId).build());
    }

    /** 广告位id须为数字，否则返回 -1 */
    private static long posId(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            return -1;
        }
    }

    public static void showRewardAd(Activity activity, String rewardId, RewardAdInteractionListener listener) {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        long id = posId(rewardId);
        if (manager == null || id <= 0) {
            Log.i(TAG, "快手SDK未初始化或激励视频ID无效");
            listener.onAdLoadError();
            return;
        }
        manager.loadRewardVideoAd(new KsScene.Builder(id).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "激励视频加载失败 " + code + " " + msg);
                listener.onAdLoadError();
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    listener.onAdLoadError();
                    return;
                }
                KsRewardVideoAd ad = adList.get(0);
                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() { listener.onAdVideoClick(); }

                    @Override
                    public void onPageDismiss() { listener.onAdClose(); }

                    @Override
                    public void onVideoPlayError(int code, int extra) { listener.onVideoError(); }

                    @Override
                    public void onVideoPlayEnd() { listener.onVideoComplete(); }

                    @Override
                    public void onVideoSkipToEnd(long playDuration) { listener.onSkippedVideo(); }

                    @Override
                    public void onVideoPlayStart() { listener.onAdShow(); }

                    @Override
                    public void onRewardVerify() { listener.onRewardVerify(); }
                });
                ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(false).build());
            }
        });
    }

    public static void showFullScreenVideoAd(Activity activity, String fullScreenId, FullScreenVideoAdInteractionListener listener) {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        long id = posId(fullScreenId);
        if (manager == null || id <= 0) {
            Log.i(TAG, "快手SDK未初始化或全屏视频ID无效");
            listener.onAdLoadError();
            return;
        }
        manager.loadFullScreenVideoAd(new KsScene.Builder(id).build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "全屏视频加载失败 " + code + " " + msg);
                listener.onAdLoadError();
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    listener.onAdLoadError();
                    return;
                }
                KsFullScreenVideoAd ad = adList.get(0);
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() { listener.onAdVideoClick(); }

                    @Override
                    public void onPageDismiss() { listener.onAdClose(); }

                    @Override
                    public void onVideoPlayError(int code, int extra) { listener.onVideoError(); }

                    @Override
                    public void onVideoPlayEnd() { listener.onVideoComplete(); }

                    @Override
                    public void onVideoPlayStart() { listener.onAdShow(); }

                    @Override
                    public void onSkippedVideo() { listener.onSkippedVideo(); }
                });
                ad.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(false).build());
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClose();

        void onAdLoadError();

        void onAdShow();

        void onAdVideoClick();

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }

    public interface RewardAdInteractionListener {
        void onAdClose();

        void onAdLoadError();

        void onAdShow();

        void onAdVideoClick();

        void onRewardVerify();

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
