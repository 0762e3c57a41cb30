package com.ixvato.meihua.net.builder;

import com.ixvato.meihua.net.request.RequestCall;

/**
 * Collects what a request needs; build() turns it into a call that can be executed.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;

    public T url(String url) {
        this.url = url;
        // T must be the subclass itself, or this unchecked cast fails where the result is used.
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * Called once the url, and optionally the tag, have been set.
     */
    public abstract RequestCall build();
}
