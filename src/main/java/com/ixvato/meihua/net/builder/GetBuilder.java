/*
 * Builds a GET RequestCall from the collected url and tag, with no params, no headers and id 0.
 */
package com.ixvato.meihua.net.builder;

import com.ixvato.meihua.net.request.GetRequest;
import com.ixvato.meihua.net.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new GetRequest(url, tag, null, null, 0).build();
    }
}
