/*
 * Read-only view of analytics content, which holds either a generic Struct or an AvroType;
 * getContentCase reports which one is set.
 */
package com.obsatro.dcas.cloud;

import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import com.obsatro.dcas.types.avro.AvroType;
import com.obsatro.dcas.types.avro.AvroTypeOrBuilder;

public interface MsgAnalyticsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  Struct getGeneric();
  StructOrBuilder getGenericOrBuilder();
  AvroType getAvro();
  AvroTypeOrBuilder getAvroOrBuilder();
  MsgAnalytics.ContentCase getContentCase();
  boolean hasGeneric();
  boolean hasAvro();
}
