// Stand-in for the SWIG proxy of the native HTTP framework's header list (the native library is
// not available here): keeps the headers it is handed, in order.
package com.obsatro.sdk.common.httpframework.bindings;

import java.util.ArrayList;
import java.util.List;

public class SwigHeaders {
    private final List<String[]> entries = new ArrayList<>();

    public SwigHeaders() {
    }

    public SwigHeaders(SwigHeaders other) {
        if (other != null) {
            for (String[] entry : other.entries) {
                entries.add(new String[] {entry[0], entry[1]});
            }
        }
    }

    public int size() {
        return entries.size();
    }

    public String name(int index) {
        return entries.get(index)[0];
    }

    public String value(int index) {
        return entries.get(index)[1];
    }

    void add(String name, String value) {
        entries.add(new String[] {name, value});
    }

    void set(String name, String value) {
        remove(name);
        add(name, value);
    }

    void remove(String name) {
        entries.removeIf(entry -> entry[0].equalsIgnoreCase(name));
    }
}
