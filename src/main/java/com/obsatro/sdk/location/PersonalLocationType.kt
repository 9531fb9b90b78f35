package com.obsatro.sdk.location

/**
 * The type of a personal location
 */
@JvmInline
value class PersonalLocationType(
    val type: Int,
) {
    /**
     * The possible types of a personal location.
     */
    companion object {
        /**
         * Home location, bitmask value 1.
         */
        val Home: PersonalLocationType = PersonalLocationType(1)

        /**
         * Work location, bitmask value 2.
         */
        val Work: PersonalLocationType = PersonalLocationType(2)

        /**
         * Favorite location, bitmask value 4.
         */
        val Favorite: PersonalLocationType = PersonalLocationType(4)

        /**
         * Recent location, bitmask value 8.
         */
        val Recent: PersonalLocationType = PersonalLocationType(8)
    }

    /**
     * Only an exact single value gets a name. A combined mask such as 3 (Home plus Work) matches
     * no branch and prints "Unknown".
     */
    override fun toString() = when (this) {
        Home -> "Home"
        Work -> "Work"
        Favorite -> "Favorite"
        Recent -> "Recent"
        else -> "Unknown"
    }
}
