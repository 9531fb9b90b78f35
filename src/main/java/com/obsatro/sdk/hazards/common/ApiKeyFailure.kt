package com.obsatro.sdk.hazards.common

/**
 *  An API key failure.
 */
public class ApiKeyFailure internal constructor(
    message: String = """
    Request could not be completed due to a problem with the API key.
    Possible problems are:
     - Your API key is invalid.
""",

) : HazardsFailure(message)
