/*
 * Reads the entire response body into memory as a String and returns it as the result; OkHttp's
 * string() consumes the body and closes it.
 */
package com.ixvato.meihua.net.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
