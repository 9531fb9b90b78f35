/*
 * Sends telemetry batches to DCAS through a Device and supplies DIH session codes, switching the
 * device between an anonymous and an identifiable profile according to user consent. The
 * companion's create builds the Device with an HTTP factory and MQTT listener that both report to
 * one DataTransferCollector, registers both profiles and returns one instance in both roles.
 * Consent changes and sends lock on the device, so a profile switch and a send never interleave.
 * getSessionCode returns null whenever the anonymous profile is active.
 */
package com.obsatro.sdk.telemetry

import android.content.Context

import com.obsatro.dcas.client.connector.Device
import com.obsatro.dcas.client.core.device.DeviceApi
import com.obsatro.dcas.client.core.device.Profile
import com.obsatro.dcas.client.core.messages.cloud.FCDSensoris
import com.obsatro.dih.client.core.DihDataClass
import com.obsatro.dih.client.core.GenerationType
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.internal.DataTransferCollector
import com.obsatro.sdk.telemetry.internal.DcasStorageFactory
import com.obsatro.sdk.telemetry.internal.OkHttpTransportFactory

/**
 * [DcasTransport] is [Transport] implementation responsible for posting [TransportMessage] to DCAS service.
 */
internal class DcasTransport(
    private val device: Device,
    private val anonymousProfile: Profile = Profile(true),
    private val identifiableProfile: Profile = Profile(false),
    private var anonymousActiveProfile : Boolean = true
) : Transport, SessionCodeProvider {
    init {
        // Starts the device on the anonymous profile, matching the flag's default of true.
        device.setActiveProfile(anonymousProfile)
    }

    override fun getSessionCode(domain: SessionCodeProvider.Domain): String? {
        // No session codes while the anonymous profile is active.
        if(anonymousActiveProfile) return null

        // Mapping the domain to suitable DIH data class.
        val dihDataClass = domain.dihDataClass
        if (dihDataClass == null) {
            return null
        }
        // Trying to fetch session code for given DIH data class.
        val dihSessionResult = device.dihSessionCode(listOf(dihDataClass), 2000L)

        if (dihSessionResult.isEmpty()) {
            Logger.d(TAG) { "No session code available" }
            return null
        }

        // Checking whether the generation was successful.
        if (dihSessionResult.first().status != GenerationType.DIH) {
            Logger.d(TAG) { "Getting session code failed with error: ${dihSessionResult.first().status}" }
            return null
        }
        return dihSessionResult.first().sessionCode
    }

    /**
     * The when has no else branch, so every Domain must be mapped here; a null result makes
     * getSessionCode return null.
     */
    private val SessionCodeProvider.Domain.dihDataClass: DihDataClass?
        get() = when (this) {
            SessionCodeProvider.Domain.Routing -> DihDataClass.RAPI
        }

    override fun onUserConsentChanged(userConsent: Consent) {
        // Same lock as post, so a send cannot run while the active profile is being changed.
        synchronized(device) {
            when (userConsent) {
                // None and Anonymized stay on the anonymous profile; only Pseudonymized and
                // Personalized enable session codes.
                Consent.None, Consent.Anonymized -> {
                    device.setActiveProfile(anonymousProfile)
                    anonymousActiveProfile = true
                }
                Consent.Pseudonymized,
                Consent.Personalized -> {
                    device.setActiveProfile(identifiableProfile)
                    anonymousActiveProfile = false
                }
                else -> throw IllegalArgumentException("Unknown consent: $userConsent")
            }
        }
    }

    override fun post(messages: List<TransportMessage>) {
        synchronized(device) {
            // Wraps each payload as FCDSensoris and sends the whole batch in one call; an empty
            // list is passed on as an empty batch.
            messages.map { FCDSensoris(it.payload) }.run {
                device.send(this)
            }
        }
    }

    companion object {
        private val TAG = DcasTransport::class
        fun create(context: Context, apiKey: String, deviceId: String?): Pair<Transport, SessionCodeProvider> {
            val dataTransferCollector = DataTransferCollector()
            // Set statically on Device before building, so HTTP traffic is counted by the
            // collector.
            Device.setHttpClientFactory(OkHttpTransportFactory(context, dataTransferCollector))
            val deviceBuilder =
                Device.UpsertBuilder(DevicePlatformContextImpl(context), DcasStorageFactory.create(context))
                    .interceptor {
                        // Every request carries the API key as the "key" query parameter.
                        it.request.addQueryParameter("key", apiKey)
                        it.proceed()
                    }
            // Without a deviceId the builder keeps its own default.
            deviceId?.let { deviceBuilder.deviceId(deviceId) }

            // These exact instances are registered and passed to the constructor, so
            // setActiveProfile selects registered profiles.
            val anonymousProfile = Profile(true)
            val identifiableProfile = Profile(false)
            deviceBuilder
                .profile(anonymousProfile)
                .profile(identifiableProfile)
                .mqttDataTransferListener { direction, bytes ->
                    dataTransferCollector.mqttListenerHandler(
                        direction,
                        bytes
                    )
                }

            val transport = DcasTransport(deviceBuilder.build(), anonymousProfile, identifiableProfile)
            // One object serves both roles, so consent changes made through Transport decide
            // session code availability.
            return Pair(transport, transport)
        }
    }
}
