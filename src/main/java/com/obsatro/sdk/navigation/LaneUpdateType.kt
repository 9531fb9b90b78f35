package com.obsatro.sdk.navigation

/**
 * The kind of a full lane guidance update.
 */
@JvmInline
public value class LaneUpdateType private constructor(private val value: Int) {

    override fun toString(): String =
        when (this) {
            ScenarioStart -> "ScenarioStart"
            ScenarioEnd -> "ScenarioEnd"
            else -> "Invalid"
        }

    public companion object {
        /**
         * A lane guidance scenario started.
         */
        public val ScenarioStart: LaneUpdateType = LaneUpdateType(0)

        /**
         * A lane guidance scenario ended.
         */
        public val ScenarioEnd: LaneUpdateType = LaneUpdateType(1)
    }
}
