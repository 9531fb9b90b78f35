/*
 * Wraps a HiveMQ MQTT 5 client that talks to the broker over TLS WebSockets and reports connect
 * timing and failures to telemetry. connect tears down any existing session, builds a new client
 * only when the host or port changes, then does a blocking connect that uses the token as the
 * password. A companion-level lock serializes connect and disconnect across all instances.
 * subscribe and unsubscribe rely on a client having been built by connect, and their null-client
 * errors come back as Left values.
 */
package com.obsatro.sdk.common.mqtt.infrastructure

import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.datatypes.MqttUtf8String
import com.hivemq.client.mqtt.exceptions.ConnectionFailedException
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5AuthException
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5ConnAckException
import com.hivemq.client.mqtt.mqtt5.message.connect.Mqtt5Connect
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.Mqtt5Unsubscribe
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.mqtt.JsonWebToken
import com.obsatro.sdk.common.mqtt.MqttTelemetryClient
import com.obsatro.sdk.common.mqtt.domain.MqttClient
import com.obsatro.sdk.common.mqtt.domain.MqttConnectionOptions
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.internal.HiveSubscribeProducer
import com.obsatro.sdk.common.mqtt.internal.ListenerRegistration
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.MqttClientLibraryType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionClientType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.BindException
import java.net.SocketException
import java.net.URI
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private const val TAG = "@HiveMqttClient"

internal open class HiveMqttClient : MqttClient {

    companion object {
        /**
         * Used as the subscribe wait, the MQTT and socket connect timeouts, and the default
         * connect timeout reported to telemetry.
         */
        val timeout = 10.seconds

        /**
         * Held in the companion, so connect and disconnect calls on different instances also wait
         * on each other.
         */
        private val lock = ReentrantLock()
        /**
         * Subscribes with QoS 2 and blocks up to 10 seconds for the acknowledgement; a null
         * client, a timeout, an interrupt or a failed future all become a Left.
         */
        internal fun subscribeWithCallback(
            client: HiveMqttClient,
            topic: String,
            callback: Consumer<Mqtt5Publish>,
        ): Either<Throwable, Unit> = runCatching<Unit> {
            client.mqttClient!!.toAsync().subscribeWith()
                .topicFilter(topic)
                .qos(MqttQos.EXACTLY_ONCE)
                .callback(callback)
                .send()
                .get(timeout.inWholeSeconds, TimeUnit.SECONDS)
        }.toEither()

        /**
         * Unless overridden, statusCode is 0, connectTimeout is 10 seconds and reconnectTimer is
         * 0, and the client type sent is UNKNOWN.
         */
        private fun postConnectionFailure(
            client: HiveMqttClient,
            serverUrl: String,
            failureType: MqttConnectionFailureType,
            tokenTimeInSeconds: Long,
            statusCode: Int = 0,
            connectTimeout: Int = timeout.inWholeSeconds.toInt(),
            reconnectTimer: Int = 0,
        ) {
            client.telemetry.postConnectionFailureEvent(
                failureType = failureType,
                type = MqttConnectionClientType.UNKNOWN,
                libraryType = MqttClientLibraryType.HIVEMQ,
                serverUrl = serverUrl,
                connectTimeout = connectTimeout,
                reconnectTimer = reconnectTimer,
                statusCode = statusCode,
                tokenTimeInSeconds = tokenTimeInSeconds,
            )
        }

        // Custom status codes reported to telemetry for connection errors.
        private fun Throwable.toErrorCode(): Int = when (this) {
            is UnknownHostException -> 1001

            is BindException -> 1002
            is SocketException -> 1003
            is InterruptedIOException -> 1004

            is SSLHandshakeException -> 1005
            is SSLKeyException -> 1006
            is SSLPeerUnverifiedException -> 1007
            is SSLProtocolException -> 1008
            is SSLException -> 1009

            is IOException -> 1010

            is ExceptionInInitializerError -> 1012
            is NoClassDefFoundError -> 1013
            is TimeoutException -> 1011
            else -> if (message == "StandaloneCoroutine was cancelled") {
                // The when checks branches in order, so subclasses must come before their parents;
                // an SSLHandshakeException gets 1005 only because it is matched before
                // IOException. Anything unmatched reaches this branch and gets 1014 only for this
                // exact cancellation message.
                1014
            } else {
                // Zero marks an error with no custom code.
                0
            }
        }
    }

