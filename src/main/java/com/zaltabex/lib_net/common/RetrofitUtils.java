/*
 * Builds Retrofit builders whose services get response bodies as Strings. getRetrofitStringBuilder
 * makes an OkHttp client with 15-second connect and read timeouts and a logging interceptor that
 * writes through LoggingInterceptor. It then adds the base URL, the scalars converter and the
 * nested adapter factory, and the caller still calls build(). For a service method declared to
 * return AndroidObservable<X>, Retrofit asks that factory, which reports X as the body type and
 * wraps the method's Call in an AndroidObservable.
 */
package com.zaltabex.lib_net.common;

import com.zaltabex.lib_net.LoggingInterceptor;
import com.zaltabex.lib_net.observer.AndroidObservable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Retrofit builders of the app's requests. */
public class RetrofitUtils {

    /**
     * A builder on baseUrl whose services return answers as Strings (scalars converter) and may
     * declare AndroidObservable return types.
     */
    public static Retrofit.Builder getRetrofitStringBuilder(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LoggingInterceptor());
        // BASIC logs only the request and response lines, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(new AndroidObservableCallAdapterFactory());
    }

    /** Adapts a Call<T> to AndroidObservable<T>. */
    private static final class AndroidObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so Retrofit
            // tries its other adapters.
            if (getRawType(returnType) != AndroidObservable.class) return null;
            if (!(returnType instanceof ParameterizedType)) {
                // A raw AndroidObservable gives the converter no body type to produce.
                throw new IllegalStateException("AndroidObservable return type must be parameterized");
            }
            // For AndroidObservable<String> this is String, which the scalars converter can
            // produce.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, AndroidObservable<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public AndroidObservable<Object> adapt(Call<Object> call) {
                    return new AndroidObservable<>(call);
                }
            };
        }
    }
}
