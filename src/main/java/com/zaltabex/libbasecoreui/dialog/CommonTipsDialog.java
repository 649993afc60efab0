/*
 * Shows a dialog with a text message and Cancel and Confirm buttons whose actions the caller plugs
 * in through the two setters. Listeners are read at click time, so they can be set before or after
 * the dialog is shown.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;

/** A message with Cancel and Confirm buttons; the caller decides what each does. */
public class CommonTipsDialog extends Dialog {
    private final String msg;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public CommonTipsDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tvTipsContent)).setText(msg);
        // Without a cancel listener, Cancel just dismisses; once one is set it replaces the
        // dismiss, so it must close the dialog itself if that is wanted.
        findViewById(R.id.btnTipsCancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(v);
            else dismiss();
        });
        // Confirm never dismisses on its own; with no listener the click does nothing.
        findViewById(R.id.btnTipsConfirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(v);
        });
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
