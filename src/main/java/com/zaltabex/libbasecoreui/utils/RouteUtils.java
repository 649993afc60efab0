package com.zaltabex.libbasecoreui.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/** Navigation to other modules' screens by their ARouter paths. */
public class RouteUtils {
    public static void routeToOpenVip() {
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
    }

    /** Refunds need a login: the login screen's "refund" extra opens the refund screen after it. */
    public static void routeToRefund() {
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").withBoolean("refund", true).navigation();
    }
}
