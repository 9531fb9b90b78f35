package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.ChargePointOperators$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargePointOperatorsSerializer {

    public final KSerializer<ChargePointOperators> serializer() {
        // Returns the ChargePointOperators$$serializer INSTANCE rather than building one per call.
        return ChargePointOperators$$serializer.INSTANCE;
    }
}
