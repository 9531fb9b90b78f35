package com.obsatro.sdk.routing.route.instruction.common

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.common.ExperimentalTrifurcationApi
import kotlin.jvm.JvmInline
import kotlin.reflect.KClass

/// An enum class representing the possible exit directions a maneuver can have.
@ExperimentalTrifurcationApi
@JvmInline
public value class ExitDirectionNew private constructor(private val value: Int) {

    /// Returns the [ExitDirectionNew] value as a string.
    public override fun toString(): String = when (this) {
        // The constructor is private, so only the three companion values exist; the else branch is
        // there because the compiler cannot see that the when over them is exhaustive.
        Left -> "Left"
        Right -> "Right"
        Middle -> "Middle"
        else -> "Invalid"
    }

    public companion object {
        /// Left exit direction. Corresponds to [ExitDirection.LEFT].
        public val Left: ExitDirectionNew = ExitDirectionNew(0)

        /// Right exit direction. Corresponds to [ExitDirection.RIGHT].
        public val Right: ExitDirectionNew = ExitDirectionNew(1)

        /// Middle exit direction. Corresponds to [ExitDirection.RIGHT].
        public val Middle: ExitDirectionNew = ExitDirectionNew(2)

        /**
         * Identifies this class as the source of the warning logged by toExitDirection.
         */
        internal val TAG: KClass<ExitDirectionNew> = ExitDirectionNew::class
    }

    /// Returns the exit direction as a legacy [ExitDirection] value.
    internal fun toExitDirection(): ExitDirection {
        // The check skips building the message when WARN is off; otherwise every legacy conversion
        // logs a warning.
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.WARN,
                "Using old ExitDirection value: ${toString()}",
                null,
            )
        }
        return when (this) {
            Left -> ExitDirection.LEFT
            Right -> ExitDirection.RIGHT
            // The legacy ExitDirection used here has only LEFT and RIGHT, so Middle maps to RIGHT,
            // as any other value does.
            Middle -> ExitDirection.RIGHT
            else -> ExitDirection.RIGHT
        }
    }
}
