package com.obsatro.sdk.vehicle

/**
 * A way to pay at a charging park.
 *
 * @property method the payment method.
 * @property brands the brands accepted with this method, for example of charging cards.
 */
@ExperimentalChargingParkApi
public data class PaymentOption(
    val method: PaymentOptionMethod,
    val brands: List<String> = emptyList(),
)
