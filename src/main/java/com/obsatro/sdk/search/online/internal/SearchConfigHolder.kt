/*
 * Holds one search configuration, fixed at construction, with no further behaviour.
 */
package com.obsatro.sdk.search.online.internal

internal class SearchConfigHolder(val config: SearchConfig)
