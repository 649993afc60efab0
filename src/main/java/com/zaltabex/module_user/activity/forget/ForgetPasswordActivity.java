/*
 * Resets a forgotten password using a phone number, an SMS code and a new password entered twice.
 * Sending a code takes two steps: the button calls checkPhoneIsRegister, and the phoneIsRegister
 * observer then either requests the code or shows a toast, depending on the value it receives. A
 * countdown observer locks the send button, a template observer tints the buttons, and two flags
 * track whether each password field shows plain text. Every click must first pass a fast-click
 * filter.
 */
package com.zaltabex.module_user.activity.forget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.network.result.TemplateResult;

/**
 * Registered under this ARouter path, so other modules can open the screen by its path string
 * without referring to the class.
 */
@Route(path = "/usermodule/route/USER_FORGET_PASSWORD")
public class ForgetPasswordActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityForgetPasswordBinding binding;
    /**
     * Both flags start false, which matches masked password fields. Each flag belongs to one field
     * and flips every time its icon is tapped.
     */
    private boolean pwdIsShow = false;
    private boolean pwdIsShow2 = false;

    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSendCode.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);
        binding.ivChangePwdStatus2.setOnClickListener(this);


        // A value of 30 shows "30s" with the button disabled. At 0 the button is enabled again and
        // labelled for resending.
        userViewModel.verificationCodeTime.observe(this, time -> {
            binding.btnSendCode.setText(time + "s");
            binding.btnSendCode.setEnabled(false);
            if (time == 0) {
                //倒计时结束解除按钮限制
                binding.btnSendCode.setEnabled(true);
                binding.btnSendCode.setText("重新获取");
            }
        });

        userViewModel.phoneIsRegister.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRegister) {
                // A false value requests a code for the current trimmed phone. A true value shows
                // the not-registered toast and sends nothing.
                if (!isRegister) {
                    userViewModel.getVerificationCode(ForgetPasswordActivity.this, binding.etInputPhone.getText().toString().trim());
                } else {
                    ToastUtils.showShort("手机号未注册");
                }
            }
        });

        userViewModel.templateResult.observe(this,result->{
            if (result instanceof TemplateResult.Success){
                // A theme colour that is missing or not parseable leaves the default tint.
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
    public void onClick(View v) {
        // A click judged too fast is dropped for every button here, including the visibility
        // toggles, so a double tap neither sends two requests nor flips a field twice.
        if (QuickClickUtils.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.btnComplete) {
            changePwd();
        } else if (v.getId() == R.id.btnSendCode) {
            if (userViewModel != null) {
                // The code is not requested here. The answer to the registration check comes back
                // through the phoneIsRegister observer, which decides whether to send it.
                userViewModel.checkPhoneIsRegister(ForgetPasswordActivity.this, binding.etInputPhone.getText().toString().trim());
            }
        } else if (v.getId() == R.id.ivChangePwdStatus) {
            // When the flag is true, the field goes back to masked with the aa_icon_to_view image;
            // when it is false, the field switches to plain text. The flag flips only afterwards,
            // so it then records the new state.
            if (pwdIsShow) {
                binding.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_to_view);
            } else {
                binding.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow = !pwdIsShow;
            binding.etInputPassword.postInvalidate();
        } else if (v.getId() == R.id.ivChangePwdStatus2) {
            // Same toggle as above, for the confirmation field with its own flag and icon.
            if (pwdIsShow2) {
                binding.etConfirmInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus2.setImageResource(R.mipmap.aa_icon_to_view);
            } else {
                binding.etConfirmInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus2.setImageResource(R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow2 = !pwdIsShow2;
            binding.etConfirmInputPassword.postInvalidate();
        }
    }

    private void changePwd() {
        if (userViewModel != null) {
            // Passes the phone, both passwords and the code, all trimmed and in that order. This
            // method compares nothing and checks no field for emptiness.
            userViewModel.editPassWord(this, binding.etInputPhone.getText().toString().trim(), binding.etInputPassword.getText().toString().trim(), binding.etConfirmInputPassword.getText().toString().trim(), binding.etInputCode.getText().toString().trim());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        // The same instance that the observers in onCreate use.
        return userViewModel;
    }

}
