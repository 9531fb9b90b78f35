package com.obsatro.dcas.client.storage.android

import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Use this if you want to handle size of database. [StorageSizeLimit] hold information
 * of byte unit type = [SizeUnit]. Limit of database, and how often to check size of database.
 * If 0 is set to @property limit then database size is unlimited and optimisation thread wouldn't be
 * running.
 */
data class StorageSizeLimit(
    val limit : Int,
    val sizeUnit : SizeUnit = SizeUnit.Mega,
    val cleanDelay : Long = 300,
    val timeUnit: TimeUnit = TimeUnit.SECONDS
) {

    /**
     * Binary units: Kilo is 1024 bytes, Mega 1024 * 1024.
     */
    enum class SizeUnit(val byteUnits: Long) {
        Mega(1024 * 1024),
        Kilo(1024)
    }

    /**
     * Always set in init. It is not a constructor property, so equals and copy ignore it and copy
     * recomputes it.
     */
    var limitInByteUnits : Long by Delegates.notNull()

    init {
        if (cleanDelay <= 0) {
            throw IllegalArgumentException("Delay cannot be less or equal 0")
        }

        if (limit < 0) {
            throw IllegalArgumentException("Limit cannot be less then 0. Where 0 is unlimited.")
        }

        // Int times Long yields Long, so large limits do not overflow Int; 50 Mega gives
        // 52,428,800.
        limitInByteUnits = limit * sizeUnit.byteUnits
    }

    fun isLimited() : Boolean {
        return  limit > 0
    }

}
