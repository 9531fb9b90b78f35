/*
 * Converts native search error codes into SDK SearchFailure values, using one table for general
 * searches and a separate one for POI details requests whose messages name that request.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search

/**
 * Maps native Search error codes to SDK [SearchFailure] types.
 */
internal object SearchErrorMapping {

    /**
     * Each branch returns, so the when must cover every error code for this to compile;
     * UNRECOGNIZED stands for values the proto enum does not name.
     */
    fun toSearchFailure(errorCode: Search.ErrorCode): SearchFailure {
        when (errorCode) {
            Search.ErrorCode.kBadInput -> return SearchFailure.BadInputFailure("Bad Input")
            Search.ErrorCode.kCanceled -> return SearchFailure.CancelFailure("Query was cancelled")
            Search.ErrorCode.kOther -> return SearchFailure.OfflineMapFailure("Other")
            Search.ErrorCode.kNdsCategoryNotFound -> return SearchFailure.OfflineMapFailure("NDS Category not found")
            Search.ErrorCode.kNoOnboardFtsIndex -> return SearchFailure.OfflineMapFailure("No FTS index")
            Search.ErrorCode.UNRECOGNIZED -> return SearchFailure.OfflineMapFailure("Unrecognized")
        }
    }

    /**
     * kNdsCategoryNotFound, kNoOnboardFtsIndex and UNRECOGNIZED are not matched here, so they fall
     * to the else branch and report Unrecognized.
     */
    fun toPoiDetailsFailure(errorCode: Search.ErrorCode): SearchFailure {
        when (errorCode) {
            // Here kOther is reported as the POI map being unavailable, not the generic Other.
            Search.ErrorCode.kOther -> return SearchFailure.OfflineMapFailure("POI map is unavailable")
            Search.ErrorCode.kBadInput -> return SearchFailure.BadInputFailure("Bad Input for POI details request")
            Search.ErrorCode.kCanceled -> return SearchFailure.CancelFailure("POI details request was cancelled")
            else -> return SearchFailure.OfflineMapFailure("Unrecognized")
        }
    }
}
