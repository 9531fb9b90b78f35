package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingFailure
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Sends the copyright requests of the map service. [headers] and [queryProvider] tell how the
 * request URLs are made.
 */
internal class MapCopyrightClient(
    val headers: RequestHeaders,
    val queryProvider: UrlQueryProvider,
) {
    private val httpClient = OkHttpClient()

    /**
     * Runs [request] on the calling thread. An answer other than 2xx, or a failed connection, is
     * a [CopyrightsFetchingFailure].
     */
    fun execute(request: Request): Either<CopyrightsFetchingFailure, ResponseBody> =
        try {
            val response = httpClient.newCall(request).execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                Either.right(body)
            } else {
                response.close()
                Either.left(CopyrightsFetchingFailure("Request failed with HTTP code ${response.code}"))
            }
        } catch (exception: IOException) {
            Either.left(CopyrightsFetchingFailure(exception.message, exception))
        }
}
