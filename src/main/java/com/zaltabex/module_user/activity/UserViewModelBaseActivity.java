/*
 * Base activity for user screens that fills routed extras, colours the system bars and links a
 * subclass-supplied view model to the screen. During onCreate it injects the @Autowired fields,
 * then asks the subclass for its view model. It then observes that model's loading data to show or
 * hide a loading dialog, and its finish data to close the activity. Subclasses call super.onCreate
 * first, so their injected fields are already set when their own code runs.
 */
package com.zaltabex.module_user.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.LoadingData;
import com.zaltabex.module_user.R;

public abstract class UserViewModelBaseActivity extends BaseActivity {
    protected BaseViewModel baseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fills the @Autowired fields of the subclass from the route's extras
        ARouter.getInstance().inject(this);
        initStatusBarColor();
        // This is called inside onCreate, so the subclass's model must already exist, for example
        // as a field initializer. Returning null skips both observers.
        baseViewModel = setBaseViewModel();
        if (baseViewModel != null) {
            baseViewModel.loadingViewData.observe(this, loadingData -> {
                // Status codes other than SHOW and HIDE are ignored.
                switch (loadingData.getStatus()) {
                    // show loading
                    case LoadingData.SHOW:
                        showLoadingDialog(loadingData.getLoadingTips());
                        break;

                    // hide loading
                    case LoadingData.HIDE:
                        hideLoadingDialog();
                        break;
                }
            });

            // Any emitted value closes the screen; the value itself is never read.
            baseViewModel.finishActivityData.observe(this, integer -> {
                finish();
            });
        }
    }

    public abstract BaseViewModel setBaseViewModel();

    protected void initStatusBarColor() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.defaultStatusBarColor));
        // Light bars (dark icons) are used only when the default night mode is 1 (MODE_NIGHT_NO);
        // every other mode gets non-light bars.
        BarUtils.setStatusBarLightMode(UserViewModelBaseActivity.this, AppCompatDelegate.getDefaultNightMode() == 1);
        BarUtils.setNavBarLightMode(UserViewModelBaseActivity.this, AppCompatDelegate.getDefaultNightMode() == 1);
    }
}
