// Stand-in for Android-PromptDialog (me.leefeng.promptlibrary, JitPack era, not served here): a loading prompt over
// the activity, a plain ProgressDialog with the given text, closed at once by dismissImmediately.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.ProgressDialog;

public class PromptDialog {
    private final Activity activity;
    private ProgressDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String text) {
        if (activity.isFinishing()) return;
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        dialog.setMessage(text);
        dialog.show();
    }

    public void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
