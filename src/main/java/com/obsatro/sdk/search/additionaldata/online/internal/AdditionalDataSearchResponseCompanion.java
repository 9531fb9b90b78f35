/*
 * Hands back AdditionalDataSearchResponseJsonModel's serializer by forwarding to the Companion
 * declared on that model.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import kotlinx.serialization.KSerializer;

public final class AdditionalDataSearchResponseCompanion {
    public final KSerializer<AdditionalDataSearchResponseJsonModel> serializer() {
        return AdditionalDataSearchResponseJsonModel.Companion.serializer();
    }
}
