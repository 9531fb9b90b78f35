package com.obsatro.dcas.client;

/**
 * Under proto3, only send has presence, through hasSend. When send is absent, getSend returns the
 * default Send rather than null. Unset allowed, active and flushable all read false.
 */
public interface FilterOrBuilder extends
        // @@protoc_insertion_point(interface_extends:tomtom.protobuf.dcas.client.Filter)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string expression = 1;</code>
     */
    java.lang.String getExpression();

    /**
     * <code>string expression = 1;</code>
     */
    com.google.protobuf.ByteString
    getExpressionBytes();

    /**
     * <code>bool allowed = 2;</code>
     */
    boolean getAllowed();

    /**
     * <code>.tomtom.protobuf.dcas.client.Filter.Send send = 3;</code>
     */
    boolean hasSend();

    /**
     * <code>.tomtom.protobuf.dcas.client.Filter.Send send = 3;</code>
     */
    Filter.Send getSend();

    /**
     * <code>.tomtom.protobuf.dcas.client.Filter.Send send = 3;</code>
     */
    Filter.SendOrBuilder getSendOrBuilder();

    /**
     * <code>bool active = 4;</code>
     */
    boolean getActive();

    /**
     * <code>bool flushable = 5;</code>
     */
    boolean getFlushable();
}
