package com.obsatro.sdk.navigation.horizon

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Generates horizon results for registered horizon options.
 */
public interface HorizonEngine : AutoCloseable {
    /**
     * Generates a [HorizonResult] for each [HorizonOptions].
     *
     * @param options A list of [HorizonOptions] specifying search constraints and options.
     * @param navigationSnapshot The navigation snapshot used in calculating the horizon result.
     * @return A list of [HorizonResult].
     */
    @Throws(InterruptedException::class)
    public fun generateHorizon(
        options: List<HorizonOptions>,
        navigationSnapshot: NavigationSnapshot,
    ): List<HorizonResult>

    /**
     * Registers a [HorizonOptions].
     *
     * @param options The [HorizonOptions] to register.
     */
    public fun registerHorizonOptions(options: HorizonOptions)

    /**
     * Unregisters a [HorizonOptions].
     *
     * @param options The [HorizonOptions] to unregister.
     */
    @Throws(InterruptedException::class)
    public fun unregisterHorizonOptions(options: HorizonOptions)
}
