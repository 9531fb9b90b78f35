// Stand-in for the SWIG proxy of the native HTTP framework's request and its builder (the native
// library is not available here): keeps what it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

import java.nio.charset.StandardCharsets;

public class SwigRequest {
    private final String url;
    private final String method;
    private final SwigHeaders headers;
    private final byte[] body;
    private final SwigCacheControl cacheControl;
    private final SwigCredentials credentials;

    private SwigRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = new SwigHeaders(builder.headers);
        body = builder.body;
        cacheControl = builder.cacheControl;
        credentials = builder.credentials;
    }

    public SwigRequest(SwigRequest other) {
        this(new Builder(other));
    }

    public SwigHeaders headers() {
        return new SwigHeaders(headers);
    }

    public SwigUrl url() {
        return new SwigUrl(url);
    }

    public String method() {
        return method;
    }

    public SwigByteVector body() {
        return new SwigByteVector(body);
    }

    public SwigCacheControl cacheControl() {
        return cacheControl;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * delete() does nothing in this stub, unlike a SWIG-generated proxy, whose delete() frees the
     * native object when the proxy owns it and then clears its pointer.
     */
    public void delete() {
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private SwigHeaders headers = new SwigHeaders();
        private byte[] body = new byte[0];
        private SwigCacheControl cacheControl = new SwigCacheControl.Builder().build();
        private SwigCredentials credentials;

        public Builder() {
        }

        public Builder(SwigRequest request) {
            if (request != null) {
                url = request.url;
                method = request.method;
                headers = new SwigHeaders(request.headers);
                body = request.body;
                cacheControl = request.cacheControl;
                credentials = request.credentials;
            }
        }

        public Builder(Builder other) {
            if (other != null) {
                url = other.url;
                method = other.method;
                headers = new SwigHeaders(other.headers);
                body = other.body;
                cacheControl = other.cacheControl;
                credentials = other.credentials;
            }
        }

        public Builder credentials(SwigCredentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public Builder url(SwigUrl url) {
            this.url = url.toString();
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** The secret query keys only matter for logging, which this stand-in does not do. */
        public Builder url(String url, SwigStringVector secretQueryKeys) {
            this.url = url;
            return this;
        }

        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        public Builder headers(SwigHeaders headers) {
            this.headers = new SwigHeaders(headers);
            return this;
        }

        public Builder get() {
            method = "GET";
            body = new byte[0];
            return this;
        }

        public Builder post(String body, String contentType) {
            return post(body == null ? null : body.getBytes(StandardCharsets.UTF_8), contentType);
        }

        public Builder post(byte[] body, String contentType) {
            return withBody("POST", body, contentType);
        }

        public Builder put(String body, String contentType) {
            return put(body == null ? null : body.getBytes(StandardCharsets.UTF_8), contentType);
        }

        public Builder put(byte[] body, String contentType) {
            return withBody("PUT", body, contentType);
        }

        public Builder cacheControl(SwigCacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public SwigRequest build() {
            return new SwigRequest(this);
        }

        private Builder withBody(String method, byte[] body, String contentType) {
            this.method = method;
            this.body = body == null ? new byte[0] : body;
            if (contentType != null) {
                headers.set("Content-Type", contentType);
            }
            return this;
        }
    }
}
