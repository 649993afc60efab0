/*
 * Shows the VIP purchase screen: a horizontal list of goods loaded through UserViewModel, a grid
 * of feature images, Alipay and WeChat pay-way buttons, an agreement checkbox and a pulsing pay
 * button. Selecting a good drives initSubscribeText, and the first good is selected by default
 * when the list arrives. For a vip_type above 100 that method forces Alipay and shows the renewal
 * text; otherwise it restores the WeChat default, subject to the pay-channel switch and the WeChat
 * configuration. Pressing pay runs checkPay, which checks that the chosen app is installed and the
 * user is logged in before handing the order to the view model. Payment results come back through
 * EventBus events and view-model LiveData, and both paths end in handlerPaySuccess. The static
 * PayConstant flags let a login that happens mid-purchase resume the payment.
 */
package com.zaltabex.module_user.activity.vip;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.zaltabex.module_user.activity.vip.kt.UiExtension;
import com.zaltabex.module_user.adapter.VipFunctionAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.databinding.ActivityOpenVip2Binding;
import com.zaltabex.module_user.dialog.SubscribeDialog;
import com.zaltabex.module_user.model.UserViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.zaltabex.libbasecoreui.constants.AppConfigInfo.PAY_CHANNEL_WECHAT;
import static com.zaltabex.libbasecoreui.constants.AppConfigInfo.PAY_CHANNEL_ZFB;
import static com.zaltabex.libbasecoreui.constants.AppConfigInfo.WECHAT_APP_ID;
import static com.zaltabex.libbasecoreui.constants.AppConfigInfo.WECHAT_APP_SECRET;

@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY2")
public class OpenVipActivity2 extends UserViewModelBaseActivity implements View.OnClickListener {
    private ActivityOpenVip2Binding binding;
    /**
     * The good the user has selected. It is null until the goods list arrives or a price item is
     * clicked, and onClick ignores every button while it is null.
     */
    private GoodsEntity currentGood;

    /**
     * This field and parameterFrom are filled by the ARouter injector from the extras of the same
     * names, and each keeps 0 when its extra is absent.
     */
    @Autowired(name = "PARAMETER_FUN_TYPE")
    int funType = 0;
    @Autowired(name = "PARAMETER_FROM")
    int parameterFrom = 0;

    /**
     * Replaced by the goodsList observer with each delivered list, which is then passed to the
     * adapter through refreshData.
     */
    private List<GoodsEntity> goodsEntityList;
    private VipPriceAdapter vipPriceAdapter;
    private VipFunctionAdapter vipFunctionAdapter;
    /**
     * Created with the activity and handed to the base class through setBaseViewModel, so both
     * share one instance.
     */
    private final UserViewModel userViewModel = new UserViewModel();
    //是否已同意
    private boolean argee = false;

    private boolean isShowArgee = true;

    /**
     * The channel checkPay acts on. It starts as "-1" and is replaced by btnPayWayChecked during
     * initData, before any click can reach onClick.
     */
    private String payChannel = "-1";
    //1:支付宝微信均支持；2:仅微信支付；3:仅支付宝支付
    private int payChannelType = 1;
    //非0时统计事件使用onpay_前缀
    @Autowired(name = "ON-PAY")
    int onPay = 0;

    private boolean retentionDialogShowed = false;

    /**
     * Held so onDestroy can cancel the pay button's endlessly repeating pulse.
     */
    private ValueAnimator animation;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initView, registerObserver and initData, which all touch
        // its views. The EventBus registration here is paired with the unregister in onDestroy.
        // payChannelshow runs after initData, so the switch-driven pay-way state overrides the
        // defaults set there.
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityOpenVip2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initView();
        registerObserver();
        initData();
        initPrivacy();
        if (userViewModel!=null){
            // Passes the launching intent so that an Alipay subscription result carried in it is
            // handled; onNewIntent does the same for later intents.
            userViewModel.handlerZfbSubscribeResult(getIntent(),this,currentGood);
        }
        payChannelshow();
        binding.btnBuyKnow.setOnClickListener(view -> {
            PrivacyWebActivity.start(OpenVipActivity2.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
        });
    }


