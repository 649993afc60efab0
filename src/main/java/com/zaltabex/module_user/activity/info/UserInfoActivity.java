package com.zaltabex.module_user.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.delete.DeleteAccountActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user's page, opened from the Mine header: name and phone, log out, and the way to
 * account deletion. Logging out clears the saved login, marks LOGIN_OUT and posts it, as the Mine
 * fragments expect.
 */
@Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        findViewById(R.id.tvDeleteAccount).setOnClickListener(v -> startActivity(new Intent(this, DeleteAccountActivity.class)));
        findViewById(R.id.btnLogout).setOnClickListener(v -> {
            UserInfoUtils.getInstance().clearLoginInfo();
            MmkvUtils.save("LOGIN_OUT", true);
            EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // an account deleted meanwhile leaves nothing to show
        if (!UserInfoUtils.getInstance().isLogin()) {
            finish();
            return;
        }
        UserInfoEntity.UserInfo user = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        ((TextView) findViewById(R.id.tvUserName)).setText("昵称：" + user.getUser_name());
        ((TextView) findViewById(R.id.tvPhone)).setText("手机号：" + user.getPhone());
    }
}
