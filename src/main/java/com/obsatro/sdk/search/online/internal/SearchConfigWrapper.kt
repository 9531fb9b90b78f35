/*
 * Holds one search configuration, set once at construction and read-only.
 */
package com.obsatro.sdk.search.online.internal

internal class SearchConfigWrapper(val config: SearchConfig)
