/*
 * Shows a centred payment dialog with a price, an optional per-day average, a one-hour countdown
 * and a choice between two payment channels, and reports the outcome through
 * OnPayWaySelectListener.select. onCreate reads price, yearPrice, entity and primaryColor once, so
 * the setters must be called before the dialog is first shown. payChannelshow decides which
 * channel buttons appear and sets the initial pay value, and the click handlers update pay
 * afterwards. The listener receives "pay1" or "pay2" from the pay button, "pay" when the countdown
 * ends, or "exit" from the close icon, and the dialog dismisses itself in each case.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.utils.TimeUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.DialogVipPay2Binding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VipPayDialog extends Dialog {

    private OnPayWaySelectListener listener = null;
    private String price = null;
    private String background = null;

    private DialogVipPay2Binding binding;

    private String primaryColor = null;

    private GoodsEntity entity = null;

    public VipPayDialog(Context context) {
        super(context, R.style.ResultDialog);
    }

    /**
     * Shown unchanged in tvYearPrice; it stays empty unless setYearPrice runs before onCreate.
     */
    private String yearPrice = "";

    public VipPayDialog(Context context, String price, OnPayWaySelectListener listener) {
        super(context, R.style.ResultDialog);
        this.price = price;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogVipPay2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //dialog居中显示
        Window dialogWindow = getWindow();
        // Only the gravity is changed; the other window attributes kept from the ResultDialog
        // style are written back as they were.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        binding.tvYearPrice.setText(yearPrice);
        binding.tvForeverPrice.setText("现价" + price);

        if (null != entity) {
            // The average is the goods price divided by its duration and is rounded half-up to two
            // decimals, so a quotient of 0.0822 prints "0.08/天".
            double avg = (entity.getGoods_price()/ entity.getGoods_duration());
            BigDecimal bigDecimal = new BigDecimal(avg).setScale(2, RoundingMode.HALF_UP);
            String daiPrice = bigDecimal.toString() + "/天";

            //如果平均价格低于0.01元
            if (avg < 0.01) {
                daiPrice = "0.01/天";
            }
            binding.tvForeverPriceAver.setText(daiPrice);
        }

        initView();
        payChannelshow();
        initListener();
    }

    private void initView() {
        // Runs for 3,600,000 ms, which is one hour, and ticks every 1,000 ms; the timer is local
        // and is not kept by the dialog.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Requires msecToTime to return at least three colon-separated parts, read in the
                // order hour, minute, second.
                String[] times = TimeUtils.msecToTime(l).split(":");
                binding.tvHour.setText(times[0]);
                binding.tvMinute.setText(times[1]);
                binding.tvSecond.setText(times[2]);
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.select("pay");
                }
                dismiss();
            }
        };
        countDownTimer.start();
    }

    private void initListener () {
        if (null != primaryColor) {
            // A string parseColor cannot parse, such as one without a leading '#', leaves the
            // default tints.
            try {
                int primaryColorInt = Color.parseColor(primaryColor);
                binding.tvHour.setBackgroundTintList(ColorStateList.valueOf(primaryColorInt));
                binding.tvMinute.setBackgroundTintList(ColorStateList.valueOf(primaryColorInt));
                binding.tvSecond.setBackgroundTintList(ColorStateList.valueOf(primaryColorInt));
                // Tints the pay button's background drawable itself, whereas the three time views
                // receive a tint list.
                binding.btnPay.getBackground().setTint(primaryColorInt);
            } catch (IllegalArgumentException ignored) {
            }
        }


        // The two channel buttons act as a pair, so each click checks one, unchecks the other and
        // records its code.
        binding.btnAliPay.setOnClickListener(view -> {
            binding.btnAliPay.setChecked(true);
            binding.btnWechatPay.setChecked(false);
            pay = "pay1";
        });
        binding.btnWechatPay.setOnClickListener(view -> {
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay = "pay2";
        });
        binding.btnPay.setOnClickListener(view -> {
            if (listener != null) {
                listener.select(pay);
            }
            dismiss();
        });
        binding.ivDismiss.setOnClickListener(view -> {
            if (listener != null) {
                listener.select("exit");
            }
            dismiss();
        });
    }

    /**
     * Starts as "pay2", and payChannelshow overwrites it during onCreate before any click can read
     * it.
     */
    String pay = "pay2";
    private void payChannelshow() {
        boolean isAliPaySelect = false;
        boolean isWechatPaySelect = false;
        // Type 2 allows only the second channel, type 3 only the first, and any other value allows
        // both.
        int payChannelType = SwitchKeyUtils.getPayChannelType();
        switch (payChannelType) {
            case 2://只支持微信
                isAliPaySelect = false;
                isWechatPaySelect = true;
                break;
            case 3://只支持支付宝
                isAliPaySelect = true;
                isWechatPaySelect = false;
                break;
            default://两个都支持
                isAliPaySelect = true;
                isWechatPaySelect = true;
                break;
        }
        //针对渠道微信支付进行特殊处理
        if (SwitchKeyUtils.getWechatPayType() != 2) {
            // Unless the WeChat pay type is 2, the WeChat option is dropped when the app ID or
            // secret is empty or begins with "xxxx".
            if (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") || AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")
                    || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID) || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET)) {
                isWechatPaySelect = false;
            }
        }


        // The final branch also runs when both flags end up false, for example type 2 with an
        // empty app ID, and then shows both buttons with the second one checked.
        if (isWechatPaySelect && !isAliPaySelect) {
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay = "pay2";
        } else if (!isWechatPaySelect && isAliPaySelect) {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
            binding.btnAliPay.setChecked(true);
            binding.btnWechatPay.setChecked(false);
            pay = "pay1";
        } else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay = "pay2";
        }
    }

    public String getBackground() {
        return background;
    }

    public GoodsEntity getEntity() {
        return entity;
    }

    public OnPayWaySelectListener getListener() {
        return listener;
    }

    public String getPrice() {
        return price;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setEntity(GoodsEntity entity) {
        this.entity = entity;
    }

    public void setListener(OnPayWaySelectListener listener) {
        this.listener = listener;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * select receives "pay1", "pay2", "pay" or "exit", as sent by this dialog's handlers and its
     * timer.
     */
    public interface OnPayWaySelectListener {
        void select(String pay);
    }

    public void setYearPrice(String yearPrice) {
        this.yearPrice = yearPrice;
    }
}
