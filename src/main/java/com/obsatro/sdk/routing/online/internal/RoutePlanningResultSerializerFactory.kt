/*
 * Creates a RoutePlanningResultSerializer for a given guidance serializer, so callers can obtain
 * the result serializer through an instance.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer

internal class RoutePlanningResultSerializerFactory {

    fun <T : GuidanceJsonModel> serializer(typeSerial0: KSerializer<T>): KSerializer<RoutePlanningResultJsonModel<T>> = RoutePlanningResultSerializer(typeSerial0 = typeSerial0)
}
