/*
 * Holds five repeated identifier lists, one of Entity messages and four of StringValue wrappers,
 * as an immutable protobuf message paired with a mutable Builder. Data comes in through the
 * Builder's set, add and merge methods, or through PARSER, which runs Builder.mergeFrom over a
 * CodedInputStream and then buildPartial. It goes out through writeTo, which writes fields 1 to 5
 * in order and then the unknown fields. The Builder keeps each list either as a plain list whose
 * ownership is tracked by one bit of bitField0_ or inside a RepeatedFieldBuilderV3, and its
 * accessors branch on which form is live. The built message caches its size and hash, which
 * depends on its lists staying unchanged after buildPartial hands them over.
 */
package org.sensoris.types.job;

import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import java.util.List;

import org.sensoris.types.base.Entity;
import org.sensoris.types.base.EntityOrBuilder;

/**
 * Protobuf type {@code org.sensoris.types.job.Ids}
 */
public final class Ids extends com.google.protobuf.GeneratedMessageV3
    implements
    // @@protoc_insertion_point(message_implements:org.sensoris.types.job.Ids)
    IdsOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use Ids.newBuilder() to construct.
  private Ids(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this. The five list fields are still null when it returns and are
    // assigned by buildPartialRepeatedFields right after, so the object must not be read before
    // that call finishes.
    super(builder);
  }
  private Ids() {
    // Only the default instance and newInstance go through this constructor. Filling the lists
    // with the shared empty list lets getters, writeTo and getSerializedSize iterate them without
    // null checks.
    submitter_ = java.util.Collections.emptyList();
    jobId_ = java.util.Collections.emptyList();
    vehicleFleetId_ = java.util.Collections.emptyList();
    vehicleId_ = java.util.Collections.emptyList();
    driverId_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Runtime factory hook that returns a fresh empty message; the UnusedPrivateParameter argument
    // carries no data.
    return new Ids();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from SensorisJobTypes and describes the five fields for reflective
    // access. hashCode also folds its hash into every message hash.
    return SensorisJobTypes.internal_static_sensoris_protobuf_types_job_Ids_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is static state that is set up lazily on first reflective use. Passing
    // both Ids and Builder lets it bind getters on the message and setters on the builder.
    return SensorisJobTypes.internal_static_sensoris_protobuf_types_job_Ids_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Ids.class, Builder.class);
  }

  /**
   * Besides naming the field, this number is mixed into hashCode. On the wire, field 1 with
   * length-delimited encoding becomes tag (1 << 3) | 2 = 10, the case that mergeFrom matches.
   */
  public static final int SUBMITTER_FIELD_NUMBER = 1;
  /**
   * On a built message this list is one of four things: the shared empty list, an unmodifiable
   * view handed over by buildPartialRepeatedFields, a list produced by the field builder, or a
   * list adopted from another message through mergeFrom. Builder code copies before writing, so
   * one list instance can sit in several messages without any of them changing.
   */
  @SuppressWarnings("serial")
  private List<Entity> submitter_;
  /**
   * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
   */
  @Override
  public List<Entity> getSubmitterList() {
    // Returns the stored list itself rather than a copy. This relies on the list being
    // unmodifiable or empty, as set up by the Builder.
    return submitter_;
  }
  /**
   * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
   */
  @Override
  public List<? extends EntityOrBuilder>
      getSubmitterOrBuilderList() {
    // Returns the same list object under the OrBuilder element type, since an Entity can be read
    // wherever an EntityOrBuilder is expected.
    return submitter_;
  }
  /**
   * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
   */
  @Override
  public int getSubmitterCount() {
    // A count of zero means the field is absent: writeTo emits nothing for it and hashCode skips
    // it.
    return submitter_.size();
  }
  /**
   * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
   */
  @Override
  public Entity getSubmitter(int index) {
    // The index must lie in 0 to getSubmitterCount() - 1; outside that range the list throws
    // IndexOutOfBoundsException.
    return submitter_.get(index);
  }
  /**
   * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
   */
  @Override
  public EntityOrBuilder getSubmitterOrBuilder(
      int index) {
    return submitter_.get(index);
  }

  /**
   * Field 2 travels under tag (2 << 3) | 2 = 18, which mergeFrom matches.
   */
  public static final int JOB_ID_FIELD_NUMBER = 2;
  /**
   * Each element is a StringValue message rather than a bare string. Every element therefore costs
   * its own tag and length prefix in getSerializedSize.
   */
  @SuppressWarnings("serial")
  private List<StringValue> jobId_;
  /**
   * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
   */
  @Override
  public List<StringValue> getJobIdList() {
    // Follows the same sharing rules as submitter_: the returned list is the stored instance and
    // callers must not modify it.
    return jobId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
   */
  @Override
  public List<? extends StringValueOrBuilder>
      getJobIdOrBuilderList() {
    return jobId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
   */
  @Override
  public int getJobIdCount() {
    return jobId_.size();
  }
  /**
   * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
   */
  @Override
  public StringValue getJobId(int index) {
    return jobId_.get(index);
  }
  /**
   * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
   */
  @Override
  public StringValueOrBuilder getJobIdOrBuilder(
      int index) {
    return jobId_.get(index);
  }

  /**
   * Field 3 travels under tag (3 << 3) | 2 = 26.
   */
  public static final int VEHICLE_FLEET_ID_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private List<StringValue> vehicleFleetId_;
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
   */
  @Override
  public List<StringValue> getVehicleFleetIdList() {
    return vehicleFleetId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
   */
  @Override
  public List<? extends StringValueOrBuilder>
      getVehicleFleetIdOrBuilderList() {
    return vehicleFleetId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
   */
  @Override
  public int getVehicleFleetIdCount() {
    return vehicleFleetId_.size();
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
   */
  @Override
  public StringValue getVehicleFleetId(int index) {
    // Throws IndexOutOfBoundsException for an index at or beyond getVehicleFleetIdCount().
    return vehicleFleetId_.get(index);
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
   */
  @Override
  public StringValueOrBuilder getVehicleFleetIdOrBuilder(
      int index) {
    return vehicleFleetId_.get(index);
  }

  /**
   * Field 4 travels under tag (4 << 3) | 2 = 34.
   */
  public static final int VEHICLE_ID_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private List<StringValue> vehicleId_;
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
   */
  @Override
  public List<StringValue> getVehicleIdList() {
    return vehicleId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
   */
  @Override
  public List<? extends StringValueOrBuilder>
      getVehicleIdOrBuilderList() {
    return vehicleId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
   */
  @Override
  public int getVehicleIdCount() {
    return vehicleId_.size();
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
   */
  @Override
  public StringValue getVehicleId(int index) {
    return vehicleId_.get(index);
  }
  /**
   * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
   */
  @Override
  public StringValueOrBuilder getVehicleIdOrBuilder(
      int index) {
    return vehicleId_.get(index);
  }

  /**
   * Field 5 travels under tag (5 << 3) | 2 = 42, the last field case in mergeFrom.
   */
  public static final int DRIVER_ID_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private List<StringValue> driverId_;
  /**
   * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
   */
  @Override
  public List<StringValue> getDriverIdList() {
    return driverId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
   */
  @Override
  public List<? extends StringValueOrBuilder>
      getDriverIdOrBuilderList() {
    return driverId_;
  }
  /**
   * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
   */
  @Override
  public int getDriverIdCount() {
    return driverId_.size();
  }
  /**
   * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
   */
  @Override
  public StringValue getDriverId(int index) {
    return driverId_.get(index);
  }
  /**
   * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
   */
  @Override
  public StringValueOrBuilder getDriverIdOrBuilder(
      int index) {
    return driverId_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means checked and true, and 0 would mean
   * checked and false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // Reads the cache once into a local so the two tests below see one consistent value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field contents are checked here, so the first call stores 1 and each later call returns
    // true from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the fields in ascending number, with each list element as its own length-delimited
   * record; an empty list writes nothing. The byte count written must equal getSerializedSize, so
   * the two methods visit the same elements under the same field numbers.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    for (int i = 0; i < submitter_.size(); i++) {
      output.writeMessage(1, submitter_.get(i));
    }
    for (int i = 0; i < jobId_.size(); i++) {
      output.writeMessage(2, jobId_.get(i));
    }
    for (int i = 0; i < vehicleFleetId_.size(); i++) {
      output.writeMessage(3, vehicleFleetId_.get(i));
    }
    for (int i = 0; i < vehicleId_.size(); i++) {
      output.writeMessage(4, vehicleId_.get(i));
    }
    for (int i = 0; i < driverId_.size(); i++) {
      output.writeMessage(5, driverId_.get(i));
    }
    // Unknown fields go last. Bytes for field numbers this class does not know therefore survive a
    // parse-and-write round trip, but they end up after the known fields rather than at their
    // original position.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Caching works because a built message does not change.
    int size = memoizedSize;
    if (size != -1) return size;

    // computeMessageSize adds the tag, the varint length prefix and the element's own size. For
    // example, a job_id element of 5 bytes costs 1 byte for tag 18, 1 length byte and 5 bytes, 7
    // in all.
    size = 0;
    for (int i = 0; i < submitter_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, submitter_.get(i));
    }
    for (int i = 0; i < jobId_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, jobId_.get(i));
    }
    for (int i = 0; i < vehicleFleetId_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, vehicleFleetId_.get(i));
    }
    for (int i = 0; i < vehicleId_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, vehicleId_.get(i));
    }
    for (int i = 0; i < driverId_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, driverId_.get(i));
    }
    // Unknown-field bytes count too, matching their write at the end of writeTo.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-Ids argument goes to the superclass comparison instead of returning false outright.
    if (!(obj instanceof Ids)) {
      return super.equals(obj);
    }
    Ids other = (Ids) obj;

    // List.equals is order-sensitive, so the same identifiers in a different order make two
    // messages unequal. An empty list equals any other empty list, whatever its implementation.
    if (!getSubmitterList()
        .equals(other.getSubmitterList())) return false;
    if (!getJobIdList()
        .equals(other.getJobIdList())) return false;
    if (!getVehicleFleetIdList()
        .equals(other.getVehicleFleetIdList())) return false;
    if (!getVehicleIdList()
        .equals(other.getVehicleIdList())) return false;
    if (!getDriverIdList()
        .equals(other.getDriverIdList())) return false;
    // Unknown fields count as well, so two messages with identical known fields but different
    // unparsed bytes are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed. A hash that happens to come out as 0 is recomputed on each
    // call, but the result stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor hash separates Ids from other message types that have identical
    // field contents.
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number and list hash are folded in only for a non-empty list, which keeps hashCode
    // consistent with equals: an empty list adds nothing. Including the number means that moving
    // the same list to another field changes the hash.
    if (getSubmitterCount() > 0) {
      hash = (37 * hash) + SUBMITTER_FIELD_NUMBER;
      hash = (53 * hash) + getSubmitterList().hashCode();
    }
    if (getJobIdCount() > 0) {
      hash = (37 * hash) + JOB_ID_FIELD_NUMBER;
      hash = (53 * hash) + getJobIdList().hashCode();
    }
    if (getVehicleFleetIdCount() > 0) {
      hash = (37 * hash) + VEHICLE_FLEET_ID_FIELD_NUMBER;
      hash = (53 * hash) + getVehicleFleetIdList().hashCode();
    }
    if (getVehicleIdCount() > 0) {
      hash = (37 * hash) + VEHICLE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getVehicleIdList().hashCode();
    }
    if (getDriverIdCount() > 0) {
      hash = (37 * hash) + DRIVER_ID_FIELD_NUMBER;
      hash = (53 * hash) + getDriverIdList().hashCode();
    }
    // Unknown fields are mixed in last, matching their role in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The byte-based parse methods delegate straight to PARSER and report malformed input as
   * InvalidProtocolBufferException.
   */
  public static Ids parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Ids parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Ids parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Ids parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Ids parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Ids parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream-based variants go through parseWithIOException and declare IOException, since
   * reading the stream itself can fail as well as the decoding.
   */
  public static Ids parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Ids parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static Ids parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static Ids parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Ids parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Ids parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starting from the default instance takes toBuilder's fast path, which yields an empty Builder
   * without merging anything.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Ids prototype) {
    // Starts empty and merges the prototype. Its non-empty lists are adopted by reference, so no
    // elements are copied until the new builder is edited.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds only empty lists, so merging it would add nothing and is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent, so this message can be
    // edited while it sits inside an enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code org.sensoris.types.job.Ids}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:org.sensoris.types.job.Ids)
      IdsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SensorisJobTypes.internal_static_sensoris_protobuf_types_job_Ids_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SensorisJobTypes.internal_static_sensoris_protobuf_types_job_Ids_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Ids.class, Builder.class);
    }

    // Construct using Ids.newBuilder()
    private Builder() {

    }

    /**
     * Used by newBuilderForType(parent) when this builder is nested inside an outer builder.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // The superclass call resets the unknown fields; the steps below then put each list back to
      // its empty state.
      super.clear();
      bitField0_ = 0;
      // With no field builder, the plain list is replaced by the shared empty list rather than
      // cleared in place, because the current list may also belong to a message built earlier.
      if (submitterBuilder_ == null) {
        submitter_ = java.util.Collections.emptyList();
      } else {
        // With a field builder, the field builder keeps ownership and is emptied, and the plain
        // list stays null so the two forms never both hold elements.
        submitter_ = null;
        submitterBuilder_.clear();
      }
      // Clearing the ownership bit means the next add copies from the empty list into a fresh
      // ArrayList.
      bitField0_ = (bitField0_ & ~0x00000001);
      if (jobIdBuilder_ == null) {
        jobId_ = java.util.Collections.emptyList();
      } else {
        jobId_ = null;
        jobIdBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (vehicleFleetIdBuilder_ == null) {
        vehicleFleetId_ = java.util.Collections.emptyList();
      } else {
        vehicleFleetId_ = null;
        vehicleFleetIdBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      if (vehicleIdBuilder_ == null) {
        vehicleId_ = java.util.Collections.emptyList();
      } else {
        vehicleId_ = null;
        vehicleIdBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      if (driverIdBuilder_ == null) {
        driverId_ = java.util.Collections.emptyList();
      } else {
        driverId_ = null;
        driverIdBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return SensorisJobTypes.internal_static_sensoris_protobuf_types_job_Ids_descriptor;
    }

    @Override
    public Ids getDefaultInstanceForType() {
      return Ids.getDefaultInstance();
    }

    @Override
    public Ids build() {
      // build differs from buildPartial only by the isInitialized check, and for Ids that check
      // looks at no field contents.
      Ids result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Ids buildPartial() {
      // The new message is created through the private constructor; its lists are then moved
      // across by buildPartialRepeatedFields.
      Ids result = new Ids(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Moves each list into the result without copying it. For a plain list the builder keeps the
     * same list, wraps it unmodifiable and clears its ownership bit, so a later edit copies first.
     * For example, addJobId(a) sets bit 0x2 with jobId_ = [a]. buildPartial then gives the message
     * a view of [a] and clears the bit. A following addJobId(b) copies into a new ArrayList [a,
     * b], and the message still holds [a].
     */
    private void buildPartialRepeatedFields(Ids result) {
      if (submitterBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          submitter_ = java.util.Collections.unmodifiableList(submitter_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.submitter_ = submitter_;
      } else {
        // In field-builder form, the field builder produces the element list for the message.
        result.submitter_ = submitterBuilder_.build();
      }
      if (jobIdBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          jobId_ = java.util.Collections.unmodifiableList(jobId_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.jobId_ = jobId_;
      } else {
        result.jobId_ = jobIdBuilder_.build();
      }
      if (vehicleFleetIdBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          vehicleFleetId_ = java.util.Collections.unmodifiableList(vehicleFleetId_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.vehicleFleetId_ = vehicleFleetId_;
      } else {
        result.vehicleFleetId_ = vehicleFleetIdBuilder_.build();
      }
      if (vehicleIdBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          vehicleId_ = java.util.Collections.unmodifiableList(vehicleId_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.vehicleId_ = vehicleId_;
      } else {
        result.vehicleId_ = vehicleIdBuilder_.build();
      }
      if (driverIdBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0)) {
          driverId_ = java.util.Collections.unmodifiableList(driverId_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.driverId_ = driverId_;
      } else {
        result.driverId_ = driverIdBuilder_.build();
      }
    }

    private void buildPartial0(Ids result) {
    }

    /**
     * These overrides only call the superclass and narrow the return type to Builder, so calls can
     * be chained without casts.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // An Ids argument goes to the typed merge below; any other message type falls back to the
      // superclass merge, which works from descriptors.
      if (other instanceof Ids) {
        return mergeFrom((Ids)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Ids other) {
      // Merging the default instance adds nothing, so the method returns at once without calling
      // onChanged.
      if (other == Ids.getDefaultInstance()) return this;
      // Repeated fields are concatenated, each field on its own and in number order. For example,
      // if this builder holds job ids [a] and the other message holds [b, c], the result is [a, b,
      // c].
      if (submitterBuilder_ == null) {
        if (!other.submitter_.isEmpty()) {
          if (submitter_.isEmpty()) {
            // When this list is empty, the other message's list is adopted by reference and the
            // ownership bit is cleared. The first later edit therefore copies the list instead of
            // writing into the other message's list.
            submitter_ = other.submitter_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the list is made private first, and then the other elements are appended
            // after the existing ones.
            ensureSubmitterIsMutable();
            submitter_.addAll(other.submitter_);
          }
          // onChanged fires only when elements were actually added.
          onChanged();
        }
      } else {
        if (!other.submitter_.isEmpty()) {
          // An empty field builder is disposed of and replaced by the other list directly, so no
          // element is wrapped in a builder when there is nothing to combine with.
          if (submitterBuilder_.isEmpty()) {
            submitterBuilder_.dispose();
            submitterBuilder_ = null;
            submitter_ = other.submitter_;
            bitField0_ = (bitField0_ & ~0x00000001);
            // alwaysUseFieldBuilders is a runtime switch. When it is set, the field builder is
            // recreated at once around the adopted list, with ownership false because the bit was
            // just cleared.
            submitterBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getSubmitterFieldBuilder() : null;
          } else {
            // A non-empty field builder receives the other elements appended after its own.
            submitterBuilder_.addAllMessages(other.submitter_);
          }
        }
      }
      if (jobIdBuilder_ == null) {
        if (!other.jobId_.isEmpty()) {
          if (jobId_.isEmpty()) {
            jobId_ = other.jobId_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureJobIdIsMutable();
            jobId_.addAll(other.jobId_);
          }
          onChanged();
        }
      } else {
        if (!other.jobId_.isEmpty()) {
          if (jobIdBuilder_.isEmpty()) {
            jobIdBuilder_.dispose();
            jobIdBuilder_ = null;
            jobId_ = other.jobId_;
            bitField0_ = (bitField0_ & ~0x00000002);
            jobIdBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getJobIdFieldBuilder() : null;
          } else {
            jobIdBuilder_.addAllMessages(other.jobId_);
          }
        }
      }
      if (vehicleFleetIdBuilder_ == null) {
        if (!other.vehicleFleetId_.isEmpty()) {
          if (vehicleFleetId_.isEmpty()) {
            vehicleFleetId_ = other.vehicleFleetId_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureVehicleFleetIdIsMutable();
            vehicleFleetId_.addAll(other.vehicleFleetId_);
          }
          onChanged();
        }
      } else {
        if (!other.vehicleFleetId_.isEmpty()) {
          if (vehicleFleetIdBuilder_.isEmpty()) {
            vehicleFleetIdBuilder_.dispose();
            vehicleFleetIdBuilder_ = null;
            vehicleFleetId_ = other.vehicleFleetId_;
            bitField0_ = (bitField0_ & ~0x00000004);
            vehicleFleetIdBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getVehicleFleetIdFieldBuilder() : null;
          } else {
            vehicleFleetIdBuilder_.addAllMessages(other.vehicleFleetId_);
          }
        }
      }
      if (vehicleIdBuilder_ == null) {
        if (!other.vehicleId_.isEmpty()) {
          if (vehicleId_.isEmpty()) {
            vehicleId_ = other.vehicleId_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureVehicleIdIsMutable();
            vehicleId_.addAll(other.vehicleId_);
          }
          onChanged();
        }
      } else {
        if (!other.vehicleId_.isEmpty()) {
          if (vehicleIdBuilder_.isEmpty()) {
            vehicleIdBuilder_.dispose();
            vehicleIdBuilder_ = null;
            vehicleId_ = other.vehicleId_;
            bitField0_ = (bitField0_ & ~0x00000008);
            vehicleIdBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getVehicleIdFieldBuilder() : null;
          } else {
            vehicleIdBuilder_.addAllMessages(other.vehicleId_);
          }
        }
      }
      if (driverIdBuilder_ == null) {
        if (!other.driverId_.isEmpty()) {
          if (driverId_.isEmpty()) {
            driverId_ = other.driverId_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureDriverIdIsMutable();
            driverId_.addAll(other.driverId_);
          }
          onChanged();
        }
      } else {
        if (!other.driverId_.isEmpty()) {
          if (driverIdBuilder_.isEmpty()) {
            driverIdBuilder_.dispose();
            driverIdBuilder_ = null;
            driverId_ = other.driverId_;
            bitField0_ = (bitField0_ & ~0x00000010);
            driverIdBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getDriverIdFieldBuilder() : null;
          } else {
            driverIdBuilder_.addAllMessages(other.driverId_);
          }
        }
      }
      // The other message's unknown fields are merged into this builder's set, and then one final
      // onChanged covers the whole merge.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The Builder performs no field checks either, matching Ids.isInitialized.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is read rather than partway through a nested
      // message.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. Any other tag is the field
          // number shifted left by three, combined with the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 as a length-delimited message. The nested Entity is parsed fully
            // and appended, so elements spread through the input pile up in the order they arrive.
            case 10: {
              Entity m =
                  input.readMessage(
                      Entity.parser(),
                      extensionRegistry);
              // Parsed elements go to whichever form currently holds the list, which keeps the
              // plain-list and field-builder forms exclusive.
              if (submitterBuilder_ == null) {
                ensureSubmitterIsMutable();
                submitter_.add(m);
              } else {
                submitterBuilder_.addMessage(m);
              }
              break;
            } // case 10
            // Tags 18, 26, 34 and 42 follow the same pattern for fields 2 to 5, each reading one
            // StringValue.
            case 18: {
              StringValue m =
                  input.readMessage(
                      StringValue.parser(),
                      extensionRegistry);
              if (jobIdBuilder_ == null) {
                ensureJobIdIsMutable();
                jobId_.add(m);
              } else {
                jobIdBuilder_.addMessage(m);
              }
              break;
            } // case 18
            case 26: {
              StringValue m =
                  input.readMessage(
                      StringValue.parser(),
                      extensionRegistry);
              if (vehicleFleetIdBuilder_ == null) {
                ensureVehicleFleetIdIsMutable();
                vehicleFleetId_.add(m);
              } else {
                vehicleFleetIdBuilder_.addMessage(m);
              }
              break;
            } // case 26
            case 34: {
              StringValue m =
                  input.readMessage(
                      StringValue.parser(),
                      extensionRegistry);
              if (vehicleIdBuilder_ == null) {
                ensureVehicleIdIsMutable();
                vehicleId_.add(m);
              } else {
                vehicleIdBuilder_.addMessage(m);
              }
              break;
            } // case 34
            case 42: {
              StringValue m =
                  input.readMessage(
                      StringValue.parser(),
                      extensionRegistry);
              if (driverIdBuilder_ == null) {
                ensureDriverIdIsMutable();
                driverId_.add(m);
              } else {
                driverIdBuilder_.addMessage(m);
              }
              break;
            } // case 42
            // Unmatched tags are stored as unknown fields rather than dropped. This includes a
            // known field number sent with another wire type, such as field 2 encoded as tag 16.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException turns a protocol exception that only wraps a stream failure back into
        // the original IOException, so callers see the real cause.
        throw e.unwrapIOException();
      } finally {
        // Runs whether parsing succeeds or fails, so listeners learn about elements merged before
        // an error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to submitter_, jobId_, vehicleFleetId_, vehicleId_
     * and driverId_ in that order. A set bit means that plain list is a private ArrayList this
     * builder may edit in place. A clear bit means the list may be shared and must be copied
     * before any write.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list with its bit clear, so nothing is allocated until
     * the first write.
     */
    private List<Entity> submitter_ =
      java.util.Collections.emptyList();
    private void ensureSubmitterIsMutable() {
      // Copies only when the bit is clear, so repeated adds reuse one ArrayList. The copy also
      // detaches the builder from a list handed to a built message or adopted from another one.
      if (!((bitField0_ & 0x00000001) != 0)) {
        submitter_ = new java.util.ArrayList<Entity>(submitter_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until an element builder is requested. While it is set, it owns the elements and
     * submitter_ stays null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        Entity, Entity.Builder, EntityOrBuilder> submitterBuilder_;

    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public List<Entity> getSubmitterList() {
      // Returns an unmodifiable view so callers cannot bypass the ownership bit. The view follows
      // in-place edits, but not a later copy made by ensureSubmitterIsMutable.
      if (submitterBuilder_ == null) {
        return java.util.Collections.unmodifiableList(submitter_);
      } else {
        return submitterBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public int getSubmitterCount() {
      // Counts from whichever form is live, since the other form is null or stale.
      if (submitterBuilder_ == null) {
        return submitter_.size();
      } else {
        return submitterBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Entity getSubmitter(int index) {
      if (submitterBuilder_ == null) {
        return submitter_.get(index);
      } else {
        return submitterBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder setSubmitter(
        int index, Entity value) {
      if (submitterBuilder_ == null) {
        // The plain list is an ArrayList, which would accept null, so null is rejected explicitly
        // here. The field-builder branch passes the value straight to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSubmitterIsMutable();
        submitter_.set(index, value);
        onChanged();
      } else {
        submitterBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder setSubmitter(
        int index, Entity.Builder builderForValue) {
      if (submitterBuilder_ == null) {
        ensureSubmitterIsMutable();
        // The argument builder is built at call time and the resulting message is stored, not the
        // builder itself.
        submitter_.set(index, builderForValue.build());
        onChanged();
      } else {
        submitterBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder addSubmitter(Entity value) {
      if (submitterBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSubmitterIsMutable();
        submitter_.add(value);
        onChanged();
      } else {
        submitterBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder addSubmitter(
        int index, Entity value) {
      if (submitterBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSubmitterIsMutable();
        // The index may equal the current count, which appends at the end; a larger value makes
        // the ArrayList throw IndexOutOfBoundsException.
        submitter_.add(index, value);
        onChanged();
      } else {
        submitterBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder addSubmitter(
        Entity.Builder builderForValue) {
      if (submitterBuilder_ == null) {
        ensureSubmitterIsMutable();
        submitter_.add(builderForValue.build());
        onChanged();
      } else {
        submitterBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder addSubmitter(
        int index, Entity.Builder builderForValue) {
      if (submitterBuilder_ == null) {
        ensureSubmitterIsMutable();
        submitter_.add(index, builderForValue.build());
        onChanged();
      } else {
        submitterBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder addAllSubmitter(
        Iterable<? extends Entity> values) {
      if (submitterBuilder_ == null) {
        ensureSubmitterIsMutable();
        // The helper appends the elements of values into the list. ensureSubmitterIsMutable must
        // run first so that a shared list is not written into.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, submitter_);
        onChanged();
      } else {
        submitterBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder clearSubmitter() {
      if (submitterBuilder_ == null) {
        // Resets to the shared empty list instead of clearing in place, since the current list may
        // also belong to a built message.
        submitter_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        submitterBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Builder removeSubmitter(int index) {
      if (submitterBuilder_ == null) {
        ensureSubmitterIsMutable();
        // Later elements shift down by one; an out-of-range index throws.
        submitter_.remove(index);
        onChanged();
      } else {
        submitterBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Entity.Builder getSubmitterBuilder(
        int index) {
      // Requesting an element builder switches the field to field-builder form if it is not
      // already in it. Edits made through the returned builder then show up in the list without
      // another set call.
      return getSubmitterFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public EntityOrBuilder getSubmitterOrBuilder(
        int index) {
      if (submitterBuilder_ == null) {
        return submitter_.get(index);  } else {
        return submitterBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public List<? extends EntityOrBuilder>
         getSubmitterOrBuilderList() {
      // Makes the same choice as getSubmitterList, testing the condition the other way round.
      if (submitterBuilder_ != null) {
        return submitterBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(submitter_);
      }
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Entity.Builder addSubmitterBuilder() {
      // Appends a builder seeded from the default Entity and returns it, so the caller fills in
      // the new element in place.
      return getSubmitterFieldBuilder().addBuilder(
          Entity.getDefaultInstance());
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public Entity.Builder addSubmitterBuilder(
        int index) {
      return getSubmitterFieldBuilder().addBuilder(
          index, Entity.getDefaultInstance());
    }
    /**
     * <code>repeated .sensoris.protobuf.types.base.Entity submitter = 1;</code>
     */
    public List<Entity.Builder>
         getSubmitterBuilderList() {
      return getSubmitterFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        Entity, Entity.Builder, EntityOrBuilder>
        getSubmitterFieldBuilder() {
      if (submitterBuilder_ == null) {
        // The field builder starts from the current list and learns through the bit whether it
        // already owns that list. getParentForChildren routes change notices back to this builder,
        // and isClean passes on this builder's current clean state.
        submitterBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            Entity, Entity.Builder, EntityOrBuilder>(
                submitter_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the plain list leaves the field builder as the only holder of the elements.
        submitter_ = null;
      }
      return submitterBuilder_;
    }

    /**
     * Plain-list form of field 2, following the same ownership scheme as submitter_ but with bit
     * 0x2.
     */
    private List<StringValue> jobId_ =
      java.util.Collections.emptyList();
    private void ensureJobIdIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        // The first write after construction, build or adoption copies into a fresh ArrayList. For
        // example, after mergeFrom adopted another message's list [x], addJobId(y) yields a new
        // list [x, y] and leaves the other message holding [x].
        jobId_ = new java.util.ArrayList<StringValue>(jobId_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Null until a StringValue element builder is requested for field 2; from then on jobId_ is
     * null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder> jobIdBuilder_;

    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public List<StringValue> getJobIdList() {
      if (jobIdBuilder_ == null) {
        // An unmodifiable view of the plain list, so writes must go through the methods that check
        // bit 0x2.
        return java.util.Collections.unmodifiableList(jobId_);
      } else {
        return jobIdBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public int getJobIdCount() {
      if (jobIdBuilder_ == null) {
        return jobId_.size();
      } else {
        return jobIdBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public StringValue getJobId(int index) {
      if (jobIdBuilder_ == null) {
        return jobId_.get(index);
      } else {
        return jobIdBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder setJobId(
        int index, StringValue value) {
      if (jobIdBuilder_ == null) {
        // Explicit null check for the plain-list branch, for the same reason as in setSubmitter.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJobIdIsMutable();
        jobId_.set(index, value);
        onChanged();
      } else {
        jobIdBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder setJobId(
        int index, StringValue.Builder builderForValue) {
      if (jobIdBuilder_ == null) {
        ensureJobIdIsMutable();
        jobId_.set(index, builderForValue.build());
        onChanged();
      } else {
        jobIdBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder addJobId(StringValue value) {
      if (jobIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJobIdIsMutable();
        jobId_.add(value);
        onChanged();
      } else {
        jobIdBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder addJobId(
        int index, StringValue value) {
      if (jobIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJobIdIsMutable();
        // Inserting at an index equal to getJobIdCount() appends; beyond that the ArrayList
        // throws.
        jobId_.add(index, value);
        onChanged();
      } else {
        jobIdBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder addJobId(
        StringValue.Builder builderForValue) {
      if (jobIdBuilder_ == null) {
        ensureJobIdIsMutable();
        jobId_.add(builderForValue.build());
        onChanged();
      } else {
        jobIdBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder addJobId(
        int index, StringValue.Builder builderForValue) {
      if (jobIdBuilder_ == null) {
        ensureJobIdIsMutable();
        jobId_.add(index, builderForValue.build());
        onChanged();
      } else {
        jobIdBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder addAllJobId(
        Iterable<? extends StringValue> values) {
      if (jobIdBuilder_ == null) {
        ensureJobIdIsMutable();
        // Makes the list private first so that appending cannot reach a list shared with a built
        // message.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, jobId_);
        onChanged();
      } else {
        jobIdBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder clearJobId() {
      if (jobIdBuilder_ == null) {
        // Replacing the list and clearing bit 0x2 detaches this builder from any message that
        // shares the old list.
        jobId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        jobIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public Builder removeJobId(int index) {
      if (jobIdBuilder_ == null) {
        ensureJobIdIsMutable();
        jobId_.remove(index);
        onChanged();
      } else {
        jobIdBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public StringValue.Builder getJobIdBuilder(
        int index) {
      // Forces field-builder form for field 2 and returns the live builder of the element at that
      // index.
      return getJobIdFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public StringValueOrBuilder getJobIdOrBuilder(
        int index) {
      if (jobIdBuilder_ == null) {
        return jobId_.get(index);  } else {
        return jobIdBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public List<? extends StringValueOrBuilder>
         getJobIdOrBuilderList() {
      if (jobIdBuilder_ != null) {
        return jobIdBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(jobId_);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public StringValue.Builder addJobIdBuilder() {
      // Appends a new element seeded from the default StringValue and returns its builder for
      // in-place editing.
      return getJobIdFieldBuilder().addBuilder(
          StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public StringValue.Builder addJobIdBuilder(
        int index) {
      return getJobIdFieldBuilder().addBuilder(
          index, StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue job_id = 2;</code>
     */
    public List<StringValue.Builder>
         getJobIdBuilderList() {
      return getJobIdFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder>
        getJobIdFieldBuilder() {
      if (jobIdBuilder_ == null) {
        // Hands the current list and its ownership flag, bit 0x2, to the new field builder.
        jobIdBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder>(
                jobId_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        // From here on jobId_ stays null while jobIdBuilder_ holds the elements.
        jobId_ = null;
      }
      return jobIdBuilder_;
    }

    /**
     * Plain-list form of field 3; bit 0x4 marks it as privately owned.
     */
    private List<StringValue> vehicleFleetId_ =
      java.util.Collections.emptyList();
    private void ensureVehicleFleetIdIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        // Copy-on-first-write for field 3, so lists handed to built messages or adopted by
        // mergeFrom are left untouched.
        vehicleFleetId_ = new java.util.ArrayList<StringValue>(vehicleFleetId_);
        bitField0_ |= 0x00000004;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder> vehicleFleetIdBuilder_;

    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public List<StringValue> getVehicleFleetIdList() {
      if (vehicleFleetIdBuilder_ == null) {
        // Because this is a view, a reference taken earlier stops tracking the builder once
        // ensureVehicleFleetIdIsMutable swaps in a copy.
        return java.util.Collections.unmodifiableList(vehicleFleetId_);
      } else {
        return vehicleFleetIdBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public int getVehicleFleetIdCount() {
      if (vehicleFleetIdBuilder_ == null) {
        return vehicleFleetId_.size();
      } else {
        return vehicleFleetIdBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public StringValue getVehicleFleetId(int index) {
      if (vehicleFleetIdBuilder_ == null) {
        return vehicleFleetId_.get(index);
      } else {
        return vehicleFleetIdBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder setVehicleFleetId(
        int index, StringValue value) {
      if (vehicleFleetIdBuilder_ == null) {
        // Rejects null before it can reach the ArrayList, which would otherwise store it.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.set(index, value);
        onChanged();
      } else {
        vehicleFleetIdBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder setVehicleFleetId(
        int index, StringValue.Builder builderForValue) {
      if (vehicleFleetIdBuilder_ == null) {
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.set(index, builderForValue.build());
        onChanged();
      } else {
        vehicleFleetIdBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder addVehicleFleetId(StringValue value) {
      if (vehicleFleetIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.add(value);
        onChanged();
      } else {
        vehicleFleetIdBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder addVehicleFleetId(
        int index, StringValue value) {
      if (vehicleFleetIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.add(index, value);
        onChanged();
      } else {
        vehicleFleetIdBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder addVehicleFleetId(
        StringValue.Builder builderForValue) {
      if (vehicleFleetIdBuilder_ == null) {
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.add(builderForValue.build());
        onChanged();
      } else {
        vehicleFleetIdBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder addVehicleFleetId(
        int index, StringValue.Builder builderForValue) {
      if (vehicleFleetIdBuilder_ == null) {
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.add(index, builderForValue.build());
        onChanged();
      } else {
        vehicleFleetIdBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder addAllVehicleFleetId(
        Iterable<? extends StringValue> values) {
      if (vehicleFleetIdBuilder_ == null) {
        ensureVehicleFleetIdIsMutable();
        // Appends after making the list private, in the iteration order of values.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, vehicleFleetId_);
        onChanged();
      } else {
        vehicleFleetIdBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder clearVehicleFleetId() {
      if (vehicleFleetIdBuilder_ == null) {
        // Resets by replacement rather than in place, because the old list may be shared.
        vehicleFleetId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        vehicleFleetIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public Builder removeVehicleFleetId(int index) {
      if (vehicleFleetIdBuilder_ == null) {
        ensureVehicleFleetIdIsMutable();
        vehicleFleetId_.remove(index);
        onChanged();
      } else {
        vehicleFleetIdBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public StringValue.Builder getVehicleFleetIdBuilder(
        int index) {
      // Switches field 3 to field-builder form and returns the builder of one element.
      return getVehicleFleetIdFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public StringValueOrBuilder getVehicleFleetIdOrBuilder(
        int index) {
      if (vehicleFleetIdBuilder_ == null) {
        return vehicleFleetId_.get(index);  } else {
        return vehicleFleetIdBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public List<? extends StringValueOrBuilder>
         getVehicleFleetIdOrBuilderList() {
      if (vehicleFleetIdBuilder_ != null) {
        return vehicleFleetIdBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(vehicleFleetId_);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public StringValue.Builder addVehicleFleetIdBuilder() {
      return getVehicleFleetIdFieldBuilder().addBuilder(
          StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public StringValue.Builder addVehicleFleetIdBuilder(
        int index) {
      return getVehicleFleetIdFieldBuilder().addBuilder(
          index, StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_fleet_id = 3;</code>
     */
    public List<StringValue.Builder>
         getVehicleFleetIdBuilderList() {
      return getVehicleFleetIdFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder>
        getVehicleFleetIdFieldBuilder() {
      if (vehicleFleetIdBuilder_ == null) {
        // Wraps the current list, telling the field builder through bit 0x4 whether the list is
        // already private.
        vehicleFleetIdBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder>(
                vehicleFleetId_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // Leaves the field builder as the only holder of field 3's elements.
        vehicleFleetId_ = null;
      }
      return vehicleFleetIdBuilder_;
    }

    /**
     * Plain-list form of field 4; bit 0x8 marks it as privately owned.
     */
    private List<StringValue> vehicleId_ =
      java.util.Collections.emptyList();
    private void ensureVehicleIdIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        // Copy-on-first-write for field 4, with the same reasoning as for the other lists.
        vehicleId_ = new java.util.ArrayList<StringValue>(vehicleId_);
        bitField0_ |= 0x00000008;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder> vehicleIdBuilder_;

    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public List<StringValue> getVehicleIdList() {
      if (vehicleIdBuilder_ == null) {
        return java.util.Collections.unmodifiableList(vehicleId_);
      } else {
        return vehicleIdBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public int getVehicleIdCount() {
      if (vehicleIdBuilder_ == null) {
        return vehicleId_.size();
      } else {
        return vehicleIdBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public StringValue getVehicleId(int index) {
      if (vehicleIdBuilder_ == null) {
        return vehicleId_.get(index);
      } else {
        return vehicleIdBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder setVehicleId(
        int index, StringValue value) {
      if (vehicleIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehicleIdIsMutable();
        // set replaces the element at an existing index and cannot grow the list; an index equal
        // to the count throws.
        vehicleId_.set(index, value);
        onChanged();
      } else {
        vehicleIdBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder setVehicleId(
        int index, StringValue.Builder builderForValue) {
      if (vehicleIdBuilder_ == null) {
        ensureVehicleIdIsMutable();
        vehicleId_.set(index, builderForValue.build());
        onChanged();
      } else {
        vehicleIdBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder addVehicleId(StringValue value) {
      if (vehicleIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehicleIdIsMutable();
        // Appends to the private list after the null check and ownership step.
        vehicleId_.add(value);
        onChanged();
      } else {
        vehicleIdBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder addVehicleId(
        int index, StringValue value) {
      if (vehicleIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehicleIdIsMutable();
        vehicleId_.add(index, value);
        onChanged();
      } else {
        vehicleIdBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder addVehicleId(
        StringValue.Builder builderForValue) {
      if (vehicleIdBuilder_ == null) {
        ensureVehicleIdIsMutable();
        vehicleId_.add(builderForValue.build());
        onChanged();
      } else {
        vehicleIdBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder addVehicleId(
        int index, StringValue.Builder builderForValue) {
      if (vehicleIdBuilder_ == null) {
        ensureVehicleIdIsMutable();
        vehicleId_.add(index, builderForValue.build());
        onChanged();
      } else {
        vehicleIdBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder addAllVehicleId(
        Iterable<? extends StringValue> values) {
      if (vehicleIdBuilder_ == null) {
        ensureVehicleIdIsMutable();
        // Ownership is secured before the bulk append, as with the other addAll methods.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, vehicleId_);
        onChanged();
      } else {
        vehicleIdBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder clearVehicleId() {
      if (vehicleIdBuilder_ == null) {
        // Replacement instead of an in-place clear keeps messages built earlier unaffected.
        vehicleId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        vehicleIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public Builder removeVehicleId(int index) {
      if (vehicleIdBuilder_ == null) {
        ensureVehicleIdIsMutable();
        vehicleId_.remove(index);
        onChanged();
      } else {
        vehicleIdBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public StringValue.Builder getVehicleIdBuilder(
        int index) {
      return getVehicleIdFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public StringValueOrBuilder getVehicleIdOrBuilder(
        int index) {
      if (vehicleIdBuilder_ == null) {
        // Returns the stored StringValue itself in plain form, or the live element builder view in
        // field-builder form.
        return vehicleId_.get(index);  } else {
        return vehicleIdBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public List<? extends StringValueOrBuilder>
         getVehicleIdOrBuilderList() {
      if (vehicleIdBuilder_ != null) {
        return vehicleIdBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(vehicleId_);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public StringValue.Builder addVehicleIdBuilder() {
      return getVehicleIdFieldBuilder().addBuilder(
          StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public StringValue.Builder addVehicleIdBuilder(
        int index) {
      // Inserts a new default-seeded element at the index and returns its builder; the index may
      // equal the count to append.
      return getVehicleIdFieldBuilder().addBuilder(
          index, StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue vehicle_id = 4;</code>
     */
    public List<StringValue.Builder>
         getVehicleIdBuilderList() {
      return getVehicleIdFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder>
        getVehicleIdFieldBuilder() {
      if (vehicleIdBuilder_ == null) {
        // Builds the field-builder form of field 4 from the current list and bit 0x8.
        vehicleIdBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder>(
                vehicleId_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        vehicleId_ = null;
      }
      return vehicleIdBuilder_;
    }

    /**
     * Plain-list form of field 5; bit 0x10 marks it as privately owned.
     */
    private List<StringValue> driverId_ =
      java.util.Collections.emptyList();
    private void ensureDriverIdIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        // Copy-on-first-write for field 5: the copy happens once, after which adds reuse the same
        // ArrayList until the next buildPartial clears the bit.
        driverId_ = new java.util.ArrayList<StringValue>(driverId_);
        bitField0_ |= 0x00000010;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder> driverIdBuilder_;

    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public List<StringValue> getDriverIdList() {
      if (driverIdBuilder_ == null) {
        return java.util.Collections.unmodifiableList(driverId_);
      } else {
        return driverIdBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public int getDriverIdCount() {
      if (driverIdBuilder_ == null) {
        return driverId_.size();
      } else {
        return driverIdBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public StringValue getDriverId(int index) {
      if (driverIdBuilder_ == null) {
        return driverId_.get(index);
      } else {
        return driverIdBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder setDriverId(
        int index, StringValue value) {
      if (driverIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDriverIdIsMutable();
        // Null is rejected here because the ArrayList would accept it and writeTo would later fail
        // on it.
        driverId_.set(index, value);
        onChanged();
      } else {
        driverIdBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder setDriverId(
        int index, StringValue.Builder builderForValue) {
      if (driverIdBuilder_ == null) {
        ensureDriverIdIsMutable();
        driverId_.set(index, builderForValue.build());
        onChanged();
      } else {
        driverIdBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder addDriverId(StringValue value) {
      if (driverIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDriverIdIsMutable();
        driverId_.add(value);
        onChanged();
      } else {
        driverIdBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder addDriverId(
        int index, StringValue value) {
      if (driverIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDriverIdIsMutable();
        // Inserting at index 0 shifts the existing elements right, so the order on the wire
        // follows the list order.
        driverId_.add(index, value);
        onChanged();
      } else {
        driverIdBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder addDriverId(
        StringValue.Builder builderForValue) {
      if (driverIdBuilder_ == null) {
        ensureDriverIdIsMutable();
        driverId_.add(builderForValue.build());
        onChanged();
      } else {
        driverIdBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder addDriverId(
        int index, StringValue.Builder builderForValue) {
      if (driverIdBuilder_ == null) {
        ensureDriverIdIsMutable();
        driverId_.add(index, builderForValue.build());
        onChanged();
      } else {
        driverIdBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder addAllDriverId(
        Iterable<? extends StringValue> values) {
      if (driverIdBuilder_ == null) {
        ensureDriverIdIsMutable();
        // Appends the values in iteration order after ensureDriverIdIsMutable has made the list
        // private.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, driverId_);
        onChanged();
      } else {
        driverIdBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder clearDriverId() {
      if (driverIdBuilder_ == null) {
        // Resetting by replacement keeps any message that shares the old list intact.
        driverId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
      } else {
        driverIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public Builder removeDriverId(int index) {
      if (driverIdBuilder_ == null) {
        ensureDriverIdIsMutable();
        driverId_.remove(index);
        onChanged();
      } else {
        driverIdBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public StringValue.Builder getDriverIdBuilder(
        int index) {
      // Switches field 5 to field-builder form if needed and returns the builder of one element.
      return getDriverIdFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public StringValueOrBuilder getDriverIdOrBuilder(
        int index) {
      if (driverIdBuilder_ == null) {
        return driverId_.get(index);  } else {
        return driverIdBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public List<? extends StringValueOrBuilder>
         getDriverIdOrBuilderList() {
      if (driverIdBuilder_ != null) {
        return driverIdBuilder_.getMessageOrBuilderList();
      } else {
        // Plain-form fallback: an unmodifiable view of driverId_.
        return java.util.Collections.unmodifiableList(driverId_);
      }
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public StringValue.Builder addDriverIdBuilder() {
      // Appends a default-seeded element and returns its builder, switching to field-builder form
      // first.
      return getDriverIdFieldBuilder().addBuilder(
          StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public StringValue.Builder addDriverIdBuilder(
        int index) {
      return getDriverIdFieldBuilder().addBuilder(
          index, StringValue.getDefaultInstance());
    }
    /**
     * <code>repeated .google.protobuf.StringValue driver_id = 5;</code>
     */
    public List<StringValue.Builder>
         getDriverIdBuilderList() {
      return getDriverIdFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        StringValue, StringValue.Builder, StringValueOrBuilder>
        getDriverIdFieldBuilder() {
      if (driverIdBuilder_ == null) {
        // Wraps the current list, with bit 0x10 telling the field builder whether the list is
        // already private.
        driverIdBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder>(
                driverId_,
                ((bitField0_ & 0x00000010) != 0),
                getParentForChildren(),
                isClean());
        // Completes the switch: driverId_ stays null while driverIdBuilder_ holds the elements.
        driverId_ = null;
      }
      return driverIdBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Pass-throughs that keep the superclass handling of unknown fields while returning Builder
      // for chaining.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:org.sensoris.types.job.Ids)
  }

  // @@protoc_insertion_point(class_scope:org.sensoris.types.job.Ids)
  private static final Ids DEFAULT_INSTANCE;
  static {
    // Created once at class load through the no-arg constructor. newBuilder, toBuilder and
    // mergeFrom compare against this instance by identity.
    DEFAULT_INSTANCE = new Ids();
  }

  public static Ids getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A single stateless parser serves every parseFrom variant and parser(). Each call creates its
   * own Builder, so parses do not share state.
   */
  private static final com.google.protobuf.Parser<Ids>
      PARSER = new com.google.protobuf.AbstractParser<Ids>() {
    @Override
    public Ids parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        // Reads the whole input into the fresh builder.
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input, the elements read so far are built without checks and attached to
        // the exception, so a caller can inspect the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-required-fields failure is converted into the protocol exception type, so
        // callers handle one kind of error.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped the same way and also carry the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check that build applies.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<Ids> parser() {
    // Gives static access to the same parser that the parseFrom methods use.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<Ids> getParserForType() {
    // The instance-level route to the same parser, used when only a message object is at hand.
    return PARSER;
  }

  @Override
  public Ids getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
