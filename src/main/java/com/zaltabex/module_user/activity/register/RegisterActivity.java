/*
 * Gathers the registration form and passes it to UserViewModel, which validates it and calls the
 * server. The screen itself wires the clicks, switches the two password fields between masked and
 * plain, and tints the register button from the template data. The upload callback and the
 * template observer are set up in onCreate, before any click can reach register.
 */
package com.zaltabex.module_user.activity.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.network.result.TemplateResult;

/**
 * Registers with a phone number and a password, each typed twice. Success logs the user in,
 * posts REGISTER_SUCCESS and closes the screen.
 */
@Route(path = "/usermodule/route/USER_REGISTER")
public class RegisterActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityRegisterBinding binding;
    /**
     * pwdIsShow belongs to the first password field and pwdIsShow2 to its confirmation. Each is
     * replaced by togglePassword's return value, so a flag and its field stay in step as long as
     * only onClick toggles them.
     */
    private boolean pwdIsShow = false;
    private boolean pwdIsShow2 = false;
    /**
     * Created directly with new and handed over through setBaseViewModel, so this instance is the
     * one whose LiveData the screen observes.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnRegister.setOnClickListener(this);
        // loginSuccess runs this after a successful registration, so the application hears of it
        // before REGISTER_SUCCESS is posted.
        userViewModel.setUploadCallback(() -> BaseApplication.getApplication().onRegister());
        binding.ivClose.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);
        binding.ivChangePwdStatus2.setOnClickListener(this);
        // Any result that is not Success is ignored, and the button keeps its current tint.
        userViewModel.templateResult.observe(this, result -> {
            if (result instanceof TemplateResult.Success) {
                // A theme colour that is missing or not parseable leaves the default tint.
                try {
                    String themeColor = ((TemplateResult.Success) result).getData().getTheme_color().getTheme_colors();
                    binding.btnRegister.getBackground().setTint(Color.parseColor(themeColor));
                } catch (IllegalArgumentException | NullPointerException ignored) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that follow the previous one too quickly are dropped for every control here,
        // including the two eye icons.
        if (QuickClickUtils.isFastClick()) return;
        if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.btnRegister) {
            // All four inputs are trimmed first, so a phone number with spaces around it still
            // matches its confirmation.
            userViewModel.register(this, text(binding.etInputPhone), text(binding.etConfirmInputPhone),
                    text(binding.etInputPassword), text(binding.etConfirmInputPassword));
        } else if (v.getId() == R.id.ivChangePwdStatus) {
            pwdIsShow = togglePassword(binding.etInputPassword, binding.ivChangePwdStatus, pwdIsShow);
        } else if (v.getId() == R.id.ivChangePwdStatus2) {
            pwdIsShow2 = togglePassword(binding.etConfirmInputPassword, binding.ivChangePwdStatus2, pwdIsShow2);
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Shows or hides the password in editText; returns whether it is shown now. */
    private static boolean togglePassword(EditText editText, ImageView icon, boolean shown) {
        // On the first tap shown is false. HideReturnsTransformationMethod makes the text
        // readable, the icon becomes aa_icon_close_look_at and true is returned. The next tap
        // masks the text again and restores aa_icon_to_view.
        editText.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        icon.setImageResource(shown ? R.mipmap.aa_icon_to_view : R.mipmap.aa_icon_close_look_at);
        editText.postInvalidate();
        return !shown;
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }
}
