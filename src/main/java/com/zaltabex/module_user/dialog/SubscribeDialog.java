/*
 * Shows a fixed explanation of auto-renewal in the shared tip layout, with a single button.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.module_user.R;

/** Explains how an auto-renewing subscription is charged and cancelled. */
public class SubscribeDialog extends Dialog {

    public SubscribeDialog(Context context) {
        super(context, R.style.ResultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the other tip dialogs; only the texts and the button visibility differ.
        setContentView(R.layout.dialog_user_tip);
        ((TextView) findViewById(R.id.tvTipTitle)).setText("自动续费说明");
        ((TextView) findViewById(R.id.tvTipContent)).setText("1. 订阅会员到期前24小时自动从支付宝扣取续费金额；\n"
                + "2. 可随时在“支付宝-我的-设置-支付设置-免密支付/自动扣款”中关闭自动续费；\n"
                + "3. 关闭后当期会员到期前仍可正常使用。");
        // GONE removes the left button from the layout, leaving the right one, which only
        // dismisses.
        findViewById(R.id.tvTipLeft).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvTipRight)).setText("我知道了");
        findViewById(R.id.tvTipRight).setOnClickListener(v -> dismiss());
    }
}
