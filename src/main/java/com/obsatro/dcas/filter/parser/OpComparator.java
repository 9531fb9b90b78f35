package com.obsatro.dcas.filter.parser;

/**
 * Binary Op comparator. MUST return true, false or null (in case of undetermined)
 */
public interface OpComparator {
    /**
     * A null result counts as false in DefaultFilter.evaluate but as true under Not.
     */
    Boolean compare(Object left, Object right);
}
