package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingFailure
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Responsible for fetching copyrights from the remote server.
 */
class CopyrightsFetchCoroutine(
    private val service: DefaultCopyrightsController,
) {

    suspend operator fun invoke(): Result<String> {
        val client = service.copyrightsService.dataSource.client
        val requestResult = runCatching {
            with(client) {
                val builder = client.urlFactory.componentUrl.invoke(client.config).toHttpUrlOrNull()?.newBuilder()
                    ?: throw IllegalArgumentException("Invalid request configuration")
                client.urlFactory.appendQuery(builder, client.config)
                Request.Builder().url(builder.build()).build()
            }
        }.toEither()
            .leftMap { CopyrightsFetchingFailure(it.message) }
            .flatMap(client::execute)
            .map { it.string() }
            .map { Json.decodeFromString(MapServiceCopyrightsModel.serializer(), it) }
            .map { CopyrightsCaptionData(it.formatVersion, it.copyrightsCaption) }
            .map { it.copyrightsCaption }
        return requestResult.toResult()
    }
}
