package com.obsatro.sdk.navigation.datastoreselection

/**
 * Strategy for online first data store selection enabled with
 * feature [com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature] or
 * [com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature].
 */
@ExperimentalDataStoreSelectionApi
@JvmInline
public value class DataStoreSelectionStrategy private constructor(private val value: Int) {

    /**
     * The constructor is private, so only the companion values can be made; the else branch keeps
     * the when total over Int.
     */
    override fun toString(): String =
        when (value) {
            OfflineFirst.value -> "OfflineFirst"
            OnlineFirst.value -> "OnlineFirst"
            else -> "Unknown"
        }

    /**
     * toString matches on these backing values, so 0 and 1 must stay distinct.
     */
    public companion object {
        /**
         * Offline first data store selection strategy.
         */
        public val OfflineFirst: DataStoreSelectionStrategy = DataStoreSelectionStrategy(0)

        /**
         * Online first data store selection strategy.
         */
        public val OnlineFirst: DataStoreSelectionStrategy = DataStoreSelectionStrategy(1)
    }
}
