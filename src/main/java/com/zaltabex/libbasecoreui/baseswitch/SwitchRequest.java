/*
 * Sends the switch-configuration requests defined in KeyService and hands each raw response string
 * to a BaseCallBackListener. Every request method follows the same order. It calls onHandlerStart
 * synchronously, then builds an Observer that forwards onNext to onSuccess and onError to onFailed
 * with the error's toString. Finally it builds a fresh Retrofit instance for
 * SwitchNetConstants.BASE_SWITCH_KEY_URL and subscribes. AppConfigInfo.APP_DEBUG chooses between
 * the test and release endpoints. decryptECB is a separate helper that turns a Base64 AES-ECB
 * string into text, and none of the request methods call it.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import android.text.TextUtils;

import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.SwitchNetConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 发送请求类，通过这里来获取从线上服务器上传回来的数据
 */
public class SwitchRequest {
    /**
     * decryptECB uses these bytes as the AES key. cipher.init accepts only a length of 16, 24 or
     * 32 bytes; any other length throws InvalidKeyException, which decryptECB catches before
     * returning an empty result.
     */
    private static final String AES_ECB_KEY = "YOUR_AES_KEY_16B";

    /****************************获取线上配置参数***************************************/
    public static void getSwitchKey(long timestamp, String nonce, String appId, String channel, BaseCallBackListener<String> baseCallBackListener) {
        // Called before the request is built or subscribed, so the listener learns that the
        // request started before any result can arrive.
        baseCallBackListener.onHandlerStart();
        Observer<String> s = new Observer<String>() {
            // The Disposable is not stored, so the caller holds no handle to this request.
            // onComplete does nothing, so onSuccess or onFailed is the only signal that reaches
            // the listener.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String loginBean) {
                baseCallBackListener.onSuccess(loginBean);

            }

            @Override
            public void onError(Throwable e) {
                baseCallBackListener.onFailed(e.toString());
            }

            @Override
            public void onComplete() {
            }
        };

