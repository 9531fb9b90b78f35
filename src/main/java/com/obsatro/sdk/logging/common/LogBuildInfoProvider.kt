package com.obsatro.sdk.logging.common

// Build facts of the logging module, fixed when the SDK is built (like the client version in
// BuildKonfig).
internal object LogBuildInfoProvider {
    /**
     * True for the release build that apps ship with. The logger then writes nothing until a
     * LoggingConfigurator gives it a sink, and never below [LogLevel.INFO].
     */
    val isReleaseBuild: Boolean = true
}
