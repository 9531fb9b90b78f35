package com.obsatro.sdk.datamanagement.nds.update

/**
 * The type of operation currently executing in a [MapOperation].
 */
@JvmInline
value class MapOperationType internal constructor(
    internal val value: Int,
) {
    companion object {
        /**
         * An installation or update operation.
         */
        val InstallAndUpdate = MapOperationType(0)

        /**
         * An uninstall operation.
         */
        val Uninstall = MapOperationType(1)
    }

    /**
     * The else branch is needed because a when over an Int is not exhaustive. The private
     * constructor only ever creates the two values above.
     */
    override fun toString(): String =
        when (value) {
            InstallAndUpdate.value -> "InstallAndUpdate"
            Uninstall.value -> "Uninstall"
            else -> "Unexpected"
        }
}
