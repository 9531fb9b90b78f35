/*
 * Returns StopOrigin's lazily created serializer, building it on first access.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class StopOriginCompanion {
    public final KSerializer<StopOrigin> serializer() {
        return (KSerializer) StopOrigin.lazySerializer.getValue();
    }
}
