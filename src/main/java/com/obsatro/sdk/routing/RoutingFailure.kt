package com.obsatro.sdk.routing

import com.obsatro.sdk.routing.common.ExperimentalConnectionTimeoutApi
import com.obsatro.sdk.routing.common.ExperimentalNoConnectionFailureApi
import com.obsatro.sdk.routing.common.ExperimentalNoRouteToHostFailureApi
import com.obsatro.sdk.routing.common.ExperimentalUnknownHostFailureApi

/**
 * Represents possible failures of routing.
 *
 * @property message A message describing the failure.
 * @param computationSource The source of the computation at which the failure occurred.
 */
public sealed class RoutingFailure(public val message: String, computationSource: ComputationSource?) {

    /**
     * Mutable backing field behind the read-only public computationSource, so that only
     * setComputationSource can change it after construction. It starts as whatever the constructor
     * received. Every subclass has two constructors: one that takes a non-null source, and one
     * that passes null. Null therefore means no source was given at construction and none has been
     * set since, and readers must handle it. The subclasses of NetworkFailure reach null through
     * NetworkFailure's single-argument constructor. Neither this class nor any subclass overrides
     * equals or hashCode, so two failures with the same message and source are still unequal:
     * comparison is by reference.
     */
    private var _computationSource: ComputationSource? = computationSource

    /**
     * The source of the computation at which the failure occurred, or `null` if it is not known.
     */
    public val computationSource: ComputationSource?
        get() = _computationSource

    /**
     * Sets the source of the computation at which the failure occurred.
     *
     * @param computationSource The source of the computation at which the failure occurred.
     */
    public fun setComputationSource(computationSource: ComputationSource) {
        // The parameter type is non-null, so this can fill in a missing source or replace an
        // existing one but can never clear it back to null. Each call overwrites the current
        // value, including one given at construction, so the last call wins. Anyone holding a
        // reference to this failure sees the new value, because the instance itself is changed and
        // no copy is made.
        _computationSource = computationSource
    }

    /**
     * Request could not be completed due to a problem with a parsing response from the server.
     */
    public class DeserializationFailure : RoutingFailure {

        /**
         * Constructs a [DeserializationFailure] with the given message.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [DeserializationFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Request could not be completed with online planners due to low-level HTTP failure in making a request.
     */
    public class HttpFailure : RoutingFailure {
        /**
         * Declared without an initializer and with no primary constructor, so every secondary
         * constructor must assign it exactly once. The compiler rejects any constructor that
         * leaves it unset, which means a new constructor added here must also assign it. The value
         * is stored as given, with no range check. A code of 0, a negative number or a code
         * outside the usual HTTP range is kept unchanged. Callers that branch on it should not
         * assume it is a valid status code.
         */
        public val httpErrorCode: Int

        /**
         * Constructs an [HttpFailure] with the given paramters.
         *
         * @param httpErrorCode The HTTP error code.
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            httpErrorCode: Int,
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        ) {
            // This runs in the constructor body, after super(...) has finished. By this point
            // message and the computation source are already set on the base class, and only this
            // field is still unassigned.
            this.httpErrorCode = httpErrorCode
        }

        /**
         * Constructs an [HttpFailure] with the given paramters.
         *
         * @param httpErrorCode The HTTP errror code.
         * @param message A message describing the failure.
         */
        public constructor(
            httpErrorCode: Int,
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        ) {
            // This is the same assignment as in the constructor that takes a source. Here the base
            // class has been given a null source, so the source stays unknown until
            // setComputationSource is called. The two constructors must keep assigning the field
            // in the same way, so that a failure's code does not depend on which constructor built
            // it.
            this.httpErrorCode = httpErrorCode
        }
    }

