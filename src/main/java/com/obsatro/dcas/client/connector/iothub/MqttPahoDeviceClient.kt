/*
 * Connects a device to IoT Hub over MQTT on TLS. It logs in with a shared-access-signature
 * password built from the connection string's key, then sends telemetry, reports twin properties
 * and receives desired twin properties. open() creates the async client, connects, subscribes to
 * the cloud-to-device, twin-response and desired-patch topics, and sends a twin GET while no
 * desired version is known. Each publish is recorded in deliveryTokens by message id so
 * deliveryComplete can fire the sender's callback, and twin requests are also keyed by request id
 * in ridRequests so messageArrived can match their responses. Callbacks registered after open()
 * miss the events it already raised.
 */
package com.obsatro.dcas.client.connector.iothub

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obsatro.dcas.client.connector.DeviceProperty
import com.obsatro.dcas.client.connector.common.DateUtil
import com.obsatro.dcas.client.connector.configuration.ConnectionString
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import mu.KotlinLogging
import org.apache.commons.codec.binary.Base64
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The class uses "org.eclipse.paho.client.mqttv3".
 */

class MqttPahoDeviceClient(
    private val connectionString: ConnectionString,
    private val iotHubProtocol: IotHubProtocol,
    private val sslContext: SSLContext? = null
) : DcasDeviceClient(connectionString, iotHubProtocol, sslContext), MqttCallback {
    private val logger = KotlinLogging.logger {}

    private val gson = Gson()
    /**
     * Gson needs this type token to deserialize a PATCH payload into a generic map, because a
     * plain class literal cannot carry the type arguments.
     */
    private val mapStringAnyType: Type = object : TypeToken<Map<String, Any>>() {}.type

    init {
        // Any other protocol fails construction with IllegalArgumentException before the
        // connection options are built.
        require(iotHubProtocol == IotHubProtocol.MQTT) {
            "MqttPahoDeviceClient: only support MQTT protocol."
        }
    }

    private val mqttConnectOptions = MqttConnectOptions()
    /**
     * Entries are keyed by the MQTT message id of the publish token and stay until
     * deliveryComplete removes them; writers synchronize on the map itself.
     */
    private val deliveryTokens = HashMap<Int, InternalMqttMessage>()

    // key is request id, value is request object
    private val ridRequests = mutableMapOf<String, InternalMqttMessage>()

    private val twinTopic = "\$iothub/twin/res/#" // the '#' matches all sub-topics of this general topic.
    /**
     * Each request fills %s with a fresh UUID, and IoT Hub echoes it in the response topic's $rid
     * parameter, which messageArrived uses to find the request.
     */
    private val twinGetPropertiesRequestTopic = "\$iothub/twin/GET/?\$rid=%s"
    private val twinPatchPropertiesRequestTopic = "\$iothub/twin/PATCH/properties/reported/?\$rid=%s"
    private val twinPatchPropertiesDesiredSubscriptionTopic = "\$iothub/twin/PATCH/properties/desired/#"

    private var onDevicePropertiesCallback: ((DeviceProperty) -> Unit)? = null
    private var connectionChangeCallback: DcasConnectionStatusChangeCallback? = null

    /**
     * The proxy endpoint, when set, replaces the hostname only for the socket; the user name and
     * the signed resource still use the real hostname. 8883 is the MQTT-over-TLS port.
     */
    private val serverUri = "ssl://" +
        (connectionString.parameters.proxyEndpoint ?: connectionString.parameters.hostname) +
        ":8883"
    private val clientId = connectionString.deviceId
    private val messageTopic = "devices/$clientId/messages/events/"
    private val cloudToDeviceTopic = "devices/$clientId/messages/devicebound/#"

    /**
     * Stays null until open() and is reset to null by close(); open() reuses an existing instance
     * rather than building a new one.
     */
    private var mqttAsyncClient: MqttAsyncClient? = null
    /**
     * Lets connectionLost tell a shutdown started by close() from an unexpected loss.
     */
    private var closedByClient = false
    private val openCloseClientLock = Any()

    /**
     * -1 means no desired twin version has been parsed yet; open() keeps sending a GET while it is
     * -1, and isCommunicationReady needs it to be 0 or more.
     */
    private var desiredPropertiesVersion: Int = -1

    init {
        // Without a supplied context, a TLS 1.2 context is built, with null key and trust managers
        // meaning the platform defaults.
        val socketFactory = if (sslContext == null) {
            val tmpSslContext = SSLContext.getInstance("TLSv1.2")
            tmpSslContext.init(null, null, SecureRandom())
            tmpSslContext.socketFactory
        } else {
            sslContext.socketFactory
        }

        mqttConnectOptions.apply {
            this.socketFactory = socketFactory
            userName = "${connectionString.parameters.hostname}/$clientId/?api-version=2021-04-12"
            keepAliveInterval = 230 // in seconds
            // A persistent session keeps subscriptions and queued QoS 1 messages on the broker
            // across reconnects with the same client id.
            isCleanSession = false
            mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
            // Matches the 65000 in-flight cap that sendEventAsync checks before publishing.
            maxInflight = 65000
        }
    }

    /**
     * closes the DeviceClient
     *
     * This function can be called to close a client.
     * Ideally, clients should be closed when you are completely done with them to ensure that proper cleanup is done.
     */
    override fun close() {
        // Shares its lock with open(), so closing cannot interleave with a connect in progress.
        synchronized(openCloseClientLock) {
            // Set first so that a connectionLost arriving during shutdown reports CLIENT_CLOSE;
            // open() clears it again.
            closedByClient = true
            try {
                // use closes the client after the block even when the disconnect, which waits up
                // to 60 seconds, throws.
                mqttAsyncClient?.use { client ->
                    try {
                        if (client.isConnected) {
                            client.disconnect().waitForCompletion(60000L)
                        }
                    } catch (e: MqttException) {
                        logger.error { "MqttPahoDeviceClient: disconnecting error, ${e.message}" }
                    }
                }
            } catch (e: MqttException) {
                logger.error { "MqttPahoDeviceClient: close client error, ${e.message}" }
            }

            // Dropping the reference makes the next open() build a fresh client.
            mqttAsyncClient = null
        }
    }

    /**
     * Establishes a connection between the DeviceClient and the IoT Hub.
     *
     * Once you create a DeviceClient, you have to call this to start sending messages.
     *
     * @throws OpenConnectionException     if the connection between the client and the IoT Hub could not be established.
     */
    @Synchronized
    override fun open() {
        // The method monitor and openCloseClientLock are both held; the lock is the one that
        // excludes close().
        synchronized(openCloseClientLock) {
            try {
                if (mqttAsyncClient == null) {
                    mqttAsyncClient = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
                    mqttAsyncClient?.setCallback(this)
                }

                // Calling open() again while connected skips connecting. The password is
                // regenerated on every connect because each token expires one hour after it is
                // built.
                if (!mqttAsyncClient!!.isConnected) {
                    mqttConnectOptions.password = generatePassword(connectionString)
                    mqttAsyncClient!!.connect(mqttConnectOptions).waitForCompletion(60000L)

                    // Subscriptions use QoS 1 and must come after the connect completes; each
                    // waits up to 10 seconds, and a timeout raises an exception handled below.
                    mqttAsyncClient!!.subscribe(cloudToDeviceTopic, 1).waitForCompletion(10000)
                    mqttAsyncClient!!.subscribe(twinTopic, 1).waitForCompletion(10000)
                    mqttAsyncClient!!.subscribe(twinPatchPropertiesDesiredSubscriptionTopic, 1).waitForCompletion(10000)
                }

                // This runs even when the connection already existed, so a reopen retries the GET
                // until a version has been parsed.
                if (desiredPropertiesVersion == -1) {
                    // retrieve desired twin properties
                    val message = MqttMessage()
                    message.qos = 1
                    // Publishing and both registrations happen under the same lock used by the
                    // other publishers.
                    synchronized(deliveryTokens) {
                        val requestId = UUID.randomUUID().toString()
                        val token = mqttAsyncClient!!.publish(String.format(twinGetPropertiesRequestTopic, requestId), message)
                        val item = InternalMqttMessage(MqttMessageType.RETRIEVE_PROPERTIES, null, requestId)
                        deliveryTokens[token.messageId] = item
                        ridRequests[requestId] = item
                    }
                }

                // CONNECTED is reported once the GET is sent, not when its response arrives.
                connectionChangeCallback?.onChange(DcasConnectionStatus.CONNECTED)
            } catch (e: Exception) {
                logger.error { "MqttPahoDeviceClient: Error connect to MQTT broker." }
                // DISCONNECTED is reported only when a client exists and is not connected; if a
                // subscribe fails after a successful connect, no status change is reported but the
                // exception is still thrown.
                if (mqttAsyncClient != null && !mqttAsyncClient!!.isConnected) {
                    connectionChangeCallback?.onChange(DcasConnectionStatus.DISCONNECTED)
                }
                // isRetryable decides from the MQTT reason code whether the caller may retry.
                throw OpenConnectionException(isRetryable(e), e)
            } finally {
                // Runs on success and on failure, so any later loss is reported as DISCONNECTED
                // until close() runs again.
                closedByClient = false
            }
        }
    }

    /**
     * Asynchronously sends an event to the configured Azure IoT Hub.
     * The method returns immediately, letting you move on while the message is sent.
     *
     * @param payload  - the payload of the event.
     * @param callback - the callback which will be called when the request has been acknowledged by the hub.
     * @throws IllegalStateException if the client is not connected or too many messages are in flight.
     */
    override fun sendEventAsync(payload: ByteArray, callback: DcasSendEventCallback) {
        // Both checks happen before anything is queued, and they read the map size outside its
        // lock.
        if (mqttAsyncClient == null || !mqttAsyncClient!!.isConnected) {
            throw IllegalStateException("MqttPahoDeviceClient: Mqtt is not connected.")
        }
        // Twin requests share this map, so they count toward the cap too.
        if (deliveryTokens.size >= 65000) {
            throw IllegalStateException("MqttPahoDeviceClient: Max limit of inflight messages.")
        }

        val message = MqttMessage(payload)
        message.qos = 1

        synchronized(deliveryTokens) {
            // publish returns at once; the callback fires later from deliveryComplete once the
            // broker acknowledges the QoS 1 message.
            val token = mqttAsyncClient?.publish(messageTopic, message)

            if (token != null) {
                deliveryTokens[token.messageId] = InternalMqttMessage(MqttMessageType.EVENT, callback)
            }
        }
    }

    override fun setConnectionStatusChangeCallback(callback: DcasConnectionStatusChangeCallback) {
        this.connectionChangeCallback = callback
    }

    /**
     * Uploads a batch of property values (serialized JSON) to IoT Hub.
     */
    override fun sendProperties(batch: Map<String, Any>) {
        // The batch becomes the JSON body of the reported-properties patch, for example
        // {"batchId":"bp1"}.
        val json = gson.toJson(batch)
        val message = MqttMessage()
        message.qos = 1
        message.payload = json.toByteArray(StandardCharsets.UTF_8)

        synchronized(deliveryTokens) {
            // send reported twin properties
            val requestId = UUID.randomUUID().toString()
            // With no client, nothing is published or recorded and the method returns normally.
            val token = mqttAsyncClient?.publish(
                String.format(twinPatchPropertiesRequestTopic, requestId),
                message
            )

            if (token != null) {
                val item = InternalMqttMessage(MqttMessageType.REPORT_PROPERTIES, null, requestId)
                deliveryTokens[token.messageId] = item
                ridRequests[requestId] = item
            }
        }
    }

    override fun isCommunicationReady(): Boolean {
        // True only while connected and after a desired version was parsed, from a 200 GET
        // response or a PATCH.
        return mqttAsyncClient?.isConnected == true && desiredPropertiesVersion >= 0
    }

    override fun subscribeOnTwinDevice(onDevicePropertiesCallback: (DeviceProperty) -> Unit) {
        this.onDevicePropertiesCallback = onDevicePropertiesCallback
    }

    private fun generatePassword(connectionString: ConnectionString): CharArray {
        // The resource URI is hostname/devices/deviceId, URL-encoded; that encoded form is both
        // signed and sent as sr.
        val resourceUri = URLEncoder.encode(connectionString.parameters.hostname + "/devices/" + connectionString.parameters.deviceId, StandardCharsets.UTF_8.name())

        // Access token will be valid for an hour
        val expiresOnTime = DateUtil.epochSecondsUtc() + 3600

        val key: String = connectionString.parameters.sharedAccessKey
        // The shared access key is stored as base64, and its decoded bytes are the HMAC key.
        val decodeKey = Base64.decodeBase64(key.toByteArray())
        // The signed string is the encoded resource URI, a newline, then the expiry in epoch
        // seconds.
        val data = "$resourceUri\n$expiresOnTime"
        val sas: String = signData(data, decodeKey)
        val signature = URLEncoder.encode(sas, StandardCharsets.UTF_8.name())

        // The signature is URL-encoded because base64 output can contain '+', '/' and '='. If
        // epochSecondsUtc() returns 1000, the token carries se=4600.
        val token = "SharedAccessSignature sig=$signature&se=$expiresOnTime&sr=$resourceUri"
        return token.toCharArray()
    }

    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeyException::class
    )
    private fun signData(iotHubConnectionData: String, key: ByteArray): String {
        // Computes HMAC-SHA256 over the UTF-8 bytes of the data and returns the digest as base64
        // text.
        val hmacSha256: Mac = Mac.getInstance("HmacSHA256")

        val secretKey = SecretKeySpec(key, "HmacSHA256")
        hmacSha256.init(secretKey)

        val cipherText = hmacSha256.doFinal(iotHubConnectionData.toByteArray(StandardCharsets.UTF_8))

        val bytesEncoded = Base64.encodeBase64(cipherText)
        return String(bytesEncoded)
    }

    override fun connectionLost(cause: Throwable?) {
        // closedByClient decides whether the loss is reported as unexpected or as
        // client-initiated.
        if (!closedByClient) {
            connectionChangeCallback?.onChange(DcasConnectionStatus.DISCONNECTED)
        } else {
            connectionChangeCallback?.onChange(DcasConnectionStatus.CLIENT_CLOSE)
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken) {
        logger.debug { "MqttPahoDeviceClient: Token delivered ${token.messageId}" }
        val id = token.messageId
        // Ids that are not in the map are ignored.
        if (deliveryTokens.containsKey(id)) {
            logger.debug { "MqttPahoDeviceClient: Message invoke callback $id" }
            try {
                val message = deliveryTokens[id]!!
                // Only EVENT entries carry a callback. An exception from the callback is logged,
                // and the entry is still removed below.
                if (message.callback != null) {
                    message.callback.onSent(DcasMessageSendStatus.SUCCESS)
                }
            } catch (e: Exception) {
                logger.error { e.message }
            }

            // Twin entries stay in ridRequests until their response topic arrives.
            synchronized(deliveryTokens) {
                deliveryTokens.remove(id)
            }
        }
    }

    override fun messageArrived(topic: String, message: MqttMessage) {
        logger.debug { "MqttPahoDeviceClient: Message arrived ${message.id}" }

        // "$iothub/twin/res/200/?$rid=abc" splits into five pieces: "$iothub", "twin", "res",
        // "200", "?$rid=abc". Cloud-to-device topics match neither branch below and are not
        // handled.
        val topicPieces = topic.split("/")
        if (topicPieces.size < 5) {
            return
        }

        if (topicPieces[1] == "twin" && topicPieces[2] == "res") {
            // GET
            // $iothub/twin/res/{status}/?$rid={request id}&{property bag}
            // in this situation message will contain full twin desired properties with/without reported space
            /*
                "desired": 	{
                    "$version": 1,
                    "batchId": "bp21",
                    "sendDataToStorage": false
                },
                "reported": 	{
                    "connectivity":
                    {
                        "type": "cellular"
                    },
                    "batchId": "bp1",
                    "deviceSchemaVersion": 2,
                    "$version": 123
                }
             */

            // Topic name: $iothub/twin/res/200/?$rid=b5231fd8-00ac-47d0-886f-a906ed2630be&$version=11

            val status = topicPieces[3]
            // Drops the 6-character "?$rid=" prefix. Everything up to the first '&' is the lookup
            // key, so "?$rid=abc&$version=2" looks up "abc".
            val rid = topicPieces[4].substring(6).substringBefore('&')

            // The request is removed below whatever the status is. Only a 200 response to a GET is
            // parsed, so responses to reported-property patches just clear their entry.
            val requestMessage = ridRequests[rid]
            if (status == "200" && requestMessage?.type == MqttMessageType.RETRIEVE_PROPERTIES) {
                val messageContent = String(message.payload, Charsets.UTF_8)

                val deviceProperties = gson.fromJson(messageContent, RetrievePropertiesModel::class.java)
                // get the desired twin property version
                desiredPropertiesVersion = parseVersion(deviceProperties.desired["\$version"])
                // Removed so the version entry is not handled as a property.
                deviceProperties.desired.remove("\$version")
                if (deviceProperties.desired.containsKey("rules")) {
                    // Only the "rules" key is forwarded to the properties callback; other desired
                    // keys are not passed on.
                    val deviceProperty = DeviceProperty(name = "rules", value = deviceProperties.desired["rules"]!!)
                    onDevicePropertiesCallback?.invoke(deviceProperty)
                }
            }
            ridRequests.remove(rid)
        } else if (topicPieces[1] == "twin" && topicPieces[2] == "PATCH" && topicPieces[3] == "properties" && topicPieces[4] == "desired") {
            // PATCH
            // $iothub/twin/PATCH/properties/desired/?$version={new version}
            if (topicPieces.size <= 5) {
                return
            }

            // The sixth piece looks like "?$version=12"; substring(10) drops the 10-character
            // prefix and leaves "12".
            if (!topicPieces[5].startsWith("?\$version=")) {
                return
            }

            val version = topicPieces[5].substring(10)
            parseVersion(version)

            val messageContent = String(message.payload, Charsets.UTF_8)
            val deviceProperties = gson.fromJson<MutableMap<String, Any>>(messageContent, mapStringAnyType)

            // The stored version comes from the payload's $version field, the same way as for a
            // GET response.
            desiredPropertiesVersion = parseVersion(deviceProperties["\$version"])
            deviceProperties.remove("\$version")

            if (deviceProperties.containsKey("rules")) {
                val deviceProperty = DeviceProperty(name = "rules", value = deviceProperties["rules"]!!)
                onDevicePropertiesCallback?.invoke(deviceProperty)
            }
        }
    }

    /**
     * Returns -1 for null or unsupported types. For example, 11.0 gives 11 and "12" gives 12.
     */
    private fun parseVersion(value: Any?): Int {
        var res = -1

        if (value == null) {
            return res
        }

        when (value) {
            is Double -> res = value.toInt()
            is Int -> res = value
            is Float -> res = value.toInt()
            is String -> res = value.toInt()
        }

        return res
    }

    private fun isRetryable(e: Exception): Boolean {
        if (e is MqttException) {
            // refused connections (bad protocol version, client id, credentials or authorization) are not retried
            return when (e.getReasonCode()) {
                in 1..2, in 4..5 -> false
                else -> true
            }
        }
        return true
    }

    /**
     * ridValue holds the request id for twin requests and is null for events.
     */
    private data class InternalMqttMessage(val type: MqttMessageType, val callback: DcasSendEventCallback? = null, val ridValue: String? = null)

    private enum class MqttMessageType {
        EVENT,
        RETRIEVE_PROPERTIES,
        REPORT_PROPERTIES
    }

    /**
     * Gson fills the desired and reported sections of a GET response body into these maps.
     */
    private data class RetrievePropertiesModel(
        val desired: MutableMap<String, Any>,
        val reported: MutableMap<String, Any?>
    )
}
