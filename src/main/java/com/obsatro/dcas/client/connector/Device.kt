/*
 * Models one device client of the DCAS server: it owns the services that store outgoing messages,
 * flush them, manage profiles and filters, and request DIH session codes, all sharing one
 * DeviceState. Instances come only from the nested builders, which validate settings, register or
 * restore a DeviceState through DeviceStateFactory, and then go through getDeviceObject.
 * getDeviceObject keeps one Device per local storage id in the companion's devices map.
 * Constructing a Device wires the device-property callback, then either registers the device or
 * schedules the connection, and schedules resending of old batches. close or closeAsync removes
 * the instance from that map and stops its services.
 */
package com.obsatro.dcas.client.connector

import com.google.protobuf.ByteString
import com.obsatro.dcas.client.connector.ThreadType.IO_THREAD
import com.obsatro.dcas.client.connector.ThreadType.MAIN
import com.obsatro.dcas.client.connector.configuration.ConfigurationService
import com.obsatro.dcas.client.connector.configuration.DcasConfig
import com.obsatro.dcas.client.connector.configuration.DcasDeviceState
import com.obsatro.dcas.client.connector.configuration.DeviceState
import com.obsatro.dcas.client.connector.configuration.DeviceStateFactory
import com.obsatro.dcas.client.connector.configuration.Environment
import com.obsatro.dcas.client.connector.configuration.FilterService
import com.obsatro.dcas.client.connector.configuration.ProfileService
import com.obsatro.dcas.client.connector.connectivity.DefaultHttpTransportFactory
import com.obsatro.dcas.client.connector.connectivity.HttpTransportFactory
import com.obsatro.dcas.client.connector.connectivity.HttpUrlClient
import com.obsatro.dcas.client.connector.connectivity.Interceptor
import com.obsatro.dcas.client.connector.dih.DcasDihTransport
import com.obsatro.dcas.client.connector.dih.SessionCodeListenerWrapper
import com.obsatro.dcas.client.connector.iothub.AzureIotHubSDKIotHubClientFactory
import com.obsatro.dcas.client.connector.iothub.IotHubClientFactory
import com.obsatro.dcas.client.connector.iothub.IotHubClientFactoryType
import com.obsatro.dcas.client.connector.iothub.IotHubProtocol
import com.obsatro.dcas.client.connector.iothub.IotHubProtocol.MQTT
import com.obsatro.dcas.client.connector.iothub.PurePahoMQTTIotHubClientFactory
import com.obsatro.dcas.client.connector.message.EventProcessorService
import com.obsatro.dcas.client.connector.message.FlushResult
import com.obsatro.dcas.client.connector.message.FlushService
import com.obsatro.dcas.client.connector.message.MessageService
import com.obsatro.dcas.client.connector.message.SendOldBatchesService
import com.obsatro.dcas.client.core.device.DeviceApi
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.device.Profile
import com.obsatro.dcas.client.core.messages.AvroMessage
import com.obsatro.dcas.client.core.messages.cloud.Message
import com.obsatro.dcas.client.core.store.Collections.DEVICE
import com.obsatro.dcas.client.core.store.Storage
import com.obsatro.dih.client.DataClass
import com.obsatro.dih.client.DefaultDihService
import com.obsatro.dih.client.DihService
import com.obsatro.dih.client.DihSessionCodeCache
import com.obsatro.dih.client.core.DihDataClass
import com.obsatro.dih.client.core.DihSessionCodeListener
import com.obsatro.dih.client.core.GenerationType
import com.obsatro.dih.client.core.SessionCode
import com.obsatro.types.id.ID
import java.io.IOException
import java.util.concurrent.ExecutionException
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import mu.KotlinLogging

/**
 * Represents a single device connected to the DCAS server.
 * An instance of this class is created using one of the [Builder] implementations.
 * Getting an instance of Device doesn't mean that the device is connected to the DCAS server.
 * Devices are cached by their local id, so building the same device again returns the cached instance.
 */
