package com.zaltabex.libbasecoreui.user;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The logged-in user, kept as JSON in MMKV under KEY_USER_INFO. Nothing here grants VIP: isVip()
 * only reads what the server's user info said when it was saved.
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "KEY_USER_INFO";
    /** The phone activation screen (BindPhoneActivity with actionType TYPE_PHONE). */
    private static final String ROUTE_BIND_PHONE = "/usermodule/route/USER_BIND_PHONE";

    private static volatile UserInfoUtils instance;

    public static UserInfoUtils getInstance() {
        if (instance == null) {
            synchronized (UserInfoUtils.class) {
                if (instance == null) instance = new UserInfoUtils();
            }
        }
        return instance;
    }

    private UserInfoUtils() {
    }

    /** Stores the user of a login or of a user-info refresh. */
    public void saveUserInfoEntity(UserInfoEntity entity) {
        MmkvUtils.save(KEY_USER_INFO, new Gson().toJson(entity));
    }

    /** The saved user, or null when nobody is logged in. */
    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, UserInfoEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void clearLoginInfo() {
        MmkvUtils.save(KEY_USER_INFO, "");
    }

    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && !TextUtils.isEmpty(entity.getToken()) && entity.getUserInfo() != null;
    }

    public boolean isVip() {
        return isLogin() && getUserInfoEntity().getUserInfo().getIs_vip() == 1;
    }

    public boolean isForeverVip() {
        return isVip() && getUserInfoEntity().getUserInfo().getVip_type() == 1;
    }

    /** Whether the logged-in user has a phone number. */
    public boolean isPhoneNum() {
        return isLogin() && !TextUtils.isEmpty(getUserInfoEntity().getUserInfo().getPhone());
    }

    /** A logged-in user without a phone number is sent to activate one. */
    public void checkOrBindPhone() {
        if (isLogin() && !isPhoneNum()) {
            ARouter.getInstance().build(ROUTE_BIND_PHONE).withInt("actionType", 0).navigation();
        }
    }
}
