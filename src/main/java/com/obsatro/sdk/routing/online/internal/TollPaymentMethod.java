/*
 * Enumerates eleven toll payment methods: four cash variants, credit, debit and travel cards,
 * three ETC kinds and SUBSCRIPTION. The Companion reaches a serializer that the factory builds on
 * first request. In PUBLICATION mode, concurrent first calls may run the factory more than once,
 * yet every caller gets the same published value.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum TollPaymentMethod {
    CASH_COINS_AND_BILLS,
    CASH_BILLS_ONLY,
    CASH_COINS_ONLY,
    CASH_EXACT_CHANGE,
    CREDIT_CARD,
    DEBIT_CARD,
    TRAVEL_CARD,
    ETC,
    ETC_TRANSPONDER,
    ETC_VIDEO_CAMERA,
    SUBSCRIPTION;

    public static final TollPaymentMethodSerializer Companion = new TollPaymentMethodSerializer();
    // serializer created on first use
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TollPaymentMethodSerializerFactory.INSTANCE);
}
