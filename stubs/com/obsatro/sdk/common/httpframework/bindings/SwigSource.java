// Stand-in for the SWIG director class of the native HTTP framework's body source (the native
// library is not available here): hands out the buffer it is given once, then reports exhaustion.
package com.obsatro.sdk.common.httpframework.bindings;

import java.io.IOException;

public class SwigSource {
    private final SwigByteVector buffer;
    private boolean exhausted;
    private boolean closed;

    public SwigSource(SwigByteVector buffer) {
        this.buffer = buffer;
    }

    public SwigByteVector read() throws IOException {
        if (closed) {
            throw new IOException("Source is closed");
        }
        exhausted = true;
        return buffer;
    }

    public boolean isExhausted() throws IOException {
        return exhausted || closed;
    }

    public void close() throws Exception {
        closed = true;
    }
}
