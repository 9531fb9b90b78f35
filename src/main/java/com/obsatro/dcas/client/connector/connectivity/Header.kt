/*
 * One HTTP header name with a value that may be null.
 */
package com.obsatro.dcas.client.connector.connectivity

data class Header(
    val name: String,
    val value: String?
)
