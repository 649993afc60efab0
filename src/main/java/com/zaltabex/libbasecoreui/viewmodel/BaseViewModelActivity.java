package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import com.zaltabex.libbasecoreui.viewmodel.data.LoadingData;

/**
 * A BaseViewModelActivity2 whose BaseViewModel drives the loading dialog and can close the
 * screen.
 */
public abstract class BaseViewModelActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseViewModelActivity2<VM, VB> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the route's extras into the @Autowired fields before initView reads them
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        model.loadingViewData.observe(this, loadingData -> {
            if (loadingData.getStatus() == LoadingData.SHOW) {
                showLoadingDialog(loadingData.getLoadingTips());
            } else if (loadingData.getStatus() == LoadingData.HIDE) {
                hideLoadingDialog();
            }
        });
        model.finishActivityData.observe(this, code -> finish());
    }
}
