package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.upload.OnActionChangeListener;
import com.zaltabex.libbasecoreui.upload.honor.HonorUploadUtils;
import com.zaltabex.libbasecoreui.upload.huawei.HuaweiUploadUtils;
import com.zaltabex.libbasecoreui.upload.oppo.OppoUploadUtils;
import com.zaltabex.libbasecoreui.upload.vivo.VivoUploadUtils;
import com.zaltabex.libbasecoreui.upload.xiaomi.XiaomiUploadUtils;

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
     * The attribution events, reported to every vendor's upload utils; each checks the backend
     * switch and the device brand before it uploads.
     */
    @Override
    public void onOpen() {
        OppoUploadUtils.getInstance().openAction(this);
        XiaomiUploadUtils.getInstance().openAction(this);
        HuaweiUploadUtils.getInstance().openAction(this);
        HonorUploadUtils.getInstance().openAction(this);
        VivoUploadUtils.getInstance().openAction(this);
    }

    @Override
    public void onRegister() {
        OppoUploadUtils.getInstance().registerAction(this);
        XiaomiUploadUtils.getInstance().registerAction(this);
        HuaweiUploadUtils.getInstance().registerAction(this);
        HonorUploadUtils.getInstance().registerAction(this);
        VivoUploadUtils.getInstance().registerAction(this);
    }

    @Override
    public void onPay(double payAmount) {
        OppoUploadUtils.getInstance().payAction(this, payAmount);
        XiaomiUploadUtils.getInstance().payAction(this, payAmount);
        HuaweiUploadUtils.getInstance().payAction(this, payAmount);
        HonorUploadUtils.getInstance().payAction(this, payAmount);
        VivoUploadUtils.getInstance().payAction(this, payAmount);
    }
}
