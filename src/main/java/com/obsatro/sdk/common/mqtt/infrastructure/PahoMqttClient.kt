/*
 * Wraps the Eclipse Paho synchronous MQTT client behind the MqttClient interface, keeping one Paho
 * client in `client` and reusing it until a connect asks for a different server URI. connect
 * builds that client if needed, first with context-backed persistence and, if construction throws
 * a persistence exception, again with null persistence; it then connects with the caller's token.
 * Connect and disconnect run under one ReentrantLock held in the companion object, so they are
 * serialized across all instances. Connect, unsubscribe and construction failures become
 * Either.left results, and connect and disconnect failures are also posted as telemetry with a
 * reason code taken from the Paho exception or its cause.
 */
package com.obsatro.sdk.common.mqtt.infrastructure

import android.content.Context
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.mqtt.JsonWebToken
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.MqttTelemetryClient
import com.obsatro.sdk.common.mqtt.domain.MqttClient
import com.obsatro.sdk.common.mqtt.domain.MqttConnectionOptions
import com.obsatro.sdk.common.mqtt.internal.ContextMqttPersistence
import com.obsatro.sdk.common.mqtt.internal.ListenerRegistration
import com.obsatro.sdk.common.mqtt.internal.PahoSubscribeProducer
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.MqttClientLibraryType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionClientType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.BindException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttPersistenceException
import org.eclipse.paho.client.mqttv3.MqttSecurityException

/**
 * Eclipse Java Implementation for [MqttClient] interface.
 */
internal class PahoMqttClient(public val context: Context) : MqttClient {

    /**
     * Null until the first connect builds a client; any method that uses `client!!` before then
     * throws a NullPointerException.
     */
    internal var client: org.eclipse.paho.client.mqttv3.MqttClient? = null

    private val telemetryClient = MqttTelemetryClient()

    /**
     * The token from the latest connect; its expirationTime goes into failure telemetry, and 0 is
     * sent while no connect has run.
     */
    private var authToken: JsonWebToken? = null

    /**
     * Set before the lock is taken and sent as the server URL in every telemetry event; empty
     * until the first connect.
     */
    private var serverUri = ""

    override fun connect(options: MqttConnectionOptions): Either<Throwable, Unit> {
        this.authToken = options.token
        // Taken before waiting on the lock, so the reported connect time includes any time spent
        // blocked behind another connect or disconnect.
        val startConnectionTimeStamp = SystemClockTimeProvider().currentTimeMillis()
        this.serverUri = options.serverUri
        return connectionLock.withLock {
            // A null client gives a null serverURI, which never equals a String, so the first call
            // always builds a client; a matching URI reuses the existing client and its generated
            // client id.
            if (client?.serverURI != options.serverUri) {
                // Failures from disconnecting the client being replaced are ignored so they cannot
                // stop the rebuild.
                runCatching { client?.disconnect() }
                // Declared var so the fallback path can clear it, which makes the outer error
                // message say "without" persistence.
                var persistence: ContextMqttPersistence? =
                    try {
                        ContextMqttPersistence(context)
                    } catch (ex: Exception) {
                        log(
                            LogLevel.WARN,
                            "connect",
                            "Could not construct MQTT persistence - class: ${ex::class.java.name} msg: ${ex.message} cause: ${ex.cause}} ",
                        )
                        null
                    }
                try {
                    try {
                        // timeToWait is set from CONNECT_TIMEOUT, which is 15000 ms.
                        client = org.eclipse.paho.client.mqttv3.MqttClient(
                            options.serverUri,
                            org.eclipse.paho.client.mqttv3.MqttClient.generateClientId(),
                            persistence,
                        ).apply { timeToWait = CONNECT_TIMEOUT.inWholeMilliseconds }
                        log(LogLevel.INFO, "connect", "MQTT client successfully constructed ")
                    } catch (ex: MqttPersistenceException) {
                        // If null, rethrow the original exception
                        persistence ?: throw ex
                        log(
                            LogLevel.WARN,
                            "connect",
                            "Failed to construct MQTT client with directory persistence - retry with memory persistence - class: ${ex::class.java.name} msg: ${ex.message} cause: ${ex.cause}} ",
                        )
                        // Cleared before the second attempt, so a failure here is logged as
                        // construction without persistence.
                        persistence = null
                        client = org.eclipse.paho.client.mqttv3.MqttClient(
                            options.serverUri,
                            org.eclipse.paho.client.mqttv3.MqttClient.generateClientId(),
                            null,
                        ).apply { timeToWait = CONNECT_TIMEOUT.inWholeMilliseconds }
                    }
                } catch (ex: Exception) {
                    log(
                        LogLevel.ERROR,
                        "connect",
                        "Could not construct MQTT client ${if (persistence != null) "with" else "without"} persistence - class: ${ex::class.java.name} msg: ${ex.message} cause: ${ex.cause} ",
                    )
                    // Returns the failure from the lock block and skips the connect below.
                    return@withLock Either.left(ex)
                }
            }

            // userName falls back to the Paho-generated client id when no mqttClientId is given,
            // and the password is the raw token string.
            val mqttOptions = MqttConnectOptions().apply {
                userName = options.mqttClientId ?: client!!.clientId
                password = options.token.value.toCharArray()
                isAutomaticReconnect = true
                isCleanSession = false
            }

            runCatching {
                // Disconnecting first, with errors ignored, lets a reused client that is still
                // connected connect again with the new options and token.
                runCatching { client?.disconnect() }
                client!!.connectWithResult(mqttOptions)
                // Elapsed milliseconds rather than a timestamp: a start of 1000 and a current time
                // of 1350 give 350.
                val endConnectionTimeStamp =
                    SystemClockTimeProvider().currentTimeMillis() - startConnectionTimeStamp
                telemetryClient.postTimeToConnectEvent(
                    type = MqttClientLibraryType.PAHO,
                    serverUrl = serverUri,
                    connectTimeout = 0,
                    connectTime = endConnectionTimeStamp,
                )
            }.onFailure {
                // Reported as a push-service failure unless reportConnectionFailure sees a
                // security exception.
                reportConnectionFailure(
                    it,
                    MqttConnectionFailureType.PUSH_SERVICE_CONNECTION_FAILURE,
                )
                log(
                    LogLevel.ERROR,
                    "connect",
                    "Could not connect to the MQTT server $it [${mqttOptions.userName} ",
                )
            }.toEither()
        }
    }

