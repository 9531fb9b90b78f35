/*
 * Exposes the ManeuverViewJsonModel serializer by delegating to that class's Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ManeuverViewCompanion {
    public final KSerializer<ManeuverViewJsonModel> serializer() {
        return ManeuverViewJsonModel.Companion.serializer();
    }
}
