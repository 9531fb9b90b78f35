/*
 * Returns the serializer for AdditionalDataSourcesJsonModel, which lives in the
 * search.online.internal package, by forwarding to that model's Companion.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.online.internal.AdditionalDataSourcesJsonModel;

import kotlinx.serialization.KSerializer;

public final class AdditionalDataSourcesCompanion {
    public final KSerializer<AdditionalDataSourcesJsonModel> serializer() {
        return AdditionalDataSourcesJsonModel.Companion.serializer();
    }
}
