/*
 * Turns navigation state changes into start and stop calls on a DefaultNavigationVisualization.
 * Each new state is compared with the state the visualization last stored, and the resulting
 * transition picks the handlers to run. The new state is then written back, so the next change is
 * compared against it. Correct results depend on this listener keeping the stored state current.
 */
package com.obsatro.sdk.map.display.visualization.navigation.internal;

import com.obsatro.sdk.logging.common.LogLevel;
import com.obsatro.sdk.logging.logger.Logger;
import com.obsatro.sdk.map.display.visualization.navigation.DefaultNavigationVisualization;
import com.obsatro.sdk.map.display.visualization.navigation.common.NavigationStateExtKt;
import com.obsatro.sdk.navigation.NavigationState;
import com.obsatro.sdk.navigation.NavigationStateChangedListener;

import kotlin.reflect.KClass;

public final class VisualizationNavigationStateListener implements NavigationStateChangedListener {
    public final DefaultNavigationVisualization visualization;

    public VisualizationNavigationStateListener(DefaultNavigationVisualization defaultNavigationVisualization) {
        this.visualization = defaultNavigationVisualization;
    }

    @Override
    public void onNavigationStateChanged_ySzaCbg(int i) {
        // The transition comes from the stored previous state and the incoming state i, not from i
        // alone.
        switch (NavigationStateExtKt.getNavigationStateTransition_Nr2Mo4I(DefaultNavigationVisualization._access$getNavigationState_JV_c5ao(this.visualization), i)) {
            // Starting guidance fresh and switching to it from free driving both call the same
            // handler; no free-driving stop handler runs in the second case.
            case ACTIVE_GUIDANCE_STARTED:
            case FREE_DRIVING_TO_ACTIVE_GUIDANCE:
                DefaultNavigationVisualization._access$onActiveGuidanceStarted(this.visualization);
                break;
            case ACTIVE_GUIDANCE_STOPPED:
                DefaultNavigationVisualization._access$onActiveGuidanceStopped(this.visualization);
                break;
            // A direct switch runs the guidance stop handler before the free-driving start
            // handler, so guidance teardown comes before free-driving setup.
            case ACTIVE_GUIDANCE_TO_FREE_DRIVING:
                DefaultNavigationVisualization._access$onActiveGuidanceStopped(this.visualization);
                DefaultNavigationVisualization._access$onFreeDrivingStarted(this.visualization);
                break;
            case FREE_DRIVING_STARTED:
                DefaultNavigationVisualization._access$onFreeDrivingStarted(this.visualization);
                break;
            case FREE_DRIVING_STOPPED:
                DefaultNavigationVisualization._access$onFreeDrivingStopped(this.visualization);
                break;
            // A repeat of the stored state triggers no handler; it only logs a warning, and only
            // when WARN is loggable.
            case NO_TRANSITION:
                Logger logger = Logger.INSTANCE;
                KClass kClass = DefaultNavigationVisualization.loggingClass;
                LogLevel logLevel = LogLevel.WARN;
                if (logger.isLoggable(logLevel)) {
                    logger.__writeln_internal_do_not_use__(kClass, logLevel, "onNavigationStateChanged called with the same previous state: " + NavigationState.toString_impl(i), null);
                    break;
                }
                break;
        }
        // The state is stored after every case, including NO_TRANSITION, so later calls compare
        // against the latest state.
        DefaultNavigationVisualization._access$setNavigationState_ySzaCbg(this.visualization, i);
    }
}
