package com.obsatro.sdk.datamanagement.nds.update

/**
 * Class containing information about the update state.
 */
@JvmInline
value class UpdateState internal constructor(
    @Suppress("unused")
    private val value: Int,
) {
    /**
     * Matching compares the wrapped Int, so a new constant needs its own branch here or it prints
     * "Unexpected".
     */
    override fun toString(): String = when (this) {
        UpdatesAvailable -> "UpdatesAvailable"
        UpToDate -> "UpToDate"
        else -> "Unexpected"
    }

    companion object {
        /**
         * Local map is out of date.
         */
        val UpdatesAvailable = UpdateState(0)

        /**
         * Local map is current, no updates available.
         */
        val UpToDate = UpdateState(1)
    }
}
