/*
 * Lists eight turn directions in clockwise order from STRAIGHT through BACK to SLIGHT_LEFT, so
 * ordinals run 0 to 7. The Companion serves one serializer that the factory builds lazily and then
 * shares.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum TurnDirection2 {
    STRAIGHT,
    SLIGHT_RIGHT,
    RIGHT,
    SHARP_RIGHT,
    BACK,
    SHARP_LEFT,
    LEFT,
    SLIGHT_LEFT;

    public static final TurnDirectionSerializer Companion = new TurnDirectionSerializer();
    // serializer created on first use
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TurnDirectionSerializerFactory.INSTANCE);
}
