/*
 * Read-only accessors shared by TimeWindow and its Builder, so callers can read start and end
 * presence and values from either.
 */
package com.obsatro.dcas.cloud;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

public interface TimeWindowOrBuilder extends MessageOrBuilder {
   boolean hasStart();

   Timestamp getStart();

   TimestampOrBuilder getStartOrBuilder();

   boolean hasEnd();

   Timestamp getEnd();

   TimestampOrBuilder getEndOrBuilder();
}
