/*
 * Application entry that keeps a static handle to itself, then sets up SpfUtil and the shared
 * OkHttp client before any activity runs.
 */
package com.ixvato.meihua.app;

import android.app.Application;

import com.ixvato.meihua.net.OkHttpUtils;
import com.ixvato.meihua.net.log.LoggerInterceptor;
import com.ixvato.meihua.util.SpfUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局
 */
public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpfUtil.initData(this);
        initOkHttp();
    }


    private void initOkHttp() {
        // Requests are logged through LoggerInterceptor under the tag "okhttp"; connect and read
        // each time out after 10 seconds.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("okhttp"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
    }
}
