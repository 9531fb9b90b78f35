/*
 * Extends MessageOrBuilder without adding any methods, so it exposes only the generic message read
 * accessors.
 */
package com.obsatro.trace.fcd.event.codes.sourcechange;

import com.google.protobuf.MessageOrBuilder;

public  interface SourceChangeRouteReplanningResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult)
    MessageOrBuilder {
}
