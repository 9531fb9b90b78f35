/*
 * Hands out the Certainty serializer by reading Certainty.serializerLazy, which builds it on the
 * first call.
 */
package com.obsatro.sdk.map.display.common.internal;

import kotlinx.serialization.KSerializer;

public final class CertaintyCompanion {
    public final KSerializer<Certainty> serializer() {
        return (KSerializer)Certainty.serializerLazy.getValue();
    }
}
