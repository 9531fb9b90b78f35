package com.obsatro.sdk.routing.route.instruction.common

/// The side of the road to which an exit leads.
public enum class ExitDirection {
    /// The exit is on the left.
    LEFT,

    /// The exit is on the right.
    RIGHT,
}
