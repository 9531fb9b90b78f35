/*
 * Device, OS and SDK descriptors read once from Build; a null manufacturer or model becomes empty.
 */
@file:JvmName("DeviceAndVersionInfoKt")

package com.obsatro.sdk.telemetry

import android.os.Build

internal val deviceManufacturer = Build.MANUFACTURER ?: ""

internal val deviceModel = Build.MODEL ?: ""

internal val osNameAndVersion = "Android SDK ${Build.VERSION.SDK_INT}"

internal val sdkVersion = BuildKonfig.SDK_VERSION
