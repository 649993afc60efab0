/*
 * Holds the V3 ad configuration in two static fields and falls back to MMKV storage when they are
 * null. Each getter returns the in-memory AdTypeConfig value if one is set, and otherwise the
 * string stored under its MMKV key, with an empty string as the default. The save methods only
 * write MMKV and never touch the fields, so stored IDs are read only while adTypeConfig is null.
 * The TopOn key and the master ad switch are delegated to SwitchKeyV4Helper, so V3 and V4 share
 * that state.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * 通过后台，设置多套ID的帮助类(接入的广告V3版本)
 * 有内存中的配置时优先使用，否则读取本地保存的数据
 */
public class SwitchKeyV3Helper {

    /**
     * Nothing in this class assigns this field; getV3ModeConfig returns it as it stands, which may
     * be null.
     */
    public static AdModeConfig adModeConfig;
    /**
     * While this is non-null it takes precedence over every stored ID. A non-null config with an
     * empty ID returns that empty ID, not the stored one.
     */
    public static AdTypeConfig adTypeConfig;


    /**
     * Returns 0 when no config is held in memory, because the type is not persisted and so has no
     * stored fallback.
     */
    public static int getAdType() {
        if (adTypeConfig != null) {
            return adTypeConfig.getType();
        }
        return 0;
    }


    /**
     * Sets the master switch to false and writes empty strings for every stored V3 ID. The getters
     * still return adTypeConfig values whenever that field is set.
     */
    public static void initDefaultSwitchKey() {
        saveAdSwitch(false);
        saveAdAppIdV3("");
        saveSplashIdV3("");
        saveBannerIdV3("");
        saveInsertHalfIdV3("");
        saveInsertFullIdV3("");
        saveRewardIdV3("");
        savInfoFlowIdV3("");

    }

    public static void saveAdAppIdV3(String appId) {
        MmkvUtils.save("KEY_AD_APP_ID_V3",
                appId);
    }


    /**
     * This key ends in a lowercase v, unlike the others. getSplashIdV3 reads the same spelling, so
     * the two must change together or stored splash IDs will no longer be found.
     */
    public static void saveSplashIdV3(String splashId) {
        MmkvUtils.save("KEY_AD_SPLASH_ID_v3",
                splashId);
    }

    public static void saveBannerIdV3(String bannerId) {
        MmkvUtils.save("KEY_AD_BANNER_ID_V3",
                bannerId);
    }

    public static void saveInsertHalfIdV3(String insertHalfId) {
        MmkvUtils.save("KEY_AD_INSERT_HALF_ID_V3",
                insertHalfId);
    }

    public static void saveInsertFullIdV3(String insertFullId) {
        MmkvUtils.save("KEY_AD_INSERT_FULL_ID_V3",
                insertFullId);
    }

    public static void saveRewardIdV3(String rewardVideoId) {
        MmkvUtils.save("KEY_AD_REWARD_VIDEO_ID_V3",
                rewardVideoId);
    }


    public static void savInfoFlowIdV3(String infoFlowId) {
        MmkvUtils.save("KEY_AD_FLOW_ID_V3",
                infoFlowId);
    }


    public static String getAdAppIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getAppId();
        }
        return MmkvUtils.get("KEY_AD_APP_ID_V3",
                "");
    }


    public static String getSplashIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getOpenScreenId();
        }
        return MmkvUtils.get("KEY_AD_SPLASH_ID_v3",
                "");
    }

    public static String getBannerIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getBannerId();
        }
        return MmkvUtils.get("KEY_AD_BANNER_ID_V3",
                "");
    }


    public static String getInsertFullIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getNewInsertFullScreenId();
        }
        return MmkvUtils.get("KEY_AD_INSERT_FULL_ID_V3",
                "");
    }

    public static String getInsertHalfIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getNewInsertHalfScreenId();
        }
        return MmkvUtils.get("KEY_AD_INSERT_HALF_ID_V3",
                "");
    }

    /**
     * Reads the same config field and MMKV key as getInsertFullIdV3, so the two methods always
     * return the same value.
     */
    public static String getFullScreenVideoIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getNewInsertFullScreenId();
        }
        return MmkvUtils.get("KEY_AD_INSERT_FULL_ID_V3",
                "");
    }


    public static String getRewardIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getIncentiveVideoId();
        }
        return MmkvUtils.get("KEY_AD_REWARD_VIDEO_ID_V3",
                "");
    }

    public static String getInfoFlowIdV3() {
        if (adTypeConfig != null) {
            return adTypeConfig.getImformationID();
        }
        return MmkvUtils.get("KEY_AD_FLOW_ID_V3",
                "");
    }

    /**********************************获取与保存topon的Key******************************/
    //保存Topon广告Key
    public static void saveToponAppkey(String Appkey) {
        SwitchKeyV4Helper.saveToponAppkey(Appkey);
    }

    //获取Topon广告Key
    public static String getLocalToponAppkey() {
        return SwitchKeyV4Helper.getLocalToponAppkey();
    }


    /**********************************控制广告的总开关******************************/
    public static void saveAdSwitch(boolean isFree) {
        SwitchKeyV4Helper.saveAdSwitch(isFree);
    }

    public static boolean getAdSwitch() {
        return SwitchKeyV4Helper.getAdSwitch();
    }


    public static AdModeConfig getV3ModeConfig() {
        return adModeConfig;
    }
}
