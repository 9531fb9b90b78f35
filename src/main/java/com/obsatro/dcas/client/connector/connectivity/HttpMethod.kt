/*
 * Request verbs; each name is sent unchanged as the method.
 */
package com.obsatro.dcas.client.connector.connectivity

enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
