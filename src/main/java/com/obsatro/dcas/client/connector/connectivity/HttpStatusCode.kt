/*
 * Named HTTP status with its numeric code; only OK is defined.
 */
package com.obsatro.dcas.client.connector.connectivity

enum class HttpStatusCode(val code: Int) {
    OK(200),
}
