/*
 * Holds the SubScriptable most recently set and passes each selector lookup to it; if none has
 * been set, resolve returns null.
 */
package com.obsatro.dcas.filter.parser;

public class DefaultSelectorResolver implements SelectorResolver {

    private SubScriptable subScriptable;

    @Override
    public Object resolve(String selector) {
        if(subScriptable==null){
            return null;
        }
        return subScriptable.subscript(selector);
    }

    @Override
    public void setSubScriptable(SubScriptable subScriptable) {
        this.subScriptable=subScriptable;
    }
}
