package com.ixvato.meihua.net.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What a request does with its answer: parseNetworkResponse runs on the network thread, the other
 * methods on the main thread.
 */
public abstract class Callback<T> {
    /**
     * The response is closed as soon as this returns, so the whole body must be read here.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Download progress from 0 to 1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }
}
