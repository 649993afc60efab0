package com.zaltabex.lib_net.observer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A Retrofit call as an Observable: each subscription runs the request on the IO scheduler and
 * delivers the body (or the error, an HttpException for a non-2xx answer) on the main thread.
 */
public class AndroidObservable<T> extends Observable<T> {
    private final Call<T> call;

    public AndroidObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.fromCallable(() -> {
                    Response<T> response = call.clone().execute();
                    if (!response.isSuccessful()) throw new HttpException(response);
                    return response.body();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
