/*
 * Keeps one shared OkHttpClient together with an executor that posts work to the main looper.
 * get() starts a GetBuilder, whose RequestCall later reads this instance's client and delivery
 * when it runs. initClient replaces the instance every time it is called. getInstance creates a
 * default instance lazily when none exists yet. cancelTag searches the client's dispatcher for
 * calls by request tag.
 */
package com.ixvato.meihua.net;

import android.os.Handler;
import android.os.Looper;

import com.ixvato.meihua.net.builder.GetBuilder;

import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the app's one OkHttpClient and starts requests on it; answers come back on the main
 * thread through getDelivery().
 */
public class OkHttpUtils {
    /**
     * Volatile, so that an instance installed by initClient on one thread is seen by getInstance
     * on other threads.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each Runnable is posted to the main looper, so RequestCall's onResponse and onError
     * callbacks run on the main thread.
     */
    private final Executor delivery = handler::post;

    private OkHttpUtils(OkHttpClient client) {
        // A null argument gets a plain default client.
        this.client = client == null ? new OkHttpClient() : client;
    }

    /**
     * This builds a new instance on every call and replaces the old one. RequestCall reads
     * getInstance when it executes, so a client installed here applies to every call started
     * afterwards.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        // The first caller that finds no instance creates one with a default client.
        if (instance == null) {
            initClient(null);
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Executor getDelivery() {
        return delivery;
    }

    /**
     * Cancels every waiting or running call whose request carries this tag.
     */
    public void cancelTag(Object tag) {
        // tag.equals is called on the argument, so a null tag throws NullPointerException. Queued
        // and running calls are kept in separate lists, so both lists are searched.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
