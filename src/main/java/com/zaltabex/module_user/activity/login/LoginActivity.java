/*
 * Runs the login screen: it reads its routed extras, shows the login choices, and hands each login
 * path (phone and password, WeChat, one-key) to a single UserViewModel. Login actions are gated
 * behind a privacy agreement flag stored in MMKV. When the user has not agreed, a dialog can grant
 * agreement and then replay the tapped action. Agreeing also starts the one-key login SDK once.
 * One-key authorization returns a token through LiveData, which is exchanged for a login. Success
 * arrives as EventBus events, which close the screen and may route onward first.
 */
package com.zaltabex.module_user.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.dialog.PrivacyTipDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.network.model.template.ThemeColor;
import com.zaltabex.module_user.network.result.TemplateResult;
import com.zaltabex.module_user.ui.refund.RefundActivity;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/USER_LOGIN")
public class LoginActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    /**
     * MMKV key for the agreement flag; checkAgree reads it and saveAgreeStatus writes it.
     */
    public static final String KEY_APPLY_PRIVACY = "login_apply_privacy";
    ActivityLoginBinding binding;
    private boolean pwdIsShow = false;
    private static final String NEED_TO_VIP = "needToVip";
    /**
     * Filled from launch extras by the generated injector. type is passed to every login call and
     * compared with NEED_TO_VIP after registration.
     */
    @Autowired(name = "type")
    String type = "";
    @Autowired(name = "PARAMETER_FUN_TYPE")
    int funType = 0;
    /**
     * When true, a successful login opens RefundActivity before this screen closes.
     */
    @Autowired(name = "refund")
    boolean shouldRefund = false;
    private final UserViewModel userViewModel = new UserViewModel();
    /**
     * Shared by checkAgree and saveAgreeStatus so initOneKeyLogin runs at most once per activity
     * instance, whichever of them sees agreement first.
     */
    private boolean initOnekeySdk = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy; event receives success codes on the main
        // thread.
        EventBus.getDefault().register(this);
        initPrivacy();
        initLogo();
        initClick();
        userViewModel.setUploadCallback(() -> {
        });
        // A non-empty one-key token is traded for a session through loginByAccessToken, carrying
        // type. Empty values are ignored.
        userViewModel.oneKeyLoginAuthSuccess.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                userViewModel.loginByAccessToken(this, s, type);
            }
        });
        //判断是否显示微信登录
        if (TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID) || AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") ||
                TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET) || AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")) {
            // WeChat login is removed when its app id or secret is empty or starts with "xxxx".
            // Both the other-login row and the WeChat entry are hidden.
            binding.llOtherLogin.setVisibility(View.GONE);
            binding.tvWxLogin.setVisibility(View.GONE);
        }
        // The one-key button uses the same rule on ALI_LOGIN_KEY.
        if (TextUtils.isEmpty(AppConfigInfo.ALI_LOGIN_KEY) || AppConfigInfo.ALI_LOGIN_KEY.startsWith("xxxx")) {
            //如果没有阿里云登录key则隐藏
            binding.btnOneKeyLogin.setVisibility(View.GONE);
        }
        // Only a Success result changes anything. Its theme color tints the login button, and its
        // auxiliary color tints the one-key button.
        userViewModel.templateResult.observe(this, templateResult -> {
            if (templateResult instanceof TemplateResult.Success) {
                ThemeColor themeColor = ((TemplateResult.Success) templateResult).getData().getTheme_color();
                // Color.parseColor accepts only "#RRGGBB", "#AARRGGBB" or a known color name. Any
                // other theme string leaves the default tint.
                if (themeColor != null) {
                    // A null color string makes parseColor throw NullPointerException, which is
                    // swallowed like a bad format. If the first parse fails, the second tint is
                    // skipped.
                    try {
                        binding.btnLogin.getBackground().setTint(Color.parseColor(themeColor.getTheme_colors()));
                        binding.btnOneKeyLogin.getBackground().setTint(Color.parseColor(themeColor.getAuxiliary_color()));
                    } catch (IllegalArgumentException | NullPointerException ignored) {
                    }
                }
            }
        });
    }

    /**
     * 初始化状态栏颜色
     */
    @Override
    protected void initStatusBarColor() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.loginStatusBarColor));
        // Dark status bar icons are used only when the default night mode is exactly
        // MODE_NIGHT_NO; follow-system and other modes get light icons.
        BarUtils.setStatusBarLightMode(this, AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void initClick() {
        //登录
        binding.btnLogin.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvWxLogin.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);
        binding.btnOneKeyLogin.setOnClickListener(this);
        binding.checkView.setOnClickListener(this);
        //把check view边界扩大
        binding.checkView.setSelected(checkAgree());
        // Grows the check box's touch target by 150dp on every side.
        expendTouchArea(binding.checkView, ConvertUtils.dp2px(150));
    }

    /**
     * 隐私声明
     */
    private void initPrivacy() {
        // Span offsets depend on this exact text. Characters 6 to 11 form the first bracketed
        // title (end 12 is exclusive), and 13 to the end form the second. Editing the string means
        // moving both ranges.
        String content = "阅读并同意 《用户协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                PrivacyWebActivity.start(LoginActivity.this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                PrivacyWebActivity.start(LoginActivity.this, PrivacyConstantsUtils.ProtocolType.PRIVACY);
            }
        }, 13, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableString);
        // A highlight color of 0 is transparent, so tapping a span shows no colored background.
        // LinkMovementMethod is what makes the spans respond to taps.
        binding.tvPrivacy.setHighlightColor(0);
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        childrenPrivacy();
    }

    private void childrenPrivacy() {
        // One span covers the whole text and opens the children's privacy page.
        String privacyTips = "《儿童隐私保护声明》";
        SpannableString spannableString = new SpannableString(privacyTips);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                PrivacyWebActivity.start(LoginActivity.this, PrivacyConstantsUtils.ProtocolType.CHILDREN_PRIVACY);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvChildrenPrivacy.setText(spannableString);
        binding.tvChildrenPrivacy.setHighlightColor(0);
        binding.tvChildrenPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // A tap that QuickClickUtils reports as too fast is dropped before any handling.
        if (QuickClickUtils.isFastClick()) return;
        final int i = v.getId();
        // These five actions need agreement first. Close, the password toggle and the check box
        // work without it.
        if (i == R.id.btnLogin || i == R.id.tvRegister || i == R.id.tvForgetPassword || i == R.id.tvWxLogin || i == R.id.btnOneKeyLogin) {
            //如果没勾选，显示提示框
            if (!checkAgree()) {
                showPrivacyTipDialog(i);
                return;
            }
        }
        if (i == R.id.ivClose) {
            finish();
        } else if (i == R.id.ivChangePwdStatus) {
            // pwdIsShow tracks the current mode. Each tap swaps the transformation method and the
            // icon, then flips the flag.
            if (pwdIsShow) {
                // 隐藏密码明文
                binding.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_to_view);
            } else {
                binding.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow = !pwdIsShow;
            binding.etInputPassword.postInvalidate();
        } else if (i == R.id.checkView) {
            //同意隐私政策
            saveAgreeStatus(!checkAgree());
            binding.checkView.setSelected(checkAgree());
        } else {
            checkFunctionClick(i);
        }
    }

    /**
     * Runs an action with no agreement check. onClick calls it after its check, and the dialog
     * calls it right after agreement is saved.
     */
    private void checkFunctionClick(int i) {
        if (i == R.id.btnLogin) {
            UmEventUtils.onEvent("login_count");
            login();
        } else if (i == R.id.tvRegister) {
            ARouter.getInstance().build("/usermodule/route/USER_REGISTER").navigation();
        } else if (i == R.id.tvForgetPassword) {
            ARouter.getInstance().build("/usermodule/route/USER_FORGET_PASSWORD").navigation();
        } else if (i == R.id.tvWxLogin) {
            wxLogin();
        } else if (i == R.id.btnOneKeyLogin) {
            // Only starts the environment check; a token, if any, comes back through the
            // oneKeyLoginAuthSuccess observer set in onCreate.
            userViewModel.checkOneKeyLoginEnv();
        }
    }

    /**
     * dialog提示
     *
     * @param functionID 点击的功能ID
     */
    private void showPrivacyTipDialog(final int functionID) {
        // The right button stores agreement, updates the box and replays functionID. The left
        // button does nothing, so the action is dropped and the box stays unchecked.
        final PrivacyTipDialog dialog = new PrivacyTipDialog(this);
        dialog.setOnButtonClickListener(new PrivacyTipDialog.OnButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                saveAgreeStatus(true);
                binding.checkView.setSelected(checkAgree());
                checkFunctionClick(functionID);
            }

            @Override
            public void onLeftButtonClick() {

            }
        });
        dialog.show();
    }


    /**
     * 微信登录
     */
    private void wxLogin() {
        if (userViewModel != null) {
            userViewModel.wxLogin(this, type);
        }
    }

    /**
     * 登录
     */
    private void login() {
        if (userViewModel != null) {
            // Phone and password are trimmed before being passed, so surrounding spaces never
            // reach the view model.
            userViewModel.loginByPhone(this, type, binding.etInputPhone.getText().toString().trim(), binding.etInputPassword.getText().toString().trim());
        }
    }

    /**
     * REGISTER_SUCCESS routes to opening VIP only when type equals "needToVip". LOGIN_SUCCESS
     * opens the refund screen only when shouldRefund is set. Either code then finishes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            if (!TextUtils.isEmpty(type) && NEED_TO_VIP.equals(type)) {
                //开通vip
                RouteUtils.routeToOpenVip();
            }
            finish();
        }
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            if (shouldRefund) {
                RefundActivity.start(this);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which picks out results from its own
        // authorization flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userViewModel != null) {
            // One-key login resources are released with the screen, and the EventBus registration
            // from onCreate is balanced below.
            userViewModel.destroyOneKeyLogin();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Agreeing starts the one-key SDK if it has not started yet. Withdrawing agreement only stores
     * false and does not undo that start.
     */
    public void saveAgreeStatus(boolean status) {
        if (status && !initOnekeySdk) {
            initOnekeySdk = true;
            userViewModel.initOneKeyLogin(getApplication(), AppConfigInfo.ALI_LOGIN_KEY, false);
        }
        MmkvUtils.save(KEY_APPLY_PRIVACY, status);
    }

    /**
     * Reads the stored flag with false as the default. A stored true also starts the one-key SDK
     * on first sight, so this getter has that side effect.
     */
    public boolean checkAgree() {
        boolean status = MmkvUtils.get(KEY_APPLY_PRIVACY, false);
        if (status && !initOnekeySdk) {
            initOnekeySdk = true;
            userViewModel.initOneKeyLogin(getApplication(), AppConfigInfo.ALI_LOGIN_KEY, false);
        }
        return status;
    }

    /**
     * 把要点击的控件边界扩大
     *
     * @param view        要点击的控件
     * @param delegateArea 扩大的量
     */
    public void expendTouchArea(final View view, final int delegateArea) {
        // 设置需要点击的区域
        if (view != null) {
            // The view must have a View parent. Work is posted to that parent so it runs after
            // layout, when getHitRect returns real bounds. For example, a 40px-wide box with
            // delegateArea 150dp becomes 40px plus 300dp wide. Setting a delegate replaces any
            // earlier one on the parent.
            final View parent = (View) view.getParent();
            parent.post(() -> {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= delegateArea;
                bounds.top -= delegateArea;
                bounds.right += delegateArea;
                bounds.bottom += delegateArea;
                TouchDelegate delegate = new TouchDelegate(bounds, view);
                parent.setTouchDelegate(delegate);
            });
        }
    }

    private void initLogo() {
        // 圆角弧度
        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(20));
        // The app icon is drawn into the logo with corners rounded by 20dp.
        Glide.with(this).load(AppUtils.getAppIcon()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(binding.ivLogo);
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        // Gives the base activity the same UserViewModel instance that this screen observes and
        // drives.
        return userViewModel;
    }
}
