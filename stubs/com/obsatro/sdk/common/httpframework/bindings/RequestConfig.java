// Stand-in for the SWIG proxy of the native HTTP framework's per-request settings (the native
// library is not available here): keeps the settings it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

public class RequestConfig {
    private final boolean meteredConnectionsAllowed;
    private final boolean streamingEnabled;
    private final long callTimeout;
    private final String caCertificateFile;

    public RequestConfig(
            boolean meteredConnectionsAllowed,
            boolean streamingEnabled,
            long callTimeout,
            String caCertificateFile) {
        this.meteredConnectionsAllowed = meteredConnectionsAllowed;
        this.streamingEnabled = streamingEnabled;
        this.callTimeout = callTimeout;
        this.caCertificateFile = caCertificateFile;
    }

    public boolean meteredConnectionsAllowed() {
        return meteredConnectionsAllowed;
    }

    public boolean streamingEnabled() {
        return streamingEnabled;
    }

    /** Timeout of the whole call in milliseconds; 0 means none. */
    public long callTimeout() {
        return callTimeout;
    }

    public String caCertificateFile() {
        return caCertificateFile;
    }
}
