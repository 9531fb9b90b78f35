/*
 * Returns the singleton EvParkingRestrictionJsonModelSerializer directly as the KSerializer for
 * EvParkingRestriction, rather than going through a model Companion.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvParkingRestrictionJsonModelSerializer;

import kotlinx.serialization.KSerializer;

public final class EvParkingRestrictionJsonModelCompanion {
    public final KSerializer<EvParkingRestriction> serializer() {
        return EvParkingRestrictionJsonModelSerializer.INSTANCE;
    }
}
