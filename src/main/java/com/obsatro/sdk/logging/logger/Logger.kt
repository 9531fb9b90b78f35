/*
 * Routes log calls from SDK code to a single LogSink and filters them against a level threshold.
 * The short-named methods check isLoggable before evaluating the message lambda. They then pass
 * through __writeln_internal_do_not_use__ and processLog, which checks the level again, strips
 * line breaks and hands the entry to a level-specific writer that wraps the sink. The sink and the
 * threshold are shared state. reset sets them to build-type defaults, and initialize may replace
 * them by reading a configuration object through reflection, clamping its level to a
 * build-dependent limit.
 */
package com.obsatro.sdk.logging.logger

import com.obsatro.sdk.logging.common.AndroidLogSink
import com.obsatro.sdk.logging.common.LogBuildInfoProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.common.LogSink
import com.obsatro.sdk.logging.logger.internal.DebugLogFunction
import com.obsatro.sdk.logging.logger.internal.ErrorLogFunction
import com.obsatro.sdk.logging.logger.internal.InfoLogFunction
import com.obsatro.sdk.logging.logger.internal.VerboseLogFunction
import com.obsatro.sdk.logging.logger.internal.WarnLogFunction
import com.obsatro.sdk.logging.logger.internal.WtfLogFunction
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

/**
 * Logger utility.
 */
object Logger {
    /**
     * Tag used when a caller class has no simple name, as with anonymous objects.
     */
    private const val UNKNOWN_CLASS_NAME = "Unknown(NavSDK)"

    /**
     * Null means nothing is logged: isLoggable returns false for every level, and both write entry
     * points do nothing.
     */
    private var logSink: LogSink? = null
    /**
     * Entries are kept only when their level compares greater than or equal to this value;
     * lateinit is safe here because the init block assigns it through reset.
     */
    private lateinit var logLevelThreshold: LogLevel
    /**
     * Lets initialize run the configuration once unless forced; reset clears it.
     */
    private var initialized: Boolean = false

    /**
     * Sets the build-type defaults when the object is first accessed, so logSink and
     * logLevelThreshold hold values before initialize is ever called.
     */
    init {
        reset()
    }

    /**
     * Writes the line with the given [level]. It's an internal method, should not be used!
     * Use other [Logger] methods instead.
     *
     * See evaluation of [logLevelHardLimit].
     */
    fun __writeln_internal_do_not_use__(tag: String, level: LogLevel, message: String, throwable: Throwable?) {
        // Takes a raw tag string; NativeLogSink uses this overload with its own identifiers.
        logSink?.let {
            processLog(tag, message, throwable, level, it.getLogWriter(level))
        }
    }

    /**
     * Writes the line with the given [level]. It's an internal method, should not be used!
     * Use other [Logger] methods instead.
     *
     * See evaluation of [logLevelHardLimit].
     */
    fun __writeln_internal_do_not_use__(
        caller: KClass<out Any>,
        level: LogLevel,
        message: String,
        throwable: Throwable?,
    ) {
        logSink?.let {
            // asTag turns the class into its simple name before the shared path.
            processLog(caller.asTag(), message, throwable, level, it.getLogWriter(level))
        }
    }

    /**
     * A call with force set drops any sink and threshold picked up earlier, because reset runs
     * before the configuration is read again.
     */
    fun initialize(force: Boolean = false) {
        // Serializes initialization so that concurrent callers cannot interleave reset and
        // configuration.
        synchronized(this) {
            if (!initialized || force) {
                reset()
                configureLogger()
                // Set after configureLogger returns; a failed reflective lookup is swallowed
                // there, so the flag still becomes true and later unforced calls keep the
                // defaults.
                initialized = true
            }
        }
    }

