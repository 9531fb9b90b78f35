/*
 * Holds one navigation-session record as a protobuf message: an EventEnvelope in field 1 and four
 * enum categories in fields 2 to 5. Each enum is kept as its raw wire number. Messages are
 * immutable; values are put together in the nested Builder, which marks each field it sets in its
 * own bit mask and copies only those fields into a new message in buildPartial. Every static
 * parseFrom overload goes through PARSER, which runs Builder.mergeFrom over the tag stream and
 * returns buildPartial(). writeTo and getSerializedSize skip the same default-valued fields, and
 * the message caches its size, hash code and initialization result once they are computed.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.NavigationSession}
 */
public final class NavigationSession extends GeneratedMessageV3 implements NavigationSessionOrBuilder {

  private static final long serialVersionUID = 0L;
  // Use NavigationSession.newBuilder() to construct.
  private NavigationSession(GeneratedMessageV3.Builder<?> builder) {
    // No fields are copied here: Builder.buildPartial0 assigns them afterwards, so a message fresh
    // from this constructor still holds every field default.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance; every enum starts at 0 and the envelope at null, a
   * state that hasEnvelope() reports as unset.
   */
  private NavigationSession() {
    navigationType_ = 0;
    navigationEventType_ = 0;
    navigationResumeFailureReason_ = 0;
    navigationDataMode_ = 0;
  }

  /**
   * The protobuf runtime calls this for a blank message of this type; it returns a new object with
   * every field at its default, not DEFAULT_INSTANCE.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new NavigationSession();
  }

  /**
   * Returns the schema descriptor held by Navigation, which reflection, the field accessor table
   * and hashCode all rely on.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Navigation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_descriptor;
  }

  /**
   * Binds Navigation's accessor table to this class and Builder on first use, so reflective calls
   * such as Builder.setField can reach the typed getters and setters.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Navigation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_fieldAccessorTable
        .ensureFieldAccessorsInitialized(NavigationSession.class, Builder.class);
  }

  /**
   * Presence bits for the message; only bit 0x1 (envelope) is ever set here, by
   * Builder.buildPartial0, because the enum fields carry no separate presence.
   */
  private int bitField0_;
  /**
   * hashCode mixes this field number in only when an envelope is present.
   */
  public static final int ENVELOPE_FIELD_NUMBER = 1;
  /**
   * Stays null unless a builder copies an envelope in; the getters below return EventEnvelope's
   * default instance in place of null.
   */
  private EventEnvelope envelope_;
  /**
   * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
   * @return Whether the envelope field is set.
   */
  @Override
  public boolean hasEnvelope() {
    // Presence comes from the bit, not from envelope_ being non-null, so a message built with an
    // empty EventEnvelope still reports true.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
   * @return The envelope.
   */
  @Override
  public EventEnvelope getEnvelope() {
    // Never returns null: an unset envelope reads as EventEnvelope's default instance, so only
    // hasEnvelope() can tell an unset envelope from one that is set but empty.
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }
  /**
   * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
   */
  @Override
  public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
    // Same fallback as getEnvelope(); the stored envelope itself serves as its read-only view.
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }

  public static final int NAVIGATION_TYPE_FIELD_NUMBER = 2;
  /**
   * Raw wire number, kept even when no NavigationType constant matches it, so an unknown value
   * survives a parse-and-write round trip.
   */
  private int navigationType_ = 0;
  /**
   * <pre>
   * Categorises the navigation type
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
   * @return The enum numeric value on the wire for navigationType.
   */
  @Override public int getNavigationTypeValue() {
    return navigationType_;
  }
  /**
   * <pre>
   * Categorises the navigation type
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
   * @return The navigationType.
   */
  @Override public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType getNavigationType() {
    // forNumber gives null for a number with no constant, and that case is reported as
    // UNRECOGNIZED rather than null. Example: a stored 99 with no matching constant returns
    // UNRECOGNIZED here, while getNavigationTypeValue() still returns 99.
    com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType.forNumber(navigationType_);
    return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType.UNRECOGNIZED : result;
  }

  public static final int NAVIGATION_EVENT_TYPE_FIELD_NUMBER = 3;
  /**
   * Raw number, as with navigationType_; values outside the enum are stored unchanged.
   */
  private int navigationEventType_ = 0;
  /**
   * <pre>
   * Categorises the navigation event type
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
   * @return The enum numeric value on the wire for navigationEventType.
   */
  @Override public int getNavigationEventTypeValue() {
    return navigationEventType_;
  }
  /**
   * <pre>
   * Categorises the navigation event type
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
   * @return The navigationEventType.
   */
  @Override public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType getNavigationEventType() {
    // Same mapping as getNavigationType(): a number without a constant comes back as UNRECOGNIZED.
    com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType.forNumber(navigationEventType_);
    return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType.UNRECOGNIZED : result;
  }

  public static final int NAVIGATION_RESUME_FAILURE_REASON_FIELD_NUMBER = 4;
  /**
   * Raw number for field 4, stored without range checks.
   */
  private int navigationResumeFailureReason_ = 0;
  /**
   * <pre>
   * Categorises the reason that navigation can't be resumed
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
   * @return The enum numeric value on the wire for navigationResumeFailureReason.
   */
  @Override public int getNavigationResumeFailureReasonValue() {
    return navigationResumeFailureReason_;
  }
  /**
   * <pre>
   * Categorises the reason that navigation can't be resumed
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
   * @return The navigationResumeFailureReason.
   */
  @Override public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason getNavigationResumeFailureReason() {
    // A number with no constant is reported as UNRECOGNIZED, never null.
    com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason.forNumber(navigationResumeFailureReason_);
    return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason.UNRECOGNIZED : result;
  }

  public static final int NAVIGATION_DATA_MODE_FIELD_NUMBER = 5;
  /**
   * Raw number for field 5, stored without range checks.
   */
  private int navigationDataMode_ = 0;
  /**
   * <pre>
   * Categorises the navigation data mode
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
   * @return The enum numeric value on the wire for navigationDataMode.
   */
  @Override public int getNavigationDataModeValue() {
    return navigationDataMode_;
  }
  /**
   * <pre>
   * Categorises the navigation data mode
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
   * @return The navigationDataMode.
   */
  @Override public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode getNavigationDataMode() {
    // A number with no constant is reported as UNRECOGNIZED, never null.
    com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode.forNumber(navigationDataMode_);
    return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode.UNRECOGNIZED : result;
  }

  /**
   * Cache for isInitialized(): -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing here is required, so the first call stores 1 and every later call returns true
    // straight from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The envelope is written whenever its presence bit is set, even if it is empty, so an
    // explicitly set empty envelope still costs a tag byte and a zero length byte on the wire.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getEnvelope());
    }
    // Each enum is written only when it differs from its UNKNOWN_* constant's number, which keeps
    // default values off the wire; getSerializedSize applies the same four tests, and a length
    // prefix written from that size would disagree with these bytes if the two drifted apart.
    if (navigationType_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType.UNKNOWN_NAVIGATION_TYPE.getNumber()) {
      output.writeEnum(2, navigationType_);
    }
    if (navigationEventType_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType.UNKNOWN_NAVIGATION_EVENT_TYPE.getNumber()) {
      output.writeEnum(3, navigationEventType_);
    }
    if (navigationResumeFailureReason_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason.UNKNOWN_NAVIGATION_RESUME_FAILURE_REASON.getNumber()) {
      output.writeEnum(4, navigationResumeFailureReason_);
    }
    if (navigationDataMode_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode.UNKNOWN_NAVIGATION_DATA_MODE.getNumber()) {
      output.writeEnum(5, navigationDataMode_);
    }
    // Unknown fields kept from parsing are written last, so fields this schema does not know are
    // carried through re-serialization.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; caching is sound because a built message never
    // changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeMessageSize counts the tag, the length varint and the envelope body; for an empty
      // envelope that is 1 + 1 + 0 = 2 bytes.
      size += CodedOutputStream.computeMessageSize(1, getEnvelope());
    }
    if (navigationType_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType.UNKNOWN_NAVIGATION_TYPE.getNumber()) {
      // Each enum costs a one-byte tag plus the varint of its number: a value of 3 gives 1 + 1 = 2
      // bytes, while a negative number takes a ten-byte varint.
      size += CodedOutputStream.computeEnumSize(2, navigationType_);
    }
    if (navigationEventType_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType.UNKNOWN_NAVIGATION_EVENT_TYPE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, navigationEventType_);
    }
    if (navigationResumeFailureReason_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason.UNKNOWN_NAVIGATION_RESUME_FAILURE_REASON.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, navigationResumeFailureReason_);
    }
    if (navigationDataMode_ != com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode.UNKNOWN_NAVIGATION_DATA_MODE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, navigationDataMode_);
    }
    // Unknown fields add their own encoded length, matching what writeTo emits after the known
    // fields.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Arguments of another type fall back to the superclass's reflective comparison instead of
    // returning false at once.
    if (!(obj instanceof NavigationSession)) {
      return super.equals(obj);
    }
    NavigationSession other = (NavigationSession) obj;

    // Presence has to match first: a set empty envelope and an unset one are unequal even though
    // getEnvelope() returns equal values for both.
    if (hasEnvelope() != other.hasEnvelope()) return false;
    if (hasEnvelope()) {
      if (!getEnvelope()
          .equals(other.getEnvelope())) return false;
    }
    // Enums compare by raw number, so two unrecognized values are equal only when their numbers
    // match.
    if (navigationType_ != other.navigationType_) return false;
    if (navigationEventType_ != other.navigationEventType_) return false;
    if (navigationResumeFailureReason_ != other.navigationResumeFailureReason_) return false;
    if (navigationDataMode_ != other.navigationDataMode_) return false;
    // Unknown fields take part, so two messages that differ only in fields this schema does not
    // know are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 also means not yet computed, so a message whose hash happens to be 0 recomputes it on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor's hash seeds the result, making the message type part of the hash.
    hash = (19 * hash) + getDescriptor().hashCode();
    // The envelope contributes only when present, matching equals(); the enums always contribute,
    // even at 0, which stays consistent because equals compares them unconditionally.
    if (hasEnvelope()) {
      hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
      hash = (53 * hash) + getEnvelope().hashCode();
    }
    hash = (37 * hash) + NAVIGATION_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + navigationType_;
    hash = (37 * hash) + NAVIGATION_EVENT_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + navigationEventType_;
    hash = (37 * hash) + NAVIGATION_RESUME_FAILURE_REASON_FIELD_NUMBER;
    hash = (53 * hash) + navigationResumeFailureReason_;
    hash = (37 * hash) + NAVIGATION_DATA_MODE_FIELD_NUMBER;
    hash = (53 * hash) + navigationDataMode_;
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte-array overloads all parse through PARSER and report
   * malformed input as InvalidProtocolBufferException.
   */
  public static NavigationSession parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NavigationSession parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NavigationSession parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NavigationSession parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NavigationSession parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NavigationSession parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so a failed read surfaces as the underlying
   * IOException rather than a wrapped one.
   */
  public static NavigationSession parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static NavigationSession parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can be read one after another from the same stream.
   */
  public static NavigationSession parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static NavigationSession parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static NavigationSession parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static NavigationSession parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from the default instance, which toBuilder turns into an empty
   * Builder without any merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype through mergeFrom(NavigationSession), so its zero-valued enums leave the
   * fresh builder's zeros as they are.
   */
  public static Builder newBuilder(NavigationSession prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy and gets a plain new Builder; any other message is
    // merged into one, which is the way to edit an existing message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Creates a child builder attached to parent, so changes made here are reported to the enclosing
   * builder through onChanged().
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.NavigationSession}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      NavigationSessionOrBuilder {
    /**
     * Returns the same descriptor as NavigationSession.getDescriptor().
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Navigation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Navigation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_fieldAccessorTable
          .ensureFieldAccessorsInitialized(NavigationSession.class, Builder.class);
    }

    // Construct using com.obsatro.trace.fcd.ingest.sensoris.NavigationSession.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    /**
     * With a parent, every later modification of this builder is reported to it through
     * onChanged().
     */
    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime's alwaysUseFieldBuilders flag is on, the nested envelope builder is created
     * right away instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (NavigationSession.alwaysUseFieldBuilders) {
        getEnvelopeFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing every presence bit means buildPartial copies nothing, so the next built message
      // holds only defaults.
      bitField0_ = 0;
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        // The nested builder is disposed before it is dropped, so it stops reporting changes to
        // this builder.
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      navigationType_ = 0;
      navigationEventType_ = 0;
      navigationResumeFailureReason_ = 0;
      navigationDataMode_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Navigation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_descriptor;
    }

    @Override
    public NavigationSession getDefaultInstanceForType() {
      return NavigationSession.getDefaultInstance();
    }

    @Override
    public NavigationSession build() {
      NavigationSession result = buildPartial();
      // isInitialized() on this message always returns true, so this check never throws and
      // build() acts like buildPartial().
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public NavigationSession buildPartial() {
      NavigationSession result = new NavigationSession(this);
      // With no bits set there is nothing to copy and the new message keeps its constructor
      // defaults; newBuilder().buildPartial() therefore has the same field values as the default
      // instance.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Copies only fields whose builder bit is set. Example: builder bits 0x5 (envelope plus
     * navigation event type) copy envelope_ and navigationEventType_, and the message ends with
     * bitField0_ 0x1 because enums get no presence bit there.
     */
    private void buildPartial0(NavigationSession result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Uses whichever form holds the envelope now: the plain value, or a fresh build of the
        // nested builder.
        result.envelope_ = envelopeBuilder_ == null
            ? envelope_
            : envelopeBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.navigationType_ = navigationType_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.navigationEventType_ = navigationEventType_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.navigationResumeFailureReason_ = navigationResumeFailureReason_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.navigationDataMode_ = navigationDataMode_;
      }
      // OR keeps any bit already on result, although a result fresh from the constructor has none.
      result.bitField0_ |= to_bitField0_;
    }

    /**
     * These overrides only narrow the return type to Builder for chaining; the work is the
     * superclass's, driven by the field accessor table.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A NavigationSession is merged field by field below; any other Message goes through the
      // superclass's reflective merge.
      if (other instanceof NavigationSession) {
        return mergeFrom((NavigationSession)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(NavigationSession other) {
      // Merging the shared default instance would change nothing, so it returns early.
      if (other == NavigationSession.getDefaultInstance()) return this;
      if (other.hasEnvelope()) {
        // The envelope is merged, not replaced: fields set in other's envelope overwrite or
        // combine with those already held here.
        mergeEnvelope(other.getEnvelope());
      }
      // Enums are copied only when nonzero in other, so a zero there never clears a value here.
      // Example: this type 3 merged with other type 0 stays 3; merged with other type 5 it becomes
      // 5.
      if (other.navigationType_ != 0) {
        setNavigationTypeValue(other.getNavigationTypeValue());
      }
      if (other.navigationEventType_ != 0) {
        setNavigationEventTypeValue(other.getNavigationEventTypeValue());
      }
      if (other.navigationResumeFailureReason_ != 0) {
        setNavigationResumeFailureReasonValue(other.getNavigationResumeFailureReasonValue());
      }
      if (other.navigationDataMode_ != 0) {
        setNavigationDataModeValue(other.getNavigationDataModeValue());
      }
      // Unknown fields from other are added to this builder's own, so unrecognized data from
      // either side is kept.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected at once, even when the input holds no nested message.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type, so 10 is field 1 as a length-delimited
          // message and 16, 24, 32 and 40 are fields 2 to 5 as varints; 0 means the input has
          // ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reads straight into the nested envelope builder, so a second occurrence of field 1
              // merges into the first instead of replacing it.
              input.readMessage(
                  getEnvelopeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 16: {
              // readEnum returns the raw number without checking it against the enum; a later
              // occurrence of tag 16 overwrites an earlier one.
              navigationType_ = input.readEnum();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              navigationEventType_ = input.readEnum();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              navigationResumeFailureReason_ = input.readEnum();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              navigationDataMode_ = input.readEnum();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            default: {
              // Any other tag, including a known field number sent with a different wire type, is
              // stored as an unknown field; parseUnknownField returns false only for an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when the failure came from reading
        // the stream, and otherwise the exception itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder learns of the fields read before the
        // error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence mask: 0x1 envelope, 0x2 navigation type, 0x4 event type, 0x8 resume failure
     * reason, 0x10 data mode; buildPartial0 copies only the marked fields.
     */
    private int bitField0_;

    private EventEnvelope envelope_;
    /**
     * The envelope lives either in envelope_ or, once getEnvelopeFieldBuilder() has run, in
     * envelopeBuilder_ with envelope_ set to null; the accessors below branch on which one is in
     * use.
     */
    private SingleFieldBuilderV3<
        EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     * @return Whether the envelope field is set.
     */
    @Override
    public boolean hasEnvelope() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     * @return The envelope.
     */
    @Override
    public EventEnvelope getEnvelope() {
      // Through the nested builder the current state is built on each call, so the result reflects
      // edits made through getEnvelopeBuilder().
      if (envelopeBuilder_ == null) {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
      } else {
        return envelopeBuilder_.getMessage();
      }
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    public Builder setEnvelope(EventEnvelope value) {
      // Replaces any previous envelope entirely and marks the field present.
      if (envelopeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        envelope_ = value;
      } else {
        envelopeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    public Builder setEnvelope(
        EventEnvelope.Builder builderForValue) {
      if (envelopeBuilder_ == null) {
        // The given builder is built right away, so later changes to builderForValue do not reach
        // this builder.
        envelope_ = builderForValue.build();
      } else {
        envelopeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    public Builder mergeEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        // An envelope already present and not the default instance is merged into through a nested
        // builder; when none is set, or only the default instance is held, value is stored as it
        // is.
        if (((bitField0_ & 0x00000001) != 0) &&
          envelope_ != null &&
          envelope_ != EventEnvelope.getDefaultInstance()) {
          // getEnvelopeBuilder() moves envelope_ into a new nested builder and sets the presence
          // bit before the merge runs.
          getEnvelopeBuilder().mergeFrom(value);
        } else {
          envelope_ = value;
        }
      } else {
        envelopeBuilder_.mergeFrom(value);
      }
      if (envelope_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    public Builder clearEnvelope() {
      // Drops the bit, the plain value and the nested builder together, so hasEnvelope() turns
      // false and getEnvelope() returns the default instance.
      bitField0_ = (bitField0_ & ~0x00000001);
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    public EventEnvelope.Builder getEnvelopeBuilder() {
      // Marks the envelope present before returning the nested builder, so merely asking for it
      // makes the built message carry an envelope, even an empty one that writeTo then emits as 2
      // bytes.
      bitField0_ |= 0x00000001;
      onChanged();
      return getEnvelopeFieldBuilder().getBuilder();
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
      // With a nested builder this may hand back the builder itself, whose contents can still
      // change after the call.
      if (envelopeBuilder_ != null) {
        return envelopeBuilder_.getMessageOrBuilder();
      } else {
        return envelope_ == null ?
            EventEnvelope.getDefaultInstance() : envelope_;
      }
    }
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
     */
    private SingleFieldBuilderV3<
        EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
        getEnvelopeFieldBuilder() {
      if (envelopeBuilder_ == null) {
        // Created lazily from the current value, which is then cleared from envelope_ so the
        // envelope has a single holder from here on.
        envelopeBuilder_ = new SingleFieldBuilderV3<>(
            getEnvelope(),
            getParentForChildren(),
            isClean());
        envelope_ = null;
      }
      return envelopeBuilder_;
    }

    /**
     * Builder copies of the enum fields hold raw numbers like the message's, with a bit in
     * bitField0_ recording that each was set.
     */
    private int navigationType_ = 0;
    /**
     * <pre>
     * Categorises the navigation type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
     * @return The enum numeric value on the wire for navigationType.
     */
    @Override public int getNavigationTypeValue() {
      return navigationType_;
    }
    /**
     * <pre>
     * Categorises the navigation type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
     * @param value The enum numeric value on the wire for navigationType to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationTypeValue(int value) {
      // Any int is accepted without a check against NavigationType, and the bit is set even for 0,
      // although an explicit 0 builds to the same message as an unset field.
      navigationType_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the navigation type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
     * @return The navigationType.
     */
    @Override
    public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType getNavigationType() {
      com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType.forNumber(navigationType_);
      return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Categorises the navigation type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
     * @param value The navigationType to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationType(com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType value) {
      // Null is rejected; the enum's number is stored, so the getters and writeTo see the same raw
      // value the int setter would give.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      navigationType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the navigation type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationType navigation_type = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearNavigationType() {
      // Clears both the bit and the value, leaving the field at 0 for the next build.
      bitField0_ = (bitField0_ & ~0x00000002);
      navigationType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Raw number for field 3 plus builder bit 0x4.
     */
    private int navigationEventType_ = 0;
    /**
     * <pre>
     * Categorises the navigation event type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
     * @return The enum numeric value on the wire for navigationEventType.
     */
    @Override public int getNavigationEventTypeValue() {
      return navigationEventType_;
    }
    /**
     * <pre>
     * Categorises the navigation event type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
     * @param value The enum numeric value on the wire for navigationEventType to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationEventTypeValue(int value) {
      // Accepts any number without validation; getNavigationEventType() later maps an undefined
      // one to UNRECOGNIZED.
      navigationEventType_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the navigation event type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
     * @return The navigationEventType.
     */
    @Override
    public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType getNavigationEventType() {
      com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType.forNumber(navigationEventType_);
      return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Categorises the navigation event type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
     * @param value The navigationEventType to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationEventType(com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType value) {
      // Null is rejected; the constant's number is what gets stored.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      navigationEventType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the navigation event type
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationEventType navigation_event_type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearNavigationEventType() {
      // Resets field 3 to 0 and drops bit 0x4.
      bitField0_ = (bitField0_ & ~0x00000004);
      navigationEventType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Raw number for field 4 plus builder bit 0x8.
     */
    private int navigationResumeFailureReason_ = 0;
    /**
     * <pre>
     * Categorises the reason that navigation can't be resumed
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
     * @return The enum numeric value on the wire for navigationResumeFailureReason.
     */
    @Override public int getNavigationResumeFailureReasonValue() {
      return navigationResumeFailureReason_;
    }
    /**
     * <pre>
     * Categorises the reason that navigation can't be resumed
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
     * @param value The enum numeric value on the wire for navigationResumeFailureReason to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationResumeFailureReasonValue(int value) {
      // Accepts any number without validation; getNavigationResumeFailureReason() maps an
      // undefined one to UNRECOGNIZED.
      navigationResumeFailureReason_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the reason that navigation can't be resumed
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
     * @return The navigationResumeFailureReason.
     */
    @Override
    public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason getNavigationResumeFailureReason() {
      com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason.forNumber(navigationResumeFailureReason_);
      return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Categorises the reason that navigation can't be resumed
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
     * @param value The navigationResumeFailureReason to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationResumeFailureReason(com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason value) {
      // Null is rejected; the constant's number is what gets stored.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      navigationResumeFailureReason_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the reason that navigation can't be resumed
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationResumeFailureReason navigation_resume_failure_reason = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearNavigationResumeFailureReason() {
      // Resets field 4 to 0 and drops bit 0x8.
      bitField0_ = (bitField0_ & ~0x00000008);
      navigationResumeFailureReason_ = 0;
      onChanged();
      return this;
    }

    /**
     * Raw number for field 5 plus builder bit 0x10.
     */
    private int navigationDataMode_ = 0;
    /**
     * <pre>
     * Categorises the navigation data mode
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
     * @return The enum numeric value on the wire for navigationDataMode.
     */
    @Override public int getNavigationDataModeValue() {
      return navigationDataMode_;
    }
    /**
     * <pre>
     * Categorises the navigation data mode
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
     * @param value The enum numeric value on the wire for navigationDataMode to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationDataModeValue(int value) {
      // Accepts any number without validation; getNavigationDataMode() maps an undefined one to
      // UNRECOGNIZED.
      navigationDataMode_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the navigation data mode
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
     * @return The navigationDataMode.
     */
    @Override
    public com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode getNavigationDataMode() {
      com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode result = com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode.forNumber(navigationDataMode_);
      return result == null ? com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Categorises the navigation data mode
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
     * @param value The navigationDataMode to set.
     * @return This builder for chaining.
     */
    public Builder setNavigationDataMode(com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode value) {
      // Null is rejected; the constant's number is what gets stored.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      navigationDataMode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Categorises the navigation data mode
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.NavigationDataMode navigation_data_mode = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearNavigationDataMode() {
      // Resets field 5 to 0 and drops bit 0x10.
      bitField0_ = (bitField0_ & ~0x00000010);
      navigationDataMode_ = 0;
      onChanged();
      return this;
    }
    /**
     * Both overrides delegate to the superclass, which keeps the unknown fields that writeTo and
     * equals later use.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * Created once when the class loads and shared: every enum is 0 and the envelope absent, and
   * newBuilder() and parsing both start from it.
   */
  private static final NavigationSession DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NavigationSession();
  }

  public static NavigationSession getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<NavigationSession>
      PARSER = new AbstractParser<NavigationSession>() {
    @Override
    public NavigationSession parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parses into a fresh builder and returns buildPartial() without an initialization check.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the fields read so far are attached to the exception as an unfinished
        // message, so callers can still inspect the partial data.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to InvalidProtocolBufferException with the partial message attached, so
        // callers deal with one exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other read failure is wrapped the same way; the stream overloads of parseFrom unwrap
        // it again through parseWithIOException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Gives access to the shared parser, the same one every parseFrom overload uses.
   */
  public static Parser<NavigationSession> parser() {
    return PARSER;
  }

  @Override
  public Parser<NavigationSession> getParserForType() {
    return PARSER;
  }

  @Override
  public NavigationSession getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
