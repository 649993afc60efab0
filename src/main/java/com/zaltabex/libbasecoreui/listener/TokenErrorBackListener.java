package com.zaltabex.libbasecoreui.listener;

/** Result callback of a request that also hears when the server rejects the login token. */
public interface TokenErrorBackListener<T> {
    void onHandlerStart();

    void onSuccess(T data);

    void tokenError(int code, String msg);

    void onFailed(String msg);
}
