package com.obsatro.sdk.datamanagement.hybridnavigationdata

/**
 * Enumeration for specifying how updates should be applied.
 */
@JvmInline
public value class DataStoreUpdateMode private constructor(public val type: Int) {
    /**
     * The constructor is private, so these two values, with type 0 and 1, are the only instances.
     */
    public companion object {
        /**
         * Position and route updates will be applied only to the active data store.
         */
        public val ActiveDataStoreOnly: DataStoreUpdateMode = DataStoreUpdateMode(0)

        /**
         * Position and route updates will be applied to all data stores.
         */
        public val AllDataStores: DataStoreUpdateMode = DataStoreUpdateMode(1)
    }
}
