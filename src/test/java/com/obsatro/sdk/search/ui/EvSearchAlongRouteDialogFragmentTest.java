/*
 * Checks that newInstance rejects null search properties with a NullPointerException instead of
 * building the dialog.
 */
package com.obsatro.sdk.search.ui;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dialog cannot build its view model without search properties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvSearchAlongRouteDialogFragmentTest {

    @Test
    public void newInstanceRefusesNullSearchProperties() {
        // The second argument is a valid empty list, so only the first argument is invalid.
        assertThrows(NullPointerException.class,
                () -> EvSearchAlongRouteDialogFragment.newInstance(null, Collections.emptyList()));
    }
}
