package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.hazards.model.Hazard

/**
 * A hazard provided by the hazards data adapter.
 */
internal data class HazardDataObject(
    val hazard: Hazard,
) : DataObject
