/*
 * Builds and edits TollSection messages, which hold a Section sub-message, a string, and two
 * booleans. tollSection starts from an empty builder, and copy starts from toBuilder of an
 * existing message. Both run the caller's block on a Dsl that forwards each access to that
 * builder, then build. Only section tracks presence, and sectionOrNull exposes that presence as
 * null.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The dashed JVM name keeps Java from calling this. Inlining makes _create and _build
 * PublishedApi.
 */
@kotlin.jvm.JvmName("-initializetollSection")
public inline fun tollSection(block: TollSectionKt.Dsl.() -> Unit): SectionsOuterClass.TollSection =
  TollSectionKt.Dsl._create(SectionsOuterClass.TollSection.newBuilder()).apply { block() }._build()
public object TollSectionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SectionsOuterClass.TollSection.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SectionsOuterClass.TollSection.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable message holding whatever the block wrote up to this point.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SectionsOuterClass.TollSection = _builder.build()

    /**
     * <code>.Section section = 1;</code>
     */
    public var section: SectionsOuterClass.Section
      /**
       * If section was never set, this returns the default Section rather than null.
       */
      @JvmName("getSection")
      get() = _builder.getSection()
      @JvmName("setSection")
      set(value) {
        _builder.setSection(value)
      }
    /**
     * <code>.Section section = 1;</code>
     */
    public fun clearSection() {
      _builder.clearSection()
    }
    /**
     * <code>.Section section = 1;</code>
     * @return Whether the section field is set.
     */
    public fun hasSection(): kotlin.Boolean {
      // Section is the only field in this class with a has method. The string and both booleans
      // have no presence tracking.
      return _builder.hasSection()
    }

    /**
     * <code>string method = 2;</code>
     */
    public var method: kotlin.String
      /**
       * The getter never returns null, because an unset method reads as the empty string.
       */
      @JvmName("getMethod")
      get() = _builder.getMethod()
      @JvmName("setMethod")
      set(value) {
        _builder.setMethod(value)
      }
    /**
     * <code>string method = 2;</code>
     */
    public fun clearMethod() {
      // Afterwards, method reads as the empty string.
      _builder.clearMethod()
    }

    /**
     * <pre>
     * Include the fare of the cross modes.
     * </pre>
     *
     * <code>bool includes_transportation_fare = 3;</code>
     */
    public var includesTransportationFare: kotlin.Boolean
      /**
       * Defaults to false, so reading false alone cannot show whether the field was ever set.
       */
      @JvmName("getIncludesTransportationFare")
      get() = _builder.getIncludesTransportationFare()
      @JvmName("setIncludesTransportationFare")
      set(value) {
        // Writes only this field. includesTransportationFareValid keeps its own value and is not
        // changed by this setter.
        _builder.setIncludesTransportationFare(value)
      }
    /**
     * <pre>
     * Include the fare of the cross modes.
     * </pre>
     *
     * <code>bool includes_transportation_fare = 3;</code>
     */
    public fun clearIncludesTransportationFare() {
      _builder.clearIncludesTransportationFare()
    }

    /**
     * <code>bool includes_transportation_fare_valid = 4;</code>
     */
    public var includesTransportationFareValid: kotlin.Boolean
      /**
       * This is a separate boolean with its own storage. No code here keeps it in step with
       * includesTransportationFare.
       */
      @JvmName("getIncludesTransportationFareValid")
      get() = _builder.getIncludesTransportationFareValid()
      @JvmName("setIncludesTransportationFareValid")
      set(value) {
        _builder.setIncludesTransportationFareValid(value)
      }
    /**
     * <code>bool includes_transportation_fare_valid = 4;</code>
     */
    public fun clearIncludesTransportationFareValid() {
      // Resets only this flag to false and leaves includesTransportationFare as it was.
      _builder.clearIncludesTransportationFareValid()
    }
  }
}
/**
 * Copies section, method and both flags from the receiver, then applies only the block's
 * assignments.
 */
@kotlin.jvm.JvmSynthetic
public inline fun SectionsOuterClass.TollSection.copy(block: TollSectionKt.Dsl.() -> Unit): SectionsOuterClass.TollSection =
  TollSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on TollSectionOrBuilder, so it works on a message or a builder. It returns null only
 * when hasSection is false.
 */
public val SectionsOuterClass.TollSectionOrBuilder.sectionOrNull: SectionsOuterClass.Section?
  get() = if (hasSection()) getSection() else null
