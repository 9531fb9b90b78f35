/*
 * Builds once, at class load, a table indexed by each Mqtt5ConnAckReasonCode ordinal that gives a
 * switch branch number: 1 for NOT_AUTHORIZED, 2 for BAD_USER_NAME_OR_PASSWORD and 0 for every
 * other code.
 */
package com.obsatro.sdk.common.mqtt.internal;

import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;

/**
 * Maps connection acknowledgement reason codes to switch branch indices.
 */
public abstract class MqttConnAckReasonCodeSwitchMap {
    public static final int[] $SwitchMap$com$hivemq$client$mqtt$mqtt5$message$connect$connack$Mqtt5ConnAckReasonCode;

    static {
        // Sized from the enum's runtime value count, so any ordinal is in range; slots left unset
        // stay 0.
        int[] switchMap = new int[Mqtt5ConnAckReasonCode.values().length];
        try {
            // NoSuchFieldError is caught so the class still loads when the library lacks this
            // constant; that branch then never matches.
            switchMap[Mqtt5ConnAckReasonCode.NOT_AUTHORIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Mqtt5ConnAckReasonCode.BAD_USER_NAME_OR_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$hivemq$client$mqtt$mqtt5$message$connect$connack$Mqtt5ConnAckReasonCode = switchMap;
    }
}
