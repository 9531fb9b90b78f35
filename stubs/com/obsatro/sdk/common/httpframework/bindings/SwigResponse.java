// Stand-in for the SWIG proxy of the native HTTP framework's response and its builder (the native
// library is not available here): keeps what it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

public class SwigResponse {
    private final SwigRequest request;
    private final String protocol;
    private final int code;
    private final String message;
    private final SwigHeaders headers;
    private final SwigSource body;
    private final long totalWireSizeBytes;
    private final boolean fromCache;
    private final boolean involvedTlsHandshake;

    /** A response held by native code; without the native library it carries no data. */
    public SwigResponse(long cPtr, boolean cMemoryOwn) {
        // Both arguments are ignored here, whereas a SWIG proxy constructor keeps the native
        // pointer and the ownership flag it is given.
        this(new Builder());
    }

    public SwigResponse(SwigResponse other) {
        this(new Builder(other));
    }

    private SwigResponse(Builder builder) {
        request = builder.request;
        protocol = builder.protocol;
        code = builder.code;
        message = builder.message;
        headers = new SwigHeaders(builder.headers);
        body = builder.body;
        totalWireSizeBytes = builder.totalWireSizeBytes;
        fromCache = builder.fromCache;
        involvedTlsHandshake = builder.involvedTlsHandshake;
    }

    public SwigRequest request() {
        return request;
    }

    public String protocol() {
        return protocol;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    /** Codes 200 to 299 count as successful. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public SwigHeaders headers() {
        return new SwigHeaders(headers);
    }

    public SwigSource body() {
        return body;
    }

    public long totalWireSizeBytes() {
        return totalWireSizeBytes;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean involvedTlsHandshake() {
        return involvedTlsHandshake;
    }

    public static class Builder {
        private SwigRequest request;
        private String protocol = "";
        private int code;
        private String message = "";
        private SwigHeaders headers = new SwigHeaders();
        private SwigSource body;
        private long totalWireSizeBytes;
        private boolean fromCache;
        private boolean involvedTlsHandshake;

        public Builder() {
        }

        public Builder(SwigResponse response) {
            if (response != null) {
                request = response.request;
                protocol = response.protocol;
                code = response.code;
                message = response.message;
                headers = new SwigHeaders(response.headers);
                body = response.body;
                totalWireSizeBytes = response.totalWireSizeBytes;
                fromCache = response.fromCache;
                involvedTlsHandshake = response.involvedTlsHandshake;
            }
        }

        public Builder request(SwigRequest request) {
            this.request = request;
            return this;
        }

        public Builder protocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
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

        public Builder body(SwigSource source) {
            this.body = source;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = new SwigSource(new SwigByteVector(body));
            return this;
        }

        public Builder totalWireSizeBytes(long size) {
            this.totalWireSizeBytes = size;
            return this;
        }

        public Builder fromCache() {
            this.fromCache = true;
            return this;
        }

        public Builder involvedTlsHandshake() {
            this.involvedTlsHandshake = true;
            return this;
        }

        public SwigResponse build() {
            return new SwigResponse(this);
        }

        /**
         * delete() does nothing in this stub, unlike a SWIG-generated proxy, whose delete() frees
         * the native object when the proxy owns it and then clears its pointer.
         */
        public void delete() {
        }
    }
}
