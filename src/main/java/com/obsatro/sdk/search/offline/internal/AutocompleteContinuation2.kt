package com.obsatro.sdk.search.offline.internal
