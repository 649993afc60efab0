package com.zaltabex.libbasecoreui.listener;

/** Result callback of a request: onHandlerStart before it is sent, then onSuccess or onFailed. */
public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String error);
}
