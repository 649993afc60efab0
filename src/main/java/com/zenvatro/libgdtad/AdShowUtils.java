package com.zenvatro.libgdtad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 优量汇（GDT）广告：初始化与激励视频，信息流见 AdFeedManager
 */
public class AdShowUtils {
    private static final String TAG = "GdtAdShowUtils";
    private static AdConfig adConfig;
    private static boolean sdkInit;

    /**
     * 初始化SDK并保存广告参数，结果回调 initState
     */
    public static void init(Context context, AdConfig config, InitCallback callback) {
        adConfig = config;
        try {
            GDTAdSdk.init(context.getApplicationContext(), config.getAdAppId());
            sdkInit = true;
        } catch (Exception e) {
            Log.i(TAG, "优量汇SDK初始化失败 " + e.getMessage());
            sdkInit = false;
        }
        if (callback != null) {
            callback.initState(sdkInit);
        }
    }

    public static boolean isSdkInit() {
        return sdkInit;
    }

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * 加载激励视频，缓存完成后展示；未初始化或没有广告位id时回调 onError
     */
    public static void showRewardAd(Activity activity, RewardAdInteractionListener listener) {
        String rewardId = adConfig == null ? null : adConfig.getRewardVideoId();
        if (!sdkInit || rewardId == null || rewardId.isEmpty()) {
            Log.i(TAG, "优量汇未初始化或激励视频ID为空");
            listener.onError(-1, "优量汇未初始化或激励视频ID为空");
            return;
        }
        RewardVideoAD[] holder = new RewardVideoAD[1];
        holder[0] = new RewardVideoAD(activity, rewardId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                listener.onADLoad();
            }

            @Override
            public void onVideoCached() {
                listener.onVideoCached();
                holder[0].showAD(activity);
            }

            @Override
            public void onADShow() {
                listener.onADShow();
            }

            @Override
            public void onADExpose() {
                listener.onADExpose();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                listener.onReward(map);
            }

            @Override
            public void onADClick() {
                listener.onADClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                listener.onADClose();
            }

            @Override
            public void onError(AdError adError) {
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        holder[0].loadAD();
    }

    /**
     * 广告参数，build 得到 AdConfig
     */
    public static class AdConfigBuilder {
        private String adAppId = "";
        private String splashId = "";
        private String interactionExpressId = "";
        private String bannerId = "";
        private String flowrId = "";
        private String rewardVideoId = "";
        private int interactionIntervalTime = 150;
        private int bannerIntervalTime = 180;
        private int splashAdTimeOut = 3000;

        public AdConfigBuilder setAdAppId(String adAppId) { this.adAppId = adAppId; return this; }

        public AdConfigBuilder setSplashId(String splashId) { this.splashId = splashId; return this; }

        public AdConfigBuilder setInteractionExpressId(String id) { this.interactionExpressId = id; return this; }

        public AdConfigBuilder setBannerId(String bannerId) { this.bannerId = bannerId; return this; }

        public AdConfigBuilder setFlowrId(String flowrId) { this.flowrId = flowrId; return this; }

        public AdConfigBuilder setRewardVideoId(String rewardVideoId) { this.rewardVideoId = rewardVideoId; return this; }

        public String getAdAppId() { return adAppId; }

        public String getSplashId() { return splashId; }

        public String getInteractionExpressId() { return interactionExpressId; }

        public String getBannerId() { return bannerId; }

        public String getFlowrId() { return flowrId; }

        public String getRewardVideoId() { return rewardVideoId; }

        public int getInteractionIntervalTime() { return interactionIntervalTime; }

        public int getBannerIntervalTime() { return bannerIntervalTime; }

        public int getSplashAdTimeOut() { return splashAdTimeOut; }

        public AdConfig build() { return new AdConfig(this); }
    }

    /**
     * 信息流广告关闭/出错回调
     */
    public interface AdCloseListener {
        void onAdError();

        void onAdClose();
    }

    /**
     * 激励视频回调
     */
    public interface RewardAdInteractionListener {
        void onADClick();

        void onADClose();

        void onADExpose();

        void onADLoad();

        void onADShow();

        void onError(int code, String message);

        void onReward(Map<String, Object> rewardInfo);

        void onVideoCached();

        void onVideoComplete();
    }
}
