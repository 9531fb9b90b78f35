/*
 * When invoked, writes a ReplanningFailureHandler, built from the failure and the request's
 * callback, through that callback's session controller.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFailure

internal class ReplanningFailureAction(
        val context: ReplanRequest,
        val failure: RouteReplanningEngineFailure
) : () -> Unit {
    override fun invoke() {
        context.callback.sessionController.write(
                ReplanningFailureHandler(failure, context.callback)
        )
    }
}
