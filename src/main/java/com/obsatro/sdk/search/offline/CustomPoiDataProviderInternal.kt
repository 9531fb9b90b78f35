/*
 * Keeps the latest custom POI set for each provider name and, after any change, sends the whole
 * combined map to the onboard native store. The listener callback and setRecords both replace that
 * provider's entry, so a later set for the same name overwrites the earlier one.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.search.customdata.CustomPoi
import com.obsatro.sdk.search.customdata.CustomPoiProviderDataChangeListener
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativeCustomerPois
import com.obsatro.sdk.search.offline.infrastructure.toProto

internal class CustomPoiDataProviderInternal : CustomPoiProviderDataChangeListener {
    private val recordsFromEachProvider = mutableMapOf<String, Set<CustomPoi>>()
    val onboardNativeCustomerPois = OnboardNativeCustomerPois()

    override fun onCustomPoiSet(
        customPois: Set<CustomPoi>,
        providerName: String,
    ) {
        recordsFromEachProvider[providerName] = customPois
        setRecords()
    }

    fun setRecords(records: Set<CustomPoi>, providerName: String) {
        recordsFromEachProvider[providerName] = records
        setRecords()
    }

    /**
     * Converts the whole map, not only the changed provider, so each push carries every provider's
     * current records.
     */
    private fun setRecords() {
        onboardNativeCustomerPois.set(recordsFromEachProvider.toProto())
    }
}
