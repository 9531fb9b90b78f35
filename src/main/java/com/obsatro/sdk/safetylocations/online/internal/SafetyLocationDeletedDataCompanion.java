/*
 * Supplies the kotlinx KSerializer for SafetyLocationDeletedDataJsonModel by returning the
 * INSTANCE singleton of its $$serializer class, so every call yields one object.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.spot.SafetyLocationDeletedDataJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SafetyLocationDeletedDataCompanion {
    public final KSerializer<SafetyLocationDeletedDataJsonModel> serializer() {
        return SafetyLocationDeletedDataJsonModel$$serializer.INSTANCE;
    }
}
