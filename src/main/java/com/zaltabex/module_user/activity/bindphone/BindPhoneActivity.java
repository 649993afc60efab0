/*
 * Screen that either activates a phone number or binds one to a third-party login, chosen by the
 * injected actionType. onCreate rejects a missing type or a logged-out user, then wires the
 * clicks. It also observes the verification-code countdown and the template colour from
 * UserViewModel. Clicks send the stored token, the trimmed phone and code, and for binding also
 * the password, to the view model. The base class observes loading and finish events through the
 * same model.
 */
package com.zaltabex.module_user.activity.bindphone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityBindPhoneBinding;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.network.result.TemplateResult;

@Route(path = "/usermodule/route/USER_BIND_PHONE")
public class BindPhoneActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    /**
     * Only these two values pick a mode; any other value except -1 leaves the title and password
     * field at their layout defaults.
     */
    public static final int TYPE_PHONE = 0;//激活手机
    public static final int TYPE_THIRD = 1;//绑定第三方
    ActivityBindPhoneBinding binding;
    private boolean pwdIsShow = false;//密码当前是否明文显示
    /**
     * Created at field initialization so it already exists when the base onCreate calls
     * setBaseViewModel.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Autowired(name = "actionType")
    public int actionType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (actionType == -1) {
            ToastUtils.showShort("参数错误！");
            finish();
            return;
        }
        // Completing the form reads the login token from user info, so a logged-out user is sent
        // away here.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ToastUtils.showShort("当前状态未登录");
            finish();
            return;
        }
        binding.btnComplete.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);

        // Each tick shows "Ns" and disables the button; for example 60, 59, …, 1. At 0 the button
        // is re-enabled and its label is restored.
        userViewModel.verificationCodeTime.observe(this, integer -> {
            binding.btnSendCode.setText(integer + "s");
            binding.btnSendCode.setEnabled(false);
            if (integer == 0){
                binding.btnSendCode.setEnabled(true);
                binding.btnSendCode.setText("获取验证码");
            }
        });

        if(actionType == TYPE_PHONE){
            binding.tvTitle.setText("激活手机号");
            // INVISIBLE hides the password field but keeps its space in the layout.
            binding.etInputPassword.setVisibility(View.INVISIBLE);
            // The form is prefilled only when user info reports a phone number and that number is
            // non-empty.
            if(UserInfoUtils.getInstance().isPhoneNum()){
                String phoneNum = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone();
                if(!TextUtils.isEmpty(phoneNum)){
                    binding.etInputPhone.setText(phoneNum);
                }
            }
        }else if(actionType == TYPE_THIRD){
            binding.tvTitle.setText("绑定手机号");
            binding.etInputPassword.setVisibility(View.VISIBLE);
        }

        userViewModel.templateResult.observe(this, templateResult -> {
            if (templateResult instanceof TemplateResult.Success){
                // A missing or malformed colour leaves the default tint; "#FF8800" parses.
                try {
                    String colors=((TemplateResult.Success) templateResult).getData().getTheme_color().getTheme_colors();
                    binding.btnComplete.getBackground().setTint(Color.parseColor(colors));
                    binding.btnSendCode.getBackground().setTint(Color.parseColor(colors));
                } catch (IllegalArgumentException | NullPointerException ignored) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, which stops duplicate
        // requests.
        if(QuickClickUtils.isFastClick()) return;
        int viewId = v.getId();
        if(viewId == R.id.btnComplete){
            if(userViewModel != null){
                if(actionType == TYPE_PHONE){
                    userViewModel.activePhone(BindPhoneActivity.this,
                            UserInfoUtils.getInstance().getUserInfoEntity().getToken(),
                            binding.etInputPhone.getText().toString().trim(),
                            binding.etInputCode.getText().toString().trim());
                }else if(actionType == TYPE_THIRD){
                    // Binding sends the password as well, which activation does not.
                    userViewModel.bindPhone(BindPhoneActivity.this,
                            UserInfoUtils.getInstance().getUserInfoEntity().getToken(),
                            binding.etInputPhone.getText().toString().trim(),
                            binding.etInputCode.getText().toString().trim(),
                            binding.etInputPassword.getText().toString().trim());
                }
            }
        }else if(viewId == R.id.ivClose){
            finish();
        }else if(viewId == R.id.btnSendCode){
            if (userViewModel != null){
                userViewModel.getVerificationCode(BindPhoneActivity.this,
                        binding.etInputPhone.getText().toString().trim());
            }
        }else if(viewId == R.id.ivChangePwdStatus){
            // Flips between masked and plain text and swaps the icon to match; pwdIsShow then
            // records the new state.
            if(pwdIsShow){
                binding.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_to_view);
            }else{
                binding.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow = !pwdIsShow;
            // Redraws the field so the new transformation is shown.
            binding.etInputPassword.postInvalidate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        // Returns the same instance used for requests, so its loading and finish events reach the
        // base class observers.
        return userViewModel;
    }
}
