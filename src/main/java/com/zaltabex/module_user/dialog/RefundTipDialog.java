package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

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
        setContentView(R.layout.dialog_user_tip);
        ((TextView) findViewById(R.id.tvTipTitle)).setText("退款提醒");
        ((TextView) findViewById(R.id.tvTipContent)).setText("您的退款申请有新的进展，可在帮助中心“会员问题-如何申请退款？”中查看处理结果。");
        ((TextView) findViewById(R.id.tvTipLeft)).setText("知道了");
        ((TextView) findViewById(R.id.tvTipRight)).setText("去查看");
        setOnDismissListener(dialog -> RefundRepository.saveRefundConsumptionCount());
        findViewById(R.id.tvTipLeft).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvTipRight).setOnClickListener(v -> {
            HelpContentActivity.start(getContext(), "会员问题");
            dismiss();
        });
    }
}
