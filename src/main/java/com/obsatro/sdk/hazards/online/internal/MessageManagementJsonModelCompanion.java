/*
 * Supplies a serializer typed for HazardIdJsonModel by returning the singleton generated for
 * MessageManagementJsonModel in the response model package.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.MessageManagementJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class MessageManagementJsonModelCompanion {
    /**
     * Serializer for HazardIdJsonModel class.
     *
     * @return KSerializer For HazardIdJsonModel.
     */
    public final KSerializer<HazardIdJsonModel> serializer() {
        return MessageManagementJsonModel$$serializer.INSTANCE;
    }
}
