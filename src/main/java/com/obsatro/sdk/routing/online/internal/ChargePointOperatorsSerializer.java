package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargePointOperatorsSerializer {

    public final KSerializer<ChargePointOperators> serializer() {
        // Returns the ChargePointOperators serializer rather than building one per call.
        return ChargePointOperators.Companion.serializer();
    }
}
