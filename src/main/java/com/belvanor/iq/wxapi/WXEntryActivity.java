/*
 * Handles WeChat Open SDK responses. A mini program launch result is read as a JSON payment
 * result, announced by a toast and a PAY_SUCCESS or PAY_ERROR event on the default EventBus, and
 * the screen is closed. Every response is then passed on to the Umeng callback superclass.
 */
package com.belvanor.iq.wxapi;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.WxMiniPayResult;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.utils.GoodsPriceUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {


    @Override
    public void onResp(BaseResp resp) {
        // Only mini program launch responses are treated as payment results; other types go
        // straight to super.onResp.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            try {
                if (!TextUtils.isEmpty(extData)) {
                    // Code 200 means paid and any other code fails. Text that is not valid JSON
                    // throws into the catch below.
                    if (GsonUtils.fromJson(extData, WxMiniPayResult.class).getCode() != 200) {
                        ToastUtils.showShort("支付失败");
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
                    } else {
                        // Reports whatever GoodsPriceUtil.goodsPrice holds now, so that shared
                        // price must already match the paid item.
                        BaseApplication.getApplication().onPay(GoodsPriceUtil.goodsPrice);
                        ToastUtils.showShort("支付成功");  //支付结果返回
                        PayConstant.goPay = false;
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS, null));
                    }
                } else {
                    // Only the empty-message path resets PayConstant.pay to 0.
                    PayConstant.pay = 0;
                    ToastUtils.showShort("支付失败");
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
                }
            } catch (Exception e) {
                ToastUtils.showShort("支付失败");  //当支付结果返回的结果不是json
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
            }
            finish();
        }

        super.onResp(resp);
    }
}
