/*
 * Lists the search index kinds, each paired with a short abbreviation such as PAD for
 * POINT_ADDRESSES.
 */
package com.obsatro.sdk.search.online.internal;

public enum SearchIndexType {
    ADDRESS_RANGES("Addr"),
    GEOGRAPHIES("Geo"),
    POINT_ADDRESSES("PAD"),
    POI("POI"),
    STREETS("Str"),
    CROSS_STREET("XStr");

    /**
     * Fixed per constant when the enum is initialized.
     */
    public final String abbreviation;

    private SearchIndexType(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
