/*
 * Fetches MQTT credentials over HTTP and connects an MQTT client with them, then runs topic
 * subscriptions on a private coroutine scope. connect makes a blocking authentication call and
 * turns every outcome into an Either of MqttFailure or success. On success it records the token
 * and its computed expiry before connecting to the broker. subscribe launches subscription work on
 * the background dispatcher and starts the refresh loop on its first call. Every coroutine here is
 * launched in one scope, so cancelling it in close stops subscriptions, the refresh loop and
 * pending unsubscribes together.
 */
package com.obsatro.sdk.common.mqtt

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.mqtt.domain.MqttClient
import com.obsatro.sdk.common.mqtt.domain.MqttConnectionOptions
import com.obsatro.sdk.common.mqtt.internal.ConnectionCredentials
import com.obsatro.sdk.common.mqtt.internal.MqttDispatchers
import com.obsatro.sdk.common.mqtt.internal.MqttTokenClient
import com.obsatro.sdk.common.mqtt.internal.SubscriptionManager
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.BindException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * TomTom implementation of the [MqttDataProvider].
 *
 * This class manages the complete lifecycle of MQTT connections including:
 * - Connection establishment via authentication service
 * - Automatic token refresh when tokens are about to expire
 * - Topic subscription
 * - Connection cleanup
 **/
