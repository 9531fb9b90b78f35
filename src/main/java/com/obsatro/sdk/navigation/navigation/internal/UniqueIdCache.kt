package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.UniqueId
import java.util.concurrent.ConcurrentHashMap

private val uniqueIdMap by lazy { ConcurrentHashMap<Long, UniqueId>() }

/**
 * Once cached, the same id keeps returning the same UniqueId value.
 */
internal fun getUniqueId(id: Long): Long {
    val cachedId = uniqueIdMap[id]
    return if (cachedId != null) {
        cachedId.value
    } else {
        val uniqueId = UniqueId()
        uniqueIdMap[id] = uniqueId
        uniqueId.value
    }
}
