/*
 * Holds one immutable record with three optional submessage fields: an event envelope, and the
 * device manufacturer and device model, each wrapped in a StringValue. Which fields are present is
 * kept in the bitField0_ mask rather than inferred from null. The nested Builder collects values,
 * either as plain messages or through lazily created single-field builders, and buildPartial
 * copies only the fields whose presence bit is set into a fresh instance. Parsing runs through
 * PARSER, which creates a Builder and feeds it wire tags in mergeFrom. Serialized size and hash
 * code are cached on the instance after their first computation.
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
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public final class HardwareProfile extends
    GeneratedMessageV3 implements
    HardwareProfileOrBuilder {
  /**
   * Shared empty message with no presence bits set. toBuilder and Builder.mergeFrom compare
   * against it by identity to skip needless work.
   */
  private static final HardwareProfile DEFAULT_INSTANCE;
  /**
   * Single parser behind every static parseFrom and parseDelimitedFrom overload. It is assigned in
   * the static block after DEFAULT_INSTANCE, because parsing starts from newBuilder(), which reads
   * DEFAULT_INSTANCE.
   */
  private static final Parser<HardwareProfile> PARSER;
  /**
   * Wire field numbers. Each field is length-delimited (wire type 2), so its tag is number*8+2: 10
   * for the envelope, 18 for the manufacturer and 26 for the model. These are the case labels in
   * Builder.mergeFrom.
   */
  public static final int ENVELOPE_FIELD_NUMBER = 1;
  public static final int DEVICE_MANUFACTURER_FIELD_NUMBER = 2;
  public static final int DEVICE_MODEL_FIELD_NUMBER = 3;
  private static final long serialVersionUID = 0L;
  /**
   * Presence mask with bit value 1 for the envelope, 2 for the manufacturer and 4 for the model.
   * Only buildPartial0 sets these bits on an instance.
   */
  private int bitField0_;
  /**
   * These stay null on the default instance and on any field that was never set. The getters
   * substitute the type's default instance, so callers never see null.
   */
  private EventEnvelope envelope_;
  private StringValue deviceManufacturer_;
  private StringValue deviceModel_;
  /**
   * Cache for isInitialized, where -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * The builder's fields are not read here. buildPartial0 fills in the values and presence bits
   * right after construction.
   */
  private HardwareProfile(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Leaves every field null and the mask at zero. DEFAULT_INSTANCE and newInstance are made this
   * way.
   */
  private HardwareProfile() {
  }

  protected Object newInstance(UnusedPrivateParameter unused) {
    return new HardwareProfile();
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return Profile.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_descriptor;
  }

  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Profile.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_fieldAccessorTable.ensureFieldAccessorsInitialized(HardwareProfile.class, com.obsatro.trace.fcd.ingest.sensoris.HardwareProfile.Builder.class);
  }

  /**
   * Presence comes only from the mask. getEnvelope still returns a non-null default when this is
   * false, so use this check to tell "unset" apart from "set to an empty envelope".
   */
  public boolean hasEnvelope() {
    return (this.bitField0_ & 1) != 0;
  }

  public EventEnvelope getEnvelope() {
    return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
  }

  public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
    return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
  }

  public boolean hasDeviceManufacturer() {
    return (this.bitField0_ & 2) != 0;
  }

  public StringValue getDeviceManufacturer() {
    return this.deviceManufacturer_ == null ? StringValue.getDefaultInstance() : this.deviceManufacturer_;
  }

  public StringValueOrBuilder getDeviceManufacturerOrBuilder() {
    return this.deviceManufacturer_ == null ? StringValue.getDefaultInstance() : this.deviceManufacturer_;
  }

  public boolean hasDeviceModel() {
    return (this.bitField0_ & 4) != 0;
  }

  public StringValue getDeviceModel() {
    return this.deviceModel_ == null ? StringValue.getDefaultInstance() : this.deviceModel_;
  }

  public StringValueOrBuilder getDeviceModelOrBuilder() {
    return this.deviceModel_ == null ? StringValue.getDefaultInstance() : this.deviceModel_;
  }

  /**
   * No field is required, so the first call stores 1 and every later call returns true from the
   * cache.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    } else if (isInitialized == 0) {
      return false;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  /**
   * Writes the present fields in field-number order, then any unknown fields kept from parsing. A
   * field that is present but empty still costs two bytes, its tag and a zero length.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeMessage(1, this.getEnvelope());
    }

    if ((this.bitField0_ & 2) != 0) {
      output.writeMessage(2, this.getDeviceManufacturer());
    }

    if ((this.bitField0_ & 4) != 0) {
      output.writeMessage(3, this.getDeviceModel());
    }

    this.getUnknownFields().writeTo(output);
  }

  /**
   * memoizedSize is -1 until the first call, and later calls reuse the stored total. As a worked
   * example, a manufacturer whose string is "abc" has an inner size of 1 tag byte, 1 length byte
   * and 3 data bytes, which is 5. The outer field then adds a tag and a length byte, for 7 in
   * total.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputStream.computeMessageSize(1, this.getEnvelope());
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputStream.computeMessageSize(2, this.getDeviceManufacturer());
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputStream.computeMessageSize(3, this.getDeviceModel());
      }

      size += this.getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  /**
   * Presence is compared before values, so a message with an explicitly set empty manufacturer is
   * not equal to one with no manufacturer. Objects of another type fall through to the superclass
   * comparison.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof HardwareProfile)) {
      return super.equals(obj);
    } else {
      HardwareProfile other = (HardwareProfile)obj;
      if (this.hasEnvelope() != other.hasEnvelope()) {
        return false;
      } else if (this.hasEnvelope() && !this.getEnvelope().equals(other.getEnvelope())) {
        return false;
      } else if (this.hasDeviceManufacturer() != other.hasDeviceManufacturer()) {
        return false;
      } else if (this.hasDeviceManufacturer() && !this.getDeviceManufacturer().equals(other.getDeviceManufacturer())) {
        return false;
      } else if (this.hasDeviceModel() != other.hasDeviceModel()) {
        return false;
      } else if (this.hasDeviceModel() && !this.getDeviceModel().equals(other.getDeviceModel())) {
        return false;
      } else {
        return !this.getUnknownFields().equals(other.getUnknownFields()) ? false : true;
      }
    }
  }

  /**
   * Zero in memoizedHashCode means not yet computed, so a hash that happens to come out as 0 is
   * recomputed on each call. Each present field mixes in its number (times 37) and then its
   * value's hash (times 53). Because of that, identical values stored in different fields give
   * different hashes.
   */
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    } else {
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (this.hasEnvelope()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getEnvelope().hashCode();
      }

      if (this.hasDeviceManufacturer()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + this.getDeviceManufacturer().hashCode();
      }

      if (this.hasDeviceModel()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getDeviceModel().hashCode();
      }

      hash = 29 * hash + this.getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
  }

  /**
   * Every parseFrom overload hands the bytes to PARSER. A malformed input throws
   * InvalidProtocolBufferException with the partly read message attached.
   */
  public static HardwareProfile parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static HardwareProfile parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static HardwareProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static HardwareProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static HardwareProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static HardwareProfile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream overloads go through parseWithIOException, so a failure in the underlying stream
   * surfaces as a plain IOException instead of a wrapped protocol error.
   */
  public static HardwareProfile parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static HardwareProfile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then only that many bytes. This lets several messages
   * sit back to back in one stream.
   */
  public static HardwareProfile parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static HardwareProfile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static HardwareProfile parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static HardwareProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Starts from the default instance, which takes the cheap branch of toBuilder and returns an
   * empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies only the fields that are present in the prototype, along with its unknown fields,
   * through mergeFrom.
   */
  public static Builder newBuilder(HardwareProfile prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Skips merging when called on the shared empty instance, since it has nothing to copy.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
  }

  /**
   * Creates a builder attached to a parent builder, so that later changes here notify the parent
   * through onChanged.
   */
  protected Builder newBuilderForType(BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static HardwareProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<HardwareProfile> parser() {
    return PARSER;
  }

  public Parser<HardwareProfile> getParserForType() {
    return PARSER;
  }

  public HardwareProfile getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new HardwareProfile();
    PARSER = new AbstractParser<HardwareProfile>() {
      // On any failure the builder's partial contents are built and attached to the thrown
      // exception. Callers can then inspect whatever fields were decoded before the error.
      public HardwareProfile parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Builder builder = HardwareProfile.newBuilder();

        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
        }

        // Returns without an initialization check. Since isInitialized is always true for this
        // type, the public parse methods never reject a message as incomplete.
        return builder.buildPartial();
      }
    };
  }

  /**
   * Mutable companion that gathers field values before build. Each field lives either in its plain
   * field or in its SingleFieldBuilderV3, never in both at once: creating the field builder moves
   * the current value into it and nulls the plain field.
   */
  public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements HardwareProfileOrBuilder {
    private int bitField0_;
    private EventEnvelope envelope_;
    /**
     * Created lazily by the get...FieldBuilder methods. Once one exists, every getter, setter and
     * merge for that field goes through it.
     */
    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
    private StringValue deviceManufacturer_;
    private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> deviceManufacturerBuilder_;
    private StringValue deviceModel_;
    private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> deviceModelBuilder_;

    public static final Descriptors.Descriptor getDescriptor() {
      return Profile.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Profile.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_fieldAccessorTable.ensureFieldAccessorsInitialized(HardwareProfile.class, com.obsatro.trace.fcd.ingest.sensoris.HardwareProfile.Builder.class);
    }

    /**
     * Builders are created through newBuilder, toBuilder or newBuilderForType rather than
     * directly.
     */
    private Builder() {
      this.maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      this.maybeForceBuilderInitialization();
    }

    /**
     * Creates all three field builders up front only when the library-wide alwaysUseFieldBuilders
     * flag is set. Otherwise they appear on first use of a nested builder.
     */
    private void maybeForceBuilderInitialization() {
      if (HardwareProfile.alwaysUseFieldBuilders) {
        this.getEnvelopeFieldBuilder();
        this.getDeviceManufacturerFieldBuilder();
        this.getDeviceModelFieldBuilder();
      }

    }

    /**
     * Disposes each field builder so that it detaches from this builder, then drops the plain
     * values and every presence bit, leaving the state newBuilder() would give.
     */
    public Builder clear() {
      super.clear();
      this.bitField0_ = 0;
      this.envelope_ = null;
      if (this.envelopeBuilder_ != null) {
        this.envelopeBuilder_.dispose();
        this.envelopeBuilder_ = null;
      }

      this.deviceManufacturer_ = null;
      if (this.deviceManufacturerBuilder_ != null) {
        this.deviceManufacturerBuilder_.dispose();
        this.deviceManufacturerBuilder_ = null;
      }

      this.deviceModel_ = null;
      if (this.deviceModelBuilder_ != null) {
        this.deviceModelBuilder_.dispose();
        this.deviceModelBuilder_ = null;
      }

      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return Profile.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_descriptor;
    }

    public HardwareProfile getDefaultInstanceForType() {
      return HardwareProfile.getDefaultInstance();
    }

    /**
     * Never throws for this type, because isInitialized on the result always returns true.
     */
    public HardwareProfile build() {
      HardwareProfile result = this.buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      } else {
        return result;
      }
    }

    /**
     * When no presence bit is set, the copy step is skipped and the result keeps all-null fields
     * and a zero mask.
     */
    public HardwareProfile buildPartial() {
      HardwareProfile result = new HardwareProfile(this);
      if (this.bitField0_ != 0) {
        this.buildPartial0(result);
      }

      this.onBuilt();
      return result;
    }

    /**
     * For each present field, takes the value from the field builder when one exists, otherwise
     * from the plain field. The matching bit is collected in to_bitField0_.
     */
    private void buildPartial0(HardwareProfile result) {
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) != 0) {
        result.envelope_ = this.envelopeBuilder_ == null ? this.envelope_ : this.envelopeBuilder_.build();
        to_bitField0_ |= 1;
      }

      if ((from_bitField0_ & 2) != 0) {
        result.deviceManufacturer_ = this.deviceManufacturerBuilder_ == null ? this.deviceManufacturer_ : this.deviceManufacturerBuilder_.build();
        to_bitField0_ |= 2;
      }

      if ((from_bitField0_ & 4) != 0) {
        result.deviceModel_ = this.deviceModelBuilder_ == null ? this.deviceModel_ : this.deviceModelBuilder_.build();
        to_bitField0_ |= 4;
      }

      // Bits are OR-ed into the result's mask. On the freshly constructed result this is the same
      // as assigning them.
      result.bitField0_ |= to_bitField0_;
    }

    public Builder clone() {
      return super.clone();
    }

    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * A HardwareProfile goes to the typed merge below. Any other message type uses the
     * superclass's descriptor-based merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof HardwareProfile) {
        return this.mergeFrom((HardwareProfile)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges only the fields present in other, so absent fields never overwrite values already in
     * this builder. Unknown fields are appended as well.
     */
    public Builder mergeFrom(HardwareProfile other) {
      if (other == HardwareProfile.getDefaultInstance()) {
        return this;
      } else {
        if (other.hasEnvelope()) {
          this.mergeEnvelope(other.getEnvelope());
        }

        if (other.hasDeviceManufacturer()) {
          this.mergeDeviceManufacturer(other.getDeviceManufacturer());
        }

        if (other.hasDeviceModel()) {
          this.mergeDeviceModel(other.getDeviceModel());
        }

        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
        return this;
      }
    }

    /**
     * No field is required, so a builder in any state can be built.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads tags until the end of input, marked by tag 0, or until parseUnknownField reports an
     * end-group tag. Each known tag merges its submessage into the nested builder and sets the
     * presence bit.
     */
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // readMessage merges into the existing nested builder. If field 1 appears twice in
                // the input, the two envelopes are combined rather than the second replacing the
                // first.
                input.readMessage(this.getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 1;
                break;
              case 18:
                input.readMessage(this.getDeviceManufacturerFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 2;
                break;
              case 26:
                input.readMessage(this.getDeviceModelFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 4;
                break;
              // Unrecognized tags are stored as unknown fields, which writeTo emits again later.
              default:
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // If the protocol error wraps an underlying I/O failure, that IOException is rethrown in
          // its place.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so any parent builder still learns that partly merged data
          // changed this builder.
          this.onChanged();
        }

        return this;
      }
    }

    public boolean hasEnvelope() {
      return (this.bitField0_ & 1) != 0;
    }

    /**
     * Reads from the field builder once it exists, because the plain field is null from then on.
     */
    public EventEnvelope getEnvelope() {
      if (this.envelopeBuilder_ == null) {
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
      } else {
        return this.envelopeBuilder_.getMessage();
      }
    }

    /**
     * Replaces the whole envelope and marks it present. A null value is rejected before any state
     * changes in the no-field-builder path.
     */
    public Builder setEnvelope(EventEnvelope value) {
      if (this.envelopeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }

        this.envelope_ = value;
      } else {
        this.envelopeBuilder_.setMessage(value);
      }

      this.bitField0_ |= 1;
      this.onChanged();
      return this;
    }

    /**
     * Calls build() on the given builder right away. Later changes to that builder do not reach
     * this one.
     */
    public Builder setEnvelope(EventEnvelope.Builder builderForValue) {
      if (this.envelopeBuilder_ == null) {
        this.envelope_ = builderForValue.build();
      } else {
        this.envelopeBuilder_.setMessage(builderForValue.build());
      }

      this.bitField0_ |= 1;
      this.onChanged();
      return this;
    }

    /**
     * If an envelope is already present and is not the empty default, the new value is merged
     * field by field through the nested builder. Otherwise the value simply replaces the plain
     * field.
     */
    public Builder mergeEnvelope(EventEnvelope value) {
      if (this.envelopeBuilder_ == null) {
        if ((this.bitField0_ & 1) != 0 && this.envelope_ != null && this.envelope_ != EventEnvelope.getDefaultInstance()) {
          this.getEnvelopeBuilder().mergeFrom(value);
        } else {
          this.envelope_ = value;
        }
      } else {
        this.envelopeBuilder_.mergeFrom(value);
      }

      // Marks the field present when the value ended up in the plain field. In the nested-builder
      // branch, getEnvelopeBuilder has already set the bit.
      if (this.envelope_ != null) {
        this.bitField0_ |= 1;
        this.onChanged();
      }

      return this;
    }

    /**
     * -2 is every bit except 1, so only the envelope bit is cleared. Disposing the field builder
     * lets a later getEnvelopeFieldBuilder start fresh from the default.
     */
    public Builder clearEnvelope() {
      this.bitField0_ &= -2;
      this.envelope_ = null;
      if (this.envelopeBuilder_ != null) {
        this.envelopeBuilder_.dispose();
        this.envelopeBuilder_ = null;
      }

      this.onChanged();
      return this;
    }

    /**
     * Marks the envelope present before handing out the nested builder. Even if the caller changes
     * nothing, the field is then written as an empty message.
     */
    public EventEnvelope.Builder getEnvelopeBuilder() {
      this.bitField0_ |= 1;
      this.onChanged();
      return this.getEnvelopeFieldBuilder().getBuilder();
    }

    /**
     * Returns a live view through the field builder when one exists, without building a message.
     */
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
      if (this.envelopeBuilder_ != null) {
        return this.envelopeBuilder_.getMessageOrBuilder();
      } else {
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
      }
    }

    /**
     * On first use, wraps the current value, or the default envelope, in a field builder tied to
     * this builder as its parent. The plain field is then nulled so the field builder is the only
     * holder.
     */
    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
      if (this.envelopeBuilder_ == null) {
        this.envelopeBuilder_ = new SingleFieldBuilderV3<>(this.getEnvelope(), this.getParentForChildren(), this.isClean());
        this.envelope_ = null;
      }

      return this.envelopeBuilder_;
    }

    public boolean hasDeviceManufacturer() {
      return (this.bitField0_ & 2) != 0;
    }

    /**
     * The manufacturer accessors follow the envelope pattern, using presence bit 2.
     */
    public StringValue getDeviceManufacturer() {
      if (this.deviceManufacturerBuilder_ == null) {
        return this.deviceManufacturer_ == null ? StringValue.getDefaultInstance() : this.deviceManufacturer_;
      } else {
        return this.deviceManufacturerBuilder_.getMessage();
      }
    }

    /**
     * A null value throws only when no field builder exists yet.
     */
    public Builder setDeviceManufacturer(StringValue value) {
      if (this.deviceManufacturerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }

        this.deviceManufacturer_ = value;
      } else {
        this.deviceManufacturerBuilder_.setMessage(value);
      }

      this.bitField0_ |= 2;
      this.onChanged();
      return this;
    }

    public Builder setDeviceManufacturer(StringValue.Builder builderForValue) {
      if (this.deviceManufacturerBuilder_ == null) {
        this.deviceManufacturer_ = builderForValue.build();
      } else {
        this.deviceManufacturerBuilder_.setMessage(builderForValue.build());
      }

      this.bitField0_ |= 2;
      this.onChanged();
      return this;
    }

    /**
     * Merges into an existing non-default manufacturer through the nested builder, and otherwise
     * replaces it.
     */
    public Builder mergeDeviceManufacturer(StringValue value) {
      if (this.deviceManufacturerBuilder_ == null) {
        if ((this.bitField0_ & 2) != 0 && this.deviceManufacturer_ != null && this.deviceManufacturer_ != StringValue.getDefaultInstance()) {
          this.getDeviceManufacturerBuilder().mergeFrom(value);
        } else {
          this.deviceManufacturer_ = value;
        }
      } else {
        this.deviceManufacturerBuilder_.mergeFrom(value);
      }

      if (this.deviceManufacturer_ != null) {
        this.bitField0_ |= 2;
        this.onChanged();
      }

      return this;
    }

    /**
     * -3 clears bit 2 and leaves the envelope and model bits as they were.
     */
    public Builder clearDeviceManufacturer() {
      this.bitField0_ &= -3;
      this.deviceManufacturer_ = null;
      if (this.deviceManufacturerBuilder_ != null) {
        this.deviceManufacturerBuilder_.dispose();
        this.deviceManufacturerBuilder_ = null;
      }

      this.onChanged();
      return this;
    }

    /**
     * Sets bit 2 before returning the nested builder, so the field counts as present from this
     * call on.
     */
    public StringValue.Builder getDeviceManufacturerBuilder() {
      this.bitField0_ |= 2;
      this.onChanged();
      return this.getDeviceManufacturerFieldBuilder().getBuilder();
    }

    public StringValueOrBuilder getDeviceManufacturerOrBuilder() {
      if (this.deviceManufacturerBuilder_ != null) {
        return this.deviceManufacturerBuilder_.getMessageOrBuilder();
      } else {
        return this.deviceManufacturer_ == null ? StringValue.getDefaultInstance() : this.deviceManufacturer_;
      }
    }

    /**
     * Moves the current manufacturer, or the empty default, into a new field builder and nulls the
     * plain field.
     */
    private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getDeviceManufacturerFieldBuilder() {
      if (this.deviceManufacturerBuilder_ == null) {
        this.deviceManufacturerBuilder_ = new SingleFieldBuilderV3<>(this.getDeviceManufacturer(), this.getParentForChildren(), this.isClean());
        this.deviceManufacturer_ = null;
      }

      return this.deviceManufacturerBuilder_;
    }

    public boolean hasDeviceModel() {
      return (this.bitField0_ & 4) != 0;
    }

    /**
     * The model accessors repeat the same pattern with presence bit 4.
     */
    public StringValue getDeviceModel() {
      if (this.deviceModelBuilder_ == null) {
        return this.deviceModel_ == null ? StringValue.getDefaultInstance() : this.deviceModel_;
      } else {
        return this.deviceModelBuilder_.getMessage();
      }
    }

    /**
     * Same null rule as setDeviceManufacturer: a null is rejected only on the no-field-builder
     * path.
     */
    public Builder setDeviceModel(StringValue value) {
      if (this.deviceModelBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }

        this.deviceModel_ = value;
      } else {
        this.deviceModelBuilder_.setMessage(value);
      }

      this.bitField0_ |= 4;
      this.onChanged();
      return this;
    }

    public Builder setDeviceModel(StringValue.Builder builderForValue) {
      if (this.deviceModelBuilder_ == null) {
        this.deviceModel_ = builderForValue.build();
      } else {
        this.deviceModelBuilder_.setMessage(builderForValue.build());
      }

      this.bitField0_ |= 4;
      this.onChanged();
      return this;
    }

    /**
     * A value merged into an already present, non-default model is combined field by field, and
     * otherwise stored as is.
     */
    public Builder mergeDeviceModel(StringValue value) {
      if (this.deviceModelBuilder_ == null) {
        if ((this.bitField0_ & 4) != 0 && this.deviceModel_ != null && this.deviceModel_ != StringValue.getDefaultInstance()) {
          this.getDeviceModelBuilder().mergeFrom(value);
        } else {
          this.deviceModel_ = value;
        }
      } else {
        this.deviceModelBuilder_.mergeFrom(value);
      }

      if (this.deviceModel_ != null) {
        this.bitField0_ |= 4;
        this.onChanged();
      }

      return this;
    }

    /**
     * -5 clears only bit 4.
     */
    public Builder clearDeviceModel() {
      this.bitField0_ &= -5;
      this.deviceModel_ = null;
      if (this.deviceModelBuilder_ != null) {
        this.deviceModelBuilder_.dispose();
        this.deviceModelBuilder_ = null;
      }

      this.onChanged();
      return this;
    }

    /**
     * Marks the model present before exposing its nested builder.
     */
    public StringValue.Builder getDeviceModelBuilder() {
      this.bitField0_ |= 4;
      this.onChanged();
      return this.getDeviceModelFieldBuilder().getBuilder();
    }

    public StringValueOrBuilder getDeviceModelOrBuilder() {
      if (this.deviceModelBuilder_ != null) {
        return this.deviceModelBuilder_.getMessageOrBuilder();
      } else {
        return this.deviceModel_ == null ? StringValue.getDefaultInstance() : this.deviceModel_;
      }
    }

    /**
     * Moves the model into a field builder on first use, and from then on the plain field stays
     * null.
     */
    private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getDeviceModelFieldBuilder() {
      if (this.deviceModelBuilder_ == null) {
        this.deviceModelBuilder_ = new SingleFieldBuilderV3<>(this.getDeviceModel(), this.getParentForChildren(), this.isClean());
        this.deviceModel_ = null;
      }

      return this.deviceModelBuilder_;
    }

    /**
     * These only narrow the return type so chained calls stay typed as this Builder.
     */
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }
}
