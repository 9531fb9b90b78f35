/*
 * Base for a pending data-provider request: keeps the request uri, cache flag and listener, plus
 * the resource handle once one is set. Closing is synchronized and closes that handle if present;
 * a failure is logged at error level rather than thrown.
 */
package com.obsatro.sdk.map.display.internal

import android.net.Uri
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import kotlin.reflect.KClass

internal abstract class DataProviderToken(
    val uri: Uri,
    val useCache: Boolean,
    val listener: DataProviderListener
) : AutoCloseable {

    var resource: AutoCloseable? = null

    @Synchronized
    override fun close() {
        runCatching {
            resource?.close()
        }.onFailure {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, "Token cannot be closed", null)
            }
        }
    }

    private companion object {
        val TAG: KClass<*> = DataProviderToken::class
    }
}
