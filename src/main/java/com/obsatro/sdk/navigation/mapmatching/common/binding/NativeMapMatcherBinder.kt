/*
 * Declares the calls into the native map matcher: each call takes a native handle as a Long and
 * exchanges protobuf messages from the Mapmatching protos.
 */
package com.obsatro.sdk.navigation.mapmatching.common.binding

import com.obsatro.sdk.navigation.mapmatching.protos.Mapmatching

internal interface NativeMapMatcherBinder {
    fun matchLocation(address: Long, request: Mapmatching.MatchLocationRequest): Mapmatching.MapMatcherResponse
    fun extrapolateLocation(address: Long, request: Mapmatching.ExtrapolateLocationRequest): Mapmatching.MapMatcherResponse
    fun createUniformDataAccessBasedWithConfig(factoryHandleId: Long, config: Mapmatching.Configuration): Long
    fun destroy(address: Long)
}
