// Stand-in for the SWIG proxy of the native HTTP framework's core initializer (the native library
// is not available here): keeps the settings and the network middleware it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

import android.content.Context;

public class SwigCore {
    private static Context initContext;
    private static SwigNetworkMiddleware networkMiddleware;

    public static Context getInitContext() {
        return initContext;
    }

    /** The middleware installed by the last initialize call, or null. */
    static SwigNetworkMiddleware getNetworkMiddleware() {
        return networkMiddleware;
    }

    public static class Initializer {
        private final Context context;
        private String caCertificateFile = "";
        private int maxNumOfParallelRequests;
        private SwigIntVector recoverableResponseCodes = new SwigIntVector(null);
        private int cacheSize;
        private SwigNetworkMiddleware middleware;

        public Initializer(Context context) {
            this.context = context;
        }

        public void caCertificateFile(String caCertificateFile) {
            this.caCertificateFile = caCertificateFile;
        }

        public void maxNumOfParallelRequests(int maxNumOfParallelRequests) {
            this.maxNumOfParallelRequests = maxNumOfParallelRequests;
        }

        public void setRecoverableResponseCodes(SwigIntVector codes) {
            this.recoverableResponseCodes = codes;
        }

        public void setCacheSize(int sizeInBytes) {
            this.cacheSize = sizeInBytes;
        }

        /** The platform middleware is wrapped for the native side, as the SWIG director would. */
        public void setNetworkMiddleware(NetworkMiddleware middleware) {
            this.middleware = new ProxySwigNetworkMiddleware(middleware);
        }

        public void initialize() {
            initContext = context;
            networkMiddleware = middleware;
        }
    }
}
