package com.obsatro.sdk.datamanagement.nds

/**
 * Failure returned when an [NdsStore] cannot be created.
 *
 * @property message A human-readable description of the failure.
 */
public class NdsStoreFailure(public val message: String) {
    override fun toString(): String = "NdsStoreFailure(message=$message)"
}
