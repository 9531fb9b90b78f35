package com.obsatro.sdk.navigation.replanning

/**
 * Why the route replanning engine could not replan.
 *
 * @property message The description of the failure.
 */
public sealed class RouteReplanningEngineFailure(
    public val message: String,
) {
    /**
     * The route replanner failed.
     *
     * @property replanningFailure The failure of the route replanner.
     * @property replanningReason Why the replanning was attempted.
     */
    public class ReplanningFailure(
        public val replanningFailure: RouteReplanningFailure,
        public val replanningReason: RouteReplanningReason,
    ) : RouteReplanningEngineFailure(replanningFailure.message)

    /**
     * The engine does not support the requested replanning.
     */
    public class UnsupportedReplanningFailure(message: String) : RouteReplanningEngineFailure(message)

    override fun toString(): String = "${javaClass.simpleName}(message=$message)"
}
