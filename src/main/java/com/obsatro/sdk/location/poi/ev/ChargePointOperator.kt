package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.location.InternalEvEnumerationApi
import com.obsatro.sdk.location.poi.Brand

/**
 * The operator of charging points.
 *
 * @property id identifier of the operator, or `null` if unknown.
 * @property brand brand of the operator.
 */
public data class ChargePointOperator @InternalEvEnumerationApi constructor(
    @InternalEvEnumerationApi
    val id: ChargePointOperatorId? = null,
    val brand: Brand,
) {
    /**
     * Creates an operator known by its brand only.
     */
    public constructor(brand: Brand) : this(null, brand)
}
