package com.obsatro.dcas.filter.parser;

/**
 * A source of values that a filter rule's identifiers are looked up in.
 */
public interface SubScriptable {
    /**
     * Returns the value at the given selector path, or null when there is none.
     */
    Object subscript(String path);
}
