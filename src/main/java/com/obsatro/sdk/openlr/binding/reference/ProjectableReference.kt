package com.obsatro.sdk.openlr.binding.reference

/**
 * An OpenLR location reference that can be projected on the map.
 */
interface ProjectableReference : OpenlrReference
