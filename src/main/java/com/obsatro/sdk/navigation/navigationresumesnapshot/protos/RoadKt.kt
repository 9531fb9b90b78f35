package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * ProtoDslMarker stops nested builder blocks from setting fields on an outer Road through an
 * implicit receiver.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object RoadKt {
    /**
     * Every property and list function writes straight into the wrapped builder, and the private
     * constructor leaves _create as the only way to get one.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Instructions.Road.Builder,
    ) {
        companion object {
            /**
             * PublishedApi keeps this callable from the public inline road and copy functions,
             * whose bodies are inlined into callers.
             */
            @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
            @JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Instructions.Road.Builder): Dsl = Dsl(builder)
        }

        /**
         * Runs once after the block, and later builder changes do not affect the returned Road.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Instructions.Road = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class NumbersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class ShieldsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class TypesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()


        /**
         * Name of the road.
         */
        var name: Instructions.TextWithPhonetics
            /**
             * Reading an unset name returns the default TextWithPhonetics, not null, so use
             * hasName or nameOrNull to tell them apart.
             */
            @JvmName("getName")
            get() = _builder.getName()
            @JvmName("setName")
            set(value) {
                // Replaces the whole name message rather than merging with an existing one.
                _builder.setName(value)
            }

        /**
         * Name of the road.
         */
        fun clearName() {
            // Afterwards hasName is false and nameOrNull is null.
            _builder.clearName()
        }

        /**
         * Name of the road.
         *
         * @return Whether the name field is set.
         */
        fun hasName(): Boolean = _builder.hasName()

        /**
         * Delegates to the builder's nameOrNull, so it reflects a name set earlier in the same
         * block.
         */
        val Dsl.nameOrNull: Instructions.TextWithPhonetics?
            get() = this._builder.nameOrNull

        /**
         * The numbers of the road.
         */
        @get:JvmName("getNumbers")
        val numbers: com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getNumbersList()
            )

        /**
         * The numbers of the road.
         *
         * @param value The numbers to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addNumbers")
        fun com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>.add(value: Instructions.TextWithPhonetics) {
            // The NumbersProxy receiver type makes this add apply only to numbers, never to
            // shields or types. It appends at the end and leaves existing entries where they are.
            _builder.addNumbers(value)
        }

        /**
         * The numbers of the road.
         *
         * @param value The numbers to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignNumbers")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>.plusAssign(value: Instructions.TextWithPhonetics) {
            // Lets callers write numbers += value with the same effect as add.
            add(value)
        }

        /**
         * The numbers of the road.
         *
         * @param values The numbers to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllNumbers")
        fun com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>.addAll(values: kotlin.collections.Iterable<Instructions.TextWithPhonetics>) {
            // Appends in the iterable's order, and an empty iterable changes nothing.
            _builder.addAllNumbers(values)
        }

        /**
         * The numbers of the road.
         *
         * @param values The numbers to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllNumbers")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>.plusAssign(values: kotlin.collections.Iterable<Instructions.TextWithPhonetics>) {
            // This Iterable overload makes numbers += list append every element rather than the
            // list as one entry.
            addAll(values)
        }

        /**
         * The numbers of the road.
         *
         * @param index The index to set the value at.
         * @param value The numbers to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setNumbers")
        operator fun com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>.set(index: Int, value: Instructions.TextWithPhonetics) {
            // Replaces the entry at index, which must lie in 0 until the list size, so it never
            // appends.
            _builder.setNumbers(index, value)
        }

        /**
         * The numbers of the road.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearNumbers")
        fun com.google.protobuf.kotlin.DslList<Instructions.TextWithPhonetics, NumbersProxy>.clear() {
            // Empties only numbers and leaves shields and types as they are.
            _builder.clearNumbers()
        }


        /**
         * The shield of the road.
         */
        @get:JvmName("getShields")
        val shields: com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getShieldsList()
            )

        /**
         * The shield of the road.
         *
         * @param value The shields to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addShields")
        fun com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>.add(value: Instructions.RoadShield) {
            // Appends one shield at the end, keeping existing shields in order.
            _builder.addShields(value)
        }

        /**
         * The shield of the road.
         *
         * @param value The shields to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignShields")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>.plusAssign(value: Instructions.RoadShield) {
            add(value)
        }

        /**
         * The shield of the road.
         *
         * @param values The shields to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllShields")
        fun com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>.addAll(values: kotlin.collections.Iterable<Instructions.RoadShield>) {
            _builder.addAllShields(values)
        }

        /**
         * The shield of the road.
         *
         * @param values The shields to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllShields")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>.plusAssign(values: kotlin.collections.Iterable<Instructions.RoadShield>) {
            addAll(values)
        }

        /**
         * The shield of the road.
         *
         * @param index The index to set the value at.
         * @param value The shields to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setShields")
        operator fun com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>.set(index: Int, value: Instructions.RoadShield) {
            // The index must already exist in shields, and an out-of-range index throws rather
            // than growing the list.
            _builder.setShields(index, value)
        }

        /**
         * The shield of the road.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearShields")
        fun com.google.protobuf.kotlin.DslList<Instructions.RoadShield, ShieldsProxy>.clear() {
            // Empties shields only.
            _builder.clearShields()
        }


        /**
         * The types of the road.
         */
        @get:JvmName("getTypes")
        val types: com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getTypesList()
            )

        /**
         * The types of the road.
         *
         * @param value The types to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addTypes")
        fun com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>.add(value: Instructions.RoadType) {
            // Appends one road type and keeps duplicates, so the list does not behave as a set.
            _builder.addTypes(value)
        }

        /**
         * The types of the road.
         *
         * @param value The types to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignTypes")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>.plusAssign(value: Instructions.RoadType) {
            add(value)
        }

        /**
         * The types of the road.
         *
         * @param values The types to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllTypes")
        fun com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>.addAll(values: kotlin.collections.Iterable<Instructions.RoadType>) {
            // Appends in iteration order after any types already present.
            _builder.addAllTypes(values)
        }

        /**
         * The types of the road.
         *
         * @param values The types to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllTypes")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>.plusAssign(values: kotlin.collections.Iterable<Instructions.RoadType>) {
            addAll(values)
        }

        /**
         * The types of the road.
         *
         * @param index The index to set the value at.
         * @param value The types to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setTypes")
        operator fun com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>.set(index: Int, value: Instructions.RoadType) {
            // Overwrites the type at an existing index, and add is needed to extend the list.
            _builder.setTypes(index, value)
        }

        /**
         * The types of the road.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearTypes")
        fun com.google.protobuf.kotlin.DslList<Instructions.RoadType, TypesProxy>.clear() {
            // Empties types only.
            _builder.clearTypes()
        }
    }
}
