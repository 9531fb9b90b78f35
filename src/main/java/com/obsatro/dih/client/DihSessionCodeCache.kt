package com.obsatro.dih.client

import com.obsatro.types.id.ID

/**
 * Session code cache which is initialized with model data class for
 * host application restore.
 *
 * @param storage Map of cached (by user id and data class) session codes
 */
data class DihSessionCodeCache(
    val storage: MutableMap<List<ID>, MutableMap<DataClass, SessionCode>> = mutableMapOf()
)
