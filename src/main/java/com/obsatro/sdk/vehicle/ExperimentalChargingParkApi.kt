package com.obsatro.sdk.vehicle

/**
 * Charging park details such as payment options and plug and charge support.
 * Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class ExperimentalChargingParkApi
