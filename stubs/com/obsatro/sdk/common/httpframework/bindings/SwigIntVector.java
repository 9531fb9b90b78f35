// Stand-in for the SWIG proxy of the native std::vector<int> (the native library is not
// available here): keeps the numbers it is handed.
package com.obsatro.sdk.common.httpframework.bindings;

import java.util.ArrayList;
import java.util.List;

public class SwigIntVector extends ArrayList<Integer> {
    public SwigIntVector(List<Integer> items) {
        if (items != null) {
            addAll(items);
        }
    }
}