    /**
     * Each level has four variants: a tag or a caller class, each with or without a throwable. The
     * message lambda is invoked only after isLoggable passes, so expensive strings are never built
     * for filtered levels.
     */
    fun e(tag: String, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.ERROR)) {
            __writeln_internal_do_not_use__(tag, LogLevel.ERROR, message(), throwable)
        }
    }

    fun e(caller: KClass<out Any>, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.ERROR)) {
            __writeln_internal_do_not_use__(caller, LogLevel.ERROR, message(), throwable)
        }
    }

    fun e(tag: String, message: () -> String) {
        if (isLoggable(LogLevel.ERROR)) {
            __writeln_internal_do_not_use__(tag, LogLevel.ERROR, message(), null)
        }
    }

    fun e(caller: KClass<out Any>, message: () -> String) {
        if (isLoggable(LogLevel.ERROR)) {
            __writeln_internal_do_not_use__(caller, LogLevel.ERROR, message(), null)
        }
    }

    fun i(tag: String, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.INFO)) {
            __writeln_internal_do_not_use__(tag, LogLevel.INFO, message(), throwable)
        }
    }

    fun i(caller: KClass<out Any>, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.INFO)) {
            __writeln_internal_do_not_use__(caller, LogLevel.INFO, message(), throwable)
        }
    }

    fun i(tag: String, message: () -> String) {
        if (isLoggable(LogLevel.INFO)) {
            __writeln_internal_do_not_use__(tag, LogLevel.INFO, message(), null)
        }
    }

    fun i(caller: KClass<out Any>, message: () -> String) {
        if (isLoggable(LogLevel.INFO)) {
            __writeln_internal_do_not_use__(caller, LogLevel.INFO, message(), null)
        }
    }

    fun d(tag: String, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.DEBUG)) {
            __writeln_internal_do_not_use__(tag, LogLevel.DEBUG, message(), throwable)
        }
    }

    fun d(caller: KClass<out Any>, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.DEBUG)) {
            __writeln_internal_do_not_use__(caller, LogLevel.DEBUG, message(), throwable)
        }
    }

    fun d(tag: String, message: () -> String) {
        if (isLoggable(LogLevel.DEBUG)) {
            __writeln_internal_do_not_use__(tag, LogLevel.DEBUG, message(), null)
        }
    }

    fun d(caller: KClass<out Any>, message: () -> String) {
        if (isLoggable(LogLevel.DEBUG)) {
            __writeln_internal_do_not_use__(caller, LogLevel.DEBUG, message(), null)
        }
    }

    fun w(tag: String, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.WARN)) {
            __writeln_internal_do_not_use__(tag, LogLevel.WARN, message(), throwable)
        }
    }

    fun w(caller: KClass<out Any>, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.WARN)) {
            __writeln_internal_do_not_use__(caller, LogLevel.WARN, message(), throwable)
        }
    }

    fun w(tag: String, message: () -> String) {
        if (isLoggable(LogLevel.WARN)) {
            __writeln_internal_do_not_use__(tag, LogLevel.WARN, message(), null)
        }
    }

    fun w(caller: KClass<out Any>, message: () -> String) {
        if (isLoggable(LogLevel.WARN)) {
            __writeln_internal_do_not_use__(caller, LogLevel.WARN, message(), null)
        }
    }

    /**
     * wtf maps to CRITICAL, whose writer is WtfLogFunction.
     */
    fun wtf(tag: String, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.CRITICAL)) {
            __writeln_internal_do_not_use__(tag, LogLevel.CRITICAL, message(), throwable)
        }
    }

    fun wtf(caller: KClass<out Any>, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.CRITICAL)) {
            __writeln_internal_do_not_use__(caller, LogLevel.CRITICAL, message(), throwable)
        }
    }

    fun wtf(tag: String, message: () -> String) {
        if (isLoggable(LogLevel.CRITICAL)) {
            __writeln_internal_do_not_use__(tag, LogLevel.CRITICAL, message(), null)
        }
    }

    fun wtf(caller: KClass<out Any>, message: () -> String) {
        if (isLoggable(LogLevel.CRITICAL)) {
            __writeln_internal_do_not_use__(caller, LogLevel.CRITICAL, message(), null)
        }
    }

    fun v(tag: String, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.VERBOSE)) {
            __writeln_internal_do_not_use__(tag, LogLevel.VERBOSE, message(), throwable)
        }
    }

    fun v(caller: KClass<out Any>, throwable: Throwable?, message: () -> String) {
        if (isLoggable(LogLevel.VERBOSE)) {
            __writeln_internal_do_not_use__(caller, LogLevel.VERBOSE, message(), throwable)
        }
    }

    fun v(tag: String, message: () -> String) {
        if (isLoggable(LogLevel.VERBOSE)) {
            __writeln_internal_do_not_use__(tag, LogLevel.VERBOSE, message(), null)
        }
    }

    fun v(caller: KClass<out Any>, message: () -> String) {
        if (isLoggable(LogLevel.VERBOSE)) {
            __writeln_internal_do_not_use__(caller, LogLevel.VERBOSE, message(), null)
        }
    }

    /**
     * Checks whether a log with the given [level] would be processed.
     *
     * See evaluation of [logLevelHardLimit].
     *
     * @param level The log level.
     * @return `true` if the log will be processed, otherwise `false`.
     */
    fun isLoggable(level: LogLevel): Boolean {
        // Are we loggable in the least restrictive log level setting?
        return (logSink != null && level >= logLevelThreshold)
    }

    /**
     * Rechecks the level because the internal write methods are public and can be reached without
     * the short-named methods' check. The parameter named messageProducer already holds the
     * evaluated string.
     */
    private fun processLog(
        tag: String,
        messageProducer: String,
        throwable: Throwable?,
        logLevel: LogLevel,
        logWriter: (tag: String, message: String, throwable: Throwable?) -> Unit,
    ) {
        // Are we loggable in the global lowest log setting?
        if (isLoggable(logLevel)) {
            // Both the tag and the message are flattened, so a message "a\r\nb" is written as
            // "a__b".
            logWriter(sanitize(tag), sanitize(messageProducer), throwable)
        }
    }

    // Keeps every log entry on a single line.
    private fun sanitize(message: String): String =
        message.replace('\n', '_').replace('\r', '_')

    /**
     * Reads LoggingConfigurator.logConfiguration by reflection; if the class is absent, is not an
     * object, or the property is null, nothing changes and the defaults from reset stay in place.
     */
    private fun configureLogger() {
        // Initialize with the assumption that someone configured the logger from the outside
        runCatching {
            val logConfigurator =
                Class.forName("com.obsatro.sdk.logging.configuration.LoggingConfigurator").kotlin
            // objectInstance is null unless the class is a Kotlin object, and in that case the
            // block is skipped.
            logConfigurator.objectInstance?.let { configuratorInstance ->
                @Suppress("UNCHECKED_CAST")
                val configuratorProperty =
                    logConfigurator.members.find { it.name == "logConfiguration" } as KProperty1<Any, *>
                configuratorProperty.get(configuratorInstance)?.let { logConfiguration ->
                    val logConfigurationKClass =
                        Class.forName("com.obsatro.sdk.logging.configuration.LogConfiguration").kotlin
                    // If a member lookup finds nothing, casting null to KProperty1 throws, and
                    // runCatching discards the whole block.
                    @Suppress("UNCHECKED_CAST")
                    val sink =
                        (logConfigurationKClass.members.find { it.name == "logSink" } as KProperty1<Any, *>)
                            .get(logConfiguration) as LogSink
                    @Suppress("UNCHECKED_CAST")
                    val level =
                        (logConfigurationKClass.members.find { it.name == "logLevelThreshold" } as KProperty1<Any, *>)
                            .get(logConfiguration) as LogLevel
                    // Both values are read before either field is assigned, so a failure while
                    // reading the level also leaves the previous sink in place.
                    logSink = sink
                    // maxOf raises a configured level that compares below the hard limit up to
                    // that limit; in a release build, a configured level below INFO becomes INFO.
                    logLevelThreshold = maxOf(level, logLevelHardLimit())
                }
            }
        }

        // Configure native logger
        logInitNative(logLevelThreshold)
    }

    private fun KClass<out Any>.asTag(): String = simpleName ?: UNKNOWN_CLASS_NAME

    /**
     * The when covers every LogLevel case without an else, so adding a level will not compile
     * until a branch is added here; each call wraps the sink in a new function object.
     */
    private fun LogSink.getLogWriter(level: LogLevel): (String, String, Throwable?) -> Unit =
        when (level) {
            LogLevel.WARN -> WarnLogFunction(this)

            LogLevel.ERROR -> ErrorLogFunction(this)

            LogLevel.INFO -> InfoLogFunction(this)

            LogLevel.DEBUG -> DebugLogFunction(this)

            LogLevel.VERBOSE -> VerboseLogFunction(this)

            LogLevel.CRITICAL -> WtfLogFunction(this)
        }

    /**
     * A high limit of log level.
     *
     * The other configurations of the logger have to have the log level below or equal this limit level.
     */
    private fun logLevelHardLimit(): LogLevel =
        if (LogBuildInfoProvider.isReleaseBuild) {
            // In release builds, configuration cannot push the threshold below INFO; other builds
            // allow it down to VERBOSE.
            LogLevel.INFO
        } else {
            LogLevel.VERBOSE
        }

    /**
     * Resets logger's configuration.
     */
    internal fun reset() {
        // Release builds start with no sink, so nothing is logged until a configuration supplies
        // one; other builds log to AndroidLogSink immediately.
        logSink = if (LogBuildInfoProvider.isReleaseBuild) {
            null
        } else {
            AndroidLogSink()
        }

        // Default threshold used when no configuration is found; unlike configureLogger, reset
        // sets it without the hard-limit clamp.
        logLevelThreshold = if (LogBuildInfoProvider.isReleaseBuild) {
            LogLevel.INFO
        } else {
            LogLevel.DEBUG
        }

        // Clearing the flag lets the next initialize call configure again even without force.
        initialized = false
    }
}