    override fun disconnect() {
        connectionLock.withLock {
            // Returns quietly when there is no client or it is not connected, so no telemetry is
            // posted in that case.
            if (!isConnected()) return

            runCatching {
                client!!.disconnect()
            }.onFailure {
                log(LogLevel.ERROR, "disconnect", "Disconnect failed: ${it.message} ")
                // Posted with reason code 0, since the disconnect exception is only logged.
                postConnectionFailure(
                    MqttConnectionFailureType.CONNECTION_DISCONNECT_FAILURE,
                    authToken?.expirationTime ?: 0L,
                )
            }
        }
    }

    override fun isConnected(): Boolean {
        return client?.isConnected ?: false
    }

    /**
     * callbackFlow runs its block on each collection, so every collector gets its own
     * PahoSubscribeProducer for this client and topic.
     */
    override fun subscribe(topic: String, listenerRegistration: ListenerRegistration): Flow<MqttResponse> {
        return callbackFlow { PahoSubscribeProducer(this@PahoMqttClient, topic, listenerRegistration).produce(this) }
    }

    override fun unsubscribe(topic: String): Either<Throwable, Unit> {
        return runCatching {
            // Runs without the connection lock; before any connect, `client!!` throws and the
            // result is a Left.
            client!!.unsubscribe(topic)
        }.toEither()
    }

    internal fun reportConnectionFailure(exception: Throwable, eventType: MqttConnectionFailureType) {
        // MqttSecurityException is checked first, so it is always reported as unauthorized with
        // its own reason code, whatever eventType is. Any other MqttException keeps eventType and
        // uses its reason code when non-zero; otherwise the cause picks a code, and the order
        // matters because subclasses must come before their supertypes. For example, reason 0 with
        // an SSLHandshakeException cause gives 1005, not 1009 or 1010. A throwable that is not an
        // MqttException gives UNKNOWN with 0.
        val (failureType, reasonCode) = when (exception) {
            is MqttSecurityException -> MqttConnectionFailureType.CONNECTION_UNAUTHORIZED_FAILURE to exception.reasonCode
            is MqttException ->
                eventType to (
                    if (exception.reasonCode != 0) {
                        exception.reasonCode
                    } else {
                        when (exception.cause) {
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
                            else -> 0
                        }
                    }
                    )

            else -> MqttConnectionFailureType.UNKNOWN to 0
        }
        postConnectionFailure(
            failureType,
            authToken?.expirationTime ?: 0L,
            reasonCode = reasonCode,
        )
    }

    /**
     * Forwards its arguments under other telemetry names: operationID as connectTimeout,
     * reconnectAttemptCount as reconnectTimer and tokenExpiresInMS as tokenTimeInSeconds; every
     * caller here leaves operationID and reconnectAttemptCount at 0.
     */
    private fun postConnectionFailure(
        failureType: MqttConnectionFailureType,
        tokenExpiresInMS: Long,
        reasonCode: Int = 0,
        operationID: Int = 0,
        reconnectAttemptCount: Int = 0,
    ) {
        telemetryClient.postConnectionFailureEvent(
            failureType = failureType,
            type = MqttConnectionClientType.UNKNOWN,
            libraryType = MqttClientLibraryType.PAHO,
            serverUrl = serverUri,
            connectTimeout = operationID,
            reconnectTimer = reconnectAttemptCount,
            statusCode = reasonCode,
            tokenTimeInSeconds = tokenExpiresInMS,
        )
    }

    /**
     * Writes [message] under the "MqttLogger" tag, prefixed with this class and the calling [method].
     */
    private fun log(level: LogLevel, method: String, message: String) {
        val className = this::class.simpleName
        // The message is already built by the caller, so this check only skips the write.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                "MqttLogger",
                level,
                "Source class: -$className, method: -$method, msg: $message",
                null,
            )
        }
    }

    /**
     * Companion members are shared by every PahoMqttClient, so connects and disconnects on
     * different instances wait on the same lock.
     */
    private companion object {
        val CONNECT_TIMEOUT = 15.toDuration(DurationUnit.SECONDS)
        val connectionLock = ReentrantLock()
    }
}
