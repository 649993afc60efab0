/*
 * Declares the Retrofit endpoints that fetch remote switch, ad-ID and login configuration. Each
 * method maps to a GET whose query parameters come from its arguments, and most return an
 * AndroidObservable<String>, so the raw response body reaches the caller as one string to parse.
 * Test and release variants sit side by side under the api-test/ and api/ path prefixes, and
 * SwitchRequest picks one from AppConfigInfo.APP_DEBUG; the V4 call instead takes the prefix as a
 * @Path value. getSecretKeys alone returns a Call<ResponseBody>, which sends nothing until the
 * caller runs execute or enqueue on it.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.lib_net.observer.AndroidObservable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 开关配置接口
 */
public interface KeyService {

    //测试服务器参数
    @GET("api-test/ad-config-v2")
    AndroidObservable<String> getChanneltestKeys(@Query("app_id") String app_id,
                                                 @Query("channel") String channel,
                                                 @Query("timestamp") long timestamp,
                                                 @Query("nonce") String nonce,
                                                 @Query("dev") Integer dev,
                                                 @Query("versionCode") Integer versionCode);

    //获取正式服务器参数
    @GET("api/ad-config-v2")
    AndroidObservable<String> getChannelreleaseKeys(@Query("app_id") String app_id,
                                                    @Query("channel") String channel,
                                                    @Query("timestamp") long timestamp,
                                                    @Query("nonce") String nonce,
                                                    @Query("versionCode") Integer versionCode);

    /**
     * 获取线上设置的变量列表
     */
    @GET("api/variable-list")
    Call<ResponseBody> getSecretKeys(@Query("app_id") String app_id,
                                     @Query("timestamp") long timestamp,
                                     @Query("nonce") String nonce);


    /**
     * 获取V3版本开关
     */
    @GET("api/ad-config-v3")
    AndroidObservable<String> getV3SwitchKey(@Query("app_id") String app_id,
                                             @Query("channel") String channel,
                                             @Query("timestamp") long timestamp,
                                             @Query("nonce") String nonce,
                                             @Query("versionCode") Integer versionCode);


    /**
     * 获取V3版本测试开关，debug版本使用
     */
    @GET("api-test/ad-config-v3")
    AndroidObservable<String> getV3SwitchKeyDebug(@Query("app_id") String app_id,
                                                  @Query("channel") String channel,
                                                  @Query("timestamp") long timestamp,
                                                  @Query("nonce") String nonce,
                                                  @Query("versionCode") Integer versionCode);


    /**
     * 获取测试环境登录配置，debug版本使用
     */
    @GET("api-test/setup")
    AndroidObservable<String> getTestLoginKeys(@Query("app_id") String app_id,
                                               @Query("timestamp") long timestamp,
                                               @Query("nonce") String nonce,
                                               @Query("ali_sdk_version") String aliSdkVersion);


    /**
     * 获取正式环境登录配置
     */
    @GET("api/setup")
    AndroidObservable<String> getReleaseLoginKeys(@Query("app_id") String app_id,
                                                  @Query("timestamp") long timestamp,
                                                  @Query("nonce") String nonce,
                                                  @Query("ali_sdk_version") String aliSdkVersion);

    /**
     * 获取TopOn开关
     */
    @GET("api/variable-list")
    AndroidObservable<String> getTopOnKey(@Query("app_id") String app_id,
                                          @Query("timestamp") long timestamp,
                                          @Query("nonce") String nonce,
                                          @Query("q") String q);




    /**
     * 获取V4版本开关
     */
    @GET("{environment}/ad-config-v4")
    AndroidObservable<String> getV4SwitchKey(@Path("environment") String environment,
                                             @Query("app_id") String app_id,
                                             @Query("channel") String channel,
                                             @Query("timestamp") long timestamp,
                                             @Query("nonce") String nonce,
                                             @Query("versionCode") Integer versionCode,
                                             @Query("oaid") String oaid);


    @GET("api/ad-config")
    AndroidObservable<String> getKeys(@Query("app_id") String app_id, @Query("dev") String dev);


    /**
     * Same path and return type as the overload above, but with no dev parameter. Java tells the
     * two apart by argument count, so adding another getKeys that takes a single String would not
     * compile.
     */
    @GET("api/ad-config")
    AndroidObservable<String> getKeys(@Query("app_id") String app_id);



}
