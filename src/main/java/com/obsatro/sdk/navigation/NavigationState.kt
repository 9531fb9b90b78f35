package com.obsatro.sdk.navigation

/**
 * Represents the current state of navigation.
 */
@JvmInline
public value class NavigationState private constructor(private val value: Int) {

    /**
     * The constructor is private, so only the three companion values can be built; the else branch
     * covers any other wrapped value.
     */
    override fun toString(): String {
        return when (this) {
            Idle -> "Idle"
            FreeDriving -> "FreeDriving"
            ActiveGuidance -> "ActiveGuidance"
            else -> "Invalid"
        }
    }

    /**
     * Instances compare by their wrapped Int, so 0, 1 and 2 are the only states.
     */
    public companion object {

        /**
         * Represents the idle state of navigation.
         */
        public val Idle: NavigationState = NavigationState(0)

        /**
         * Represents the free driving state of navigation.
         */
        public val FreeDriving: NavigationState = NavigationState(1)

        /**
         * Represents the active guidance state of navigation.
         */
        public val ActiveGuidance: NavigationState = NavigationState(2)
    }
}
