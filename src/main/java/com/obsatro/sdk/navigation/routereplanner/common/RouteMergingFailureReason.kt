package com.obsatro.sdk.navigation.routereplanner.common

/**
 * Sealed class representing the reason for a route merging failure.
 * This class is used to differentiate between different types of failures during the route merging process.
 */
public sealed class RouteMergingFailureReason(
    public val message: String,
) {
    /**
     * Represents an unspecified failure reason during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class UnspecifiedFailureReason(message: String) : RouteMergingFailureReason(message)

    /**
     * Represents a failure reason due to an invalid route leg during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class RouteLegsValidationFailureReason(message: String) : RouteMergingFailureReason(message)

    /**
     * Represents a failure reason due to a significant change in route length during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class SignificantRouteLengthChangeFailureReason(message: String) : RouteMergingFailureReason(message)

    /**
     * Represents a failure reason due to a number of route stops changing during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class NumberOfRouteStopsChangeFailureReason(message: String) : RouteMergingFailureReason(message)

    /**
     * Represents a failure reason due to an invalid geometry during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class GeometryValidationFailureReason(message: String) : RouteMergingFailureReason(message)

    /**
     * Represents a failure reason due to a no overlap point being found during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class NoOverlapPointFailureReason(message: String) : RouteMergingFailureReason(message)

    /**
     * Represents a failure reason due to a negative guidance offset being found during the route merging process.
     *
     * @param message The message describing the failure.
     */
    public class NegativeOffsetFailureReason(message: String) : RouteMergingFailureReason(message)
}
