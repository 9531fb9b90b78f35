package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType

/** Represents the type of the event (e.g. data was downloaded due to a request along the route). */
internal enum class TriggerType(val triggerType: MetricEventTriggerType) {
    /** The type of the event is around location. Eg. the data is requested around a specific location */
    AROUND_LOCATION(triggerType = MetricEventTriggerType.AroundLocation),

    /** The type of the event is along route. Eg. the data is requested along a specified route */
    ALONG_ROUTE(triggerType = MetricEventTriggerType.AlongRoute),

    /** The data was requested by the application on demand */
    ON_DEMAND(triggerType = MetricEventTriggerType.OnDemand),

    /** Other trigger type */
    OTHER_TRIGGER_TYPE(triggerType = MetricEventTriggerType.Other)
}