class Device private constructor(
    private val deviceState: DeviceState,
    val dcasStorage: Storage,
    private val limitOldBatchesProcessSimultaneously: Int,
    private val dihSessionCodeCache: DihSessionCodeCache,
    val localObjectId: String = deviceState.deviceStorable.id,
    private val configurationService: ConfigurationService =
        ConfigurationService(dcasStorage, deviceState),
    private val eventProcessorService: EventProcessorService =
        EventProcessorService(dcasStorage, deviceState, configurationService)
) : DeviceApi(dcasStorage), AutoCloseable {

    /**
     * The logger name is derived by KotlinLogging from the enclosing class, so every log line
     * below is tagged with this Device class.
     */
    private val logger = KotlinLogging.logger { }

    /**
     * Message storing goes through the same eventProcessorService instance that the constructor
     * shares with configurationService, so stored messages and connection handling work on one
     * processor.
     */
    private val messageService = MessageService(dcasStorage, eventProcessorService)
    private val profileService = ProfileService(dcasStorage, deviceState)
    private val filterService = FilterService(dcasStorage)

    /**
     * Created on first access only, using the HTTP client already held by deviceState and the
     * cache passed in from the builder; close() and closeAsync() also force this creation when no
     * DIH call was made before.
     */
    private val dihService: DihService by lazy {
        val transport = DcasDihTransport(deviceState.httpUrlClient)

        DefaultDihService(transport, dihSessionCodeCache)
    }
    /**
     * Lazily built like dihService, so a device that never calls flush() never creates a
     * FlushService.
     */
    private val flushService: FlushService by lazy {
        FlushService(dcasStorage, configurationService, eventProcessorService)
    }

    /**
     * The first stored profile is treated as the active one; setActiveProfile keeps this rule by
     * moving the chosen profile to the front and reading first() again. first() throws
     * NoSuchElementException when the stored list is empty.
     */
    private var activeProfile: Profile = deviceState.deviceStorable.profiles.first()

    /**
     * Public read-only view of the stored profiles, replaced as a whole after each profile add,
     * remove or reorder so it always mirrors the latest storable.
     */
    var profiles: List<Profile> = deviceState.deviceStorable.profiles
        private set

    /**
     * Handles every property pushed from the server, but acts only on the one named exactly
     * "rules"; any other name is ignored.
     */
    private val onDevicePropertyReceived = { deviceProperty: DeviceProperty ->
        if (deviceProperty.name == "rules") {
            logger.info { "Device: Starting to update rules ${this.localObjectId}" }
            // Server rules are parsed into filters; an empty result leaves the current filters
            // unchanged rather than clearing them.
            val ruleFilters = filterService.parseServerRules(deviceProperty)
            if (ruleFilters.isNotEmpty()) {
                for (ruleFilter in ruleFilters) {
                    // Each parsed filter is tagged with this device's local id before merging, so
                    // the merged filters are owned by this device.
                    ruleFilter.parentId = this.localObjectId
                }
                // compareAndReplace receives the local id, the incoming rule filters and the
                // current filters, and its result becomes the candidate filter list.
                val finalFilters = filterService.compareAndReplace(
                    localObjectId,
                    ruleFilters,
                    deviceState.filters
                )

                // List equality compares elements with equals, so an identical merge result leaves
                // deviceState.filters untouched and skips a reassignment.
                if (finalFilters != deviceState.filters) {
                    deviceState.filters = finalFilters
                }
            }
        }
    }

    /**
     * The callback is attached before any registration or connection work begins, so it is in
     * place when either path starts.
     */
    init {
        deviceState.deviceProperties.onDevicePropertiesCallback = onDevicePropertyReceived
        // An empty connection-string list sends the device through registration; otherwise stored
        // strings are reused and only the opening of the connection is scheduled.
        if (deviceState.connectionStrings.isEmpty()) {
            // no connection strings stored yet, so the device has to be registered first
            configurationService.registerDevice()
        } else {
            configurationService.scheduleOpenConnection()
        }

        // Each new Device schedules resending of batches left in storage, at most
        // limitOldBatchesProcessSimultaneously at once (6 unless the builder set another value of
        // 2 or more).
        SendOldBatchesService(
            eventProcessorService,
            this.storage,
            deviceState,
            limitOldBatchesProcessSimultaneously
        ).scheduleSending()
    }

    /**
     * State of device properties
     */
    val properties: DeviceProperties
        get() = deviceState.deviceProperties

    /**
     * Server side ID of the Device object, taken from the parent id of the stored device.
     */
    var deviceId: String? = null
        get() {
            // The parent id is copied into the backing field the first time it is non-null and
            // kept from then on; while the stored parent id stays null the getter re-reads it on
            // every access.
            if (field == null) {
                field = deviceState.deviceStorable.parentId
            }
            return field
        }
        private set

    /**
     * Provides current state of the device
     */
    val state: State
        get() = State(
            connected = deviceState.connected,
            localObjectId = this.localObjectId,
            deviceId = deviceState.deviceStorable.parentID(),
            bytesSent = deviceState.sentDataBytes
        )

    /**
     * Provides current list of the filters, applied to Device
     * @see Filter
     */
    val filters: List<Filter>
        get() = deviceState.filters.map { it.filter }

    /**
     * Closes the device and stops its services.
     */
    @Throws(IOException::class)
    override fun close() {
        // close() does all its work on the calling thread, so it returns only after the DIH
        // listeners are cleared and both services are stopped.
        logger.info("Close device client internal")

        // Removing the cache entry first means a later builder call for the same local id
        // constructs a fresh Device instead of returning this one.
        devices.remove(localObjectId)
        dihService.clearSessionCodeListeners()
        eventProcessorService.stop()
        configurationService.stopDevice()
    }

    @Throws(IOException::class)
    fun closeAsync() {
        // Logs the same text as close(); only the threading below differs.
        logger.info("Close device client internal")

        // The cache entry is dropped synchronously, while the stopping steps run on a new thread,
        // so this method can return before the services are actually stopped.
        devices.remove(localObjectId)

        // The thread runs the same three steps as close() in the same order; an exception thrown
        // in it does not reach the caller of closeAsync.
        Thread {
            dihService.clearSessionCodeListeners()
            eventProcessorService.stop()
            configurationService.stopDevice()
        }.start()
    }

    /**
     * @param timeoutMillis
     * Timeout of the flush operation.
     * The value must be provided > 0.
     *
     * @param tryCount
     * Number of attempts to perform the flush operation.
     * The value must be provided > 0.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun flush(timeoutMillis: Long = 1000, tryCount: Int = 1): FlushResult {
        // With the defaults the flush gets one try with a 1000 ms timeout.
        logger.info("Flush active \"filters\" for client ${this.localObjectId}")
        // Both values are checked before any work: flush(0) or flush(500, 0) throws
        // IllegalArgumentException, while flush(1, 1) passes on to FlushService.
        if (timeoutMillis <= 0 || tryCount <= 0) {
            throw IllegalArgumentException("timeoutMillis and tryCount required to be bigger then zero")
        }

        // Creates the lazy FlushService on the first call and hands it the shared deviceState plus
        // the validated limits.
        return flushService.flush(deviceState, timeoutMillis, tryCount)
    }

    /**
     * Changes Device state
     * @param deviceStateChange new Device state, that wil trigger correspondent actions
     * @see DeviceStateChange
     */
    fun setDeviceStateChange(deviceStateChange: DeviceStateChange) {
        // Only assigns the new value to deviceState; any action it triggers comes from
        // deviceState, not from this method.
        deviceState.deviceStateChange = deviceStateChange
    }

    /**
     * Stores [Message] to be sent to the server, using the active profile and the current filters.
     *
     * @param message
     * Message to be sent to the server
     *
     */
    @ThreadTarget([MAIN, IO_THREAD])
    override fun send(message: Message) {
        // The single message is wrapped in a one-element list so it takes the same storing path as
        // the list overload.
        messageService.store(activeProfile, listOf(message), deviceState.filters)
    }

    /**
     * Stores [Message]'s to be sent to the server, using the active profile and the current filters.
     *
     * @param messages
     * List of [Message]'s to be sent to the server.
     */
    @ThreadTarget([MAIN, IO_THREAD])
    override fun send(messages: List<Message>) {
        // The active profile and filter list are read at call time, so messages stored after
        // setActiveProfile or a rules update use the new values.
        messageService.store(activeProfile, messages, deviceState.filters)
    }

    /**
     * Avro messages go to a separate store overload but use the same active profile and current
     * filters.
     */
    override fun send(message: AvroMessage) {
        messageService.store(activeProfile, message, deviceState.filters)
    }

    /**
     * Throws NoSuchElementException from first() when no current filter has the given id, before
     * filterService is called.
     */
    @ThreadTarget([IO_THREAD])
    fun updateFilter(filter: Filter): Filter {
        val foundedFilter = deviceState.filters.first { it.filter.id == filter.id }
        // The filter is updated through filterService before the in-memory list is touched, and
        // the returned value replaces the old entry.
        val updatedFilter = filterService.updateFilter(filter)
        // The loop stops at the first match; because the filter was found above, the break is
        // reached before the index passes the last element.
        for (i in 0..deviceState.filters.size) {
            if (deviceState.filters[i] == foundedFilter) {
                // A new list is built and assigned instead of mutating in place, so
                // deviceState.filters receives a whole new list value.
                deviceState.filters = deviceState.filters.toMutableList().also { it[i] = updatedFilter }
                break
            }
        }
        // Returns the plain Filter held inside the updated entry, not the entry itself.
        return updatedFilter.filter
    }

    @ThreadTarget([IO_THREAD])
    fun setActiveProfile(profile: Profile): Profile {
        // putFirst returns the stored device with the given profile moved to the front; profiles,
        // activeProfile and deviceState are all refreshed from that one result so they stay in
        // step.
        val storable = profileService.putFirst(localObjectId, profile)
        this.profiles = storable.profiles
        this.activeProfile = this.profiles.first()
        deviceState.deviceStorable = storable
        return this.activeProfile
    }

    @ThreadTarget([IO_THREAD])
    fun addProfile(profile: Profile): Profile {
        // Adding a profile refreshes profiles and the stored device but never changes
        // activeProfile, so messages keep using the current active one.
        val storable = profileService.addProfile(localObjectId, profile)
        this.profiles = storable.profiles
        deviceState.deviceStorable = storable
        return profile
    }

    @ThreadTarget([IO_THREAD])
    fun removeProfile(profile: Profile): Profile {
        // Equality here uses Profile.equals, so an equal copy of the active profile is rejected
        // too.
        if (profile == activeProfile) {
            throw IllegalArgumentException("Active profile cannot be removed.")
        }
        // After removal the stored device replaces deviceState.deviceStorable, and the active
        // profile remains first because it cannot be removed.
        val storable = profileService.removeProfile(localObjectId, profile)
        this.profiles = storable.profiles
        deviceState.deviceStorable = storable
        return profile
    }

    override fun dihSessionCode(
        dataClasses: List<DihDataClass>,
        timeout: Long,
        extraData: Map<String, Map<String, String>>?,
        forceSessionId: String?,
        force: Boolean,
        deviceId: String?,
    ): List<SessionCode> {
        // Logs the force flag, so forced and cached fetches can be told apart in the log.
        logger.info("Fetch DIH session codes for client ${this.localObjectId}, forced = $force")

        // An explicit deviceId argument wins; otherwise the server id read from the parent id is
        // used, which can still be null.
        val sessionDeviceId = deviceId ?: this.deviceId
        // Enums are mapped by name, so valueOf throws IllegalArgumentException if a DihDataClass
        // name has no DataClass constant with the same name.
        val dihDataClasses = dataClasses.map { DataClass.valueOf(it.name) }
        // Each user id of the active profile becomes a protobuf ID whose value is the UTF-8 bytes
        // of the string and whose type is matched by enum name.
        val dihUserIds = activeProfile.userIds.map {
            ID.newBuilder()
                .setValue(ByteString.copyFrom(it.value, Charsets.UTF_8))
                .setType(ID.Type.valueOf(it.type.name))
                .build()
        }

        // The first argument is passed as null; anonymity comes from the active profile, and the
        // force flags and extra data are passed through unchanged.
        val sessionCodes = dihService.sessionCode(
            null,
            sessionDeviceId,
            dihDataClasses,
            timeout,
            dihUserIds,
            extraData,
            forceSessionId,
            force,
            activeProfile.anonymous,
        )

        // Results are converted back to the caller's SessionCode type field by field, with the
        // data class and status again matched by enum name.
        return sessionCodes.map {
            SessionCode(
                dataClass = DihDataClass.valueOf(it.dataClass.name),
                sessionCode = it.sessionCode,
                status = GenerationType.valueOf(it.status.name),
                expiration = it.expiration,
                gracePeriod = it.gracePeriod,
                exception = it.exception
            )
        }
    }

    /**
     * Listener changes go through the lazy dihService, so adding a listener creates the service if
     * no DIH call has been made yet.
     */
    override fun addDihSessionCodeListener(dihSessionCodeListener: DihSessionCodeListener) {
        logger.info("Add DIH session codes listener for client ${this.localObjectId}")

        // The wrapper needs the concrete DcasDeviceState; the cast throws ClassCastException if
        // deviceState is some other DeviceState implementation.
        dihService.addSessionCodeListener(
            SessionCodeListenerWrapper(
                dihSessionCodeListener,
                deviceState as DcasDeviceState
            )
        )
    }

    /**
     * Removes one listener by the key string that dihService uses for it.
     */
    fun removeDihSessionCodeListener(listenerKey: String) {
        logger.info("Remove DIH session codes listener for client ${this.localObjectId}, with key $listenerKey")

        dihService.removeDihSessionCodeListener(listenerKey)
    }

    /**
     * Same effect as the listener clearing in close(), but leaves the device cached and its
     * services running.
     */
    internal fun removeDihSessionCodeListeners() {
        logger.info("Remove all DIH session codes listener for client ${this.localObjectId}")

        dihService.clearSessionCodeListeners()
    }

    /**
     * Each entry maps a name to a map of string values; the log text states that batches are
     * renewed when this value changes.
     */
    fun setMessagesExtensions(extensions: Map<String, Map<String, String>>) {
        logger.info("Change extensions value for client ${this.localObjectId}, renew batches")
        // Only the value in deviceState changes here; batches made under earlier extensions are
        // the ones that SendOldBatchesService handles.
        deviceState.messagesExtension = extensions
    }

    /**
     * Shared settings for all three builders; each setter validates where needed and returns this,
     * so calls can be chained in any order before build().
     */
    abstract class Builder {
        protected var countryCode: String? = null
        protected var environment: Environment? = null
        protected var deviceId: String? = null
        /**
         * Zero is the default for both byte limits; the setters accept values from 0 up to
         * 1_073_741_823.
         */
        protected var bandwidthBytes = 0
        protected var limitSendDataBytes = 0
        protected var sslSocketFactory: SSLSocketFactory? = null
        protected var hostnameVerifier: HostnameVerifier? = null
        protected var httpTransportFactory: HttpTransportFactory? = null
        /**
         * The registration retry delay is in seconds and defaults to 90.
         */
        protected var enrollmentRetryDelay: Long = 90
        /**
         * Private, unlike most fields, so subclasses cannot read it; getDeviceObject passes it
         * into each new Device.
         */
        private var limitOldBatchesProcessSimultaneously: Int = 6
        /**
         * Null means this builder passes no value for the IoT Hub retry limits and delay into
         * DcasConfig.
         */
        protected var iotHubRetryMaxTimeLimit: Long? = null
        protected var iotHubRetryMaxTriesLimit: Int? = null
        protected var iotHubRetryDelay: Long? = null
        /**
         * Defaults to a listener that ignores both arguments, so callers need not set one.
         */
        protected var mqttDataTransferListener: (DataTransferDirection, Int) -> Unit = { _, _ -> }
        /**
         * Each builder gets its own new cache unless dihSessionCodeCache() supplies a shared one.
         */
        private var dihSessionCodeCache: DihSessionCodeCache = DihSessionCodeCache()

        protected val interceptors: MutableList<Interceptor> = mutableListOf()
        protected val filters: MutableList<Filter> = mutableListOf()
        protected val profiles: MutableList<Profile> = mutableListOf()
        protected var sslContext: SSLContext? = null
        /**
         * MQTT is used with the Azure IoT Hub SDK factory unless protocolConnection or
         * iotHubClientFactory replaces them.
         */
        protected var iotHubProtocol: IotHubProtocol = MQTT
        protected var iotHubClientFactory: IotHubClientFactory =
            AzureIotHubSDKIotHubClientFactory()

        fun deviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun environment(environment: Environment): Builder {
            this.environment = environment
            return this
        }

        fun countryCode(countryCode: String): Builder {
            this.countryCode = countryCode
            return this
        }

        fun interceptor(interceptor: Interceptor): Builder {
            this.interceptors.add(interceptor)
            return this
        }

        fun filter(filter: Filter): Builder {
            this.filters.add(filter)
            return this
        }

        fun profile(profile: Profile): Builder {
            this.profiles.add(profile)
            return this
        }

        fun iotHubSslContext(sslContext: SSLContext): Builder {
            this.sslContext = sslContext
            return this
        }

        fun protocolConnection(iotHubProtocol: IotHubProtocol): Builder {
            this.iotHubProtocol = iotHubProtocol
            return this
        }

        /**
         * The enum overload chooses one of the two built-in factories; the other overload accepts
         * any IotHubClientFactory instance.
         */
        fun iotHubClientFactory(clientFactoryType: IotHubClientFactoryType): Builder {
            this.iotHubClientFactory = when (clientFactoryType) {
                IotHubClientFactoryType.PurePahoMQTT -> PurePahoMQTTIotHubClientFactory()
                IotHubClientFactoryType.AzureIotHubSDK -> AzureIotHubSDKIotHubClientFactory()
            }
            return this
        }

        fun iotHubClientFactory(clientFactory: IotHubClientFactory): Builder {
            this.iotHubClientFactory = clientFactory
            return this
        }

        /// [bytesPerSecond] setup bandwidth configurations for sending over iotHub.
        /// Lower limit is zero, upper limit is 1_073_741_824 bytes (exclusive).
        fun bandwidth(bytesPerSecond: Int): Builder {
            // The upper bound is exclusive: 1_073_741_823 is accepted, 1_073_741_824 and -1 throw.
            if (bytesPerSecond >= 0 && bytesPerSecond < 1_073_741_824) {
                this.bandwidthBytes = bytesPerSecond
            } else {
                throw IllegalArgumentException("Illegal bandwidth value. Setting bandwidth should not be greater then 1_073_741_824 or less then 0.")
            }
            return this
        }

        /// [delaySeconds] setup retry delay for device registration.
        /// By default it 90 seconds
        fun enrollmentRetryDelay(delaySeconds: Long): Builder {
            // Zero is allowed and stored as a delay of 0 seconds.
            if (delaySeconds >= 0) {
                enrollmentRetryDelay = delaySeconds
            } else {
                throw IllegalArgumentException("Illegal delaySeconds value. Value should be equal or greater then 0.")
            }
            return this
        }

        /// [timeLimitSeconds] configures the max time limit for iotHub retries.
        fun iotHubRetryMaxTimeLimit(timeLimitSeconds: Long): Builder {
            // Zero is accepted; the value is kept as given, in seconds.
            if (timeLimitSeconds >= 0) {
                iotHubRetryMaxTimeLimit = timeLimitSeconds
            } else {
                throw IllegalArgumentException("Illegal lifeTimeMinutes value. Value should be equal or greater then 0.")
            }
            return this
        }

        /// [triesLimit] configures retry count for sending device-to-cloud messages
        fun iotHubRetryMaxTriesLimit(triesLimit: Int): Builder {
            // Zero is accepted here, as it is for the time limit.
            if (triesLimit >= 0) {
                iotHubRetryMaxTriesLimit = triesLimit
            } else {
                throw IllegalArgumentException("Illegal lifeTimeMinutes value. Value should be equal or greater then 0.")
            }
            return this
        }

        /// [delaySeconds] configures delay for iothub opening connection service in seconds, from 0 to 200
        fun iotHubRetryOpenConnectionDelay(delaySeconds: Long): Builder {
            // The range is inclusive on both ends: 0 and 200 pass, 201 throws.
            if (delaySeconds in 0..200) {
                iotHubRetryDelay = delaySeconds
            } else {
                throw IllegalArgumentException("Illegal lifeTimeMinutes value. Value should be equal or greater then 0 and less or equal to 200.")
            }
            return this
        }

        /// [limit] setup device data send limit in bytes.
        /// Lower limit is zero, upper limit is 1_073_741_824 bytes (exclusive).
        fun limitSendDataBytes(limit: Int): Builder {
            // Same bounds as bandwidth(): 0 through 1_073_741_823.
            if (limit >= 0 && limit < 1_073_741_824) {
                this.limitSendDataBytes = limit
            } else {
                throw IllegalArgumentException("Illegal limit value. Setting limit should not be greater then 1_073_741_824 or less then 0.")
            }
            return this
        }

        /// [limit] configure how many old Batches with old Extensions would be sent at once.
        /// Should be no less then 2.
        fun limitOldBatchesProcessSimultaneously(limit: Int): Builder {
            // The check is limit > 1, so 2 is the smallest accepted value and 1 throws.
            if (limit > 1) {
                limitOldBatchesProcessSimultaneously = limit
            } else {
                throw IllegalArgumentException("Illegal limit value. Should be bigger 1. Or no old batches would be sent if multiple calls of setMessagesExtensions was done.")
            }
            return this
        }

        /**
         * Sets the listener for data transfer events, specifically for monitoring
         * the volume of data sent via MQTT.
         *
         * The listener receives the following parameters:
         * - `DataTransferDirection`: Indicates the direction of the data transfer.
         * - `bytesTransferred`: The number of bytes transferred during the event.
         *
         * @param listener A lambda function that processes the data transfer events.
         * @return The Builder instance to allow method chaining.
         */
        fun mqttDataTransferListener(listener: (DataTransferDirection, Int) -> Unit): Builder {
            this.mqttDataTransferListener = listener
            return this
        }

        /**
         * Sets the cache used when requesting DIH session codes
         */
        fun dihSessionCodeCache(cache: DihSessionCodeCache): Builder {
            this.dihSessionCodeCache = cache
            return this
        }

        fun sslSocketFactory(factory: SSLSocketFactory): Builder {
            this.sslSocketFactory = factory
            return this
        }

        fun hostnameVerifier(verifier: HostnameVerifier): Builder {
            this.hostnameVerifier = verifier
            return this
        }

        fun httpTransportFactory(factory: HttpTransportFactory): Builder {
            this.httpTransportFactory = factory
            return this
        }

        /**
         * Only values that were set are checked; null countryCode and deviceId pass without error.
         */
        protected fun validate() {
            // Only the length is checked, so "de" and "12" both pass while "DEU" throws.
            if (countryCode != null && countryCode!!.length != 2) {
                throw IllegalArgumentException("Presented country code length is not justified by length 2. Format \"ISO-3166-1 Alpha-2\".")
            }
            if (deviceId != null) {
                if (deviceId!!.isEmpty()) {
                    throw IllegalArgumentException("Device id cannot be empty.")
                }
                // matches() must cover the whole string with word characters or hyphens, 6 to 128
                // long: "dev_01-a" passes, "abc" is too short and "dev 01" fails on the space.
                if (!deviceId!!.matches("[\\w-]{6,128}".toRegex())) {
                    throw IllegalArgumentException("Device id contains illegal characters or length is not between 6-128 characters.")
                }
            }
        }

        /**
         * Guarantees at least one filter and one profile, which keeps Device's profiles.first()
         * from running on an empty list for builders that call this.
         */
        protected fun initDefaults() {
            if (filters.isEmpty()) {
                // add default empty filter if no one were applied.
                filters.add(Filter())
            }
            if (profiles.isEmpty()) {
                // add default profile in any way
                profiles.add(Profile())
            }
        }

        /**
         * Builds new instance of the Device.
         */
        @ThreadTarget([IO_THREAD])
        abstract fun build(): Device

        /**
         * Factory precedence: this builder's factory, then the companion factory from
         * setHttpClientFactory, then a default one built from the SSL socket factory and hostname
         * verifier, either of which may be null.
         */
        protected fun buildHttpClient(): HttpUrlClient {
            return HttpUrlClient(
                httpTransportFactory ?: Device.httpTransportFactory ?: DefaultHttpTransportFactory(
                    sslSocketFactory, hostnameVerifier
                ), interceptors
            )
        }

        /**
         * Returns the cached Device for the local id, constructing it only when none is cached, so
         * settings passed for an already cached device do not reach its constructor.
         */
        internal fun getDeviceObject(deviceState: DeviceState, dcasStorage: Storage): Device {
            // A cached device whose storage is closed is evicted first: if the entry for an id has
            // closed storage, it is removed and a new Device is built on the given storage.
            if (devices[deviceState.deviceStorable.id]?.storage?.isClosed() == true) {
                devices.remove(deviceState.deviceStorable.id)
            }
            if (!devices.containsKey(deviceState.deviceStorable.id)) {
                devices[deviceState.deviceStorable.id] =
                    Device(
                        deviceState,
                        dcasStorage,
                        limitOldBatchesProcessSimultaneously,
                        dihSessionCodeCache
                    )
            }
            // The entry was either present or inserted above, so the non-null assertion holds
            // here.
            return devices[deviceState.deviceStorable.id]!!
        }
    }

    /**
     * Registers a new device; build() fails when a deviceId was given and that id already exists.
     */
    class CreateBuilder(
        private val platformContext: DevicePlatformContext,
        private val dcasStorage: Storage
    ) : Builder() {
        @Throws(IllegalArgumentException::class, Exception::class)
        override fun build(): Device {
            // Validation and defaults run before any storage lookup, so bad input fails without
            // touching storage.
            this.validate()

            this.initDefaults()

            val deviceId = this.deviceId
            // The given id is checked against the cache keys and against stored devices whose
            // parent id equals it; either match rejects the build.
            if (deviceId != null && (devices.containsKey(deviceId) || dcasStorage.restoreByParentId(
                    deviceId,
                    DEVICE.value
                ).isNotEmpty())
            ) {
                throw IllegalArgumentException("Device with provided deviceId already exists")
            }

            // upsert = false, unlike UpsertBuilder; the DcasConfig fields are otherwise the same.
            val deviceState = DeviceStateFactory(dcasStorage).registerDevice(
                dcasConfig = DcasConfig(
                    environment = environment,
                    countryCode = countryCode,
                    deviceId = deviceId,
                    interceptors = interceptors,
                    filters = filters,
                    profiles = profiles,
                    limitSendDataBytes = limitSendDataBytes,
                    bandwidthBytes = bandwidthBytes,
                    enrollmentRetryDelaySeconds = enrollmentRetryDelay,
                    iotHubRetryMaxTimeLimit = iotHubRetryMaxTimeLimit,
                    iotHubRetryMaxTriesLimit = iotHubRetryMaxTriesLimit,
                    iotHubRetryDelay = iotHubRetryDelay,
                    mqttDataTransferListener = this.mqttDataTransferListener,
                ),
                platformContext = platformContext,
                upsert = false,
                iotHubProtocol = this.iotHubProtocol,
                iotHubClientFactory = this.iotHubClientFactory,
                sslContext = this.sslContext,
                httpClient = this.buildHttpClient(),
            )

            return getDeviceObject(deviceState, dcasStorage)
        }
    }

    /**
     * Like CreateBuilder but without the duplicate check: it reuses a cached device with the same
     * server id and otherwise registers with upsert = true.
     */
    class UpsertBuilder(
        private val platformContext: DevicePlatformContext,
        private val dcasStorage: Storage
    ) : Builder() {
        @Throws(IllegalArgumentException::class, Exception::class)
        override fun build(): Device {
            this.validate()

            this.initDefaults()

            // A cached device whose server id equals the requested deviceId is returned as is, so
            // the settings on this builder are not applied to it and nothing is registered. The map
            // comes from mutableMapOf, which keeps insertion order, so this is the earliest
            // matching cached device still held.
            val cachedDevice = deviceId?.let { id -> devices.values.firstOrNull { it.deviceId == id } }
            if (cachedDevice != null) { // reuse the cached device with the same deviceId
                return cachedDevice
            }

            // Reached only when no cached device matched; registration runs with upsert = true, so
            // an existing registration is not rejected here.
            val deviceState = DeviceStateFactory(dcasStorage).registerDevice(
                dcasConfig = DcasConfig(
                    environment = environment,
                    countryCode = countryCode,
                    deviceId = deviceId,
                    interceptors = interceptors,
                    filters = filters,
                    profiles = profiles,
                    limitSendDataBytes = limitSendDataBytes,
                    bandwidthBytes = bandwidthBytes,
                    enrollmentRetryDelaySeconds = enrollmentRetryDelay,
                    iotHubRetryMaxTimeLimit = iotHubRetryMaxTimeLimit,
                    iotHubRetryMaxTriesLimit = iotHubRetryMaxTriesLimit,
                    iotHubRetryDelay = iotHubRetryDelay,
                    mqttDataTransferListener = this.mqttDataTransferListener
                ),
                platformContext = platformContext,
                upsert = true,
                iotHubProtocol = this.iotHubProtocol,
                iotHubClientFactory = this.iotHubClientFactory,
                sslContext = this.sslContext,
                httpClient = this.buildHttpClient(),
            )

            return getDeviceObject(deviceState, dcasStorage)
        }
    }

    /**
     * Rebuilds a Device for a local id that is already in storage instead of registering a new
     * one.
     */
    class RestoreBuilder(
        private val platformContext: DevicePlatformContext,
        private val dcasStorage: Storage,
        private val localDeviceId: String
    ) :
        Builder() {
        @Throws(IllegalArgumentException::class, Exception::class)
        override fun build(): Device {
            // A missing stored device fails before any state is created; validate() and
            // initDefaults() are not called in this builder.
            if (dcasStorage.restoreById(localDeviceId, DEVICE.value) == null) {
                throw IllegalArgumentException("Device with provided localDeviceId doesn't exist in local storage")
            }

            // Environment, country code and deviceId are not passed here; restoreDevice gets them
            // from storage through localDeviceId.
            val deviceState = DeviceStateFactory(dcasStorage).restoreDevice(
                dcasConfig = DcasConfig(
                    interceptors = interceptors,
                    filters = filters,
                    profiles = profiles,
                    limitSendDataBytes = limitSendDataBytes,
                    bandwidthBytes = bandwidthBytes,
                    enrollmentRetryDelaySeconds = enrollmentRetryDelay,
                    iotHubRetryMaxTimeLimit = iotHubRetryMaxTimeLimit,
                    iotHubRetryMaxTriesLimit = iotHubRetryMaxTriesLimit,
                    iotHubRetryDelay = iotHubRetryDelay,
                    mqttDataTransferListener = this.mqttDataTransferListener
                ),
                platformContext = platformContext,
                localDeviceId = localDeviceId,
                iotHubProtocol = this.iotHubProtocol,
                iotHubClientFactory = this.iotHubClientFactory,
                sslContext = this.sslContext,
                httpClient = this.buildHttpClient(),
            )

            return getDeviceObject(deviceState, dcasStorage)
        }
    }

    /**
     * Snapshot returned by the state getter and by devicesStored; it does not change when the
     * device changes later.
     */
    data class State(
        val connected: Boolean,
        val localObjectId: String,
        val deviceId: String?,
        val bytesSent: Int
    )

    companion object {
        /**
         * Global fallback used by buildHttpClient when a builder has no factory of its own; it
         * applies to every builder built afterward.
         */
        internal var httpTransportFactory: HttpTransportFactory? = null
        /**
         * Keyed by local storage id; getDeviceObject fills it, close and closeAsync remove
         * entries, and UpsertBuilder searches its values by server id.
         */
        internal var devices: MutableMap<String, Device> = mutableMapOf()

        fun setHttpClientFactory(httpTransportFactory: HttpTransportFactory) {
            this.httpTransportFactory = httpTransportFactory
        }

        /**
         * Reads all stored devices without touching the cache, so each State has connected = false
         * and bytesSent = 0 whatever the live devices report.
         */
        fun devicesStored(storage: Storage): List<State> {
            // Each stored object is cast to the core Device type; any other type in the collection
            // throws ClassCastException.
            return storage.restoreAll(DEVICE.value).map {
                (it as com.obsatro.dcas.client.core.device.Device).let { device ->
                    State(
                        connected = false,
                        localObjectId = device.id,
                        deviceId = device.parentId,
                        bytesSent = 0
                    )
                }
            }
        }

        /**
         * Empties the cache without closing anything, so the removed devices keep running and the
         * next build creates new instances.
         */
        fun clearCachedDevices() {
            devices.clear()
        }
    }
}
