package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit
import com.obsatro.sdk.datamanagement.nds.NdsStoreConfiguration

/**
 * Adapter that returns an access permit for the passed in NDS Store configuration.
 */
internal class AccessPermitLambda(
    private val configuration: NdsStoreConfiguration,
) : () -> NdsStoreAccessPermit? {
    /**
     * Reads the permit when invoked, not at construction; it may be null.
     */
    override fun invoke(): NdsStoreAccessPermit? = configuration.accessPermit
}
