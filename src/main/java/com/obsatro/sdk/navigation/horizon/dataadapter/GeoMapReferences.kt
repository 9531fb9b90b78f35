/*
 * Tags map references as spot, linear or area geometry. Spot and Linear each hold a non-null
 * MapReferences and compare by exact class plus equal mapReferences. Area carries none, so all
 * Area instances are equal.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.mapreferences.MapReferences
import java.util.Objects

abstract class GeoMapReferences(val mapReferences: MapReferences?) {
    class Spot(mapReference: MapReferences) : GeoMapReferences(mapReference) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact class check means a Spot never equals a Linear that holds the same
            // references.
            if (Spot::class.java != other?.javaClass) return false
            other as Spot
            return mapReferences == other.mapReferences
        }

        override fun hashCode(): Int = Objects.hash(mapReferences)

        override fun toString(): String = "SpotMapReference(mapReference=$mapReferences)"
    }

    class Linear(mapReferences: MapReferences) : GeoMapReferences(mapReferences) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (Linear::class.java != other?.javaClass) return false
            other as Linear
            return mapReferences == other.mapReferences
        }

        override fun hashCode(): Int = Objects.hash(mapReferences)

        override fun toString(): String = "LinearMapReference(mapReference=$mapReferences)"
    }

    class Area : GeoMapReferences(null) {
        override fun equals(other: Any?): Boolean = Area::class.java == other?.javaClass

        /**
         * Hashes the class object so every Area shares one hash code, matching its equals.
         */
        override fun hashCode(): Int = Objects.hash(Area::class.java)

        override fun toString(): String = "AreaMapReference(mapReference=null)"
    }
}
