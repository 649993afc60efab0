package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zaltabex.module_user.R;
import com.zaltabex.module_user.network.repository.RefundRepository;
import com.zaltabex.module_user.ui.helpcenter.HelpContentActivity;

/**
 * Tells the user that a refund request has news. Once seen (dismissed either way), the current
 * refund count is recorded, so the tip shows again only when the count changes.
 */
public class RefundTipDialog extends Dialog {

    public RefundTipDialog(Context context) {
        super(context, R.style.ResultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_tip);
        setOnDismissListener(dialog -> RefundRepository.saveRefundConsumptionCount());
        findViewById(R.id.tvRefundTipCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvRefundTipLook).setOnClickListener(v -> {
            HelpContentActivity.start(getContext(), "会员问题");
            dismiss();
        });
    }
}
