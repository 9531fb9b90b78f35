/*
 * Does the same mapping as ChargePointOperatorMapper, wrapping the name in a Brand, but is
 * declared through the (String) -> ChargePointOperator function type.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.ChargePointOperator

internal object ChargePointOperatorMapperAlt : (String) -> ChargePointOperator {
    override fun invoke(name: String): ChargePointOperator {
        return ChargePointOperator(Brand(name))
    }
}