internal class TomTomMqttDataProvider(
    authenticationClient: MqttTokenClient,
    mqttClient: MqttClient,
    dispatchersConfig: MqttDispatchers,
    timeProvider: SystemTimeProvider,
) : MqttDataProvider {
    private val authenticationClient: MqttTokenClient = authenticationClient
    internal val mqttClient: MqttClient = mqttClient
    internal val dispatchersConfig: MqttDispatchers = dispatchersConfig
    internal val timeProvider: SystemTimeProvider = timeProvider
    /**
     * Coroutines run on postDispatcher unless a launch names another dispatcher. CoroutineScope
     * adds a Job when the context has none, which is why close can use the non-null assertion on
     * it.
     */
    private val scope: CoroutineScope =
        CoroutineScope(dispatchersConfig.postDispatcher + CoroutineName("MqttClientDataProvider"))
    internal val tokenMutex = Mutex()
    /**
     * The manager gets this class's scope, so it shares that scope's lifetime and is cancelled by
     * close.
     */
    internal val subscriptionManager = SubscriptionManager(
        mqttClient = mqttClient,
        coroutineScope = scope,
        dispatchersConfig = dispatchersConfig,
    )
    /**
     * Set on each successful authentication in connect, even if the broker connect that follows
     * fails.
     */
    internal var currentToken: JsonWebToken? = null
    internal var tokenExpiresAtMillis: Long? = null
    /**
     * Stays null until the first subscribe call, and close resets it to null.
     */
    private var refreshJob: Job? = null
    internal var closed = false

    override fun close() {
        // A second call returns at once, so the scope is cancelled and disconnect is registered
        // only once.
        if (closed) return

        refreshJob?.cancel()
        refreshJob = null

        // The handler is registered before cancel so it still fires. A Job completes only after
        // all its children finish cancelling, so disconnect runs after subscription and refresh
        // coroutines have stopped.
        scope.coroutineContext[Job]!!.invokeOnCompletion {
            mqttClient.disconnect()
        }
        scope.cancel()

        closed = true
    }

    override fun subscribe(
        mqttTopics: List<MqttTopic>,
        listener: MqttSubscriptionListener,
    ): Cancellable {
        // After close this throws IllegalStateException instead of launching into a cancelled
        // scope.
        check(closed.not()) { "Instance has been closed." }

        // Unsubscribing needs this job, so it is captured in the returned Cancellable.
        val job = scope.launch(dispatchersConfig.backgroundDispatcher) {
            subscribeTopics(mqttTopics, listener)
        }

        // Later subscribe calls reuse the running loop instead of starting another one.
        if (refreshJob == null) {
            refreshJob = scope.launch(dispatchersConfig.backgroundDispatcher) { refreshTokenLoop() }
        }

        // Cancelling works asynchronously on the background dispatcher. After close the scope is
        // cancelled, so the launched body does not run.
        return Cancellable {
            scope.launch(dispatchersConfig.backgroundDispatcher) {
                unsubscribeTopics(mqttTopics, job)
            }
        }
    }

    /**
     * Blocks the calling thread for the HTTP call and the broker connect, so callers should not
     * invoke it on the post dispatcher.
     */
    internal fun connect(): Either<MqttFailure, Unit> {
        val authentication: Either<MqttFailure, ConnectionCredentials> =
            when (
                val callResult = runCatching {
                    // runCatching also catches exceptions from building the request, not only from
                    // executing it.
                    val request = authenticationClient.requestBuilder.buildRequest()
                    authenticationClient.httpClient.newCall(request).execute()
                }.toEither()
            ) {
                is Either.Left -> {
                    val error = callResult.leftValue
                    // The code comes from the exception's cause, not from the IOException itself.
                    // An IOException with no cause reports 0. The first matching branch wins, so
                    // an SSLHandshakeException cause gives 1005 rather than the broader
                    // SSLException code 1009.
                    val failure: MqttFailure =
                        if (error is IOException) {
                            // The error code classifies the cause of the network error.
                            authenticationClient.postConnectionFailure(
                                MqttConnectionFailureType.NETWORK_FAILURE,
                                when (error.cause) {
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
                                },
                            )
                            NetworkFailure(error.message ?: "Unknown network error")
                        } else {
                            authenticationClient.postConnectionFailure(MqttConnectionFailureType.UNKNOWN)
                            UnknownFailure(error.message ?: "Unknown non-network error")
                        }
                    Either.left(failure)
                }

                is Either.Right -> {
                    val response = callResult.rightValue
                    // For non-successful responses, handleFailedResponse produces the resulting
                    // Either.
                    if (!response.isSuccessful) {
                        authenticationClient.handleFailedResponse(response)
                    } else {
                        val body = response.body
                        if (body == null) {
                            authenticationClient.handleFailedResponse(response)
                        } else {
                            // The broker URI header is required. Without it, the failure is posted
                            // with code 0.
                            val serverUri = response.header(authenticationClient.mqttServerUriHeaderName)
                            if (serverUri == null) {
                                authenticationClient.postConnectionFailure(
                                    MqttConnectionFailureType.AUTH_SERVICE_CONNECTION_FAILURE,
                                    0,
                                )
                                UnknownFailure("mqttServerUriHeaderName is missing").left()
                            } else {
                                // body.string() consumes the response body, so it is read only
                                // once here.
                                val jsonWebToken = JsonWebToken.create(body.string())
                                // The client id and user are optional. A null header name, or a
                                // missing header, leaves the value null.
                                val mqttClientId =
                                    authenticationClient.mqttClientIdHeaderName?.let { response.header(it) }
                                val mqttUser =
                                    authenticationClient.mqttUserHeaderName?.let { response.header(it) }
                                ConnectionCredentials(jsonWebToken, serverUri, mqttClientId, mqttUser).right()
                            }
                        }
                    }
                }
            }

        // The clock is read after the authentication call returns. For example, with the time at
        // 1,000,000 and a 60-minute token, expiry is 1,000,000 + 3,600,000 = 4,600,000. A token
        // without an expiration gets 1,000,000 + 3,900,000 instead.
        return authentication
            .fold(
                ifLeft = { failure ->
                    Either.Left(failure)
                },
                ifRight = { credentials ->
                    val currentTimeMillis = timeProvider.currentTimeMillis()
                    currentToken = credentials.token
                    tokenExpiresAtMillis = credentials.token.expirationDuration?.inWholeMilliseconds?.plus(currentTimeMillis)
                        ?: (currentTimeMillis + defaultTokenExpiryMillis)

                    mqttClient
                        .connect(
                            MqttConnectionOptions(
                                token = credentials.token,
                                serverUri = credentials.serverUri,
                                mqttClientId = credentials.mqttClientId,
                                mqttUser = credentials.mqttUser,
                            ),
                        ).mapLeft { connectionError ->
                            ConnectionFailure(reason = connectionError.message)
                        }
                },
            )
    }

    /**
     * The three values are 3,900,000, 300,000 and 180,000 milliseconds.
     */
    internal companion object {
        /**
         * The token expiry time in milliseconds, used when the token carries no expiration.
         */
        val defaultTokenExpiryMillis = 65.toDuration(DurationUnit.MINUTES).inWholeMilliseconds

        /**
         * The buffer time before the real token expiry at which we want to refresh the token.
         */
        val expiryBufferMillis = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds

        /**
         * The interval at which TTL is to be checked. This should be less than the [expiryBufferMillis]
         * value since refresh job is only triggered by the check.
         */
        val expiryCheckIntervalMillis = 3.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }

    init {
        // With the fixed constants this compares 300,000 > 180,000 and so passes. It throws
        // IllegalStateException at construction only if the constants are changed so the buffer no
        // longer exceeds the check interval.
        check(expiryBufferMillis > expiryCheckIntervalMillis) { "Buffer time before expiry should be greater than expiration check interval." }
    }
}
