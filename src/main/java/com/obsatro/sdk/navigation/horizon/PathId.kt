package com.obsatro.sdk.navigation.horizon

/**
 * The id of a horizon path.
 */
internal typealias PathId = Int
