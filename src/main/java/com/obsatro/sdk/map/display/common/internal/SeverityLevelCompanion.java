/*
 * Hands out the SeverityLevel serializer by reading SeverityLevel.serializerLazy, which builds it
 * on the first call.
 */
package com.obsatro.sdk.map.display.common.internal;

import kotlinx.serialization.KSerializer;

public final class SeverityLevelCompanion {
    public final KSerializer<SeverityLevel> serializer() {
        return (KSerializer)SeverityLevel.serializerLazy.getValue();
    }
}
