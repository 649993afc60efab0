package com.zaltabex.libbasecoreui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.viewmodel.data.LoadingData;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;

/**
 * View model base: its screen observes loadingViewData (show/hide the loading dialog),
 * finishActivityData (close the screen) and otherStatusData (other status codes).
 */
public class BaseViewModel extends ViewModel {
    public final MutableLiveData<LoadingData> loadingViewData = new MutableLiveData<>();
    public final MutableLiveData<Integer> finishActivityData = new MutableLiveData<>();
    public final MutableLiveData<OtherCodeData> otherStatusData = new MutableLiveData<>();

    public void showLoading() {
        showLoading(null);
    }

    /** postValue, so it may be called from any thread. */
    public void showLoading(String tips) {
        loadingViewData.postValue(new LoadingData(LoadingData.SHOW, tips));
    }

    public void hideLoading() {
        loadingViewData.postValue(new LoadingData(LoadingData.HIDE, null));
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /** Closes the screen; postValue, so it may be called from any thread. */
    public void finishActivity() {
        finishActivityData.postValue(1);
    }
}
