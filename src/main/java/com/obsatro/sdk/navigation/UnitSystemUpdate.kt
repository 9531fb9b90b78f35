/*
 * Captures one unit system and writes it into the mutable navigation properties passed to each
 * invocation.
 */
package com.obsatro.sdk.navigation

private class UnitSystemUpdate(
    private val value: UnitSystemType,
) : (MutableNavigationConfiguration.MutableNavigationProperties) -> Unit {

    override fun invoke(update: MutableNavigationConfiguration.MutableNavigationProperties) {
        update.unitSystem = value
    }
}
