package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An amount of memory or data, such as a download size or a cache size.
 *
 * The raw value counts bytes.
 */
@JvmInline
public value class Memory private constructor(
    override val rawValue: Long,
) : Quantity<Memory, Memory.Unit> {

    override fun selfFactory(rawValue: Long): Memory = Memory(rawValue)

    /**
     * Truncates toward zero.
     */
    public fun inWholeBytes(): Long = rawValue / Unit.Bytes.factor

    /**
     * Truncates toward zero.
     */
    public fun inWholeMebibytes(): Long = rawValue / Unit.Mebibytes.factor

    /**
     * Formatted in bytes, for example `1024.0 B`.
     */
    override fun toString(): String = format(Unit.Bytes).toString()

    /**
     * Units of [Memory]. The factor is the number of bytes in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Bytes : Unit("B", 1L)

        public object Mebibytes : Unit("MiB", 1_048_576L)
    }

    public companion object {
        public val ZERO: Memory = Memory(0L)

        public fun bytes(value: Int): Memory = Memory(value.toQuantityRawValue(Unit.Bytes))

        public fun bytes(value: Long): Memory = Memory(value.toQuantityRawValue(Unit.Bytes))

        public fun bytes(value: Double): Memory = Memory(value.toQuantityRawValue(Unit.Bytes))

        public fun mebibytes(value: Int): Memory = Memory(value.toQuantityRawValue(Unit.Mebibytes))

        public fun mebibytes(value: Long): Memory = Memory(value.toQuantityRawValue(Unit.Mebibytes))

        public fun mebibytes(value: Double): Memory =
            Memory(value.toQuantityRawValue(Unit.Mebibytes))
    }
}
