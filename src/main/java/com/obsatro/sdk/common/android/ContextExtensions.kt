package com.obsatro.sdk.common.android

import android.content.Context
import java.io.File

/**
 * @return The directory for the SDK's own files, "sdk" in the app's files directory. It is not
 * created here.
 */
fun Context.getSdkFilesDir(): File = File(filesDir, "sdk")
