package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvSearchPaymentOptionJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class EvSearchPaymentOptionJsonModelCompanion {
    /**
     * Returns the shared EvSearchPaymentOptionJsonModel serializer instance, the same on every
     * call.
     */
    public final KSerializer<EvSearchPaymentOptionJsonModel> serializer() {
        return EvSearchPaymentOptionJsonModel$$serializer.INSTANCE;
    }
}
