package com.obsatro.sdk.vehicle

/**
 * VehicleDataApi provides the ability to create and transform Vehicle data.
 *
 * Use of this API comes with no guarantee of stability or long-term support,
 * and is more likely to require changes at the consumer's side than APIs from the SDK.
 */
annotation class ExperimentalVehicleDataApi
