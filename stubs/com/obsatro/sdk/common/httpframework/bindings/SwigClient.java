// Stand-in for the SWIG proxy of the native HTTP framework's client and its builder (the native
// library is not available here): keeps the settings it is handed and answers the network
// questions from the middleware installed through SwigCore.
package com.obsatro.sdk.common.httpframework.bindings;

public class SwigClient {
    private final Builder settings;

    private SwigClient(Builder settings) {
        this.settings = settings;
    }

    /** Calls are carried out by native code; without it the call holds no native object. */
    public SwigCall newCall(SwigRequest request) {
        return new SwigCall(0L, false);
    }

    public Builder newBuilder() {
        return new Builder(settings);
    }

    public static boolean areMeteredConnectionRestrictionsSupported() {
        SwigNetworkMiddleware middleware = SwigCore.getNetworkMiddleware();
        return middleware != null && middleware.areMeteredConnectionRestrictionsSupported();
    }

    public static boolean areConnectivityStateUpdatesSupported() {
        SwigNetworkMiddleware middleware = SwigCore.getNetworkMiddleware();
        return middleware != null && middleware.areConnectivityStateUpdatesSupported();
    }

    public static NetworkState getNetworkState() {
        SwigNetworkMiddleware middleware = SwigCore.getNetworkMiddleware();
        return middleware == null ? NetworkState.NotConnected : middleware.getNetworkState();
    }

    public static void registerNetworkStateListener(NetworkStateListener listener) {
        SwigNetworkMiddleware middleware = SwigCore.getNetworkMiddleware();
        if (middleware != null) {
            middleware.registerNetworkStateListener(new ForwardingListener(listener));
        }
    }

    public static void unregisterNetworkStateListener(NetworkStateListener listener) {
        SwigNetworkMiddleware middleware = SwigCore.getNetworkMiddleware();
        if (middleware != null) {
            middleware.unregisterNetworkStateListener(
                    new ForwardingListener(listener),
                    new SwigNetworkStateListenerUnregisteredCallback() {
                        @Override
                        public void onUnregistrationFinished() {
                        }
                    });
        }
    }

    /** Wraps a platform listener; wrappers of the same listener are equal. */
    private static final class ForwardingListener extends SwigNetworkStateListener {
        private final NetworkStateListener listener;

        ForwardingListener(NetworkStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onNetworkStateChanged(NetworkState networkState) {
            listener.onNetworkStateChanged(networkState);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ForwardingListener && ((ForwardingListener) other).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }

    public static class Builder {
        private String caCertificateFile = "";
        private int retryCount;
        private SwigIntVector recoverableResponseCodes = new SwigIntVector(null);
        private boolean caching;
        private boolean meteredConnectionsForbidden;
        private boolean streaming;
        private long callTimeoutMillis;

        public Builder() {
        }

        public Builder(String caCertificateFile) {
            this.caCertificateFile = caCertificateFile;
        }

        public Builder(Builder other) {
            if (other != null) {
                caCertificateFile = other.caCertificateFile;
                retryCount = other.retryCount;
                recoverableResponseCodes = new SwigIntVector(other.recoverableResponseCodes);
                caching = other.caching;
                meteredConnectionsForbidden = other.meteredConnectionsForbidden;
                streaming = other.streaming;
                callTimeoutMillis = other.callTimeoutMillis;
            }
        }

        public void caCertificateFile(String caCertificateFile) {
            this.caCertificateFile = caCertificateFile;
        }

        public void retryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setRecoverableResponseCodes(SwigIntVector codes) {
            this.recoverableResponseCodes = codes;
        }

        public void enableCaching() {
            caching = true;
        }

        public void forbidMeteredConnections() {
            meteredConnectionsForbidden = true;
        }

        public void enableStreaming() {
            streaming = true;
        }

        public void callTimeout(long timeoutMillis) {
            callTimeoutMillis = timeoutMillis;
        }

        public SwigClient build() {
            return new SwigClient(new Builder(this));
        }
    }
}
