package com.obsatro.dih.client.models

/**
 * A user id as sent to DIH.
 *
 * @property value the id
 * @property type the name of the id type
 */
data class DihId(
    val value: String,
    val type: String
)
