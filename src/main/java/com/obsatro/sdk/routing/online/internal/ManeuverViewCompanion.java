package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.ManeuverViewJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ManeuverViewCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<ManeuverViewJsonModel> serializer() {
        return ManeuverViewJsonModel$$serializer.INSTANCE;
    }
}
