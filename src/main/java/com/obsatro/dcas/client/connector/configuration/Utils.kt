/*
 * Builds the rules property map from deviceState.filters. Each FilterWrapper adds one rule with
 * its expression and allowed flag, followed by its send frequency and discard settings and its try
 * settings, in list order. With no filters, build() runs with no rules added.
 */
package com.obsatro.dcas.client.connector.configuration

internal fun buildRulesProperties(deviceState: DeviceState): Map<String, Any?> {
    val builder = deviceState.deviceProperties.builder()

    for (filterWrapper: FilterWrapper in deviceState.filters) {
        builder
            .rules
            .newRule(filterWrapper.filter.expression, filterWrapper.filter.allowed)
            // rule send setup
            .newSend(
                filterWrapper.filter.send.frequency,
                filterWrapper.filter.send.discard
            )
            // rule send try setup
            .newTry(
                filterWrapper.filter.send.`try`.`for`,
                filterWrapper.filter.send.`try`.each,
                filterWrapper.filter.send.`try`.fallbackToCellular
            )
    }
    return builder.build()
}
