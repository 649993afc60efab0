package com.zaltabex.libbasecoreui.mvp;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

/** Base activity: a loading dialog and toasts. */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String tips) {
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(tips == null ? "加载中..." : tips);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * The app has no update channel of its own (the app markets update it), so there is nothing
     * to check here yet.
     */
    public void checkAppUpdate() {
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
