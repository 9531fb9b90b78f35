/*
 * Event that carries a list of generated warnings.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.warning.Warning

data class WarningsGeneratedEvent(val warnings: List<Warning>) : BaseEvent()
