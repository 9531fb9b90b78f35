package com.obsatro.sdk.vehicle

/**
 * Electronic toll collection (ETC) transponder availability of a vehicle.
 * This API is in beta and may change in future major versions.
 */
annotation class BetaEtcTransponderApi
