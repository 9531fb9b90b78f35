/*
 * Builds and edits Signpost messages, which hold a float odometer and six TextWithPhonetic
 * sub-messages. signpost starts from a fresh builder, and copy starts from toBuilder of an
 * existing Signpost. Either way, the builder is wrapped in a Dsl, the block writes through that
 * Dsl into the builder, and build produces the message. The OrNull extensions at the end read from
 * either a message or a builder. For three of the text fields, they turn the default instance of
 * an unset field into null.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The dashed JVM name hides this entry point from Java. Inline expansion is why the internal
 * helpers it calls are marked PublishedApi.
 */
@kotlin.jvm.JvmName("-initializesignpost")
public inline fun signpost(block: SignpostKt.Dsl.() -> Unit): InstructionOuterClass.Signpost =
  SignpostKt.Dsl._create(InstructionOuterClass.Signpost.newBuilder()).apply { block() }._build()
public object SignpostKt {
  // ProtoDslMarker restricts implicit receivers. Inside a nested DSL block opened within this one,
  // an unqualified name such as odometer cannot silently resolve to this outer Signpost.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: InstructionOuterClass.Signpost.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl, and each Dsl wraps the
     * one builder handed to it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: InstructionOuterClass.Signpost.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): InstructionOuterClass.Signpost = _builder.build()

    /**
     * <code>float odometer = 1;</code>
     */
    public var odometer: kotlin.Float
      /**
       * Odometer is a proto3 scalar, so it has no presence check. A value of 0.0f reads the same
       * whether it was set or never touched.
       */
      @JvmName("getOdometer")
      get() = _builder.getOdometer()
      @JvmName("setOdometer")
      set(value) {
        _builder.setOdometer(value)
      }
    /**
     * <code>float odometer = 1;</code>
     */
    public fun clearOdometer() {
      // Afterwards, odometer reads 0.0f.
      _builder.clearOdometer()
    }

    /**
     * <code>.TextWithPhonetic first_name = 3;</code>
     */
    public var firstName: InstructionOuterClass.TextWithPhonetic
      /**
       * For an unset first_name, this returns an empty TextWithPhonetic rather than null. Its text
       * is empty and hasTextLanguage is false.
       */
      @JvmName("getFirstName")
      get() = _builder.getFirstName()
      @JvmName("setFirstName")
      set(value) {
        // Replaces the entire TextWithPhonetic. Fields of the previous value are not merged into
        // the new one.
        _builder.setFirstName(value)
      }
    /**
     * <code>.TextWithPhonetic first_name = 3;</code>
     */
    public fun clearFirstName() {
      _builder.clearFirstName()
    }
    /**
     * <code>.TextWithPhonetic first_name = 3;</code>
     * @return Whether the firstName field is set.
     */
    public fun hasFirstName(): kotlin.Boolean {
      // This is the only way inside the block to tell an unset first_name from one set to an empty
      // TextWithPhonetic.
      return _builder.hasFirstName()
    }

    /**
     * <code>.TextWithPhonetic second_name = 4;</code>
     */
    public var secondName: InstructionOuterClass.TextWithPhonetic
      /**
       * Second_name follows the same rules as first_name: unset reads give an empty instance, and
       * hasSecondName reports presence.
       */
      @JvmName("getSecondName")
      get() = _builder.getSecondName()
      @JvmName("setSecondName")
      set(value) {
        _builder.setSecondName(value)
      }
    /**
     * <code>.TextWithPhonetic second_name = 4;</code>
     */
    public fun clearSecondName() {
      _builder.clearSecondName()
    }
    /**
     * <code>.TextWithPhonetic second_name = 4;</code>
     * @return Whether the secondName field is set.
     */
    public fun hasSecondName(): kotlin.Boolean {
      return _builder.hasSecondName()
    }

    /**
     * <code>.TextWithPhonetic first_number = 5;</code>
     */
    public var firstNumber: InstructionOuterClass.TextWithPhonetic
      /**
       * Each of the six TextWithPhonetic fields tracks its own presence. For example, setting
       * first_number does not set second_number.
       */
      @JvmName("getFirstNumber")
      get() = _builder.getFirstNumber()
      @JvmName("setFirstNumber")
      set(value) {
        _builder.setFirstNumber(value)
      }
    /**
     * <code>.TextWithPhonetic first_number = 5;</code>
     */
    public fun clearFirstNumber() {
      _builder.clearFirstNumber()
    }
    /**
     * <code>.TextWithPhonetic first_number = 5;</code>
     * @return Whether the firstNumber field is set.
     */
    public fun hasFirstNumber(): kotlin.Boolean {
      return _builder.hasFirstNumber()
    }

    /**
     * <code>.TextWithPhonetic second_number = 6;</code>
     */
    public var secondNumber: InstructionOuterClass.TextWithPhonetic
      @JvmName("getSecondNumber")
      get() = _builder.getSecondNumber()
      @JvmName("setSecondNumber")
      set(value) {
        _builder.setSecondNumber(value)
      }
    /**
     * <code>.TextWithPhonetic second_number = 6;</code>
     */
    public fun clearSecondNumber() {
      _builder.clearSecondNumber()
    }
    /**
     * <code>.TextWithPhonetic second_number = 6;</code>
     * @return Whether the secondNumber field is set.
     */
    public fun hasSecondNumber(): kotlin.Boolean {
      return _builder.hasSecondNumber()
    }

    /**
     * <code>.TextWithPhonetic exit_number = 7;</code>
     */
    public var exitNumber: InstructionOuterClass.TextWithPhonetic
      /**
       * When exit_number is unset, this getter returns an empty instance. exitNumberOrNull below
       * gives null in that case instead.
       */
      @JvmName("getExitNumber")
      get() = _builder.getExitNumber()
      @JvmName("setExitNumber")
      set(value) {
        _builder.setExitNumber(value)
      }
    /**
     * <code>.TextWithPhonetic exit_number = 7;</code>
     */
    public fun clearExitNumber() {
      _builder.clearExitNumber()
    }
    /**
     * <code>.TextWithPhonetic exit_number = 7;</code>
     * @return Whether the exitNumber field is set.
     */
    public fun hasExitNumber(): kotlin.Boolean {
      return _builder.hasExitNumber()
    }

    /**
     * <code>.TextWithPhonetic exit_name = 8;</code>
     */
    public var exitName: InstructionOuterClass.TextWithPhonetic
      /**
       * exitName has a matching exitNameOrNull extension, which returns null when hasExitName is
       * false.
       */
      @JvmName("getExitName")
      get() = _builder.getExitName()
      @JvmName("setExitName")
      set(value) {
        _builder.setExitName(value)
      }
    /**
     * <code>.TextWithPhonetic exit_name = 8;</code>
     */
    public fun clearExitName() {
      _builder.clearExitName()
    }
    /**
     * <code>.TextWithPhonetic exit_name = 8;</code>
     * @return Whether the exitName field is set.
     */
    public fun hasExitName(): kotlin.Boolean {
      return _builder.hasExitName()
    }

    /**
     * <code>.TextWithPhonetic toward_name = 9;</code>
     */
    public var towardName: InstructionOuterClass.TextWithPhonetic
      /**
       * As with exit_number and exit_name, towardNameOrNull is available for null-based checks.
       */
      @JvmName("getTowardName")
      get() = _builder.getTowardName()
      @JvmName("setTowardName")
      set(value) {
        _builder.setTowardName(value)
      }
    /**
     * <code>.TextWithPhonetic toward_name = 9;</code>
     */
    public fun clearTowardName() {
      _builder.clearTowardName()
    }
    /**
     * <code>.TextWithPhonetic toward_name = 9;</code>
     * @return Whether the towardName field is set.
     */
    public fun hasTowardName(): kotlin.Boolean {
      return _builder.hasTowardName()
    }
  }
}
/**
 * Keeps every field of the receiver, including the odometer and the presence of all six texts, and
 * applies only the block's changes.
 */
@kotlin.jvm.JvmSynthetic
public inline fun InstructionOuterClass.Signpost.copy(block: SignpostKt.Dsl.() -> Unit): InstructionOuterClass.Signpost =
  SignpostKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * This is declared on SignpostOrBuilder, so it works on both a built Signpost and a builder. For
 * example, on a Signpost with only exit_name set, it returns null while exitNameOrNull returns the
 * name.
 */
public val InstructionOuterClass.SignpostOrBuilder.exitNumberOrNull: InstructionOuterClass.TextWithPhonetic?
  get() = if (hasExitNumber()) getExitNumber() else null

/**
 * This returns null exactly when hasExitName is false. Otherwise it returns the stored
 * TextWithPhonetic.
 */
public val InstructionOuterClass.SignpostOrBuilder.exitNameOrNull: InstructionOuterClass.TextWithPhonetic?
  get() = if (hasExitName()) getExitName() else null

/**
 * Follows the same has-then-get rule as the two extensions above. A toward_name that was set to an
 * empty instance still comes back non-null.
 */
public val InstructionOuterClass.SignpostOrBuilder.towardNameOrNull: InstructionOuterClass.TextWithPhonetic?
  get() = if (hasTowardName()) getTowardName() else null
