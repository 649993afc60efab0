/*
 * Holds the ad settings that the rest of the library reads: an app ID, ad unit IDs for each ad
 * format, two interval values and a splash timeout. Values come only from an
 * AdShowUtils.AdConfigBuilder and can only be read back afterwards, since the class has no
 * setters.
 */
package com.zenvatro.libgdtad;

public class AdConfig {
    private String adAppId = "";
    private String splashId = "";
    private String interactionExpressId = "";
    private String bannerId = "";
    private String flowrId = "";
    private String rewardVideoId = "";
    private int interactionIntervalTime = 150;//插屏广告播放间隔时间
    private int bannerIntervalTime = 180;//横幅广告播放间隔时间
    private int splashAdTimeOut = 3000;//开屏广告超时时间


    /**
     * Copies all nine values from the builder, so the field initializers above are always replaced
     * by whatever the builder's getters return, including null IDs.
     */
    public AdConfig(AdShowUtils.AdConfigBuilder builder) {
        adAppId = builder.getAdAppId();
        splashId = builder.getSplashId();
        interactionExpressId = builder.getInteractionExpressId();
        bannerId = builder.getBannerId();
        rewardVideoId = builder.getRewardVideoId();
        interactionIntervalTime = builder.getInteractionIntervalTime();
        bannerIntervalTime = builder.getBannerIntervalTime();
        splashAdTimeOut = builder.getSplashAdTimeOut();
        flowrId = builder.getFlowrId();

    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public int getBannerIntervalTime() {
        return bannerIntervalTime;
    }

    public String getFlowrId() {
        return flowrId;
    }

    public String getInteractionExpressId() {
        return interactionExpressId;
    }

    public int getInteractionIntervalTime() {
        return interactionIntervalTime;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public int getSplashAdTimeOut() {
        return splashAdTimeOut;
    }

    public String getSplashId() {
        return splashId;
    }
}
