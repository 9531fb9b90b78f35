package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.personaldata.PersonalData
import com.obsatro.sdk.search.customdata.CustomPoiProvider
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativePersonalLocations
import kotlin.reflect.KClass

/**
 * A single point of access for the offline search engine.
 *
 * Ensures proper initialization of the related objects in the correct order.
 *
 * @param nativeClient Instance of the native offline search engine.
 */
internal class OfflineSearchSession(nativeClient: OnboardSearchClient, useCache: Boolean) :
    AutoCloseable {

    /**
     * The `also` block runs before OnboardSearchClient is constructed, so the profile callbacks
     * are attached to the same locations object the client receives. Without a handle the
     * locations stay empty.
     */
    constructor(
        ndsStore: NdsStore,
        ndsIds: List<CustomPoiProvider>,
        personalDataHandle: PersonalData? = null,
        useCache: Boolean = false
    ) : this(
        OnboardSearchClient(
            ndsStore,
            ndsIds,
            OnboardNativePersonalLocations().also { locations ->
                if (personalDataHandle != null) {
                    with(personalDataHandle) {
                        loadUserProfile(ProfileLoadCallback(locations))
                        addUserProfileUpdatedListener(ProfileUpdateListener(locations))
                    }
                }
            }
        ),
        useCache
    )

    /**
     * Default `lazy` is synchronized, so concurrent first calls build one client.
     */
    val clientLazy = lazy(initializer = NativeClientFactory(nativeClient, useCache))

    val serviceLazy = lazy(initializer = ServiceFactory(owner = this))

    /**
     * Reading the value builds the client if it was never used, so close always closes one.
     */
    override fun close() {
        clientLazy.value.close()
    }

    companion object {
        /** Tag under which the session's components log. */
        internal val TAG: KClass<OfflineSearchSession> = OfflineSearchSession::class
    }
}
