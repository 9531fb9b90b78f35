package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingFailure
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Responsible for fetching copyrights from the remote server.
 */
internal class CopyrightsFetchCoroutine(
    private val service: DefaultCopyrightsController,
) {

    suspend operator fun invoke(): Result<String, CopyrightsFetchingFailure> {
        val client = service.copyrightsService.copyrightsServer.mapCopyrightClient
        val requestResult = runCatching {
            with(client) {
                // The formatted query must parse as an HTTP URL; otherwise the exception below
                // becomes the failure, carrying its message.
                val builder = client.queryProvider.formatQuery(client.headers).toHttpUrlOrNull()?.newBuilder()
                    ?: throw IllegalArgumentException("Invalid request configuration")
                // Query parameters are added only after the base URL has parsed.
                client.queryProvider.appendQuery(builder, client.headers)
                Request.Builder().url(builder.build()).build()
            }
        }.toEither()
            .mapLeft { CopyrightsFetchingFailure(it.message) }
            .flatMap(client::execute)
            .map { it.string() }
            .flatMap { json ->
                runCatching { Json.decodeFromString(MapServiceCopyrightsJsonModel.serializer(), json) }
                    .toEither()
                    .mapLeft { CopyrightsFetchingFailure(it.message) }
            }
            .map { MapServiceCopyrightsJsonModel(it.formatVersion, it.copyrightsCaption) }
            .map { it.copyrightsCaption }
        return requestResult.toResult()
    }
}
