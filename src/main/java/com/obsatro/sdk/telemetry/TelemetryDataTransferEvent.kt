package com.obsatro.sdk.telemetry

/**
 * Event that contains information of the amount of data transferred from and to the SDK.
 *
 * @property bytesUploaded The number of bytes uploaded.
 * @property bytesDownloaded The number of bytes downloaded.
 * @property timestamp The time of the transfer.
 */
data class TelemetryDataTransferEvent(
    val bytesUploaded: Long,
    val bytesDownloaded: Long,
    val timestamp: Long,
) : Event(Consent.Anonymized)
