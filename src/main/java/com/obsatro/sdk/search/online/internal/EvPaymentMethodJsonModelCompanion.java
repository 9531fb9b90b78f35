/*
 * Returns the singleton EvPaymentMethodJsonModelSerializer directly as the KSerializer for
 * EvPaymentMethod, bypassing any model Companion.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvPaymentMethodJsonModelSerializer;

import kotlinx.serialization.KSerializer;

public final class EvPaymentMethodJsonModelCompanion {
    public final KSerializer<EvPaymentMethod> serializer() {
        return EvPaymentMethodJsonModelSerializer.INSTANCE;
    }
}
