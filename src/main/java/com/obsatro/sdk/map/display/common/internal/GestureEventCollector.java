/*
 * Adapts a flow collector to a GestureEventSink. Each emitted value is cast to GestureEvent and
 * handed to the sink's event handler, and the collector refuses to forward anything once the sink
 * is marked closed.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class GestureEventCollector implements FlowCollector {
    public final GestureEventSink sink;

    public GestureEventCollector(GestureEventSink sink) {
        this.sink = sink;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        // A value that is not a GestureEvent fails here with ClassCastException.
        GestureEvent gestureEvent = (GestureEvent) event;
        GestureEventSink sink = this.sink;
        // Checked on every emit, so closing the sink mid-collection stops the flow at the next
        // event with an exception.
        if (sink.closed) {
            throw new IllegalStateException("Instance has been closed.");
        }
        Object result = sink.eventHandler.handle(gestureEvent, continuation);
        // The handler's own return value is discarded: callers see either the suspension marker or
        // Unit.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
