/*
 * Returns the lazily built ManeuverType serializer; the first call triggers its creation.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ManeuverTypeCompanion {
    public final KSerializer<ManeuverType> serializer() {
        return (KSerializer) ManeuverType.lazySerializer.getValue();
    }
}
