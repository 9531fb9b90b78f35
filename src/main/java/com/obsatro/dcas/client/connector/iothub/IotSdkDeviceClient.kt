/*
 * Wraps the Azure IoT device SDK's DeviceClient behind the DcasDeviceClient contract. The
 * constructor maps the protocol enum, builds the SDK client with or without a custom SSL context,
 * turns off the SDK's retries and installs one status listener. open() turns SDK failures into
 * OpenConnectionException with a retry flag. Send results reach the caller as SUCCESS, REBUILD or
 * ERROR through IotSdkEventCallback. Connection changes pass through
 * ConnectionStatusChangeCallback, whose inner DCAS callback can be swapped at any time. Desired
 * twin properties are filtered by version, and only their "rules" entry is forwarded.
 */
package com.obsatro.dcas.client.connector.iothub

import com.microsoft.azure.sdk.iot.device.ClientOptions
import com.microsoft.azure.sdk.iot.device.ConnectionStatusChangeContext
import com.microsoft.azure.sdk.iot.device.DeviceClient
import com.microsoft.azure.sdk.iot.device.IotHubClientProtocol
import com.microsoft.azure.sdk.iot.device.IotHubConnectionStatusChangeCallback
import com.microsoft.azure.sdk.iot.device.IotHubConnectionStatusChangeReason
import com.microsoft.azure.sdk.iot.device.IotHubStatusCode
import com.microsoft.azure.sdk.iot.device.Message
import com.microsoft.azure.sdk.iot.device.MessageSentCallback
import com.microsoft.azure.sdk.iot.device.exceptions.IotHubClientException
import com.microsoft.azure.sdk.iot.device.transport.IotHubConnectionStatus
import com.microsoft.azure.sdk.iot.device.transport.RetryDecision
import com.microsoft.azure.sdk.iot.device.twin.Twin
import com.microsoft.azure.sdk.iot.device.twin.TwinCollection
import com.obsatro.dcas.client.connector.DeviceProperty
import com.obsatro.dcas.client.connector.configuration.ConnectionString
import javax.net.ssl.SSLContext
import mu.KotlinLogging

