package com.zaltabex.libbasecoreui.baseswitch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.constants.KVConstants;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * 公共功能：按次数免费使用的校验、去开通会员、去应用市场评价
 */
public class PublicFunction {

    /**
     * Whether the function at position may be used now. VIP users, and everyone while the pay
     * switch is off, always may. Otherwise each use counts against the free uses the switch gives
     * that position (MMKV ALREADY_USE_COUNT_position); once they are spent, showTip shows a tip and
     * opens the VIP page.
     */
    public static boolean checkCanUsedByPosition(int position, boolean showTip) {
        if (UserInfoUtils.getInstance().isVip() || !SwitchKeyUtils.getPayStatus()) {
            return true;
        }
        String key = KVConstants.ALREADY_USE_COUNT + "_" + position;
        int used = MmkvUtils.get(key, 0);
        if (used < SwitchKeyUtils.getFunFreeTime(position)) {
            MmkvUtils.save(key, used + 1);
            return true;
        }
        if (showTip) {
            ToastUtils.showShort("免费体验次数已用完，开通会员立即畅享");
            goBuyVip();
        }
        return false;
    }

    /** 去开通会员 */
    public static void goBuyVip() {
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
    }

    /** 去应用市场评价 */
    public static void goComment(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
