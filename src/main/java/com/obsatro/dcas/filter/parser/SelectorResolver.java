package com.obsatro.dcas.filter.parser;

/**
 * Resolves the selectors of a filter rule against the {@link SubScriptable} being evaluated.
 */
public interface SelectorResolver {
    /**
     * Returns the value the selector names, or null when it cannot be resolved.
     */
    Object resolve(String selector);

    void setSubScriptable(SubScriptable subScriptable);
}
