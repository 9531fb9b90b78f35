/*
 * Maps an operator name to a ChargePointOperator by wrapping the name in a Brand, for use wherever
 * a String-to-operator function is expected.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.ChargePointOperator

internal object ChargePointOperatorMapper : Function1<String, ChargePointOperator> {
    override fun invoke(name: String): ChargePointOperator {
        return ChargePointOperator(Brand(name))
    }
}
