package com.obsatro.sdk.map.display.mapdatastore.common

import android.content.Context
import com.obsatro.sdk.common.android.getSdkFilesDir
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration.GrpcConfiguration
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration.LocalAssetsConfiguration
import java.io.File

/**
 * Utility class that gives developers access to common default settings to simplify the creation
 * of a [MapDataStore].
 */
public object MapDataStoreUtils {
    /**
     * File name of the Unix domain socket inside the SDK files directory.
     */
    private const val UDS_PREFIX = "uds-edp"

    private fun getUdsAddress(
        context: Context,
        prefix: String,
    ): String {
        return "unix://${getUdsFilePath(context, prefix)}"
    }

    private fun getUdsFilePath(
        context: Context,
        prefix: String,
    ): String {
        val sdkFilesDir = context.getSdkFilesDir()
        // Ensures the directory exists so the socket file can be created there. An existing
        // directory is left as is.
        sdkFilesDir.mkdirs()
        return sdkFilesDir.resolve(prefix).absolutePath
    }

    /**
     * Creates a [GrpcConfiguration] with default settings.
     *
     * @param context The application context.
     * @return An instance of [GrpcConfiguration] with default settings.
     */
    public fun createDefaultGrpcConfiguration(context: Context): GrpcConfiguration =
        GrpcConfiguration(
            serverAddress = getUdsAddress(context, UDS_PREFIX),
        )

    /**
     * Creates a [LocalAssetsConfiguration] with default settings.
     *
     * @param localAssetsStorePath The path to the local assets store.
     * @return An instance of [LocalAssetsConfiguration] with default settings.
     */
    public fun createLocalAssetsConfiguration(localAssetsStorePath: File?): LocalAssetsConfiguration =
        LocalAssetsConfiguration(localAssetsPath = localAssetsStorePath?.absolutePath ?: "")
}
