/*
 * Wraps protobuf builders in Kotlin DSL scopes for a list of map operations and for a single
 * operation. A caller's block runs against a Dsl object that holds a private builder. Every
 * property and list extension writes straight into that builder, and _build turns it into a
 * message once the block returns. MapOperationsKt.Dsl manages the repeated operations field, and
 * MapOperationKt.Dsl sets one entry's type and region ID.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

object MapOperationsKt {
    /**
     * Builds a [MapUpdate.MapOperations.MapOperation] by applying [block] to a new DSL builder.
     */
    @kotlin.jvm.JvmName("_initializemapOperation")
    inline fun mapOperation(block: MapOperationKt.Dsl.() -> Unit): MapUpdate.MapOperations.MapOperation =
            MapOperationKt.Dsl._create(MapUpdate.MapOperations.MapOperation.newBuilder()).apply { block() }._build()

    /**
     * The constructor is private, so instances come only from _create, which wraps whatever
     * builder it is given, whether new or taken from an existing message.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class Dsl private constructor(
          private val _builder: MapUpdate.MapOperations.Builder
    ) {
        companion object {
            /**
             * _create and _build are internal but published, so the public inline factory and copy
             * functions can call them from inlined caller code; JvmSynthetic hides them from Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: MapUpdate.MapOperations.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): MapUpdate.MapOperations = _builder.build()

        /**
        * An uninstantiable, behaviorless type to represent the field in
        * generics.
        */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class MapOperationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        /**
        * Collection of operations to be applied.
        */
         val mapOperations: com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>
          // Each read wraps the builder's list in a new DslList that serves only as a typed
          // handle; changes go through the extensions below, which write to _builder.
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getMapOperationsList()
          )
        // The proxy type argument limits these extensions to this field's DslList.
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addMapOperations")
        fun com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>.add(value: MapUpdate.MapOperations.MapOperation) {
          _builder.addMapOperations(value)
        }
        // Lets callers write mapOperations += op, which inlines to add.
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignMapOperations")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>.plusAssign(value: MapUpdate.MapOperations.MapOperation) {
          add(value)
        }
        // Appends the values in iteration order; an empty iterable changes nothing.
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllMapOperations")
        fun com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>.addAll(values: kotlin.collections.Iterable<MapUpdate.MapOperations.MapOperation>) {
          _builder.addAllMapOperations(values)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllMapOperations")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>.plusAssign(values: kotlin.collections.Iterable<MapUpdate.MapOperations.MapOperation>) {
          addAll(values)
        }
        // The index must already exist (0 until size); for example, with two entries, index 1
        // replaces the second and index 2 throws IndexOutOfBoundsException.
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setMapOperations")
        operator fun com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>.set(index: kotlin.Int, value: MapUpdate.MapOperations.MapOperation) {
          _builder.setMapOperations(index, value)
        }  
        // On a copy, this drops the operations taken from the source message.
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearMapOperations")
        fun com.google.protobuf.kotlin.DslList<MapUpdate.MapOperations.MapOperation, MapOperationsProxy>.clear() {
          _builder.clearMapOperations()
        }
    }

    object MapOperationKt {
        /**
         * type and typeValue read and write the same enum field.
         */
        class Dsl private constructor(
              private val _builder: MapUpdate.MapOperations.MapOperation.Builder
        ) {
            companion object {
                @kotlin.jvm.JvmSynthetic
                @kotlin.PublishedApi
                internal fun _create(builder: MapUpdate.MapOperations.MapOperation.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _build(): MapUpdate.MapOperations.MapOperation = _builder.build()

            /**
            * Type of operation to perform on a map.
            */
            var type: MapUpdate.MapOperationType
              @JvmName("getType")
              get() = _builder.getType()
              @JvmName("setType")
              set(value) {
                _builder.setType(value)
              }
            /**
            * Raw numeric value of [type].
            */
            var typeValue: kotlin.Int
              /**
               * A number with no matching MapOperationType constant is stored as given; type then
               * reads UNRECOGNIZED while typeValue returns the number.
               */
              @JvmName("getTypeValue")
              get() = _builder.getTypeValue()
              @JvmName("setTypeValue")
              set(value) {
                _builder.setTypeValue(value)
              }
            /**
             * Resets the field to 0, which both type and typeValue then report.
             */
            fun clearType() {
              _builder.clearType()
            }
            /**
            * Region ID for a map operation.
            */
            var mapRegionId: kotlin.String
              @JvmName("getMapRegionId")
              get() = _builder.getMapRegionId()
              @JvmName("setMapRegionId")
              set(value) {
                _builder.setMapRegionId(value)
              }
            fun clearMapRegionId() {
              _builder.clearMapRegionId()
            }
        }
    }
}
