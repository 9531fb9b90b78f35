/*
 * Navigation event carrying one DataSource value as its error code.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.datamanagement.datasource.DataSource;

public final class ErrorCodeEvent extends NavigationEvent {
    public final DataSource code;

    public ErrorCodeEvent(DataSource code) {
        this.code = code;
    }
}
