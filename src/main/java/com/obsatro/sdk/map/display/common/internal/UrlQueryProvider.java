/*
 * Abstract contract that turns RequestHeaders into a query string, a path string, or query
 * parameters added to an HttpUrl.Builder.
 */
package com.obsatro.sdk.map.display.common.internal;

import okhttp3.HttpUrl;

public abstract class UrlQueryProvider {
    public abstract String formatQuery(RequestHeaders headers);

    public abstract void appendQuery(HttpUrl.Builder builder, RequestHeaders headers);

    public abstract String formatPath(RequestHeaders headers);
}
