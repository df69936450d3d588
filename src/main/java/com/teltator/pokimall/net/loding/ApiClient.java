/*
 * Builds one shared OkHttp client when the class loads, plus two Retrofit instances over it that
 * differ only in base URL (UrlConfig.usdBaseUrl or cadBaseUrl). Both use Gson for bodies and
 * RxJava2 call adapters. getApi picks between them on every call from a cached boolean, so
 * changing that flag redirects later requests without rebuilding anything. The client logs full
 * request and response bodies through DebugLog, retries failed connections, waits up to 120
 * seconds to connect and to read, speaks only HTTP/1.1, and verifies TLS with the platform's
 * default trust manager.
 */
package com.teltator.pokimall.net.loding;

import android.text.TextUtils;

import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.net.api.MallApi;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DebugLog;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static OkHttpClient okHttpClient;
    private static Retrofit domesticRetrofit;
    private static Retrofit overseasRetrofit;

    /**
     * Declared above the static block on purpose: static initializers run in textual order, so
     * trustManager is already set when the block passes it to sslSocketFactory.
     */
    private static X509TrustManager trustManager = createDefaultTrustManager();

    static {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(createLoggingInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(120,TimeUnit.SECONDS)
                .readTimeout(120,TimeUnit.SECONDS)
                .sslSocketFactory(createSocketFactory(trustManager), trustManager)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        domesticRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.usdBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        overseasRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.cadBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static MallApi getApi() {

        // When no value has been cached yet, the default of true selects the domestic client; only
        // an explicit false switches to overseas.
        if (CacheUtils.getBoolean("country_america",true)) {
            // Retrofit.create returns a new proxy on each call, so callers should keep the
            // returned MallApi rather than call getApi per request.
            return domesticRetrofit.create(MallApi.class);
        }else {
            return overseasRetrofit.create(MallApi.class);
        }

    }

    // Platform trust manager that checks server certificates against the system CA store
    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Reached only if the default factory offers no X509 manager; since this runs during
            // class initialization, ApiClient would then fail to load at all.
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    private static SSLSocketFactory createSocketFactory(TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; a null SecureRandom lets the
            // provider choose its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            // Empty log lines are dropped instead of being forwarded to DebugLog.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            DebugLog.logInfo(message);
        });
        // BODY level logs headers and complete bodies for every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
