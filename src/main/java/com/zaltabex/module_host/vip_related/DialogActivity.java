/*
 * Fetches the special goods list, shows a TehuiDialog for the first item, and acts on the word
 * that dialog returns. "exit" opens a CloseDialog: its "cancle" reopens the offer and any other
 * word finishes the activity. "pay1" and "pay2" set payChannel and run checkPay, which checks that
 * the payment app is installed, then permanent membership, then login, before passing goods and
 * channel to checkIsSubscribeZfbActive. The activity finishes, dismissing the offer first, on an
 * otherStatusData code of 2 or a PAY_SUCCESS event. For H5 payments, onResume posts payOrder true
 * and a distinct observer checks the order a second later.
 */
package com.zaltabex.module_host.vip_related;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_host.databinding.ActivityGuidesBinding;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.module_user.model.UserViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/route/common/Dialog")
public class DialogActivity extends BaseViewModelActivity2<BaseViewModel2, ActivityGuidesBinding> {
    private GoodsEntity goodsEntity;
    private TehuiDialog tehuiDialog;
    /**
     * Created directly, not through a provider; initView observes its LiveData with this activity
     * as owner.
     */
    private UserViewModel userViewModel = new UserViewModel();

    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected ActivityGuidesBinding createViewBinding() {
        return ActivityGuidesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MyStatusBarUtils.setStatusBar(this,"#00ffffff");
        // Registered here and unregistered in onDestroy, so event() only receives events while the
        // activity exists.
        EventBus.getDefault().register(this); // EventBus订阅
        RequestInfoModel.getSpecialGoodsList(this, new TokenErrorBackListener<GoodsData>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(GoodsData data) {
                // Only the first entry is offered; an empty list shows no dialog.
                if (!data.getList().isEmpty()) {
                    goodsEntity = data.getList().get(0);
                    showTehui();
                }
            }

            @Override
            public void tokenError(int code, String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
        userViewModel.otherStatusData.observe((LifecycleOwner) this, otherCodeData -> {
            if (otherCodeData.getCode() == 2) {//退出
                if (tehuiDialog != null && tehuiDialog.isShowing()) {
                    tehuiDialog.dismiss();
                }
                finish();
            }
        });
        // distinctUntilChanged drops repeated true values, so posting true again in onResume while
        // payOrder is already true does not schedule a second check.
        Transformations.distinctUntilChanged(userViewModel.payOrder).observe((LifecycleOwner) this, isPaying -> {
            // A null isH5pay counts as false here. The check runs 1000 ms later on the conslayout
            // view, using h5OrderId as it stands at that moment.
            if (isPaying && Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
                binding.conslayout.postDelayed(() -> {
                    userViewModel.checkOrderPayActive(this, userViewModel.h5OrderId.getValue());
                }, 1000);
            }
        });
    }

    void showTehui(){
        // Each call builds a new dialog and replaces tehuiDialog, so later dismiss calls act on
        // the most recent one.
        TehuiDialog dialog= new TehuiDialog(this, goodsEntity, new TehuiDialog.OnPayWaySelectListener() {
            @Override
            public void select(String word, Dialog dialog) {
                // Pay words leave the dialog open. For "exit", the dialog dismisses itself only
                // after this call returns.
                if (word.equals("exit")) {
                    showClose();
                }else if ("pay1".equals(word)) {
                    // "pay1" maps to PAY_CHANNEL_ZFB and "pay2" to PAY_CHANNEL_WECHAT; checkPay
                    // then reads the stored channel.
                    btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
                    checkPay();
                } else if ("pay2".equals(word)) {
                    btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
                    checkPay();
                }
            }
        });
        tehuiDialog = dialog;
        dialog.show();
    }
    void showClose(){
        CloseDialog dialog= new CloseDialog(this, new CloseDialog.OnPayWaySelectListener() {
            @Override
            public void select(String word) {
                // Only the exact word "cancle" returns to the offer. "exits" from either of the
                // other buttons finishes the activity.
                if (word.equals("cancle")){
                    showTehui();
                } else {
                    finish();
                }

            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from an H5 payment, this post lets the payOrder observer schedule the
        // order check.
        if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
            userViewModel.payOrder.postValue(true);
        }
    }
    private void checkPay() {
        // payChannel starts as "-1", so any value other than PAY_CHANNEL_ZFB falls into the WeChat
        // install check. For example, "-1" runs isWeixinAvilible.
        if (TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB)) {
            if (!CommonUtils.checkAliPayInstalled(DialogActivity.this)) {
                showToast("请先安装支付宝客户端！");
                return;
            }
        } else {
            if (!CommonUtils.isWeixinAvilible(DialogActivity.this)) {
                showToast("请先安装微信客户端！");
                return;
            }
        }
        // Reached only after the chosen channel's app is found installed.
        checkUserIsSubscribeActive();
    }

    /**
     * 校验用户是否订阅
     */
    private void checkUserIsSubscribeActive() {
        // Permanent members get a toast and go no further. A user who is not logged in is sent to
        // the login route, and no payment starts from this call.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
        } else if (userViewModel != null) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
                return;
            } else {
                userViewModel.checkIsSubscribeZfbActive(this, goodsEntity, payChannel);
            }
        }
    }

    //选择的支付渠道
    private String payChannel = "-1";

    /**
     * Stores the channel that checkPay and checkUserIsSubscribeActive read later.
     */
    private void btnPayWayChecked(String channel, boolean bdh) {
        this.payChannel = channel;

    }
    @Subscribe(threadMode = ThreadMode.MAIN)  // ThreadMode是执行的线程
    public void event(EventEntity event) {
        // PAY_ERROR only hides the loading dialog, so the offer stays on screen.
        if (event.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        // On PAY_SUCCESS the offer is dismissed before the activity finishes.
        if (event.getCode() == EventBusConstants.PAY_SUCCESS) {
            if (tehuiDialog != null && tehuiDialog.isShowing()) {
                tehuiDialog.dismiss();
            }
            finish();
        }
    }
    @Override
    protected  void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
