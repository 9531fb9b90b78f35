package com.obsatro.sdk.openlr.binding.reference

/**
 * A decoded OpenLR location reference, not yet referenced to the map.
 */
interface OpenlrReference
