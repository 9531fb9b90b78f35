/*
 * Closed set of Throwable failures for route data, each subclass carrying a message. NoRoutePoints
 * and NoConsumption supply default messages, so they can be built without arguments.
 */
package com.obsatro.sdk.routing

public sealed class RouteDataFailure(message: String) : Throwable(message) {
    public class OutOfBounds(message: String) : RouteDataFailure(message)
    public class InvalidData(message: String) : RouteDataFailure(message)
    public class NoRoutePoints(message: String = "Route does not contain any route points") :
        RouteDataFailure(message)

    public class WrongArgumentType(message: String) : RouteDataFailure(message)
    public class NoConsumption(message: String = "Route does not contain consumption data") :
        RouteDataFailure(message)
}