    private void initPrivacy() {
        SpannableString spannableString = new SpannableString("同意 《会员服务协议》和《订阅协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity2.this, com.zaltabex.module_user.R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity2.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        };
        // The end index is exclusive, so indices 3 to 10 cover 《会员服务协议》 and index 11 (和) stays
        // plain; changing the text means recomputing these offsets.
        spannableString.setSpan(clickableSpan, 3, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity2.this, com.zaltabex.module_user.R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(OpenVipActivity2.this, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);
            }
        };
        // Index 12 to the end covers 《订阅协议》, which opens the subscribe protocol rather than the
        // buy protocol.
        spannableString.setSpan(clickableSpan2, 12, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableString);
        // A transparent highlight stops the tapped span from flashing a background colour, and
        // LinkMovementMethod is what lets the spans receive clicks at all.
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Attaches the adapter to an empty list, then requests the goods; the list the adapter shows
     * is replaced later by the goodsList observer.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclGoods.setLayoutManager(layoutManager);
        CustomItemDecoration spaceItemDecoration = new CustomItemDecoration(this, ConvertUtils.dp2px(2), ConvertUtils.dp2px(6));
        binding.rclGoods.addItemDecoration(spaceItemDecoration);
        goodsEntityList = new ArrayList<>();
        vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);
        // Tapping a price item makes it the current good and reapplies either the subscription
        // layout or the one-off layout.
        vipPriceAdapter.setOnItemClick((position, bean) -> {
            currentGood = bean;
            initSubscribeText();
        });
        binding.rclGoods.setAdapter(vipPriceAdapter);
        userViewModel.getGoodsList(this);

        //点击事件
        binding.btnAliPay.setOnClickListener(this);
        binding.btnWechatPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.checkView.setOnClickListener(this);

