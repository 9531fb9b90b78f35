/*
 * Internal contract for a lifecycle-aware map view that returns an infrastructure context from an
 * optional existing one and accepts map options.
 */
package com.obsatro.sdk.map.display

import com.obsatro.sdk.map.display.ui.LifecycleAware

internal interface MapViewInternals : LifecycleAware {

    fun createOrRestoreInfrastructureContext(mapInfrastructureContext: MapInfrastructureContext?): MapInfrastructureContext

    fun setMapOptions(mapOptions: MapOptions)
}
