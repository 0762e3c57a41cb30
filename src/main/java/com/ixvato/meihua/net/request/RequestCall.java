/*
 * Runs one OkHttpRequest asynchronously on the shared client. Non-2xx answers and exceptions from
 * parsing are sent to onError in the same way as network failures.
 */
package com.ixvato.meihua.net.request;

import com.ixvato.meihua.net.OkHttpUtils;
import com.ixvato.meihua.net.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs one request on the shared client. The answer is parsed on the network thread; onResponse
 * and onError are delivered on the main thread.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public <T> void execute(Callback<T> callback) {
        final int id = okHttpRequest.getId();
        // The delivery executor and the client are both read from the current singleton at execute
        // time. A client swapped in by initClient before this point is the one used.
        final Executor delivery = OkHttpUtils.getInstance().getDelivery();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.execute(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code becomes an IOException, so parsing is skipped and the catch
                    // block reports the error. For example, a 500 answer reaches onError with
                    // "response's code is : 500".
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    // Parsing runs on OkHttp's thread. An exception thrown here is also routed to
                    // onError.
                    T result = callback.parseNetworkResponse(response, id);
                    delivery.execute(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    delivery.execute(() -> callback.onError(call, e, id));
                } finally {
                    // The response is closed after both success and failure. parseNetworkResponse
                    // must therefore finish reading the body before it returns.
                    response.close();
                }
            }
        });
    }
}
