/*
 * Builds and edits SpeedLimitSection messages, which hold two sub-messages (section and
 * speed_limit) and a float kph. speedLimitSection begins with an empty builder, and copy begins
 * with a builder copied from an existing message. Both run the caller's block against a Dsl over
 * that builder and then build. sectionOrNull gives callers a null for an unset section instead of
 * the default instance.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The dash in the JVM name blocks Java callers. Inlining requires _create and _build to be
 * PublishedApi.
 */
@kotlin.jvm.JvmName("-initializespeedLimitSection")
public inline fun speedLimitSection(block: SpeedLimitSectionKt.Dsl.() -> Unit): SectionsOuterClass.SpeedLimitSection =
  SpeedLimitSectionKt.Dsl._create(SectionsOuterClass.SpeedLimitSection.newBuilder()).apply { block() }._build()
public object SpeedLimitSectionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SectionsOuterClass.SpeedLimitSection.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SectionsOuterClass.SpeedLimitSection.Builder): Dsl = Dsl(builder)
    }

    /**
     * The block's writes are captured here, and changes made to the builder later are not seen by
     * the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SectionsOuterClass.SpeedLimitSection = _builder.build()

    /**
     * <code>.Section section = 1;</code>
     */
    public var section: SectionsOuterClass.Section
      /**
       * For an unset section, this returns the default Section, not null.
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
      // Presence is tracked only for the two message fields in this class, because kph is a scalar
      // with no has method.
      return _builder.hasSection()
    }

    /**
     * <code>.SpeedLimit speed_limit = 2;</code>
     */
    public var speedLimit: SectionsOuterClass.SpeedLimit
      /**
       * speed_limit has its own presence flag, separate from section and from kph. Setting kph
       * does not make hasSpeedLimit true.
       */
      @JvmName("getSpeedLimit")
      get() = _builder.getSpeedLimit()
      @JvmName("setSpeedLimit")
      set(value) {
        _builder.setSpeedLimit(value)
      }
    /**
     * <code>.SpeedLimit speed_limit = 2;</code>
     */
    public fun clearSpeedLimit() {
      _builder.clearSpeedLimit()
    }
    /**
     * <code>.SpeedLimit speed_limit = 2;</code>
     * @return Whether the speedLimit field is set.
     */
    public fun hasSpeedLimit(): kotlin.Boolean {
      return _builder.hasSpeedLimit()
    }

    /**
     * <code>float kph = 3;</code>
     */
    public var kph: kotlin.Float
      /**
       * A kph of 0.0f looks the same whether it was written or left unset.
       */
      @JvmName("getKph")
      get() = _builder.getKph()
      @JvmName("setKph")
      set(value) {
        _builder.setKph(value)
      }
    /**
     * <code>float kph = 3;</code>
     */
    public fun clearKph() {
      // Sets kph back to 0.0f.
      _builder.clearKph()
    }
  }
}
/**
 * Fields the block does not touch keep the receiver's values. For example, copy { kph = 50f }
 * keeps section and speed_limit as they were.
 */
@kotlin.jvm.JvmSynthetic
public inline fun SectionsOuterClass.SpeedLimitSection.copy(block: SpeedLimitSectionKt.Dsl.() -> Unit): SectionsOuterClass.SpeedLimitSection =
  SpeedLimitSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * This is declared on the OrBuilder interface, so it reads from messages and builders alike. It
 * returns null only when hasSection is false.
 */
public val SectionsOuterClass.SpeedLimitSectionOrBuilder.sectionOrNull: SectionsOuterClass.Section?
  get() = if (hasSection()) getSection() else null
