/*
 * Lists three road sides, LEFT, RIGHT and both together. The Companion serves a serializer built
 * lazily by its factory; racing first calls may build extras, but one published value is shared.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum DirectionSide {
    LEFT,
    RIGHT,
    LEFT_AND_RIGHT;

    public static final DirectionSideSerializer Companion = new DirectionSideSerializer();
    // serializer created on first use
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DirectionSideSerializerFactory.INSTANCE);
}
