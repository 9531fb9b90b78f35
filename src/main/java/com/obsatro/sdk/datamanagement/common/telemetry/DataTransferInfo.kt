package com.obsatro.sdk.datamanagement.common.telemetry

import com.obsatro.quantity.Memory

/**
 * Describes data transferred to or from the device.
 */
public sealed class DataTransferInfo {
    /**
     * The kind of data transferred.
     */
    public abstract val type: MetricInfoType

    /**
     * What caused the transfer.
     */
    public abstract val trigger: MetricEventTriggerType

    /**
     * The size of the transferred data.
     */
    public abstract val size: Memory

    /**
     * The HTTP response category, or null when the transfer had no HTTP response.
     */
    public abstract val httpResponseCode: HttpResponseCode?

    /**
     * A transfer of a single item with a known id.
     */
    public data class WithId(
        val id: ULong,
        override val type: MetricInfoType,
        override val trigger: MetricEventTriggerType,
        override val size: Memory,
        override val httpResponseCode: HttpResponseCode? = null,
    ) : DataTransferInfo()

    /**
     * Transfers aggregated by their number, when no ids are available.
     */
    public data class WithCount(
        val count: ULong,
        override val type: MetricInfoType,
        override val trigger: MetricEventTriggerType,
        override val size: Memory,
        override val httpResponseCode: HttpResponseCode? = null,
    ) : DataTransferInfo()
}
