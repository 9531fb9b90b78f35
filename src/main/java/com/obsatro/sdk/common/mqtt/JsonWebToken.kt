package com.obsatro.sdk.common.mqtt

import java.util.Base64
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * A JSON Web Token used as the password of the MQTT connection.
 *
 * @property value The encoded token.
 * @property expirationTime The "exp" claim: when the token expires, in seconds since the Unix
 * epoch; 0 if the token does not say.
 * @property expirationDuration How long the token is valid from when it was issued, the "exp"
 * claim minus the "iat" claim; `null` if the token lacks either.
 */
public class JsonWebToken private constructor(
    public val value: String,
    public val expirationTime: Long,
    public val expirationDuration: Duration?,
) {
    override fun toString(): String = "JsonWebToken(expirationTime=$expirationTime)"

    public companion object {
        private val TOKEN_FIELDS = listOf("token", "accessToken", "access_token")

        /**
         * Creates a token from the body of the authentication service's response: either the
         * encoded token itself, or a JSON object holding it in a "token", "accessToken" or
         * "access_token" field. Claims that cannot be read are treated as absent.
         */
        public fun create(body: String): JsonWebToken {
            val trimmed = body.trim()
            val token = if (trimmed.startsWith("{")) {
                val json = Json.parseToJsonElement(trimmed).jsonObject
                TOKEN_FIELDS.firstNotNullOfOrNull { (json[it] as? JsonPrimitive)?.contentOrNull }
                    ?: throw IllegalArgumentException("No token in the authentication response")
            } else {
                trimmed.removeSurrounding("\"")
            }
            val claims = runCatching {
                val payload = token.split('.')[1]
                Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload.trimEnd('=')))).jsonObject
            }.getOrNull()
            val expiration = claims.longClaim("exp")
            val issuedAt = claims.longClaim("iat")
            return JsonWebToken(
                value = token,
                expirationTime = expiration ?: 0,
                expirationDuration = if (expiration != null && issuedAt != null) (expiration - issuedAt).seconds else null,
            )
        }

        private fun JsonObject?.longClaim(name: String): Long? = (this?.get(name) as? JsonPrimitive)?.longOrNull
    }
}
