package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer

/**
 * Reads and writes [StopOrigin] by the serial names of its entries, as given by
 * [ChargingStopTypeSerializerProvider].
 */
internal object StopOriginSerializer : KSerializer<StopOrigin> by ChargingStopTypeSerializerProvider()
