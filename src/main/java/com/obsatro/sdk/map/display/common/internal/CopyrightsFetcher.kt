package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingFailure
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

internal class CopyrightsFetcher(
    private val source: DefaultCopyrightsController,
) {
    suspend fun fetch(): Result<String, CopyrightsFetchingFailure> {
        val service = source.copyrightsService
        val server = service.copyrightsServer.mapCopyrightClient

        // Any exception while building the URL, including the String cast and appendQuery, is
        // caught by runCatching and turned into a Left instead of escaping fetch.
        val requestResult = runCatching<Request> {
            val queryProvider = server.queryProvider
            val headers = server.headers
            val urlString = (UrlProvider(queryProvider)(headers) as String)
            // toHttpUrlOrNull returns null for text that is not a valid http or https URL, so
            // requireNotNull throws and its message becomes the failure text.
            val urlBuilder = requireNotNull(urlString.toHttpUrlOrNull()?.newBuilder()) {
                "Invalid request configuration"
            }
            queryProvider.appendQuery(urlBuilder, headers)

            Request.Builder().url(urlBuilder.build()).build()
        }.toEither()

        // Only the exception message is carried into the failure here, whereas the template
        // failure below also keeps the cause.
        val requestEither: Either<CopyrightsFetchingFailure, Request> = when (requestResult) {
            is Either.Left -> Either.left(CopyrightsFetchingFailure(requestResult.leftValue.message))
            is Either.Right -> requestResult
        }

        val executedEither = when (requestEither) {
            is Either.Left -> requestEither
            is Either.Right -> server.execute(requestEither.rightValue)
        }

        val copyrightsEither = when (executedEither) {
            is Either.Left -> executedEither
            is Either.Right -> Either.right(
                executedEither.rightValue.string()
            )
        }

        val wrappedCopyrightsEither = when (copyrightsEither) {
            is Either.Left -> copyrightsEither
            is Either.Right -> Either.right(TomTomMapCopyrights(copyrightsEither.rightValue))
        }

        val licenseProvider = service.thirdPartyLicenseProvider
        val templateResult = runCatching {
            LicenseTemplate(
                licenseProvider.context.assets
                    .open(licenseProvider.fileName)
                    .bufferedReader()
                    .use { reader -> reader.readText() }
            )
        }.toEither()

        val templateEither = when (templateResult) {
            is Either.Left -> Either.left(
                CopyrightsFetchingFailure(
                    "reading license template failed",
                    templateResult.leftValue,
                )
            )
            is Either.Right -> templateResult
        }

        val finalEither = when (wrappedCopyrightsEither) {
            is Either.Left -> wrappedCopyrightsEither
            is Either.Right -> when (templateEither) {
                is Either.Left -> templateEither
                is Either.Right -> {
                    val thirdPartyLicenseTemplate = templateEither.rightValue.content
                    val mapCopyrights = wrappedCopyrightsEither.rightValue.content
                    val composer = service.copyrightsComposer
                    // This require runs outside any runCatching, so a template without the
                    // placeholder throws IllegalArgumentException out of fetch instead of
                    // returning a failure Result.
                    require(thirdPartyLicenseTemplate.contains(composer.replaceableText)) {
                        "ThirdPartyLicenseTemplate does not contain replaceable text ${composer.replaceableText}"
                    }
                    Either.right(
                        CompoundCopyrights(
                            thirdPartyLicenseTemplate.replace(composer.replaceableText, mapCopyrights)
                        )
                    )
                }
            }
        }
        return when (finalEither) {
            is Either.Left -> finalEither
            is Either.Right -> Either.right(finalEither.rightValue.content)
        }.toResult()
    }
}
