/*
 * Returns the KSerializer for DateAndTimeJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class DateAndTimeJsonModelCompanion {
    public final KSerializer<DateAndTimeJsonModel> serializer() {
        return DateAndTimeJsonModel.Companion.serializer();
    }
}
