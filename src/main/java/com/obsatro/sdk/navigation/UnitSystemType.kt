package com.obsatro.sdk.navigation

import com.obsatro.sdk.common.measures.UnitSystem

/**
 * The way the unit system of the guidance is chosen.
 *
 * - [Fixed] always uses the given unit system.
 * - [Dynamic] uses the unit system of the country the vehicle is in, and the given one until that
 *   country is known.
 *
 * @property unitSystem The unit system in use.
 */
public abstract class UnitSystemType internal constructor(
    public val unitSystem: UnitSystem,
) : java.io.Serializable {

    /**
     * Always uses [unitSystem].
     */
    public class Fixed(unitSystem: UnitSystem) : UnitSystemType(unitSystem)

    /**
     * Follows the country the vehicle is in, starting with [unitSystem].
     */
    public class Dynamic(unitSystem: UnitSystem) : UnitSystemType(unitSystem)

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as UnitSystemType).unitSystem == unitSystem

    override fun hashCode(): Int = 31 * javaClass.hashCode() + unitSystem.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(unitSystem=$unitSystem)"

    public companion object {
        /**
         * The default: the unit system follows the country, metric until the country is known.
         */
        public val default: UnitSystemType = Dynamic(UnitSystem.Metric)
    }
}
