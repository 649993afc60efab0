/*
 * Sends form POSTs and query GETs to the user server through one lazily built Retrofit interface,
 * then unpacks the reply before handing it to a TokenErrorBackListener. Callers choose the path,
 * an optional token and the fields. environment() puts the test or live API version into the URL,
 * and subscribe turns the raw string body into one of the listener's three outcomes.
 */
package com.zaltabex.module_user.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.observer.AndroidObservable;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Requests of the user server ("https://" + HTTP_HOST + "api/v1/..."): accounts, goods and orders.
 * Each answer is the envelope {code, msg, data}: 200 hands data to onSuccess, 401 (the token is no
 * longer valid) goes to tokenError, any other code or a network error to onFailed. Callbacks run
 * on the main thread.
 */
public class RequestInfoModel {
    public static final int CODE_TOKEN_ERROR = 401;
    private static final Gson GSON = new Gson();
    /**
     * Built on first use by api() and never rebuilt, so HTTP_HOST is read only once.
     */
    private static Api api;

    interface Api {
        /**
         * encoded = true keeps the slash in paths such as goods/special, so it stays two URL
         * segments instead of becoming an escaped %2F.
         */
        @FormUrlEncoded
        @POST("api/{environment}/{path}")
        AndroidObservable<String> post(@Path("environment") String environment, @Path(value = "path", encoded = true) String path,
                                       @Header("token") String token, @FieldMap Map<String, String> fields);

        @GET("api/{environment}/{path}")
        AndroidObservable<String> get(@Path("environment") String environment, @Path(value = "path", encoded = true) String path,
                                      @Header("token") String token, @QueryMap Map<String, String> query);
    }

    /**
     * synchronized, so two first calls on different threads cannot build two instances.
     */
    private static synchronized Api api() {
        if (api == null) {
            api = RetrofitUtils.getRetrofitStringBuilder("https://" + AppConfigInfo.HTTP_HOST).build().create(Api.class);
        }
        return api;
    }

    private static String environment() {
        // APP_DEBUG switches the whole version segment. For example, user/login goes to
        // api/v1_test/user/login in debug builds and to api/v1/user/login otherwise.
        return AppConfigInfo.APP_DEBUG ? "v1_test" : "v1";
    }

    /** The discount goods offered by the host's special-offer dialog. */
    public static void getSpecialGoodsList(Activity activity, TokenErrorBackListener<GoodsData> listener) {
        Map<String, String> query = new HashMap<>();
        query.put("app_id", AppConfigInfo.APPLICATION_ID);
        get("goods/special", null, query, GoodsData.class, listener);
    }

    /** POSTs form fields to path; a null token sends no token header. */
    public static <T> void post(String path, String token, Map<String, String> fields, Type dataType, TokenErrorBackListener<T> listener) {
        // onHandlerStart runs before the request is sent, so a loading dialog is up before any
        // answer can arrive.
        listener.onHandlerStart();
        subscribe(api().post(environment(), path, token, fields), dataType, listener);
    }

    public static <T> void get(String path, String token, Map<String, String> query, Type dataType, TokenErrorBackListener<T> listener) {
        listener.onHandlerStart();
        subscribe(api().get(environment(), path, token, query), dataType, listener);
    }

    private static <T> void subscribe(AndroidObservable<String> call, Type dataType, TokenErrorBackListener<T> listener) {
        // Any transport error gives the fixed network message, not text from the server.
        call.subscribe(body -> {
            JsonObject json = GSON.fromJson(body, JsonObject.class);
            // A reply without code counts as -1 and goes to onFailed. A missing or JSON-null msg
            // becomes an empty string.
            int code = json.has("code") ? json.get("code").getAsInt() : -1;
            String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
            if (code == 200) {
                JsonElement data = json.get("data");
                // json.get returns null when data is absent, and Gson maps that to null, so
                // onSuccess can receive null. Otherwise data is parsed into dataType;
                // JsonObject.class, for example, keeps it as a tree.
                listener.onSuccess(GSON.fromJson(data, dataType));
            } else if (code == CODE_TOKEN_ERROR) {
                listener.tokenError(code, msg);
            } else {
                listener.onFailed(msg);
            }
        }, error -> listener.onFailed("网络异常，请稍后重试"));
    }
}
