/*
 * Resolves dot-separated paths against nested String-keyed maps: subscript splits the path, and
 * the recursive resolve descends one map per segment and returns the value found at the last
 * segment. For example, with {a={b=5}}, the path a.b gives 5, a gives the inner map, and both a.c
 * and a.b.c give null.
 */
package com.obsatro.dcas.filter.parser;

import java.util.Map;

public class DefaultSubScriptable implements SubScriptable {

    private final Map<String, Object> dict;

    public DefaultSubScriptable(Map<String, Object> dict) {
        this.dict = dict;
    }

    @Override
    public Object subscript(String path) {
        // A null path returns the whole dict, and a null dict returns null.
        if (path == null || dict == null) {
            return dict;
        }
        String[] splitted = path.split("\\.");
        // A path made only of dots splits into no segments, and an empty dict has nothing to
        // descend into, so both cases return the whole dict.
        if (splitted.length == 0 || dict.size() == 0) {
            return dict;
        }

        return resolve(dict, splitted, 0);
    }


    @SuppressWarnings("unchecked")
    private Object resolve(Map<String, Object> map, String[] paths, int index) {
        if (map == null) {
            return null;
        }
        // When no segments are left, the current map itself is the result.
        if (paths.length <= index) {
            return map;
        }

        if (map.containsKey(paths[index])) {
            Object candidate = map.get(paths[index]);
            if (paths.length == (index + 1)) {
                return candidate;
            }
            // A non-map value before the last segment ends the walk with null, and so does a
            // missing key.
            if (candidate instanceof Map) {
                return resolve((Map<String, Object>) candidate, paths, index + 1);
            }
        }

        return null;
    }
}
