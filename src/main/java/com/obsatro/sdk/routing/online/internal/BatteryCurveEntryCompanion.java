/*
 * Supplies the battery curve entry serializer by asking the shared Companion instance held on the
 * model class.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class BatteryCurveEntryCompanion {

    public final KSerializer<BatteryCurveEntryJsonModel> serializer() {
        return BatteryCurveEntryJsonModel.Companion.serializer();
    }
}