        // Starts on WeChat. checkWechatPayOpen then hides WeChat when it is unconfigured and runs
        // payChannelshow, which may move the selection to Alipay.
        btnPayWayChecked(PAY_CHANNEL_WECHAT, false);
        checkWechatPayOpen();
    }

    private void initView() {
        binding.myActionBar.setRightTextClick(integer -> PrivacyWebActivity.start(OpenVipActivity2.this,
                PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL));
        binding.myActionBar.setLeftIconClick(integer -> onBackPressed());

        List<Integer> evaluationImages = Arrays.asList(
                com.zaltabex.module_user.R.mipmap.user_icon_membershipcard,
                com.zaltabex.module_user.R.mipmap.user_icon_membershipcard1,
                com.zaltabex.module_user.R.mipmap.user_icon_membershipcard2,
                com.zaltabex.module_user.R.mipmap.user_icon_membershipcard3
        );

        // 绑定评价Adapter
        UiExtension.bindEvaluateAdapter(binding.rvData);

        List<Integer> functionImages = Arrays.asList(
                com.zaltabex.module_user.R.mipmap.user_btn_gn1,
                com.zaltabex.module_user.R.mipmap.user_btn_gn2,
                com.zaltabex.module_user.R.mipmap.user_btn_gn3,
                com.zaltabex.module_user.R.mipmap.user_btn_gn4,
                com.zaltabex.module_user.R.mipmap.user_btn_gn5,
                com.zaltabex.module_user.R.mipmap.user_btn_gn6,
                com.zaltabex.module_user.R.mipmap.user_btn_gn7,
                com.zaltabex.module_user.R.mipmap.user_btn_gn8,
                com.zaltabex.module_user.R.mipmap.user_btn_gn9,
                com.zaltabex.module_user.R.mipmap.user_btn_gn10,
                com.zaltabex.module_user.R.mipmap.user_btn_gn11,
                com.zaltabex.module_user.R.mipmap.user_btn_gn12
        );

        vipFunctionAdapter = new VipFunctionAdapter(functionImages);
        // Four columns, so the twelve feature images lay out as three rows.
        binding.rvFunction.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvFunction.setAdapter(vipFunctionAdapter);
        // Scale runs from 0.9 to 1.0 in 500 ms and then back, so the pay button pulses once a
        // second until onDestroy cancels it.
        animation = ValueAnimator.ofFloat(0.9f, 1.0f);
        animation.setDuration(500); // 设置动画持续时间为0.5秒
        animation.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        animation.setRepeatMode(ValueAnimator.REVERSE); // 设置动画倒放的模式
        animation.start();
        animation.addUpdateListener(valueAnimator -> {
            float scale = (float) valueAnimator.getAnimatedValue();
            binding.btnPay.setScaleX(scale);
            binding.btnPay.setScaleY(scale);
        });
    }

    private void payChannelshow() {
        // This runs from onCreate and from every checkWechatPayOpen call, so each one-off
        // selection reapplies it, and an unknown value behaves like 1. Types 2 and 3 use GONE,
        // which removes the button's layout space. The configuration check uses INVISIBLE, which
        // keeps that space.
        payChannelType = SwitchKeyUtils.getPayChannelType();
        System.out.println("payChannelType==========" + payChannelType);
        if (payChannelType == 1) {
            //支付宝微信均支持
            binding.btnAliPay.setVisibility(View.VISIBLE);
            showWechatPayIfConfigured();
        } else if (payChannelType == 2) {
            //仅微信支付
            btnPayWayChecked(PAY_CHANNEL_WECHAT, false);
            //隐藏支付宝支付
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 3) {
            //仅支付宝支付
            btnPayWayChecked(PAY_CHANNEL_ZFB, true);
            //隐藏微信支付
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
        } else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            showWechatPayIfConfigured();
        }
    }

    /** A hidden WeChat button leaves Alipay selected, so paying does not go through WeChat. */
    private void showWechatPayIfConfigured() {
        // For example, with switch type 1 and an unconfigured WeChat key, the WeChat button keeps
        // its space but is not shown, and Alipay becomes the checked channel.
        if (isWechatPayUnconfigured()) {
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
            btnPayWayChecked(PAY_CHANNEL_ZFB, true);
        } else {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, and so is every tap while no good is loaded, including
        // taps on the pay-way buttons and the agreement box.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        if (currentGood == null) {
            return;

        }
        if (v.getId() == R.id.btnAliPay) {
            btnPayWayChecked(PAY_CHANNEL_ZFB, true);
        } else if (v.getId() == R.id.btnWechatPay) {
            btnPayWayChecked(PAY_CHANNEL_WECHAT, false);
        } else if (v.getId() == R.id.checkView) {
            argee = !argee;
            binding.checkView.setSelected(argee);
        } else if (v.getId() == R.id.btnPay) {

            // Only subscription goods (vip_type above 100) need the agreement box selected; the
            // box's selected state is kept in step with argee.
            if (currentGood.getVip_type() > 100 && !binding.checkView.isSelected()) {
                ToastUtils.showShort("请先阅读并勾选同意协议");
                return;
            }
            // These static flags outlive this call: after a LOGIN_SUCCESS event, pay() sees them
            // and reruns checkPay.
            PayConstant.goPay = true;
            PayConstant.pay = 1;
            checkPay();
        }
    }


    /**
     * The boolean selects Alipay. True checks Alipay and unchecks WeChat, false does the reverse,
     * so exactly one button ends up checked; callers pass true only together with PAY_CHANNEL_ZFB.
     */
    private void btnPayWayChecked(String payChannel, boolean b) {
        this.payChannel = payChannel;
        binding.btnAliPay.setChecked(b);
        binding.btnWechatPay.setChecked(!b);
    }


    //支付前判断是否有支付和支付方式的支持
    private void checkPay() {
        // The click event is logged before any check, so it counts even when an app is missing or
        // a login is needed.
        if (onPay != 0) {
            UmEventUtils.onEvent("onpay_click");
        } else {
            UmEventUtils.onEvent("pay_click");
        }
        if (TextUtils.equals(payChannel, PAY_CHANNEL_ZFB)) {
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
        // When the user is not logged in, login opens and this call stops; the later LOGIN_SUCCESS
        // event calls pay(), which runs this method again from the start.
        if (!UserInfoUtils.getInstance().isLogin()) {
            //跳转到登录页面
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                    .withString("type", "")
                    .navigation();
            return;
        }
        //检查用户是否是支付宝自动续费用户
        checkUserIsSubscribeActive();
    }

    /**
     * Called after WeChat has been made the default. payChannelshow then applies the channel
     * switch on top, so with type 3 the WeChat button still ends up GONE.
     */
    private void checkWechatPayOpen() {
        // With switch value 2, WeChat is shown without checking the app id and secret.
        // Placeholder values starting with "xxxx" count as not configured. INVISIBLE keeps the
        // button's layout space.
        binding.btnWechatPay.setVisibility(isWechatPayUnconfigured() ? View.INVISIBLE : View.VISIBLE);
        payChannelshow();
    }

    /**
     * With the WeChat pay switch at 2 this returns false whatever the keys hold. With switch 1 and
     * an app id of "xxxx123" it returns true, and so it does when either key is empty.
     */
    private boolean isWechatPayUnconfigured() {
        return SwitchKeyUtils.getWechatPayType() != 2
                && (WECHAT_APP_ID.startsWith("xxxx") || WECHAT_APP_SECRET.startsWith("xxxx")
                || TextUtils.isEmpty(WECHAT_APP_ID) || TextUtils.isEmpty(WECHAT_APP_SECRET));
    }


    //处理支付宝订阅结果
    @Override
    protected void onNewIntent(Intent intent) {
        // When this activity instance receives a new intent, an Alipay result in it is handled
        // here instead of in onCreate, and it is checked against the currently selected good.
        super.onNewIntent(intent);
        if (userViewModel!=null){
            userViewModel.handlerZfbSubscribeResult(intent,this,currentGood);
        }
    }

    /************************************checkUserIsSubscribeActive相关************************************/
    //检查用户是否是支付宝自动续费用户
    private void checkUserIsSubscribeActive() {
        // Permanent members are stopped with a toast; everyone else goes on to the view model
        // together with the chosen good and channel.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
        } else {
            if (userViewModel != null) {
                userViewModel.checkIsSubscribeZfbActive(this,currentGood,payChannel);
            }
        }
    }


    /**
     * Switches the screen between two modes by the current good's vip_type: above 100 is a
     * subscription that needs the agreement box and Alipay, and anything else is a one-off
     * purchase. currentGood must be set before this is called.
     */
    private void initSubscribeText() {
        if (currentGood.getVip_type() > 100) {
            binding.tvSubscribe.setVisibility(View.VISIBLE);
            binding.linear.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.INVISIBLE);//（只能选支付宝，所以选项隐藏）
            payChannel=PAY_CHANNEL_ZFB;
            btnPayWayChecked(PAY_CHANNEL_ZFB, true);
            binding.btnBuyKnow.setVisibility(View.GONE);
            String str = "";
            // Type 105 builds the text from the good's own description, 1011 uses fixed trial
            // wording, and other subscription types show the renewal price; every branch ends with
            // the same link text.
            switch (currentGood.getVip_type()) {
                case 105:
                    str = currentGood.getGoods_desc() + " 《订阅须知》";
                    break;
                case 1011:
                    str = "7天试用到期自动续费包年会员，可随时取消 《订阅须知》";
                    break;
                default:
                    str = "到期自动续费：¥" + currentGood.getRenew_price() + "  可随时取消 《订阅须知》";
                    break;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(OpenVipActivity2.this, com.zaltabex.module_user.R.color.vipCenterSubTextColor));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    new SubscribeDialog(OpenVipActivity2.this).show();
                }
            };
            // The link covers the last six characters, 《订阅须知》, which every branch appends; the
            // space before them stays plain, and a different suffix would need this offset
            // recomputed.
            builder.setSpan(clickableSpan, str.length() - 6, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvSubscribe.setText(builder);
            binding.tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // One-off purchase: clears any agreement state left over from a subscription good and
            // returns to WeChat, then lets checkWechatPayOpen and the switch decide what is
            // finally shown.
            binding.btnBuyKnow.setVisibility(View.VISIBLE);//（此选项则显示）
            binding.tvSubscribe.setVisibility(View.INVISIBLE);
            binding.linear.setVisibility(View.GONE);
            argee = false;
            binding.checkView.setSelected(argee);
            btnPayWayChecked(PAY_CHANNEL_WECHAT, false);
            checkWechatPayOpen();
        }
    }

    /**
     * Delivered on the main thread, so it can touch views. A login success only continues a
     * purchase when PayConstant records one as pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity message) {
        if (message.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (message.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerPaySuccess();
        }
        if (message.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            pay();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats forever and its listener writes to the binding's pay button, so it
        // is stopped here with the activity.
        if (animation != null) {
            animation.cancel();
        }
        hideLoadingDialog();

        EventBus.getDefault().unregister(this);
        if (onPay != 0) {
            new Thread(() -> UmEventUtils.onEvent("onpay_quit")).start();
        }
    }

    private void registerObserver() {
        userViewModel.goodsList.observe(this, new Observer<List<GoodsEntity>>() {
            @Override
            public void onChanged(List<GoodsEntity> goodsEntityList) {
                OpenVipActivity2.this.goodsEntityList = goodsEntityList;
                // The first entry becomes the default selection and sets up the subscription UI; an
                // empty list leaves the selection unset.
                if (!goodsEntityList.isEmpty()) {
                    currentGood = OpenVipActivity2.this.goodsEntityList.get(0);
                    initSubscribeText();
                }
                if (OpenVipActivity2.this.vipPriceAdapter != null) {
                    OpenVipActivity2.this.vipPriceAdapter.refreshData(OpenVipActivity2.this.goodsEntityList);
                }
            }
        });

        userViewModel.otherStatusData.observe(this, new Observer<OtherCodeData>() {
            @Override
            public void onChanged(OtherCodeData otherStatusData) {
                // Code 2 means the order was paid, which leads to the same success handling as the
                // EventBus PAY_SUCCESS event; other codes change nothing on screen.
                if (otherStatusData.getCode() == 2) {
                    //订单支付成功
                    handlerPaySuccess();
                }else {
                    int code=otherStatusData.getCode();
                }
            }
        });

        userViewModel.signStatus.observe(this, new Observer<SignStatusEntity>() {
            @Override
            public void onChanged(SignStatusEntity signStatusEntity) {
            }
        });

        // distinctUntilChanged only passes a changed value, so the true posted on each onResume
        // triggers one order check until payOrder changes. The check waits 1000 ms on the pay
        // button's handler, then queries the H5 order by its id.
        Transformations.distinctUntilChanged(userViewModel.payOrder).observe(this, isPayOrder -> {
            if (isPayOrder && Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
                binding.btnPay.postDelayed(() -> {
                    if (userViewModel != null) {
                        userViewModel.checkOrderPayActive(OpenVipActivity2.this,userViewModel.h5OrderId.getValue());
                    }
                }, 1000);

            }

        });
    }

    private void handlerPaySuccess() {
        // Shows the loading dialog, then after 1000 ms asks the view model to refresh the user's
        // info for the current good and logs the success event.
        showLoadingDialog();
        binding.btnPay.postDelayed(() -> {
            //支付成功回调，更新用户资料信息
            userViewModel.updateUserInfo(this,currentGood);

            if (onPay != 0) {
                UmEventUtils.onEvent("onpay_success");
            } else {
                UmEventUtils.onEvent("pay_success");
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While an H5 payment is in progress, coming back to this screen sets payOrder to true,
        // which the observer in registerObserver turns into a delayed order check.
        if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
            userViewModel.payOrder.postValue(true);
        }
    }

    public void pay() {
        // Resumes a purchase that was started before login; only pay type 1 is handled, which is
        // the value onClick stores.
        if (PayConstant.goPay) {
            switch (PayConstant.pay) {
                case 1:
                    checkPay();
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }
}
