/*
 * Shows a centered dialog that cannot be cancelled. It displays the goods' original price struck
 * through, the current price and their difference, and lets the user pick one of two payment
 * buttons. The pay field holds the word btnPay sends, "pay1" or "pay2"; the close icon sends
 * "exit" and then dismisses. The steps in onCreate must run in order: initListener sets the
 * checked state to the second button, then payChannelshow applies
 * SwitchKeyUtils.getPayChannelType() and may override it.
 */
package com.zaltabex.module_host.vip_related;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.DialogTehuiBinding;

public class TehuiDialog extends Dialog {
    private OnPayWaySelectListener listener;
    private DialogTehuiBinding binding;
    private GoodsEntity data;
    /**
     * data is read in onCreate by initView, so it must be non-null by the time the dialog is
     * shown.
     */
    public TehuiDialog(@NonNull Context context,GoodsEntity data, OnPayWaySelectListener onPayWaySelectListener) {
        super(context, R.style.ResultDialog);
        this.data=data;
        this.listener = onPayWaySelectListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTehuiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window win = this.getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(wl);
        this.setCancelable(false);
        initView();
        initListener();
        // Must follow initListener; otherwise initListener's defaults would reset the checked
        // state and pay set here.
        payChannelshow();
    }

    private void payChannelshow() {
        int paychannel=SwitchKeyUtils.getPayChannelType();
        System.out.println("payChannelType==========" + paychannel);
        // Types 1 and any unlisted value show both buttons and keep the defaults. Type 2 hides the
        // first button and keeps "pay2". Type 3 hides the second and sets "pay1", so with type 3
        // btnPay sends "pay1".
        if (paychannel == 1){
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (paychannel == 2) {
            binding.btnWechatPay.setChecked(true);
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.btnAliPay.setVisibility(View.INVISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
        else if (paychannel == 3) {
            binding.btnAliPay.setChecked(true);
            pay="pay1";
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
        }
        else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan(); // 删除线样式
        // Prefixing "" turns the price into text, so the span can cover its full rendered length.
        String oldPrice = "" + data.getOriginal_price();
        SpannableString spannableString = new SpannableString(oldPrice);
        spannableString.setSpan(strikethroughSpan, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置 Span
        binding.tvPriceOld.setText(spannableString); // 设置原价
        binding.tvPriceNow.setText("¥"+data.getGoods_price());
        // The button shows the bare price while tvPriceNow adds "¥". In the next statement the
        // subtraction is evaluated before the string concatenation, so an original price of 99 and
        // a goods price of 39 display as 60 followed by "元".
        binding.tvPriceButton.setText(""+data.getGoods_price()); // 设置现价
        // 计算优惠折扣设置描述
        binding.tvPrice.setText(data.getOriginal_price()-data.getGoods_price() + "元");
    }

    private void initListener() {
        binding.btnAliPay.setChecked(false);
        binding.btnWechatPay.setChecked(true);
        binding.btnAliPay.setOnClickListener(v -> {
            binding.btnAliPay.setChecked(true);
            binding.btnWechatPay.setChecked(false);
            pay="pay1";
        });
        binding.btnWechatPay.setOnClickListener(v -> {
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay="pay2";
        });
        binding.btnPay.setOnClickListener(v -> {
             // Sends the current pay word without dismissing, so the dialog stays visible while
             // payment proceeds.
             listener.select(pay,this);
        });
        binding.ivDismiss.setOnClickListener(v -> {
            listener.select("exit",this);
            dismiss();
        });
    }
    /**
     * The default "pay2" matches the second button, which initListener checks first.
     */
    String pay="pay2";
    /**
     * word is "pay1", "pay2" or "exit"; dialog is the TehuiDialog that sent it.
     */
    public interface OnPayWaySelectListener{
        void  select(String word,Dialog dialog);
    }
}