internal class IotSdkDeviceClient(
  connectionString: ConnectionString,
  private val iotHubProtocol: IotHubProtocol,
  sslContext: SSLContext? = null,
  private var iotSdkConnectionChangeCallback: ConnectionStatusChangeCallback = ConnectionStatusChangeCallback()
) : DcasDeviceClient(
  connectionString,
  protocol = iotHubProtocol,
  sslContext = sslContext
) {
  private val logger = KotlinLogging.logger {}
  /**
   * Highest desired-properties version already handled; starting at -1 makes any non-negative
   * first version count as new.
   */
  private var desiredPropertiesVersion: Int = -1
  /**
   * Stays null until subscribeOnTwinDevice runs; a twin handled while it is null still advances
   * desiredPropertiesVersion, so that version is not forwarded later.
   */
  private var onDevicePropertiesCallback: ((DeviceProperty) -> Unit)? = null

  private val iotHubClient: DeviceClient

  init {
    val protocol = when (iotHubProtocol) {
      IotHubProtocol.WS_MQTT -> IotHubClientProtocol.MQTT_WS
      IotHubProtocol.MQTT -> IotHubClientProtocol.MQTT
      IotHubProtocol.AMQP -> IotHubClientProtocol.AMQPS
      IotHubProtocol.HTTPS -> IotHubClientProtocol.HTTPS
    }

    // ClientOptions are built only for a non-null sslContext; otherwise the two-argument
    // constructor leaves TLS setup to the SDK.
    iotHubClient = sslContext?.let {
      DeviceClient(
        connectionString.toIotHubConnectionString(),
        protocol,
        ClientOptions.builder().sslContext(sslContext).build()
      )
    } ?: DeviceClient(
      connectionString.toIotHubConnectionString(),
      protocol
    )

    // Because every attempt is refused, recovery is left to callers, guided by the isRetryable
    // flags that open() and the send callback pass on.
    iotHubClient.setRetryPolicy { _, _ -> RetryDecision(false, 0) } // disables the SDK's own retries
    // Registered once here; setConnectionStatusChangeCallback later replaces only the inner DCAS
    // callback on this same object, so no re-registration is needed.
    iotHubClient.setConnectionStatusChangeCallback(
      iotSdkConnectionChangeCallback,
      null
    )
  }

  override fun close() {
    iotHubClient.close()
  }

  override fun open() {
    try {
      iotHubClient.open(false)
    } catch (openConnectionException: IotHubClientException) {
      // SDK exceptions keep the SDK's own judgement of whether a retry can help.
      throw OpenConnectionException(
        isRetryable = openConnectionException.isRetryable(),
        innerException = openConnectionException
      )
    } catch (exception: Exception) {
      // Any other failure is assumed transient and marked retryable.
      throw OpenConnectionException(
        isRetryable = true,
        innerException = exception
      )
    }
  }

  override fun sendEventAsync(payload: ByteArray, callback: DcasSendEventCallback) {
    val iotSdkCallback = IotSdkEventCallback(callback)
    val message = Message(payload)
    // Returns at once; the outcome arrives later through IotSdkEventCallback.onMessageSent.
    iotHubClient.sendEventAsync(message, iotSdkCallback, null)
  }

  override fun setConnectionStatusChangeCallback(callback: DcasConnectionStatusChangeCallback) {
    this.iotSdkConnectionChangeCallback.connectionChangeCallback = callback
  }

  override fun sendProperties(batch: Map<String, Any>) {
    val iotHubPropertiesBatch = TwinCollection(
      batch
    )

    // sending reported properties requires open connection
    iotHubClient.open(false)

    // The batch is stamped with the reported-properties version from the client's twin state
    // before it is sent.
    val reportedPropertiesVersion = iotHubClient.twin.reportedProperties.version

    iotHubPropertiesBatch.version = reportedPropertiesVersion

    // The result is only logged, so a failed update is not reported to the caller.
    iotHubClient.updateReportedPropertiesAsync(
      iotHubPropertiesBatch,
      { statusCode, _, _, _ ->
        logger.info { "Properties updated with code $statusCode" }
      },
      null
    )
  }

  override fun isCommunicationReady(): Boolean {
    return try {
      // Any exception while reading the twin counts as not ready instead of propagating.
      iotHubClient.twin != null
    } catch (exception: Exception) {
      false
    }
  }

  override fun subscribeOnTwinDevice(onDevicePropertiesCallback: (DeviceProperty) -> Unit) {
    this.onDevicePropertiesCallback = onDevicePropertiesCallback
    // handleDevicePropertiesCallback receives each desired-properties twin; acknowledgementUpdate
    // receives the subscription result.
    iotHubClient.subscribeToDesiredPropertiesAsync(
      this::handleDevicePropertiesCallback,
      null,
      this::acknowledgementUpdate,
      null
    )

    // request the current twin state
    iotHubClient.twin
  }

  @Suppress("UNUSED_PARAMETER")
  private fun acknowledgementUpdate(iotHubClientException: IotHubClientException?, callbackContext: Any?) {
    // acknowledgements need no handling
  }

  private fun handleDevicePropertiesCallback(twin: Twin, @Suppress("UNUSED_PARAMETER") callbackContext: Any?) {
    // The version check and update must happen together, so twins delivered on overlapping SDK
    // threads cannot both pass for the same version.
    synchronized(this) {
      val desiredProperties = twin.desiredProperties
      // Example: with 3 handled, version 4 is forwarded and stored; a repeated 4 or an older 2 is
      // only logged.
      if (desiredPropertiesVersion < desiredProperties.version) {
        // new properties have come
        logger.info { "Twin State Update. New properties version: ${desiredProperties.version}" }

        onDevicePropertiesCallback?.let { callback ->
          if (desiredProperties.containsKey("rules")) {
            // Only the "rules" key is forwarded; a new version without it still advances the
            // stored version.
            callback(DeviceProperty("rules", desiredProperties["rules"]!!))
          }
        }
        desiredPropertiesVersion = desiredProperties.version
      } else {
        // skip callback, this version has already been handled
        logger.info { "Twin State version ${desiredProperties.version}" }
      }
    }
  }

  class IotSdkEventCallback(private val callback: DcasSendEventCallback) : MessageSentCallback {
    private val logger = KotlinLogging.logger {}

    override fun onMessageSent(sentMessages: Message, clientException: IotHubClientException?, callbackContext: Any?) {
      // A null exception means the send succeeded and is treated as OK.
      val status = if (clientException == null) IotHubStatusCode.OK else clientException.statusCode
      when (status) {
        // Malformed and oversized messages are reported as SUCCESS too, so the caller drops them
        // instead of resending something that would fail the same way.
        IotHubStatusCode.OK,
        IotHubStatusCode.BAD_FORMAT,
        IotHubStatusCode.REQUEST_ENTITY_TOO_LARGE -> {
          logger.info { "IotSdkEventCallback: Message successfully send to IOTHub." }
          callback.onSent(DcasMessageSendStatus.SUCCESS)
        }

        // REBUILD tells the caller to rebuild the batch before it is sent again.
        IotHubStatusCode.MESSAGE_EXPIRED -> {
          logger.info { "IotSdkEventCallback: Sending failed for reason : ${status.name}. Rebuild batch messages needed." }
          callback.onSent(DcasMessageSendStatus.REBUILD)
        }

        else -> {
          logger.error { "IotSdkEventCallback: Sending failed for reason : ${status.name}. Message will be send on next attempt." }
          // The retry flag comes from the exception, or defaults to true when there is none.
          callback.onSent(DcasMessageSendStatus.ERROR, clientException, clientException?.isRetryable ?: true)
        }
      }
    }
  }

  /**
   * Adapts SDK status changes to DcasConnectionStatus; events are only logged while
   * connectionChangeCallback is null.
   */
  class ConnectionStatusChangeCallback(
    var connectionChangeCallback: DcasConnectionStatusChangeCallback? = null
  ) : IotHubConnectionStatusChangeCallback {
    private val logger = KotlinLogging.logger {}

    override fun onStatusChanged(connectionStatusChangeContext: ConnectionStatusChangeContext) {
      val status = connectionStatusChangeContext.newStatus
      val statusChangeReason = connectionStatusChangeContext.newStatusReason

      val throwable = connectionStatusChangeContext.cause

      logger.info { "CONNECTION STATUS UPDATE: $status" }
      logger.info { "CONNECTION STATUS REASON: $statusChangeReason" }
      logger.info { "CONNECTION STATUS ERROR MESSAGE: ${throwable?.message}" }

      when (status) {
        IotHubConnectionStatus.DISCONNECTED ->
          if (statusChangeReason == IotHubConnectionStatusChangeReason.CLIENT_CLOSE) {
            connectionChangeCallback?.let { callback ->
              callback.onChange(DcasConnectionStatus.CLIENT_CLOSE)
            }
          } else {
            connectionChangeCallback?.let { callback ->
              callback.onChange(DcasConnectionStatus.DISCONNECTED)
            }
          }

        // With SDK retries disabled, a retrying state is reported to callers as a plain
        // disconnect.
        IotHubConnectionStatus.DISCONNECTED_RETRYING ->
          connectionChangeCallback?.let { callback ->
            callback.onChange(DcasConnectionStatus.DISCONNECTED)
          }

        IotHubConnectionStatus.CONNECTED ->
          connectionChangeCallback?.let { callback ->
            callback.onChange(DcasConnectionStatus.CONNECTED)
          }

        else ->
          logger.info { "Unknown connection status" }
      }
    }
  }
}
