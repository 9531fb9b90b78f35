package com.obsatro.sdk.search.online.internal

/**
 * Holds one SearchConfig given at construction; config is read-only.
 */
internal class SearchConfigProvider(val config: SearchConfig)
