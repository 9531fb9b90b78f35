package com.obsatro.dih.client.models

import com.obsatro.dih.client.DataClass

/**
 * Body of a session code request to DIH.
 *
 * @property iidz the device id; null for anonymous requests
 */
data class SessionCodeRequest(
    val cohort: String?,
    val iidz: String?,
    val dataClasses: List<DataClass>,
    val managedSessionId: ManagedSessionId?,
    val forceSessionId: String?,
    val dihIds: List<DihId>,
    val extraData: Map<String, Map<String, String>>?
)
