/*
 * Shows a centered dialog that cannot be cancelled. Each of its three buttons sends a fixed word
 * to the caller's listener and then dismisses the dialog. btnSure and ivDismiss both send "exits"
 * and btnDissmiss sends "cancle", so a caller only has to tell "cancle" apart from any other word.
 */
package com.zaltabex.module_host.vip_related;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.DialogCloseBinding;

public class CloseDialog extends Dialog {
    private OnPayWaySelectListener listener;
    private DialogCloseBinding binding;

    /**
     * The listener is stored as given and called on every button click.
     */
    public CloseDialog(@NonNull Context context, OnPayWaySelectListener onPayWaySelectListener) {
        super(context, R.style.ResultDialog);
        this.listener = onPayWaySelectListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCloseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window win = this.getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(wl);
        // Back press and outside touches cannot close the dialog, so every close goes through one
        // of the three listener calls.
        this.setCancelable(false);
        initView();
    }

    private void initView() {
        binding.btnSure.setOnClickListener(v -> {
            listener.select("exits");
            dismiss();
        });
        binding.btnDissmiss.setOnClickListener(v -> {
            listener.select("cancle");
            dismiss();
        });
        binding.ivDismiss.setOnClickListener(v -> {
            listener.select("exits");
            dismiss();
        });
    }
    /**
     * Receives the word for the button that was pressed.
     */
    public interface OnPayWaySelectListener{
        void  select(String word);
    }
}
