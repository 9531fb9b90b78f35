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
    private val mqttClient: MqttClient = mqttClient
    private val dispatchersConfig: MqttDispatchers = dispatchersConfig
    private val timeProvider: SystemTimeProvider = timeProvider
    /**
     * Coroutines default to the post dispatcher, while subscription and refresh work is launched
     * on the background dispatcher instead.
     */
    private val scope: CoroutineScope =
        CoroutineScope(dispatchersConfig.postDispatcher + CoroutineName("MqttClientDataProvider"))
    private val tokenMutex = Mutex()
    private val subscriptionManager = SubscriptionManager(
        mqttClient = mqttClient,
        scope = scope,
        dispatchers = dispatchersConfig,
    )
    private var token: JsonWebToken? = null
    private var expiresAtMillis: Long? = null
    private var refreshJob: Job? = null
    private var closed = false

    override fun close() {
        // Repeated calls are ignored.
        if (closed) return

        refreshJob?.cancel()
        refreshJob = null

        // The disconnect is registered before the scope is cancelled, so it runs only once the
        // scope's job and all of its children, including the refresh loop and pending
        // subscriptions, have completed. The CoroutineScope factory adds a Job when none is given,
        // so the non-null assertion holds.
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
        // Subscribing after close throws IllegalStateException.
        check(closed.not()) { "Instance has been closed." }

        val job = scope.launch(dispatchersConfig.backgroundDispatcher) {
            subscriptionManager.subscribe(mqttTopics, listener)
        }

        // A single refresh loop serves all subscriptions. It starts with the first subscribe and
        // ends only when close cancels it.
        if (refreshJob == null) {
            refreshJob =
                scope.launch(dispatchersConfig.backgroundDispatcher) {
                    while (currentCoroutineContext().isActive) {
                        // The check-and-connect runs under the lock, but the delay below runs
                        // outside it, so the lock is never held while sleeping.
                        tokenMutex.withLock {
                            when {
                                // The first connection happens here. Pending topics are subscribed
                                // inside connect, so success needs no further step. On failure the
                                // token stays null, and the next tick retries after the check
                                // interval.
                                token == null -> {
                                    connect().fold(
                                        ifLeft = { reason ->
                                            subscriptionManager.publishError(
                                                MqttSubscriptionFailure.ConnectionFailure(reason = reason.reason),
                                            )
                                        },
                                        ifRight = {
                                        },
                                    )
                                }

                                (timeProvider.currentTimeMillis() + expiryBufferMillis) >= expiresAtMillis!! -> {
                                    // Refresh path: reconnecting with a fresh token, then
                                    // subscribing the topics again on the new connection. For a
                                    // 60-minute token, the first check at or after minute 55
                                    // triggers it, and a 3-minute interval guarantees one falls
                                    // before minute 58.
                                    connect().fold(
                                        ifLeft = { reason ->
                                            subscriptionManager.publishError(
                                                MqttSubscriptionFailure.ConnectionFailure(reason = reason.reason),
                                            )
                                        },
                                        ifRight = {
                                            subscriptionManager.subscribeTopics()
                                        },
                                    )
                                }

                                else -> {}
                            }
                        }
                        delay(timeMillis = expiryCheckIntervalMillis)
                    }
                }
        }

        // Returns at once, and unsubscribing happens asynchronously on the scope. After close, the
        // launch does nothing because the scope is cancelled.
        return Cancellable {
            scope.launch(dispatchersConfig.backgroundDispatcher) {
                unsubscribe(mqttTopics, job)
            }
        }
    }

    /**
     * Stops listening on [mqttTopics] and cancels the [job] that subscribed to them.
     */
    private fun unsubscribe(
        mqttTopics: List<MqttTopic>,
        job: Job,
    ) {
        // Topics are unsubscribed before the subscribing job is cancelled.
        subscriptionManager.unsubscribe(mqttTopics)
        job.cancel()
    }

    private fun connect(): Either<MqttFailure, Unit> {
        val authentication: Either<MqttFailure, ConnectionCredentials> =
            when (
                val callResult = runCatching {
                    val request = authenticationClient.requestFactory.createRequest()
                    // Blocking call. It runs on the background dispatcher, and any exception it
                    // throws becomes a Left.
                    authenticationClient.httpClient.newCall(request).execute()
                }.toEither()
            ) {
                is Either.Left -> {
                    val error = callResult.leftValue
                    // The code comes from the cause, not the error itself. Subtypes are listed
                    // before their supertypes (BindException before SocketException, SSL subtypes
                    // before SSLException, IOException last), so the most specific match wins. A
                    // null or unlisted cause gives 0.
                    val failure: MqttFailure =
                        if (error is IOException) {
                            // The error code classifies the cause of the network error.
                            authenticationClient.reportFailure(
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
                            authenticationClient.reportFailure(MqttConnectionFailureType.UNKNOWN)
                            UnknownFailure(error.message ?: "Unknown non-network error")
                        }
                    Either.left(failure)
                }

                is Either.Right -> {
                    val response = callResult.rightValue
                    if (!response.isSuccessful) {
                        // Non-success responses, and successes without a body, become the result
                        // from handleErrorResponse.
                        authenticationClient.handleErrorResponse(response)
                    } else {
                        val body = response.body
                        if (body == null) {
                            authenticationClient.handleErrorResponse(response)
                        } else {
                            // A missing server URI header fails the connection with code 0, even
                            // though the token body is present.
                            val serverUri = response.header(authenticationClient.mqttServerUriHeaderName)
                            if (serverUri == null) {
                                authenticationClient.reportFailure(
                                    MqttConnectionFailureType.AUTH_SERVICE_CONNECTION_FAILURE,
                                    0,
                                )
                                UnknownFailure("mqttServerUriHeaderName is missing").left()
                            } else {
                                val jsonWebToken = JsonWebToken.create(body.string())
                                // Client ID and user are optional: a null header name or an absent
                                // header yields null.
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

        // Token and expiry are stored before the broker connect. With a 60-minute expiration at
        // time 1,000,000 ms, expiresAtMillis is 4,600,000. Without one, the 65-minute default
        // gives 4,900,000.
        return authentication
            .fold(
                ifLeft = { failure ->
                    Either.Left(failure)
                },
                ifRight = { credentials ->
                    val currentTimeMillis = timeProvider.currentTimeMillis()
                    token = credentials.token
                    expiresAtMillis = credentials.token.expirationDuration?.inWholeMilliseconds?.plus(currentTimeMillis)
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
                        }.map {
                            // Subscribe the topics that were waiting for a connection.
                            if (subscriptionManager.pendingSubscriptions.isNotEmpty()) {
                                // The pending map is copied and cleared before launching, so each
                                // pending entry is subscribed exactly once, each in its own
                                // coroutine.
                                val pendingSubscriptions = subscriptionManager.pendingSubscriptions.toList()
                                subscriptionManager.pendingSubscriptions.clear()
                                for ((pendingTopic, pendingListener) in pendingSubscriptions) {
                                    val topics = listOf(pendingTopic)
                                    // Throws IllegalStateException if the subscription manager has
                                    // been closed meanwhile.
                                    check(!subscriptionManager.closed) { "Instance has been closed." }
                                    for (topic in topics) {
                                        subscriptionManager.scope.launch(
                                            subscriptionManager.dispatchers.backgroundDispatcher,
                                        ) {
                                            subscriptionManager.subscribeTopic(topic, pendingListener)
                                        }
                                    }
                                }
                            }
                        }
                },
            )
    }

    /**
     * In milliseconds: default expiry 3,900,000, buffer 300,000, check interval 180,000.
     */
    private companion object {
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
        // With these values, 300,000 > 180,000 always passes. This guarantees a check lands inside
        // the refresh window before the token actually expires.
        check(expiryBufferMillis > expiryCheckIntervalMillis) { "Buffer time before expiry should be greater than expiration check interval." }
    }
}
