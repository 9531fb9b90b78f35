package com.obsatro.sdk.search.ui.model

import android.os.Parcelable
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.common.measures.getDefaultUnitSystem
import kotlinx.parcelize.Parcelize

/**
 * Data class containing the necessary properties for a Search.
 *
 * @param searchApiKey The Search API key used for authentication.
 * @param searchApiParameters SearchApiParameters class containing the Search API parameters.
 * @param commands The list of commands for the SearchView.
 * @param units The [UnitSystem] used to display the measurement values.
 * It determines the appropriate units for metric conversion in the SDK.
 * By default, it is set to the default unit system.
 */
@Parcelize
data class SearchProperties(
    val searchApiKey: String,
    val searchApiParameters: SearchApiParameters = SearchApiParameters(),
    val commands: List<String> = emptyList(),
    val units: UnitSystem = getDefaultUnitSystem(),
) : Parcelable
