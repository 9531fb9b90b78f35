/*
 * Returns the KSerializer for EvSearchPaymentOptionJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvSearchPaymentOptionJsonModelCompanion {
    public final KSerializer<EvSearchPaymentOptionJsonModel> serializer() {
        return EvSearchPaymentOptionJsonModel.Companion.serializer();
    }
}
