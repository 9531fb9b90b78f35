package com.obsatro.sdk.navigation.junctionview

import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi

/**
 * Different types of junction views.
 */
@AlphaJunctionViewApi
@JvmInline
value class JunctionViewType private constructor(private val type: Int) {
    companion object {
        /**
         * Next road info, shows which road user will take at next junction or fork.
         */
        val Junction = JunctionViewType(0)

        /**
         * Signboards are used on highway exits for guidance to cities, highway numbers, resorts.
         */
        val Signboard = JunctionViewType(1)

        /**
         * The sign for an electronic toll collection.
         */
        val ElectronicTollCollection = JunctionViewType(2)
    }

    /**
     * Keep these branches in step with the companion values. Any other backing value prints
     * "Invalid", and none can arise while the constructor stays private.
     */
    override fun toString(): String =
        when (type) {
            0 -> "Junction"
            1 -> "Signboard"
            2 -> "ElectronicTollCollection"
            else -> "Invalid"
        }
}
