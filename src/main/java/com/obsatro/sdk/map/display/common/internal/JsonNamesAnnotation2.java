/*
 * Builds a runtime instance of the JsonNames annotation that carries a given array of alternative
 * names; its equality, hash and text depend only on that array.
 */
package com.obsatro.sdk.map.display.common.internal;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotation2 implements JsonNames {
    private final String[] nameArray;

    public JsonNamesAnnotation2(String[] nameArray) {
        this.nameArray = nameArray;
    }

    @Override
    public String[] names() {
        return nameArray;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any JsonNames with the same names in the same order, so {"a","b"} matches
        // {"a","b"} but not {"b","a"}.
        return other instanceof JsonNames && Arrays.equals(nameArray, ((JsonNames) other).names());
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.nameArray) + ")";
    }

    @Override
    public int hashCode() {
        return 397397176 ^ Arrays.hashCode(this.nameArray);
    }
}
