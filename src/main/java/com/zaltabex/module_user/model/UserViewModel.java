/*
 * Every account action follows one path. It checks the inputs locally and toasts the first
 * problem, builds the form with fields(), which always adds app_id, and sends it through
 * RequestInfoModel with a Request that drives the loading dialog; done() then runs only on a 200
 * reply. A purchase goes from checkIsSubscribeZfbActive to createOrder, then to aliPay or
 * wechatPay, and ends in PAY_SUCCESS or payError; checkOrderPayActive and updateUserInfo confirm
 * the result later. One-key login needs initOneKeyLogin before checkOneKeyLoginEnv, and
 * destroyOneKeyLogin afterwards.
 */
package com.zaltabex.module_user.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.network.repository.TemplateRepository;
import com.zaltabex.module_user.network.result.TemplateResult;
import com.zaltabex.module_user.utils.GoodsPriceUtil;
import com.zaltabex.module_user.utils.UserModuleInitUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login, registration, SMS codes, password reset, phone binding, account deletion, goods and
 * payment of the user module. Requests go to the user server through RequestInfoModel; results
 * reach the screens through the LiveData fields, the loading/finish data of BaseViewModel and
 * EventBus (LOGIN_SUCCESS, REGISTER_SUCCESS, PAY_SUCCESS, PAY_ERROR, UPDATE_USER_INFO).
 */
public class UserViewModel extends BaseViewModel {
    /** Seconds the "send code" button waits after a code was sent. */
    private static final int CODE_WAIT_SECONDS = 60;

    /**
     * Seconds left before another code may be requested: 60 down to 1, then 0 when the wait is
     * over. Written only by startCodeTimer.
     */
    public final MutableLiveData<Integer> verificationCodeTime = new MutableLiveData<>();
    /**
     * Converted from the repository's flow. Collection follows this LiveData's active observers,
     * so the template only arrives while some screen observes it.
     */
    public final LiveData<TemplateResult> templateResult = FlowLiveDataConversions.asLiveData(TemplateRepository.getTemplateData());
    /**
     * Receives the SDK's raw success string from the listener set in initOneKeyLogin.
     */
    public final MutableLiveData<String> oneKeyLoginAuthSuccess = new MutableLiveData<>();
    /** True when the phone is still free (not registered yet). */
    public final MutableLiveData<Boolean> phoneIsRegister = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    public final MutableLiveData<SignStatusEntity> signStatus = new MutableLiveData<>();
    /** True while an order waits to be checked after returning from a payment page. */
    public final MutableLiveData<Boolean> payOrder = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isH5pay = new MutableLiveData<>(false);
    /**
     * Order number of the last order createOrder made. It is set before the payment page opens,
     * ready to pass to checkOrderPayActive.
     */
    public final MutableLiveData<String> h5OrderId = new MutableLiveData<>();

    /**
     * Set by the screen. When it is null, nothing extra runs after login or registration.
     */
    private UploadCallback uploadCallback;
    /**
     * At most one countdown runs at a time: a new one cancels the previous one, and onCleared
     * cancels the last.
     */
    private CountDownTimer codeTimer;
    /**
     * Null until initOneKeyLogin runs and again after destroyOneKeyLogin; checkOneKeyLoginEnv
     * tests for it.
     */
    private PhoneNumberAuthHelper oneKeyHelper;

    /** Runs after each successful login or registration (e.g. to report it). */
    public interface UploadCallback {
        void upload();
    }

    public void setUploadCallback(UploadCallback callback) {
        this.uploadCallback = callback;
    }

    /** A listener that drives the loading dialog and toasts failures. */
    private abstract class Request<T> implements TokenErrorBackListener<T> {
        /**
         * Loading text. Null makes the request silent, with no dialog shown or hidden, though
         * failures are still toasted.
         */
        private final String tips;

        Request(String tips) {
            this.tips = tips;
        }

        @Override
        public void onHandlerStart() {
            if (tips != null) showLoading(tips);
        }

        @Override
        public void onSuccess(T data) {
            // Loading is hidden before done runs, so done may start another request with its own
            // dialog or open a payment page.
            if (tips != null) hideLoading();
            done(data);
        }

        abstract void done(T data);

