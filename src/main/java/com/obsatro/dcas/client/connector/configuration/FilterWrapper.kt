/*
 * Pairs a device Filter with an optional DefaultFilter, its mutable batch wrappers and optional
 * nested message extension maps.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.filter.parser.DefaultFilter

data class FilterWrapper(
    val filter: Filter,
    val defaultFilter: DefaultFilter?,
    var batchWrappers: MutableList<BatchWrapper>,
    var messagesExtension: Map<String, Map<String, String>>? = null
)
