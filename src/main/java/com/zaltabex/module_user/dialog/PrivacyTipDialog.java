/*
 * Fills the shared tip layout with the agreement title, body and two button labels. It reports
 * which button was pressed to one optional listener.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.module_user.R;

/** Asks the user to accept the user agreement and privacy policy before a login action. */
public class PrivacyTipDialog extends Dialog {
    /**
     * Optional. With no listener set, either button only dismisses the dialog.
     */
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onRightButtonClick();

        void onLeftButtonClick();
    }

    public PrivacyTipDialog(Context context) {
        super(context, R.style.ResultDialog);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_tip);
        ((TextView) findViewById(R.id.tvTipTitle)).setText("服务协议及隐私保护");
        ((TextView) findViewById(R.id.tvTipContent)).setText("请阅读并同意《用户协议》和《隐私政策》后继续");
        ((TextView) findViewById(R.id.tvTipLeft)).setText("不同意");
        ((TextView) findViewById(R.id.tvTipRight)).setText("同意并继续");
        // The dialog is dismissed before the listener runs, so the listener acts with this dialog
        // already closed.
        findViewById(R.id.tvTipLeft).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onLeftButtonClick();
        });
        findViewById(R.id.tvTipRight).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRightButtonClick();
        });
    }
}
