/*
 * Reads the host app's package name and version name through the given Context and returns the SDK
 * client version constant, which ProductRequestHeader combines into one header value.
 */
package com.obsatro.sdk.common.net

import android.content.Context
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

// Extracts application version and related infos.
object AppInfoProvider {

    private val TAG = this::class

    private const val DEFAULT_APP_VERSION = "NO_VERSION"

    /**
     * Any failure of the package lookup is logged at DEBUG only when that level is loggable, and
     * then yields NO_VERSION; a null versionName yields NO_VERSION too.
     */
    @Suppress("SwallowedException")
    fun version(context: Context): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
            ?: DEFAULT_APP_VERSION
    }.onFailure {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "App version not available", it)
        }
    }.getOrDefault(DEFAULT_APP_VERSION)

    fun packageName(context: Context): String = context.packageName

    fun clientVersion(): String = BuildKonfig.CLIENT_VERSION
}
