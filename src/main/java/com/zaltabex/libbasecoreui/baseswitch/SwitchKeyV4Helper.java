package com.zaltabex.libbasecoreui.baseswitch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告V4版本的配置：总开关、TopOn的Key，以及v4开关接口给出的各广告位配置。
 * 配置在内存中优先使用；内存中的列表被清空后，从本地保存的数据重新读取。
 */
public class SwitchKeyV4Helper {
    private static final String KEY_AD_SWITCH = "KEY_AD_SWITCH";
    private static final String KEY_TOPON_APP_KEY = "KEY_TOPON_APP_KEY";
    private static final String KEY_AD_TYPE_CONFIGS_V4 = "KEY_AD_TYPE_CONFIGS_V4";

    private static final List<AdTypeConfig> calculateAdTypeConfigs = new ArrayList<>();

    /** Keeps the configs of the v4 answer in memory and on disk. */
    public static synchronized void saveAdTypeConfigs(List<AdTypeConfig> configs) {
        calculateAdTypeConfigs.clear();
        if (configs != null) calculateAdTypeConfigs.addAll(configs);
        MmkvUtils.save(KEY_AD_TYPE_CONFIGS_V4, new Gson().toJson(calculateAdTypeConfigs));
    }

    /** The v4 ad slot configs; an empty list in memory is filled again from the saved answer. */
    public static synchronized List<AdTypeConfig> getCalculateAdTypeConfigs() {
        if (calculateAdTypeConfigs.isEmpty()) {
            try {
                List<AdTypeConfig> saved = new Gson().fromJson(MmkvUtils.get(KEY_AD_TYPE_CONFIGS_V4, ""),
                        new TypeToken<List<AdTypeConfig>>() { }.getType());
                if (saved != null) calculateAdTypeConfigs.addAll(saved);
            } catch (RuntimeException ignored) {
                // nothing saved or unreadable: no configs
            }
        }
        return calculateAdTypeConfigs;
    }

    /**********************************控制广告的总开关******************************/
    public static void saveAdSwitch(boolean isFree) {
        MmkvUtils.save(KEY_AD_SWITCH, isFree);
    }

    /** Ads stay off until a switch answer turns them on. */
    public static boolean getAdSwitch() {
        return MmkvUtils.get(KEY_AD_SWITCH, false);
    }

    /**********************************获取与保存topon的Key******************************/
    public static void saveToponAppkey(String appkey) {
        MmkvUtils.save(KEY_TOPON_APP_KEY, appkey);
    }

    public static String getLocalToponAppkey() {
        return MmkvUtils.get(KEY_TOPON_APP_KEY, "");
    }
}
