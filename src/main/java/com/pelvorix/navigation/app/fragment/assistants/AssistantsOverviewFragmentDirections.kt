/*
 * Wraps the three action ids from the assistants overview as argument-free NavDirections objects,
 * one factory function per action, so callers can pass a NavDirections to the navigation
 * controller instead of a raw id.
 */
package com.pelvorix.navigation.app.fragment.assistants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

/**
 * With a private constructor, the class cannot be instantiated, so it is used only through its
 * companion functions.
 */
class AssistantsOverviewFragmentDirections private constructor() {
  companion object {
    public fun actionAssistantsOverviewFragmentToSpeedwarnerAssistantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_assistantsOverviewFragment_to_speedwarnerAssistantFragment)

    public fun actionAssistantsOverviewFragmentToRouteAssistantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_assistantsOverviewFragment_to_routeAssistantFragment)

    public fun actionAssistantsOverviewFragmentToSafetyWarnerAssistantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_assistantsOverviewFragment_to_safetyWarnerAssistantFragment)
  }
}
