/*
 * Data-free singleton event in the sealed NavigationEvent2 hierarchy.
 */
package com.obsatro.sdk.navigation.navigation.internal

object Idle : NavigationEvent2()
