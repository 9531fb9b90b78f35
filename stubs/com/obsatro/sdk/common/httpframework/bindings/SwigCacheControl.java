// Stand-in for the SWIG proxy of the native HTTP framework's cache control (the native library is
// not available here): keeps the directives it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

public class SwigCacheControl {
    private final boolean noStore;
    private final boolean noCache;

    SwigCacheControl(boolean noStore, boolean noCache) {
        this.noStore = noStore;
        this.noCache = noCache;
    }

    public boolean noStore() {
        return noStore;
    }

    public boolean noCache() {
        return noCache;
    }

    public static class Builder {
        private boolean noStore;
        private boolean noCache;

        public Builder() {
        }

        public Builder noStore() {
            noStore = true;
            return this;
        }

        public Builder noCache() {
            noCache = true;
            return this;
        }

        public SwigCacheControl build() {
            return new SwigCacheControl(noStore, noCache);
        }
    }
}
