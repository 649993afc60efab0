/*
 * Shows a VIP purchase screen with a banner, a feature grid, a horizontal product list fetched
 * through UserViewModel, payment-channel buttons and agreement text, and starts payment for the
 * selected product. A product is chosen automatically (the first item when the list arrives) or by
 * a tap; either way currentGood is set and initSubscribeText re-runs, so for vip_type above 100
 * Alipay is forced and the subscription terms appear. The pay button leads to checkPay, which
 * checks the installed app and login before giving currentGood and payChannel to the view model.
 * Results come back through LiveData observers, main-thread EventBus events and onNewIntent, and
 * each success ends in a delayed user-info refresh. Static PayConstant flags let a login that
 * finishes elsewhere resume the pending payment.
 */
package com.zaltabex.module_user.activity.vip;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.module_user.adapter.decoration.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.activity.vip.kt.Const;
import com.zaltabex.module_user.activity.vip.kt.UiExtension;
import com.zaltabex.module_user.adapter.VipFunctionAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.dialog.SubscribeDialog;
import com.zaltabex.module_user.dialog.VipPayDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY")
public class OpenVipActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    private VipPriceAdapter vipPriceAdapter;
    private VipFunctionAdapter vipFunctionAdapter;
    /**
     * Starts as the empty list handed to the adapter; the goodsList observer later replaces it
     * with the fetched list.
     */
    private List<GoodsEntity> goodsEntityList;
    private final UserViewModel userViewModel = new UserViewModel();
    /**
     * Stays null until a product is selected; onClick and onBackPressed do nothing useful while it
     * is null.
     */
    private GoodsEntity currentGood;
    /**
     * Toggled by checkView and reset to false whenever a product with vip_type 100 or less is
     * selected.
     */
    private boolean argee = false;
    private boolean isShowArgee = true;
    /**
     * Holds "-1" until btnPayWayChecked first runs; checkPay treats any value other than
     * PAY_CHANNEL_ZFB as WeChat.
     */
    private String payChannel = "-1";
    /**
     * Overwritten from SwitchKeyUtils on every payChannelshow call.
     */
    private int payChannelType = 1; // 1全部 2微信 3支付宝
    private ActivityOpenVipBinding binding;
    /**
     * Drives the pay button's pulsing scale; it repeats forever, so onDestroy must cancel it.
     */
    private ValueAnimator valueAnimator;

    /**
     * Filled from Intent extras by the generated injector; stays 0 when an extra is absent.
     */
    @Autowired(name = "PARAMETER_FUN_TYPE")
    int funType = 0;   //功能类型
    @Autowired(name = "PARAMETER_FROM")
    int parameterFrom = 0;   //来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration must come before any pay or login event can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Views are built and LiveData observers attached before initData requests the goods list.
        initView();
        registerObserver();
        initData();
        initPrivacy();
        if (userViewModel != null) {
            // Handles an Alipay subscription result carried by the launching Intent; later Intents
            // go through onNewIntent.
            userViewModel.handlerZfbSubscribeResult(getIntent(), this, currentGood);
        }
        // Runs last so the remote pay-channel switch overrides the WeChat default chosen in
        // initData.
        payChannelshow();
    }

    private void initPrivacy() {
        String content = "同意 《会员服务协议》和《订阅协议》";
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);
            }
        };
        // Offsets 3 to 11 cover the first bracketed title (characters 3 through 10), and 12 to the
        // end covers the second, so each title opens its own protocol page.
        spannableString.setSpan(clickableSpan1, 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 12, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableString);
        // Stops a coloured highlight from flashing behind a tapped title.
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpans receive no clicks.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData() {
        binding.rclGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Item spacing is given in dp and converted to pixels for the decoration.
        binding.rclGoods.addItemDecoration(new CustomItemDecoration(this, (ConvertUtils.dp2px(2)), (ConvertUtils.dp2px(6))));
        goodsEntityList = new ArrayList<>();
        vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);
        // A tap replaces the selection and re-runs initSubscribeText, which may switch the pay
        // channel.
        vipPriceAdapter.setOnItemClick((position, item) -> {
            currentGood = item;
            initSubscribeText();
        });
        binding.rclGoods.setAdapter(vipPriceAdapter);
        // The fetched list arrives asynchronously through the goodsList observer in
        // registerObserver.
        userViewModel.getGoodsList(this);
        binding.btnAliPay.setOnClickListener(this);
        binding.btnWechatPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        // All four controls share onClick, which ignores them until a product is selected.
        binding.checkView.setOnClickListener(this);
        // WeChat is the default channel; checkWechatPayOpen may then switch to Alipay.
        btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        checkWechatPayOpen();
    }

    private void initView() {
        binding.myActionBar.setRightTextClick(integer -> {
            PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
        });
        binding.myActionBar.setLeftIconClick(integer -> {
            onBackPressed();
        });
        List<Integer> dataList = Arrays.asList(
                R.mipmap.user_icon_membershipcard,
                R.mipmap.user_icon_membershipcard1,
                R.mipmap.user_icon_membershipcard2,
                R.mipmap.user_icon_membershipcard3
        );
        UiExtension.bindEvaluateAdapter(binding.rvData);
        binding.banner.setAdapter(new BannerImageAdapter<Integer>(dataList) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        });
        List<Integer> functionList = Arrays.asList(
                R.mipmap.user_btn_gn1,
                R.mipmap.user_btn_gn2,
                R.mipmap.user_btn_gn3,
                R.mipmap.user_btn_gn4,
                R.mipmap.user_btn_gn5,
                R.mipmap.user_btn_gn6,
                R.mipmap.user_btn_gn7,
                R.mipmap.user_btn_gn8
        );
        vipFunctionAdapter=new VipFunctionAdapter(functionList);
        binding.rvFunction.setLayoutManager(new GridLayoutManager(this,4));
        binding.rvFunction.setAdapter(vipFunctionAdapter);
        // Scales btnPay between 0.9 and 1.0 over 500 ms, reversing direction each cycle for a
        // continuous pulse.
        valueAnimator = ValueAnimator.ofFloat(0.9f, 1.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float zoomValue = (float) valueAnimator1.getAnimatedValue();
            binding.btnPay.setScaleX(zoomValue);
            binding.btnPay.setScaleY(zoomValue);
        });
    }


    /**
     * Type 2 means WeChat only and 3 means Alipay only, and both also reselect the channel. Type 1
     * and any other value show both buttons and keep the current choice, but WeChat only when it is
     * configured; otherwise Alipay is selected.
     */
    private void payChannelshow(){
        // Any value other than 2 or 3 falls into the default branch and behaves like type 1.
        payChannelType = SwitchKeyUtils.getPayChannelType();
        System.out.println("payChannelType=========="+payChannelType);
        if (payChannelType == 1) {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            showWechatPayIfConfigured();
        } else if (payChannelType == 2) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 3) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
        } else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            showWechatPayIfConfigured();
        }
    }

    /** A hidden WeChat button leaves Alipay selected, so paying does not go through WeChat. */
    private void showWechatPayIfConfigured() {
        if (isWechatPayUnconfigured()) {
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
        } else {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
    }

    private boolean isWechatPayUnconfigured() {
        // A WeChat pay type of 2 always counts as configured; otherwise an empty app id or secret,
        // or one starting with "xxxx", counts as unconfigured.
        return SwitchKeyUtils.getWechatPayType() != 2
                && (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx")
                || AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")
                || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID)
                || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET));
    }

    @Override
    public void onClick(View view) {
        // Repeated rapid taps are ignored before any state changes.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        // Without a selected product even the agreement checkbox and channel buttons do not
        // respond.
        if (currentGood == null) {
            return;
        }
        if (view.getId() == R.id.btnAliPay) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
        } else if (view.getId() == R.id.btnWechatPay) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        } else if (view.getId() == R.id.checkView) {
            argee = !argee;
            binding.checkView.setSelected(argee);
        } else if (view.getId() == R.id.btnPay) {
            // Subscription products (vip_type above 100) need the agreement box ticked; other
            // products skip this check.
            if (currentGood.getVip_type()>100) {
                if (!binding.checkView.isSelected()) {
                    ToastUtils.showShort("请先阅读并勾选同意协议");
                    return;
                }
            }
            // These static flags let pay() resume checkPay after a LOGIN_SUCCESS event.
            PayConstant.goPay=true;
            PayConstant.pay=1;
            checkPay();
        }
    }

    /**
     * Keeps the two channel buttons mutually exclusive and in step with payChannel.
     */
    private void btnPayWayChecked(String payChannel, boolean isAliPay) {
        this.payChannel = payChannel;
        binding.btnAliPay.setChecked(isAliPay);
        binding.btnWechatPay.setChecked(!isAliPay);
    }

    private void checkPay() {
        // A non-zero onPay reports the click under a separate event name, as handlerPaySuccess and
        // onDestroy also do.
        if (onPay!=0){
            UmEventUtils.onEvent("onpay_click");
        }else {
            UmEventUtils.onEvent("pay_click");
        }
        // The matching app must be installed before login is checked; otherwise a toast is shown
        // and the flow stops.
        if (TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB)) {
            if (!CommonUtils.checkAliPayInstalled(this)) {
                showToast("请先安装支付宝客户端！");
                return;
            }
        } else {
            if (!CommonUtils.isWeixinAvilible(this)) {
                showToast("请先安装微信客户端！");
                return;
            }
        }
        // Logged-out users are sent to login; the LOGIN_SUCCESS event later re-enters checkPay
        // through pay().
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").withString("type","").navigation();
            return;
        }
        // Reached only after the app and login checks pass.
        checkUserIsSubscribeActive();
    }

    private void checkWechatPayOpen() {
        // Sets WeChat visibility up front, then payChannelshow applies the remote switch, which
        // may hide it again or reselect the channel.
        binding.btnWechatPay.setVisibility(isWechatPayUnconfigured() ? View.INVISIBLE : View.VISIBLE);
        payChannelshow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (userViewModel != null) {
            // Handles Alipay subscription results delivered to the running activity, using the
            // current selection.
            userViewModel.handlerZfbSubscribeResult(intent, this, currentGood);
        }
    }

    private void checkUserIsSubscribeActive() {
        // Lifetime members get a toast and no order is created.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
        } else {
            if (userViewModel != null) {
                // The view model receives the product and channel chosen at this moment.
                userViewModel.checkIsSubscribeZfbActive(this, currentGood, payChannel);
            }
        }
    }

    private void initSubscribeText() {
        // Subscription products are paid only through Alipay here, so WeChat is hidden and Alipay
        // is selected.
        if (currentGood.getVip_type()>100) {
            binding.tvSubscribe.setVisibility(View.VISIBLE);
            binding.linear.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
            payChannel =  AppConfigInfo.PAY_CHANNEL_ZFB;
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            String content = "";
            // Type 1011 uses fixed text, 105 uses the product description, and any other
            // subscription shows the renewal price; every text ends with the same bracketed title.
            switch (currentGood.getVip_type()) {
                case 1011:
                    content = "7天试用到期自动续费包年会员，可随时取消 《订阅须知》";
                    break;
                case 105:
                    content = currentGood.getGoods_desc() + " 《订阅须知》";
                    break;
                default:
                    content = "到期自动续费：\u00a5" + currentGood.getRenew_price() + "  可随时取消 《订阅须知》";
                    break;
            }

            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.vipCenterSubTextColor));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    SubscribeDialog subscribeDialog = new SubscribeDialog(OpenVipActivity.this);
                    subscribeDialog.show();
                }
            };
            // The last 6 characters are the trailing bracketed title, so only that title opens
            // SubscribeDialog.
            spannableString.setSpan(clickableSpan2, content.length() - 6, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvSubscribe.setText(spannableString);
            // Needed so the span reacts to taps.
            binding.tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Non-subscription products hide the terms, clear the agreement and restore WeChat,
            // subject to the configuration checks.
            binding.tvSubscribe.setVisibility(View.INVISIBLE);
            binding.linear.setVisibility(View.GONE);
            argee = false;
            binding.checkView.setSelected(argee);
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
            checkWechatPayOpen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity event) {
        // A failed payment only dismisses the loading dialog so the user can retry.
        if (event.getCode() == EventBusConstants.PAY_ERROR){
            hideLoadingDialog();
        }
        if (event.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerPaySuccess();
        }
        if (event.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            // pay() proceeds only if a pay click set the PayConstant flags before login.
            pay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinite pulse so it no longer updates btnPay.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        hideLoadingDialog();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (onPay !=0){
            // The statistics call runs on a separate thread.
            new Thread(() -> UmEventUtils.onEvent("onpay_quit")).start();
        }
    }


    private void registerObserver() {
        userViewModel.goodsList.observe(this, new Observer<List<GoodsEntity>>() {
            @Override
            public void onChanged(List<GoodsEntity> data) {
                // The list is taken as delivered and later handed to the adapter.
                goodsEntityList = data;
                // Defaults to the first product; an empty list leaves the selection unset.
                if (!goodsEntityList.isEmpty()) {
                    currentGood = goodsEntityList.get(0);
                    initSubscribeText();
                }
                if (vipPriceAdapter != null) {
                    vipPriceAdapter.refreshData(goodsEntityList);
                }
            }
        });
        userViewModel.otherStatusData.observe(this, new Observer<OtherCodeData>() {
            @Override
            public void onChanged(OtherCodeData otherCodeData) {
                // Code 2 is handled as a completed payment; any other code is ignored.
                if (otherCodeData.getCode() == 2) {
                    handlerPaySuccess();
                } else {
                    otherCodeData.getCode();
                }
            }
        });
        userViewModel.signStatus.observe(this, new Observer<SignStatusEntity>() {
            @Override
            public void onChanged(SignStatusEntity data) {

            }
        });
        // Only changes of payOrder pass through, so repeated true values from onResume trigger no
        // repeat check until the value changes.
        Transformations.distinctUntilChanged(userViewModel.payOrder)
                .observe(this, payed -> {
                    if (payed && Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
                        // Waits one second, then asks the view model to check the H5 order stored
                        // in h5OrderId.
                        binding.btnPay.postDelayed(() -> {
                            userViewModel.checkOrderPayActive(this, userViewModel.h5OrderId.getValue());
                        }, 1000);
                    }
                });
    }

    private void handlerPaySuccess() {
        showLoadingDialog();
        // The user-info refresh runs after a one-second delay while the loading dialog is shown.
        binding.btnPay.postDelayed(() -> {
            userViewModel.updateUserInfo(this, currentGood);
            if (onPay !=0){
                UmEventUtils.onEvent("onpay_success");
            }else {
                UmEventUtils.onEvent("pay_success");
            }
        }, 1000);
    }

    /**
     * 生命周期onResume方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen during an H5 payment sets payOrder to true, which may trigger
        // the order check above.
        if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
            userViewModel.payOrder.postValue(true);
        }
    }

    public void pay(){
        // Both flags are set only by the pay button, so a login started elsewhere does not start
        // payment.
        if (PayConstant.goPay&&PayConstant.pay==1){
            checkPay();
        }
    }

    @Autowired(name = "ON-PAY")
    int onPay = 0;
    @Override
    public void onBackPressed() {
        Log.i("onBackPressed", "onBackPressed: >>>l");
        // When opened with ON-PAY, back finishes this screen and navigates to the main route
        // without any retention dialog.
        if (onPay !=0){
            super.onBackPressed();
            ARouter.getInstance().build("/module_primary_school_fj/route/ACTIVITY_MAIN").navigation();
            return;
        }
        // With no product selected yet, back is swallowed and the screen stays open.
        if (null==currentGood){
            return;
        }
        int position = 0;
        // The loop does not stop at a match, so the last product with vip_type 1 becomes the
        // selection shown by the adapter.
        for (int i = 0; i < goodsEntityList.size(); i++) {
            GoodsEntity goodsEntity = goodsEntityList.get(i);
            if (goodsEntity.getVip_type() == 1) {
                position = i;
                currentGood = goodsEntity;
                vipPriceAdapter.setCurrentPosition(position);
            }
        }
        // The nested checks reduce to one rule: pay is false exactly when isVip() is true, logged
        // in or not.
        boolean pay = true;
        if (UserInfoUtils.getInstance().isLogin()) {
            if (UserInfoUtils.getInstance().isVip()) {
                pay = false;
            } else {
                pay = true;
            }
        } else {
            pay = true;
        }
        if (UserInfoUtils.getInstance().isVip()){
            pay = false;
        }

        // Users who are already VIP leave for the home page without a prompt.
        if (!pay) {
            EventBus.getDefault().post(new EventEntity(Const.JUMP_TO_HOME_PAGE_2));
            super.onBackPressed();
            return;
        }
        // Shows the selected product's price; "pay1" pays by Alipay, "pay2" by WeChat and "exit"
        // leaves for the home page, and any other result keeps the screen open.
        new VipPayDialog(this, currentGood.getGoods_price() + "", s -> {
            if ("pay1".equals(s)) {
                btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
                checkPay();
            } else if ("pay2".equals(s)) {
                btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
                checkPay();
            } else if ("exit".equals(s)) {
                EventBus.getDefault().post(new EventEntity(Const.JUMP_TO_HOME_PAGE_2));
                OpenVipActivity.super.onBackPressed();
            }
        }).show();

    }

    @Override
    public BaseViewModel setBaseViewModel() {
        // The same UserViewModel instance that backs this activity's observers is handed to the
        // base class.
        return userViewModel;
    }
}