        // The test endpoint also receives dev=0; the release endpoint has no such parameter.
        if (AppConfigInfo.APP_DEBUG) {
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                    .build()
                    .create(KeyService.class)
                    .getChanneltestKeys(appId, channel, timestamp, nonce, 0, AppConfigInfo.VERSION_CODE).subscribe(s);
        } else {
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                    .build()
                    .create(KeyService.class)
                    .getChannelreleaseKeys(appId, channel, timestamp, nonce, AppConfigInfo.VERSION_CODE).subscribe(s);
        }

    }


    /**
     * Same flow as getSwitchKey, against the setup endpoints. The ali_sdk_version query is filled
     * from AppConfigInfo.AliLoginSdkVersion, not from an argument.
     */
    public static void getLoginSwitchKey(long timestamp, String nonce, String appId, BaseCallBackListener<String> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        Observer<String> s = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String loginBean) {
                baseCallBackListener.onSuccess(loginBean);

            }

            @Override
            public void onError(Throwable e) {
                baseCallBackListener.onFailed(e.toString());
            }

            @Override
            public void onComplete() {
            }
        };

        if (AppConfigInfo.APP_DEBUG) {
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                    .build()
                    .create(KeyService.class)
                    .getTestLoginKeys(appId, timestamp, nonce, AppConfigInfo.AliLoginSdkVersion).subscribe(s);
        } else {
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                    .build()
                    .create(KeyService.class)
                    .getReleaseLoginKeys(appId, timestamp, nonce, AppConfigInfo.AliLoginSdkVersion).subscribe(s);
        }

    }

    /**
     * Returns an empty string for null or empty input. It also returns an empty string when the
     * cipher calls throw, because decryptedString is assigned only after doFinal succeeds.
     */
    public static String decryptECB(String encryptedString) {
        String decryptedString = "";
        try {
            if (TextUtils.isEmpty(encryptedString)) {
                return "";
            }

            //待解密参数Base64解码
            byte[] encryptedString_byte = Base64.decodeBase64(encryptedString.getBytes());
            // Rounds the decoded length up to a multiple of 16, since AES/ECB/NoPadding accepts
            // only whole blocks. For 20 bytes, 16 - 4 = 12 extra bytes give 32. For 32 bytes, 16 -
            // 0 = 16, which the ternary turns into 0, so no extra block is added.
            int data_size = encryptedString_byte.length + (16 - encryptedString_byte.length % 16 == 16 ? 0 : 16 - encryptedString_byte.length % 16);
            byte[] data = new byte[data_size];
            // 用0补齐到16字节的整数倍
            for (int i = 0; i < data.length; i++) {
                if (i < encryptedString_byte.length) {
                    data[i] = encryptedString_byte[i];
                } else {
                    data[i] = 0x00;
                }
            }
            // getBytes with no charset uses the platform default, and the key spec is rebuilt on
            // every call.
            SecretKeySpec secretKey_de = new SecretKeySpec(AES_ECB_KEY.getBytes(), "AES");
            //创建AES的Cipher实例
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            //初始化解密Cipher，设置为解密模式
            cipher.init(Cipher.DECRYPT_MODE, secretKey_de);
            //执行解密开始解密
            byte[] decteBytes = cipher.doFinal(data);
            //转换为字符串类型
            decryptedString = new String(decteBytes);
            // String.trim drops leading and trailing characters at or below U+0020, which includes
            // NUL, so zero bytes left at the end of the decrypted block do not reach the caller.
            return decryptedString.trim();
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        return decryptedString;
    }


    /****************************获取V3线上配置参数***************************************/
    public static void getV3AdSwitch(int versionCode, Long timestamp, String nonce, String appId, String
            channel, BaseCallBackListener<String> onBaseClick) {

        // Unlike getSwitchKey, which reads AppConfigInfo.VERSION_CODE, this method takes
        // versionCode as an argument. timestamp is a boxed Long that is unboxed into KeyService's
        // long parameter. A null timestamp therefore throws NullPointerException after
        // onHandlerStart has already run.
        onBaseClick.onHandlerStart();
        Observer<String> s = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String loginBean) {
                onBaseClick.onSuccess(loginBean);
            }

            @Override
            public void onError(Throwable e) {
                onBaseClick.onFailed(e.toString());
            }

            @Override
            public void onComplete() {
            }
        };

        if (AppConfigInfo.APP_DEBUG) {
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                    .build()
                    .create(KeyService.class)
                    .getV3SwitchKeyDebug(appId, channel, timestamp, nonce, versionCode).subscribe(s);
        } else {
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                    .build()
                    .create(KeyService.class)
                    .getV3SwitchKey(appId, channel, timestamp, nonce, versionCode).subscribe(s);
        }

    }


    /****************************获取V4版本线上配置参数***************************************/
    public static void getV4AdSwitch(int version
            , Long timestamp, String nonce, String appId,
                                     String channel, String oaid, BaseCallBackListener<String> onBaseClick) {
        onBaseClick.onHandlerStart();

        Observer<String> s = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String loginBean) {
                onBaseClick.onSuccess(loginBean);
            }

            @Override
            public void onError(Throwable e) {
                onBaseClick.onFailed(e.toString());
            }

            @Override
            public void onComplete() {
            }
        };

        // Rather than using two KeyService methods, this passes the environment as the path
        // segment. The URL becomes api-test/ad-config-v4 in debug builds and api/ad-config-v4
        // otherwise, and oaid is sent as a query value.
        RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                .build()
                .create(KeyService.class)
                .getV4SwitchKey(
                        AppConfigInfo.APP_DEBUG ? "api-test" : "api"
                        , appId, channel, timestamp, nonce, version, oaid)
                .subscribe(s);

    }

    /****************************获取TopOn线上配置参数***************************************/
    public static void getTopOnAdSwitch(Long timestamp, String nonce, String appId, BaseCallBackListener<String> onBaseClick) {
        onBaseClick.onHandlerStart();

        Observer<String> s = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String loginBean) {
                onBaseClick.onSuccess(loginBean);
            }

            @Override
            public void onError(Throwable e) {
                onBaseClick.onFailed(e.toString());
            }

            @Override
            public void onComplete() {
            }
        };

        // Queries the variable-list endpoint with q fixed to topon. There is no APP_DEBUG branch
        // here, so debug and release builds request the same api/ path.
        RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL)
                .build()
                .create(KeyService.class)
                .getTopOnKey(appId, timestamp, nonce, "topon")
                .subscribe(s);

    }
}
