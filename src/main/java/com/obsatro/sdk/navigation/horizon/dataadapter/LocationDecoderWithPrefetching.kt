package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.datamanagement.locationdecoder.LocationDecoder

/**
 * A location decoder that can also fetch the map data for locations ahead of decoding them, as a
 * [LocationDecoderPrefetchingStrategy] does.
 */
internal interface LocationDecoderWithPrefetching : LocationDecoder, LocationDecoderPrefetchingStrategy
