/*
 * Shows a full-screen dialog with a message, a close icon and a confirm button. onCreate sets the
 * layout first, widens the window to fill the screen, applies dark styling when the system is in
 * night mode, then wires the views. Tapping confirm first closes the dialog when auto-dismiss is
 * on, then calls any listener given through setConfirmListener.
 */
package com.ll.permission;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class PermissionAfterDialog extends Dialog {

    private TextView tvContent;
    private TextView tvConfirm;

    /**
     * When true, tapping confirm closes the dialog before the listener runs.
     */
    private boolean isAutoDismiss = true;
    private View.OnClickListener confirmListener;
    /**
     * The message shown in tvContent.
     */
    private String paris;

    public PermissionAfterDialog(Context context, String paris) {
        super(context, R.style.StyleBaseDialog);
        this.paris = paris;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_after);
        // The current window attributes are copied, so only the offset and size change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        UiModeManager uiModeManager = (UiModeManager) getContext().getSystemService(Context.UI_MODE_SERVICE);
        // Only MODE_NIGHT_YES gets dark styling. Every other mode keeps the default background.
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            setDarkTheme();
        }
        initView();
    }

    /**
     * Must run after setContentView because it looks up views. It also stops a touch outside the
     * dialog from cancelling it, which holds only in dark mode.
     */
    public void setDarkTheme() {
        setCanceledOnTouchOutside(false);
        TextView content = findViewById(R.id.tvContent);
        findViewById(R.id.dialogRoot).setBackgroundResource(R.drawable.dialog_bg_dark);
        content.setTextColor(getContext().getResources().getColor(R.color.dialog_bg_color));
    }

    private void initView() {
        tvContent = findViewById(R.id.tvContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
        tvContent.setText(paris);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so the listener runs while the dialog is already
                // closing.
                if (isAutoDismiss) {
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
            }
        });
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