    /**
     * Stays null until a build succeeds, and is then reused by later connects to the same host and
     * port.
     */
    private var mqttClient: Mqtt5Client? = null
    /**
     * Stored by authenticate so that failure telemetry can report the token's expiration time, or
     * 0 when none is set.
     */
    private var token: JsonWebToken? = null
    private var serverUrl: String = ""
    private val telemetry = MqttTelemetryClient()

    /**
     * Also true while the library is reconnecting; false when no client has been built.
     */
    override fun isConnected(): Boolean = mqttClient?.state?.isConnectedOrReconnect ?: false

    /**
     * The old session is always closed first, even when the client is reused. createClient logs
     * its build errors and authenticate reports its own connect errors, so a Left comes mainly
     * from a malformed serverUri, which fails while the URI is parsed for the reuse check.
     */
    override fun connect(options: MqttConnectionOptions): Either<Throwable, Unit> = lock.withLock {
        // Failures of the previous disconnect are ignored.
        runCatching { mqttClient?.toBlocking()?.disconnect() }
        runCatching<Unit> {
            createClient(options)
            authenticate(options)
        }.toEither()
    }

    /**
     * Does nothing unless connected or reconnecting; a failed disconnect is reported with status
     * code 0.
     */
    override fun disconnect() {
        lock.withLock {
            if (!isConnected()) return@withLock
            runCatching { mqttClient!!.toBlocking().disconnect() }
                .onFailure {
                    postConnectionFailure(
                        this,
                        serverUrl,
                        MqttConnectionFailureType.CONNECTION_DISCONNECT_FAILURE,
                        token?.expirationTime ?: 0,
                    )
                }
        }
    }

    /**
     * The flow is cold: each collection starts a new HiveSubscribeProducer for this client and
     * topic.
     */
    override fun subscribe(topic: String, listener: ListenerRegistration): Flow<MqttResponse> =
        callbackFlow { HiveSubscribeProducer(this@HiveMqttClient, topic, listener).produce(this) }

    /**
     * Runs without the lock and blocks until the broker answers; with no client built, the
     * NullPointerException is returned as a Left.
     */
    override fun unsubscribe(topic: String): Either<Throwable, Unit> {
        return runCatching<Unit> {
            mqttClient!!.toBlocking().unsubscribe(
                Mqtt5Unsubscribe.builder().addTopicFilter(topic).build(),
            )
        }.toEither()
    }

    /**
     * Truncates toward zero: 10000 ms gives 10, 1500 ms gives 1.
     */
    private fun msToSec(time: Int) = time.milliseconds.inWholeSeconds.toInt()

    private fun createClient(options: MqttConnectionOptions) {
        // Only host and port are compared, so a change to the path alone keeps the existing
        // client.
        val isClientAlreadyOnTheSameUrl =
            mqttClient?.config?.serverHost == URI(
                options.serverUri,
            ).host &&
                mqttClient?.config?.serverPort == URI(
                    options.serverUri,
                ).port
        if (mqttClient != null && isClientAlreadyOnTheSameUrl) {
            return
        }
        // If building fails, mqttClient keeps its previous value, so authenticate then connects
        // the old client, or hits null on the first call.
        try {
            mqttClient = Mqtt5Client.builder().serverHost(
                URI(options.serverUri).host,
            ).serverPort(
                URI(
                    options.serverUri,
                ).port,
            ).identifier(
                options.mqttClientId ?: UUID.randomUUID().toString(),
            ).sslWithDefaultConfig().webSocketConfig().serverPath(
                URI(
                    options.serverUri,
                ).path,
            ).applyWebSocketConfig().transportConfig().mqttConnectTimeout(
                timeout.inWholeSeconds,
                TimeUnit.SECONDS,
            ).socketConnectTimeout(
                timeout.inWholeSeconds,
                TimeUnit.SECONDS,
            ).applyTransportConfig().build()
        } catch (e: Exception) {
            // Swallowed here, so connect can still go on to authenticate.
            Logger.e(TAG) { "Failed to construct MQTT client $e." }
        }
    }

