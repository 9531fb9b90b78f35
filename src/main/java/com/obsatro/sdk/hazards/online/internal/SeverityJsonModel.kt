package com.obsatro.sdk.hazards.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as the bare string. Severities outside these constants still decode.
 */
@Serializable
@JvmInline
internal value class SeverityJsonModel(val severity: String) {
    companion object {
        val SEVERITY_CRITICAL = SeverityJsonModel("CRITICAL")
        val SEVERITY_MAJOR = SeverityJsonModel("MAJOR")
        val SEVERITY_MEDIUM = SeverityJsonModel("MEDIUM")
        val SEVERITY_LOW = SeverityJsonModel("LOW")
    }
}
