/*
 * Returns the lazily created ReplacementReason serializer, building it on first access.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ReplacementReasonCompanion {
    public final KSerializer<ReplacementReason> serializer() {
        return (KSerializer) ReplacementReason.lazySerializer.getValue();
    }
}