    /**
     * Connect errors are reported and logged here and not rethrown, so they do not reach connect's
     * Either.
     */
    private fun authenticate(options: MqttConnectionOptions) {
        token = options.token
        serverUrl = options.serverUri
        // Without a client id, the username is a new random UUID that differs from the one
        // generated as the identifier in createClient. cleanStart false asks the broker to keep
        // the earlier session state.
        val connect =
            Mqtt5Connect.builder().simpleAuth()
                .username(
                    MqttUtf8String.of(
                        options.mqttClientId ?: UUID.randomUUID().toString(),
                    ),
                ).password(
                    options.token.value.toByteArray(),
                ).applySimpleAuth()
                .cleanStart(
                    false,
                ).build()
        runCatching {
            // Start of the interval that reportConnectTime measures in milliseconds.
            val providerStart = SystemClockTimeProvider().currentTimeMillis()
            mqttClient!!.toBlocking().connect(connect).also {
                if (it.reasonCode != Mqtt5ConnAckReasonCode.SUCCESS) {
                    // Turns a non-success ConnAck into an exception so it is classified by
                    // reportFailure like any other connect error.
                    throw Mqtt5ConnAckException(
                        it,
                        it.reasonString.toString(),
                    )
                }
                // Reached only after a successful ConnAck, so only successful connects are timed.
                reportConnectTime(providerStart, options.serverUri)
                Logger.i(TAG) {
                    "Connected to the MQTT server ${mqttClient!!.config.serverHost}"
                }
            }
        }.onFailure {
            // reportFailure may pick a more specific type than the one passed here.
            reportFailure(it, MqttConnectionFailureType.PUSH_SERVICE_CONNECTION_FAILURE)
            Logger.e(TAG) { "Failed to connect to the MQTT server $it" }
        }
    }

    private fun reportConnectTime(
        providerStart: Long,
        serverUrl: String,
    ) {
        // Wall-clock milliseconds since providerStart; the timeout beside it is sent in whole
        // seconds.
        val connectTime = SystemClockTimeProvider().currentTimeMillis() - providerStart
        telemetry.postTimeToConnectEvent(
            type = MqttClientLibraryType.HIVEMQ,
            serverUrl = serverUrl,
            connectTimeout = msToSec(
                mqttClient!!.config.transportConfig.mqttConnectTimeoutMs,
            ),
            connectTime = connectTime,
        )
    }

    /**
     * Maps the error to a failure type and status code. An auth exception or a ConnAck with an
     * invalid client id or bad credentials becomes unauthorized, with the MQTT reason code as the
     * status. Other ConnAck codes become push service failures. A ConnectionFailedException is
     * scored by its cause, so one wrapping an UnknownHostException keeps the given type with
     * status 1001.
     */
    internal fun reportFailure(
        it: Throwable,
        type: MqttConnectionFailureType,
    ) {
        var tmpType = type
        val (errorType, statusCode) =
            when (it) {
                is Mqtt5AuthException -> Pair(
                    MqttConnectionFailureType.CONNECTION_UNAUTHORIZED_FAILURE,
                    it.mqttMessage.reasonCode.code,
                )
                is Mqtt5ConnAckException -> Pair(
                    when (it.mqttMessage.reasonCode) {
                        Mqtt5ConnAckReasonCode.CLIENT_IDENTIFIER_NOT_VALID,
                        Mqtt5ConnAckReasonCode.BAD_USER_NAME_OR_PASSWORD,
                        -> MqttConnectionFailureType.CONNECTION_UNAUTHORIZED_FAILURE
                        else -> MqttConnectionFailureType.PUSH_SERVICE_CONNECTION_FAILURE
                    },
                    it.mqttMessage.reasonCode.code,
                )
                is ConnectionFailedException
                -> Pair(tmpType, it.cause?.toErrorCode() ?: it.toErrorCode())
                else -> Pair(tmpType, it.toErrorCode())
            }
        // Needs a built client, since the connect timeout is read from its transport config.
        postConnectionFailure(
            client = this@HiveMqttClient,
            failureType = errorType,
            serverUrl = serverUrl,
            statusCode = statusCode,
            connectTimeout = msToSec(
                mqttClient!!.config.transportConfig.mqttConnectTimeoutMs,
            ),
            tokenTimeInSeconds = token?.expirationTime ?: 0,
        )
    }
}