        @Override
        public void tokenError(int code, String msg) {
            if (tips != null) hideLoading();
            // A 401 drops the saved login, so token() returns null afterwards and later requests
            // go without a token.
            UserInfoUtils.getInstance().clearLoginInfo();
            ToastUtils.showShort(TextUtils.isEmpty(msg) ? "登录已失效，请重新登录" : msg);
        }

        @Override
        public void onFailed(String msg) {
            if (tips != null) hideLoading();
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Pairs the arguments as key, value. A trailing key without a value is dropped, and app_id is
     * put last so it always wins; fields("a", "1", "b") gives {a=1, app_id=...}.
     */
    private static Map<String, String> fields(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        map.put("app_id", AppConfigInfo.APPLICATION_ID);
        return map;
    }

    /**
     * Returns true and toasts when value is null or empty. Chained with ||, so only the first
     * empty input is reported.
     */
    private static boolean emptyToast(String value, String toast) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort(toast);
            return true;
        }
        return false;
    }

    /**
     * Null when nobody is logged in; a request then goes without a token.
     */
    private static String token() {
        return UserInfoUtils.getInstance().isLogin() ? UserInfoUtils.getInstance().getUserInfoEntity().getToken() : null;
    }

    /** Keeps the user and token the server answered with. otherStatusData (BaseViewModel) carries
     *  the order state of checkOrderPayActive: 2 = paid, 1 = not paid. */
    private void saveUser(JsonObject data) {
        // Every successful reply that carries a user is stored through this one place.
        UserModuleInitUtils.saveUserInfo(data);
    }

    // ---------------------------------------------------------------- login and registration

    public void loginByPhone(Activity activity, String type, String phone, String pwd) {
        // Checked in order, so an empty phone is reported even when the password is empty too.
        if (emptyToast(phone, "请输入手机号") || emptyToast(pwd, "请输入密码")) return;
        RequestInfoModel.post("user/login", null, fields("phone", phone, "password", pwd), JsonObject.class,
                new Request<JsonObject>("登录中...") {
                    @Override
                    void done(JsonObject data) {
                        loginSuccess(data, EventBusConstants.LOGIN_SUCCESS);
                    }
                });
    }

    public void register(Activity activity, String phone, String confirmPhone, String pwd, String confirmPwd) {
        if (emptyToast(phone, "请输入手机号") || emptyToast(pwd, "请输入密码")) return;
        // Phone and password must each match their confirmation exactly. RegisterActivity trims
        // all four first, so only inner differences count.
        if (!phone.equals(confirmPhone)) {
            ToastUtils.showShort("两次输入的手机号不一致");
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        RequestInfoModel.post("user/register", null, fields("phone", phone, "password", pwd), JsonObject.class,
                new Request<JsonObject>("注册中...") {
                    @Override
                    void done(JsonObject data) {
                        loginSuccess(data, EventBusConstants.REGISTER_SUCCESS);
                        // Posted after loginSuccess, so the user is already saved and
                        // REGISTER_SUCCESS already sent when the screen is told to finish.
                        finishActivityData.postValue(1);
                    }
                });
    }

    private void loginSuccess(JsonObject data, int event) {
        // The user is saved before the upload callback and the event, so both already see the
        // logged-in state.
        saveUser(data);
        if (uploadCallback != null) uploadCallback.upload();
        // Any event other than REGISTER_SUCCESS shows the login text; that covers LOGIN_SUCCESS
        // from both phone and one-key login.
        ToastUtils.showShort(event == EventBusConstants.REGISTER_SUCCESS ? "注册成功" : "登录成功");
        EventBus.getDefault().post(new EventEntity(event, null));
    }

    /** WeChat sign-in: needs the WeChat app; the server exchanges the auth code the app returns. */
    public void wxLogin(Activity activity, String type) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfigInfo.WECHAT_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state carries type to WeChat, and the auth response returns it unchanged, so the
        // receiver can tell which flow started the sign-in.
        req.state = type;
        // false means the request never reached WeChat. true only means it was sent; the login
        // itself completes outside this method.
        if (!api.sendReq(req)) ToastUtils.showShort("微信登录不可用");
    }

