/*
 * Lists three current types, AC1, AC3 and DC. The Companion hands out one serializer that the
 * factory builds lazily. In PUBLICATION mode, concurrent first calls may each build one, but all
 * callers see the first published.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum ChargingCurrentType {
    AC1,
    AC3,
    DC;

    public static final ChargingCurrentTypeSerializer Companion = new ChargingCurrentTypeSerializer();
    // serializer created on first use
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ChargingCurrentTypeSerializerFactory.INSTANCE);
}
