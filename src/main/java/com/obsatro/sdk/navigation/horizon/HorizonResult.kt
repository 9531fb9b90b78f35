package com.obsatro.sdk.navigation.horizon

/**
 * The horizon generated for one set of horizon options.
 *
 * @property options The options the horizon was generated for.
 * @property snapshot The horizon snapshot.
 * @property position The position on the horizon.
 */
public data class HorizonResult(
    public val options: HorizonOptions,
    public val snapshot: HorizonSnapshot,
    public val position: HorizonPosition,
)
