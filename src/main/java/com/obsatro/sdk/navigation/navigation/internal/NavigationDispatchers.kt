/*
 * Bundles a main, a background and a replanning dispatcher with one coroutine scope, so callers
 * launch work on a chosen dispatcher inside that scope.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher

internal class NavigationDispatchers(
    val mainDispatcher: MainCoroutineDispatcher,
    val backgroundDispatcher: CoroutineDispatcher,
    val replanningDispatcher: CoroutineDispatcher,
    val coroutineScope: CoroutineScope,
)
