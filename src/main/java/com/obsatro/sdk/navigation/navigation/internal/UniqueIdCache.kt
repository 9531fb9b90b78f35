package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.UniqueId
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps the ids stored in a resume snapshot to the ids of this process.
 */
internal object UniqueIdCache {

    val uniqueIds by lazy { ConcurrentHashMap<Long, UniqueId>() }

    /**
     * Once cached, the same id keeps returning the same UniqueId value.
     */
    fun getUniqueId(id: Long): UniqueId {
        val cachedId = uniqueIds[id]
        return if (cachedId != null) {
            cachedId
        } else {
            val uniqueId = UniqueId()
            uniqueIds[id] = uniqueId
            uniqueId
        }
    }
}
