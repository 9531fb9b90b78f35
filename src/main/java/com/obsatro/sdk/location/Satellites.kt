package com.obsatro.sdk.location

/**
 * Represents the information of the satellites available.
 *
 * @param used the number of satellites that were used to compute a location.
 * @param visible (optional) the number of satellites visible.
 */
@AlphaExtendedLocationApi
class Satellites(
    val used: Int = 0,
    val visible: Int? = null,
) {

    /**
     * Both bounds are inclusive. For example, -1 or 1000 throws IllegalArgumentException, while 0
     * and 999 pass.
     */
    init {
        require(used in 0..SATELLITES_MAX_COUNT) {
            "If specified, used must be in the range [0, 999]"
        }
        visible?.let {
            require(it in 0..SATELLITES_MAX_COUNT) {
                "If specified, visible must be in the range [0, 999]"
            }
        }
    }

    /**
     * Initializers run in declaration order before any secondary constructor body. This null is
     * therefore set first and then replaced by the tracked value.
     */
    private var _tracked: Int? = null

    val tracked: Int?
        get() {
            return _tracked
        }

    /**
     * @param used the number of satellites that were used to compute a location.
     * @param visible (optional) the number of satellites visible.
     * @param tracked (optional) the number of satellites tracked.
     */
    constructor(
        used: Int = 0,
        visible: Int? = null,
        tracked: Int? = null,
    ) : this(used, visible) {
        tracked?.let {
            require(it in 0..SATELLITES_MAX_COUNT) {
                "If specified, tracked must be in the range [0, 999]"
            }
        }
        _tracked = tracked
    }

    private companion object {
        /**
         * Maximum number of satellites accepted on the fields of this class.
         */
        @Deprecated(
            message = "SATELLITES_MAX_COUNT is deprecated."
        )
        const val SATELLITES_MAX_COUNT = 999
    }

    /**
     * Tracked is ignored, so instances that differ only in tracked are equal, hash alike and print
     * the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Satellites) return false

        if (visible != other.visible) return false
        if (used != other.used) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visible ?: 0
        result = 31 * result + used
        return result
    }

    override fun toString(): String {
        return "Satellites(used=$used, visible=$visible)"
    }
}
