package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.upload.OnActionChangeListener;

/**
 * Base of the app's Application: holds the instance and sets up what every module assumes is
 * ready (MMKV for MmkvUtils, blankj Utils, ARouter). The app's own Application extends it.
 */
public class BaseApplication extends Application implements OnActionChangeListener {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MMKV.initialize(this);
        Utils.init(this);
        if (AppConfigInfo.APP_DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /*
     * The attribution events. Each is to be reported to the vendor upload utils of the upload
     * package (openAction / registerAction / payAction); that fan-out is added once those utils
     * build.
     */
    @Override
    public void onOpen() {
    }

    @Override
    public void onRegister() {
    }

    @Override
    public void onPay(double payAmount) {
    }
}