    public void loginByAccessToken(Activity activity, String accessToken, String type) {
        RequestInfoModel.post("user/oneKeyLogin", null, fields("access_token", accessToken), JsonObject.class,
                new Request<JsonObject>("登录中...") {
                    @Override
                    void done(JsonObject data) {
                        loginSuccess(data, EventBusConstants.LOGIN_SUCCESS);
                    }
                });
    }

    public void initOneKeyLogin(Application application, String key, boolean debug) {
        oneKeyHelper = PhoneNumberAuthHelper.getInstance(application, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // Pairs with the showLoading in checkOneKeyLoginEnv. Both outcomes hide it, so the
                // dialog does not stay up.
                hideLoading();
                // postValue rather than setValue, so the SDK may call back on any thread.
                oneKeyLoginAuthSuccess.postValue(ret);
            }

            @Override
            public void onTokenFailed(String ret) {
                hideLoading();
                ToastUtils.showShort("一键登录不可用，请使用手机号登录");
            }
        });
        // Set right after the helper is obtained, before any environment check can run.
        oneKeyHelper.setAuthSDKInfo(key);
    }

    public void checkOneKeyLoginEnv() {
        if (oneKeyHelper == null) {
            ToastUtils.showShort("一键登录不可用，请使用手机号登录");
            return;
        }
        // Shown here and hidden only by the listener set in initOneKeyLogin.
        showLoading("正在检测环境...");
        oneKeyHelper.checkEnvAvailable(2);
    }

    public void destroyOneKeyLogin() {
        if (oneKeyHelper != null) {
            // Closes any open login page, then detaches the listener so no late callback reaches
            // this model. Nulling the helper makes later checks report one-key login as
            // unavailable, and a second call does nothing.
            oneKeyHelper.quitLoginPage();
            oneKeyHelper.setAuthListener(null);
            oneKeyHelper = null;
        }
    }

    // ---------------------------------------------------------------- SMS code and account

    public void getVerificationCode(Activity activity, String phone) {
        if (emptyToast(phone, "请输入手机号")) return;
        RequestInfoModel.post("user/sendCode", null, fields("phone", phone), JsonObject.class,
                new Request<JsonObject>("发送中...") {
                    @Override
                    void done(JsonObject data) {
                        ToastUtils.showShort("验证码已发送");
                        // The countdown starts only after the server has accepted the send, so a
                        // failed request starts no wait.
                        startCodeTimer();
                    }
                });
    }

    private void startCodeTimer() {
        // Cancel first so that two timers never write verificationCodeTime at the same time when a
        // code is requested again.
        if (codeTimer != null) codeTimer.cancel();
        codeTimer = new CountDownTimer(CODE_WAIT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps 0 from showing early: 59600 ms left shows 60 and 400 ms shows
                // 1, then onFinish sets 0.
                verificationCodeTime.setValue((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                verificationCodeTime.setValue(0);
            }
        }.start();
    }

    public void checkPhoneIsRegister(Activity activity, String phone) {
        if (emptyToast(phone, "请输入手机号")) return;
        RequestInfoModel.post("user/checkPhone", null, fields("phone", phone), JsonObject.class,
                new Request<JsonObject>(null) {
                    @Override
                    void done(JsonObject data) {
                        // Reads can_register straight from data, so the reply must contain it.
                        phoneIsRegister.setValue(data.get("can_register").getAsBoolean());
                    }
                });
    }

    public void editPassWord(Activity activity, String phone, String pwd, String confirmPwd, String code) {
        // Phone, code and new password are checked in that order before the two passwords are
        // compared.
        if (emptyToast(phone, "请输入手机号") || emptyToast(code, "请输入验证码") || emptyToast(pwd, "请输入新密码")) return;
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        RequestInfoModel.post("user/resetPassword", null, fields("phone", phone, "password", pwd, "code", code), JsonObject.class,
                new Request<JsonObject>("提交中...") {
                    @Override
                    void done(JsonObject data) {
                        ToastUtils.showShort("密码修改成功，请重新登录");
                        // Same finish signal as register. Nothing is saved here, so the user must
                        // log in again with the new password.
                        finishActivityData.postValue(1);
                    }
                });
    }

    public void activePhone(Activity activity, String token, String phone, String code) {
        if (emptyToast(phone, "请输入手机号") || emptyToast(code, "请输入验证码")) return;
        // Sends the token the caller passes, not token().
        RequestInfoModel.post("user/activePhone", token, fields("phone", phone, "code", code), JsonObject.class,
                new Request<JsonObject>("提交中...") {
                    @Override
                    void done(JsonObject data) {
                        // The reply replaces the saved user, and UPDATE_USER_INFO lets other
                        // screens reload it before this one finishes.
                        saveUser(data);
                        ToastUtils.showShort("手机号激活成功");
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
                        finishActivityData.postValue(1);
                    }
                });
    }

    public void bindPhone(Activity activity, String token, String phone, String code, String pwd) {
        if (emptyToast(phone, "请输入手机号") || emptyToast(code, "请输入验证码") || emptyToast(pwd, "请输入密码")) return;
        RequestInfoModel.post("user/bindPhone", token, fields("phone", phone, "code", code, "password", pwd), JsonObject.class,
                new Request<JsonObject>("提交中...") {
                    @Override
                    void done(JsonObject data) {
                        saveUser(data);
                        ToastUtils.showShort("手机号绑定成功");
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
                        finishActivityData.postValue(1);
                    }
                });
    }

    /** The caller hears the result itself (onHandlerStart, onSuccess, onFailed). */
    public void deleteAccount(BaseCallBackListener<String> callBack, String token, Object userId, String phone, String code) {
        // Checked without emptyToast, so the message goes to the caller's onFailed, with the phone
        // checked first.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            callBack.onFailed(TextUtils.isEmpty(phone) ? "请输入手机号" : "请输入验证码");
            return;
        }
        // String.valueOf turns userId into text, so a null id is sent as "null".
        RequestInfoModel.post("user/delete", token, fields("user_id", String.valueOf(userId), "phone", phone, "code", code), JsonObject.class,
                new TokenErrorBackListener<JsonObject>() {
                    @Override
                    public void onHandlerStart() {
                        callBack.onHandlerStart();
                    }

                    @Override
                    public void onSuccess(JsonObject data) {
                        // The caller gets back the id it passed, as a string.
                        callBack.onSuccess(String.valueOf(userId));
                    }

                    @Override
                    public void tokenError(int code, String msg) {
                        callBack.onFailed(msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                        callBack.onFailed(msg);
                    }
                });
    }

    // ---------------------------------------------------------------- goods and payment

    public void getGoodsList(LifecycleOwner owner) {
        // Only app_id is sent, with no token and no loading dialog.
        Map<String, String> query = fields();
        RequestInfoModel.get("goods/list", null, query, GoodsData.class, new Request<GoodsData>(null) {
            @Override
            void done(GoodsData data) {
                goodsList.setValue(data.getList());
            }
        });
    }

    /**
     * Buys good through payChannel: a subscription (vip_type > 100) that is already signed is not
     * bought again; otherwise an order is made and handed to the pay service of the channel.
     */
    public void checkIsSubscribeZfbActive(Activity activity, GoodsEntity good, String payChannel) {
        if (good == null) {
            ToastUtils.showShort("请选择要开通的会员");
            return;
        }
        // vip_type 101, for example, asks order/signStatus first; 100 or less goes straight to
        // createOrder.
        if (good.getVip_type() > 100) {
            Map<String, String> query = fields("goods_id", String.valueOf(good.getId()));
            RequestInfoModel.get("order/signStatus", token(), query, JsonObject.class, new Request<JsonObject>("加载中...") {
                @Override
                void done(JsonObject data) {
                    // signStatus is set on every answer, signed or not, before the order decision.
                    signStatus.setValue(new SignStatusEntity());
                    // is_sign must be present in the reply. When it is true, no order is made.
                    if (data.get("is_sign").getAsBoolean()) {
                        ToastUtils.showShort("您已开通该订阅，无需重复开通");
                    } else {
                        createOrder(activity, good, payChannel);
                    }
                }
            });
        } else {
            createOrder(activity, good, payChannel);
        }
    }

    private void createOrder(Activity activity, GoodsEntity good, String payChannel) {
        Map<String, String> form = fields("goods_id", String.valueOf(good.getId()), "pay_channel", payChannel);
        RequestInfoModel.post("order/create", token(), form, JsonObject.class, new Request<JsonObject>("创建订单中...") {
            @Override
            void done(JsonObject data) {
                // The price is stored before paying, so anything that reads GoodsPriceUtil
                // afterwards sees this order's price.
                GoodsPriceUtil.goodsPrice = good.getGoods_price();
                String orderNo = data.get("order_no").getAsString();
                // h5OrderId is filled and isH5pay cleared before the payment page opens.
                h5OrderId.setValue(orderNo);
                isH5pay.setValue(false);
                // Only the channel equal to PAY_CHANNEL_ZFB reads pay_info. Every other channel
                // pays in the mini program with the order number.
                if (AppConfigInfo.PAY_CHANNEL_ZFB.equals(payChannel)) {
                    aliPay(activity, data.get("pay_info").getAsString());
                } else {
                    wechatPay(activity, orderNo);
                }
            }
        });
    }

    private void aliPay(Activity activity, String payInfo) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Map<String, String>>() {
            @Override
            public Map<String, String> doInBackground() {
                // payV2 blocks until the payment page returns, so it runs on an IO thread;
                // onSuccess below comes back on the main thread.
                return new PayTask(activity).payV2(payInfo, true);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                // 9000 counts as paid and 6001 as cancelled. Any other status, including a missing
                // one, counts as a failure.
                if ("9000".equals(result.get("resultStatus"))) {
                    // goPay is reset only on success; payError resets PayConstant.pay instead.
                    PayConstant.goPay = false;
                    ToastUtils.showShort("支付成功");
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS, null));
                } else {
                    payError("6001".equals(result.get("resultStatus")) ? "支付已取消" : "支付失败");
                }
            }
        });
    }

    /** WeChat pay runs in the mini program; its answer comes back to WXEntryActivity. */
    private void wechatPay(Activity activity, String orderNo) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfigInfo.WECHAT_APP_ID, true);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The order number travels in the query string of the mini-program page path.
        req.path = "pages/pay/pay?order_no=" + orderNo;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // sendReq is tried only when the app is installed, and either failure ends in payError.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) payError("微信支付不可用");
    }

    private void payError(String msg) {
        // pay is reset to 0 before the toast and PAY_ERROR, so listeners of the event see the
        // cleared value.
        PayConstant.pay = 0;
        ToastUtils.showShort(msg);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
    }

    /** Asks the server whether orderId is paid; answers through otherStatusData (2 = paid). */
    public void checkOrderPayActive(Activity activity, String orderId) {
        // Cleared first, even when orderId is empty and no request is made.
        payOrder.setValue(false);
        if (TextUtils.isEmpty(orderId)) return;
        RequestInfoModel.get("order/status", token(), fields("order_no", orderId), JsonObject.class, new Request<JsonObject>("查询订单中...") {
            @Override
            void done(JsonObject data) {
                isH5pay.setValue(false);
                // The raw status number is passed on unchanged; interpreting it is left to the
                // observer.
                otherStatusData.setValue(new OtherCodeData(data.get("status").getAsInt()));
            }
        });
    }

    /** The Alipay sign page returns to the app with the order number in the intent's data. */
    public void handlerZfbSubscribeResult(Intent intent, Activity activity, GoodsEntity good) {
        Uri uri = intent == null ? null : intent.getData();
        // Returns silently when there is no intent, no data Uri or no order_no parameter.
        if (uri == null || uri.getQueryParameter("order_no") == null) return;
        checkOrderPayActive(activity, uri.getQueryParameter("order_no"));
    }

    /** Reloads the user after a payment, so the VIP state is the server's. */
    public void updateUserInfo(Activity activity, GoodsEntity good) {
        RequestInfoModel.get("user/info", token(), fields(), JsonObject.class, new Request<JsonObject>("更新会员信息...") {
            @Override
            void done(JsonObject data) {
                saveUser(data);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
                // Set directly rather than posted, since done runs on the main thread.
                finishActivityData.setValue(1);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the countdown so no tick writes to this model after it is cleared.
        if (codeTimer != null) codeTimer.cancel();
    }
}
