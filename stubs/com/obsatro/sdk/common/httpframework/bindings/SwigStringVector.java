// Stand-in for the SWIG proxy of the native std::vector<std::string> (the native library is not
// available here): keeps the strings it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

import java.util.ArrayList;
import java.util.List;

public class SwigStringVector extends ArrayList<String> {
    public SwigStringVector(List<String> items) {
        if (items != null) {
            addAll(items);
        }
    }
}
