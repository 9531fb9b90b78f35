package com.obsatro.sdk.traffic.client.internal

import android.content.Context
import com.obsatro.sdk.common.httpframework.HttpFramework
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreAccess
import com.obsatro.sdk.datamanagement.navigationtile.NdsLiveStoreAccess
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.NdsStoreAccess
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.client.TrafficTpegConfiguration
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficClientProxy
import java.util.Locale

/**
 * Factory for creating Traffic client.
 */
internal object TrafficClientFactory2 {
    /**
     * Creates a Traffic client.
     *
     * @param context Android context used to initialize the HTTP framework and to locate the files directory.
     * @param store NDS store for accessing map data. Null if no NDS store is provided.
     * @param navigationTileStore Navigation tile store for accessing TomTom specific location-based map content.
     * @param trafficTpegConfiguration Configuration for Traffic client.
     * @param locationProvider Specifies the component or factory providing location updates.
     * @param locale this will be used as a language for a traffic update.
     * @return Traffic client.
     */
    fun createTrafficClient(
        context: Context,
        store: NdsStore?,
        navigationTileStore: NavigationTileStore?,
        trafficTpegConfiguration: TrafficTpegConfiguration,
        useNdsLive: Boolean,
        locationProvider: LocationProvider,
        locale: Locale,
    ): TrafficClientHolder {
        // Either store may be absent. A missing access is passed to native code as handle 0L.
        val ndsStoreAccess: NdsStoreAccess? = store?.storeAccess
        val navTileStoreAccess: NavigationTileStoreAccess? = navigationTileStore?.storeAccess
        // A navigation tile store whose access is not NDS.live is only logged as an error.
        // Creation still goes ahead with that handle.
        if (navTileStoreAccess != null && navTileStoreAccess !is NdsLiveStoreAccess) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    InternalTrafficClient.classRef,
                    LogLevel.ERROR,
                    "Creating Traffic with NavTiles instead of NDS.live - this configuration is not supported.",
                    null,
                )
            }
        }
        // Initialized before the native client is created, since that client receives the same
        // context.
        HttpFramework.init(context)
        // The files directory path becomes part of the TPEG configuration handed to native code.
        val path = context.filesDir.absolutePath
        // The configuration crosses to native code as serialized protobuf bytes, together with
        // useNdsLive and both store handles.
        val nativeClient =
            InternalTrafficClient(
                NativeTrafficClientProxy.createWithTpegProvider(
                    context,
                    trafficTpegConfiguration.toTpegTrafficConfiguration(path).toByteArray(),
                    useNdsLive,
                    ndsStoreAccess?.factoryHandleId ?: 0L,
                    navTileStoreAccess?.factoryHandleId ?: 0L,
                ),
                null,
            )
        // Construction registers store and location listeners and sends the language. The native
        // client must already exist at this point.
        val client =
            TpegTrafficClient(
                nativeClient = nativeClient,
                store = store,
                locationProvider = locationProvider,
                locale = locale,
            )
        return TrafficClientHolder(client)
    }
}
