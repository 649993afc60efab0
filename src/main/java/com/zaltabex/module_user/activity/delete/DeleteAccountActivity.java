/*
 * Lets a logged-in user delete their account using a phone number and an SMS code. onCreate fills
 * in the phone, routes three buttons to onClick and observes two UserViewModel LiveData: a
 * countdown that locks the send-code button, and a template result that tints the buttons.
 * Pressing complete calls deleteAccount with this activity as the BaseCallBackListener, so
 * onHandlerStart, onSuccess and onFailed show the loading dialog, hide it and report the outcome.
 */
package com.zaltabex.module_user.activity.delete;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityDeleteAccountBinding;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.network.result.TemplateResult;

import org.greenrobot.eventbus.EventBus;

public class DeleteAccountActivity extends UserViewModelBaseActivity implements BaseCallBackListener<String>, View.OnClickListener {
    ActivityDeleteAccountBinding binding;

    /**
     * Created along with the activity and returned from setBaseViewModel, so the base class and
     * the observers below share one instance.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The user info chain is read only after isLogin passes; an empty phone leaves the field
        // as the layout defines it.
        if (UserInfoUtils.getInstance().isLogin()){
            String phone = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone();
            if (!TextUtils.isEmpty(phone)) {
                binding.etInputPhone.setText(phone);
            }
        }

        binding.btnComplete.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);


        // Each tick relabels and disables the button, so a value of 42 shows "42s". Only 0 enables
        // it again and restores the send-code label, which keeps the button locked for the whole
        // countdown.
        userViewModel.verificationCodeTime.observe(this, time -> {
            binding.btnSendCode.setText(time + "s");
            binding.btnSendCode.setEnabled(false);
            if (time == 0) {
                //倒计时结束解除按钮限制
                binding.btnSendCode.setEnabled(true);
                binding.btnSendCode.setText("获取验证码");
            }
        });

       userViewModel.templateResult.observe(this,result->{
           if (result instanceof TemplateResult.Success){
              // A theme colour that is missing or not a color such as "#RRGGBB" or "#AARRGGBB"
              // leaves the default tint.
              try {
                  String theme_color =((TemplateResult.Success) result).getData().getTheme_color().getTheme_colors();
                  binding.btnComplete.getBackground().setTint(Color.parseColor(theme_color));
                  binding.btnSendCode.getBackground().setTint(Color.parseColor(theme_color));
              } catch (IllegalArgumentException | NullPointerException ignored) {
              }
           }
       });

    }

    @Override
    public void onSuccess(String data) {
        //注销成功
        //清除登录信息，然后关闭当前页面
        UserInfoUtils.getInstance().clearLoginInfo();
        // Login info is cleared before the DELETE_USER event is posted, so subscribers that react
        // to it already see the logged-out state. The event carries no payload.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
        hideLoadingDialog();
        finish();
    }

    @Override
    public void onFailed(String failedMsg) {
        // The failure message is shown as received, and the activity stays open so the user can
        // try again.
        ToastUtils.showShort(failedMsg);
        hideLoadingDialog();
    }

    @Override
    public void onHandlerStart() {
        // Called when the delete request starts; onSuccess and onFailed both hide this dialog.
        showLoadingDialog("账户注销中...");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnComplete) {
            if (userViewModel != null) {
                // The token and user id come from the stored login info, while the phone and code
                // are the trimmed field contents.
                userViewModel.deleteAccount(this,UserInfoUtils.getInstance().getUserInfoEntity().getToken(), UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id(), binding.etInputPhone.getText().toString().trim(), binding.etInputCode.getText().toString().trim());
                // This flag is written as soon as the request is made, whether the deletion later
                // succeeds or fails.
                MmkvUtils.save("login_apply_privacy", false);
            }
        }else if (view.getId() == R.id.ivClose) {
            finish();
        }else if (view.getId() == R.id.btnSendCode) {
            if (userViewModel != null) {
                // Sends the trimmed phone field as it is now, which can differ from the filled-in
                // number if the user edited it.
                userViewModel.getVerificationCode(this, binding.etInputPhone.getText().toString().trim());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }
}
