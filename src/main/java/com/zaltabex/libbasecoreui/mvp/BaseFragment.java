/*
 * Gives fragments a lazily built, non-cancelable progress dialog and short toasts.
 * showLoadingDialog creates the dialog on first use and reuses it, hideLoadingDialog dismisses it,
 * and onDestroyView drops it so the next view gets a fresh one.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

/** Base fragment: a loading dialog and toasts. */
public class BaseFragment extends Fragment {
    private ProgressDialog loadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String tips) {
        // Does nothing while the fragment is not attached, since there is no context to build the
        // dialog from.
        if (getContext() == null) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            // Back cannot dismiss it; only hideLoadingDialog does.
            loadingDialog.setCancelable(false);
        }
        // The message is set on every call, so a null tips resets a reused dialog to the default
        // text.
        loadingDialog.setMessage(tips == null ? "加载中..." : tips);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        loadingDialog = null;
        super.onDestroyView();
    }
}
