/*
 * Shared do-nothing function object; invoking it just returns Unit.
 */
package com.obsatro.sdk.datamanagement.nds.internal

internal object NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
