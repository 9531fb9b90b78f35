package com.obsatro.sdk.map.display.common.internal

import android.content.Context

/**
 * Gives the map components access to the application's files.
 */
internal class AppFilesProvider(val applicationContext: Context)
