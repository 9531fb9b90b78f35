/*
 * Lists three road kinds, URBAN, MOTORWAY and CONTROLLED_ACCESS. The Companion hands out one
 * serializer, built by its factory on first request and then shared.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum RoadType2 {
    URBAN,
    MOTORWAY,
    CONTROLLED_ACCESS;

    public static final RoadTypeSerializer Companion = new RoadTypeSerializer();
    // serializer created on first use
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, RoadTypeSerializerFactory.INSTANCE);
}
