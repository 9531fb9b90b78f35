package com.obsatro.sdk.vehicle.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi

/**
 * Feature toggle for disabling collection of vehicle properties meant for map making.
 */
@ExperimentalVehicleDataApi
public object VehicleDataCollectionFeature : RuntimeFeature.Type
