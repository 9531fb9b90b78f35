// Stand-in for the SWIG proxy of the native HTTP framework's URL (the native library is not
// available here): keeps the URL text it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

public class SwigUrl {
    private final String url;

    public SwigUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
