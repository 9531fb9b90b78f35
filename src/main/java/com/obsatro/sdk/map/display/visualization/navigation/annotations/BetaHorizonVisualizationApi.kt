package com.obsatro.sdk.map.display.visualization.navigation.annotations

import kotlin.annotation.AnnotationRetention

/**
 * An API that is in a BETA version. May change in the future.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class BetaHorizonVisualizationApi