    /**
     * Response is not a JSON or JSON format has not expected schema.
     */
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    public class IncrementRouteContentsFailure : RoutingFailure {

        /**
         * Constructs an [IncrementRouteContentsFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs an [IncrementRouteContentsFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Generated tag list is not as expected.
     */
    public class InstructionGenerationFailure : RoutingFailure {

        /**
         * Constructs an [InstructionGenerationFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs an [InstructionGenerationFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Internal error with unexpected behaviour.
     */
    public class InternalFailure : RoutingFailure {

        /**
         * Constructs an [InternalFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs an [InternalFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * There is no map for the region the start or stop point belongs to or there is no map found in the entire routing area.
     */
    public class MapInaccessibleFailure : RoutingFailure {

        /**
         * Constructs a [MapInaccessibleFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [MapInaccessibleFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(message = message, computationSource = null)
    }

    /**
     * Match failure to define a vehicle position on a map.
     */
    public class MapMatchingFailure : RoutingFailure {

        /**
         * Constructs a [MapMatchingFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(message = message, computationSource = computationSource)

        /**
         * Constructs a [MapMatchingFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(message = message, computationSource = null)
    }

    /**
     * Request could not be completed for the given parameters.
     */
    public class RoutePlanningCancelled : RoutingFailure {

        /**
         * Constructs a [RoutePlanningCancelled] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [RoutePlanningCancelled] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Route to traffic incidents (online only) or route polyline is not found.
     */
    public class RouteReconstructionFailure : RoutingFailure {

        /**
         * Constructs a [RouteReconstructionFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [RouteReconstructionFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * There is no available route between provided stop points.
     */
    public class NoRouteFoundFailure : RoutingFailure {

        /**
         * Constructs a [NoRouteFoundFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [NoRouteFoundFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Compute timeout. The timeout can occur on the backend side due to service overload or too complex calculation
     * or on the client side due to the fallback mechanism.
     */
    public class ComputationTimeoutFailure : RoutingFailure {

        /**
         * Constructs a [ComputationTimeoutFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [ComputationTimeoutFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Generic route instruction failure. Route instructions could not be computed, but it is not possible to tell
     * for which of the route points it is missing and why.
     */
    public class RouteInstructionsFailure : RoutingFailure {

        /**
         * Constructs a [RouteInstructionsFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [RouteInstructionsFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * One or more of the input parameters are inconsistent or missing.
     */
    public class BadInputFailure : RoutingFailure {

        /**
         * Constructs a [BadInputFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [BadInputFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Merge lane sections request failed.
     */
    public class MergeLaneSectionsFailure : RoutingFailure {

        /**
         * Constructs a [MergeLaneSectionsFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [MergeLaneSectionsFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Route re-planning failed.
     */
    public class RouteReplanningFailure : RoutingFailure {

        /**
         * Constructs a [RouteReplanningFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [RouteReplanningFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Unknown failure. Possible probable causes could be reported into the message.
     */
    public class UnknownFailure : RoutingFailure {

        /**
         * Constructs an [UnknownFailure] with the given message and computation source.
         *
         * @param message An optional message describing the failure. If not provided, "Unknown error" is used.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String? = null,
            computationSource: ComputationSource,
        ) : super(
            message = message ?: "Unknown error",
            computationSource = computationSource,
        )

        /**
         * Constructs an [UnknownFailure] with the given message.
         *
         * @param message An optional message describing the failure. If not provided, "Unknown error" is used.
         */
        public constructor(
            message: String? = null,
        ) : super(
            message = message ?: "Unknown error",
            computationSource = null,
        )
    }

    /**
     * Request could not be completed due to a problem with the API key.
     */
    public class ApiKeyFailure : RoutingFailure {

        /**
         * Constructs an [ApiKeyFailure] with the given message and computation source.
         *
         * @param message An optional message describing the failure. If not provided, a default message is used.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String =
                """
    Request could not be completed due to a problem with the API key.
    Possible problems are:
     - Your API key is invalid.
     - Your API key does not support either the Routing API or the Routing API with Extended Guidance endpoints.
""",
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs an [ApiKeyFailure] with the given message.
         *
         * @param message An optional message describing the failure. If not provided, a default message is used.
         */
        public constructor(
            message: String =
                """
    Request could not be completed due to a problem with the API key.
    Possible problems are:
     - Your API key is invalid.
     - Your API key does not support either the Routing API or the Routing API with Extended Guidance endpoints.
""",
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Indicates that a network connection error occurred.
     */
    public open class NetworkFailure : RoutingFailure {

        /**
         * Constructs a [NetworkFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [NetworkFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
            computationSource = null,
        )
    }

    /**
     * Indicates that a connection error occurred. This failure is thrown when a failure occurs in the transport layer.
     */
    @ExperimentalNoConnectionFailureApi
    public class NoConnectionFailure : NetworkFailure {

        /**
         * Constructs a new [NoConnectionFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a new [NoConnectionFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
        )
    }

    /**
     * Indicates that a connection error occurred. This failure is thrown when a failure occurs in the transport layer.
     */
    @ExperimentalUnknownHostFailureApi
    public class UnknownHostFailure : NetworkFailure {

        /**
         * Constructs a new [UnknownHostFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a new [UnknownHostFailure] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
        )
    }

    /**
     * [ConnectionTimeout] occurs if no response is received and time out limit is reached.
     */
    @ExperimentalConnectionTimeoutApi
    public class ConnectionTimeout : NetworkFailure {

        /**
         * Constructs a [ConnectionTimeout] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a [ConnectionTimeout] with the given message.
         *
         * @param message A message describing the failure.
         */
        public constructor(
            message: String,
        ) : super(
            message = message,
        )
    }

    /**
     * Indicates that a connection error occurred. This failure is thrown when a failure occurs in the transport layer.
     */
    @ExperimentalNoRouteToHostFailureApi
    public class NoRouteToHostFailure : NetworkFailure {

        /**
         * Constructs a new [NoRouteToHostFailure] with the given message and computation source.
         *
         * @param message A message describing the failure.
         * @param computationSource The source of the computation at which the failure occurred.
         */
        public constructor(
            message: String,
            computationSource: ComputationSource,
        ) : super(
            message = message,
            computationSource = computationSource,
        )

        /**
         * Constructs a new [NoRouteToHostFailure] with the given message.
         *
         * @param message A message describing the failure.
        */
        public constructor(
            message: String,
        ) : super(
            message = message,
        )
    }
}
