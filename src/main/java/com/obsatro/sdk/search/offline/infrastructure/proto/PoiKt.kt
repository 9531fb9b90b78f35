/*
 * Builds Poi messages, which combine a name, three optional nested messages (address, location,
 * openingHours) and a repeated list of PoiCategory entries. poi starts from an empty builder and
 * copy from the receiver's toBuilder; both wrap it in a Dsl, run the block, and build. The nested
 * fields have has checks inside the Dsl and xOrNull properties at the top level for reading built
 * messages or builders, while name has no has check. The categories list changes only through the
 * member extensions bound by CategoriesProxy, and each of them writes to the builder at once.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiKt {
  /**
   * A Dsl writes to the one builder it wraps. The message that poi or copy returns is built from
   * that builder when the block ends, so writes made after that do not reach it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi = _builder.build()

    /**
     * name has no has check, so an unassigned name reads as its default, the same as one set to
     * that value.
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    fun clearName() {
      _builder.clearName()
    }

    /**
     * A read of an unset field gives a default Address, not null. Assigning replaces the nested
     * message whole, so to change one of its fields, build the new value from the old one, for
     * example with its copy.
     */
    var address: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Address
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    fun clearAddress() {
      _builder.clearAddress()
    }
    /**
     * @return Whether the address field is set.
     */
    fun hasAddress(): kotlin.Boolean {
      // True once address has been assigned, even to an empty Address, and false after
      // clearAddress.
      return _builder.hasAddress()
    }

    /**
     * Follows the same rules as address: a default Location comes back when unset, so use
     * hasLocation or locationOrNull to tell.
     */
    var location: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Location
      @JvmName("getLocation")
      get() = _builder.getLocation()
      @JvmName("setLocation")
      set(value) {
        _builder.setLocation(value)
      }
    fun clearLocation() {
      _builder.clearLocation()
    }
    /**
     * @return Whether the location field is set.
     */
    fun hasLocation(): kotlin.Boolean {
      // True after any assignment of location and false after clearLocation, whatever the assigned
      // Location holds.
      return _builder.hasLocation()
    }

    /**
     * A PoiOpeningHours built with poiOpeningHours { ... } can be assigned here. clearOpeningHours
     * drops it and makes hasOpeningHours false.
     */
    var openingHours: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours
      @JvmName("getOpeningHours")
      get() = _builder.getOpeningHours()
      @JvmName("setOpeningHours")
      set(value) {
        _builder.setOpeningHours(value)
      }
    fun clearOpeningHours() {
      _builder.clearOpeningHours()
    }
    /**
     * @return Whether the openingHours field is set.
     */
    fun hasOpeningHours(): kotlin.Boolean {
      return _builder.hasOpeningHours()
    }

    /**
     * Each read wraps the builder's current category list. The list keeps insertion order and
     * allows duplicates.
     */
    val categories: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoriesList()
      )
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCategories")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>.add(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory) {
      // Appends one category. Two add calls give a list of size 2, in the order of the calls.
      _builder.addCategories(value)
    }
    /**
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategories")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>.plusAssign(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory) {
      // Makes categories += category the same as categories.add(category), expanded in place
      // because it is inline.
      add(value)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory>) {
      // Appends each element of values in iteration order after the existing entries. An empty
      // iterable changes nothing.
      _builder.addAllCategories(values)
    }
    /**
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategories")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory>) {
      // Picked over the one-value += when the right-hand side's static type is an Iterable of
      // PoiCategory.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategories")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory) {
      // Replaces in place, keeping the length. The index must be below the current size, so with 2
      // categories only 0 and 1 are valid.
      _builder.setCategories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory, PoiKt.Dsl.CategoriesProxy>.clear() {
      // Empties the category list in the builder, leaving the other Poi fields untouched.
      _builder.clearCategories()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmName("_initializepoi")
inline fun poi(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi.newBuilder()).apply { block() }._build()
/**
 * The receiver is unchanged. For example, existing.copy { categories.clear(); categories += newCat
 * } keeps name and the nested fields and leaves only newCat in the list.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Checks hasAddress first and returns null when it is false, so callers get null instead of a
 * default Address.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOrBuilder.addressOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Address?
  get() = if (hasAddress()) getAddress() else null
/**
 * Returns null unless hasLocation is true.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOrBuilder.locationOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Location?
  get() = if (hasLocation()) getLocation() else null
/**
 * Returns null unless hasOpeningHours is true.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOrBuilder.openingHoursOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiOpeningHours?
  get() = if (hasOpeningHours()) getOpeningHours() else null
