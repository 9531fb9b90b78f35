package com.obsatro.sdk.common.metadata

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide properties that describe how the SDK is used, sent with requests as metadata.
 */
public object MetadataProvider {
    private const val MAP_SUPPLIER_IDS_KEY = "mapSupplierIds"

    private val mutableProperties = ConcurrentHashMap<String, Any>()

    /**
     * A snapshot of the properties by name.
     */
    public val properties: Map<String, Any>
        get() = mutableProperties.toMap()

    /**
     * Records the ids of the suppliers of the map data in use, replacing earlier ones.
     */
    public fun setMapSupplierIds(mapSupplierIds: List<Int>) {
        mutableProperties[MAP_SUPPLIER_IDS_KEY] = mapSupplierIds.toList()
    }
}
