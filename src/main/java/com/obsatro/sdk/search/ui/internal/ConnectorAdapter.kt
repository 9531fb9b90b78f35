/*
 * Binds one row for each connector in a fixed list, filling text views with the connector id,
 * current, current type, rated power, connector type and voltage. Numeric values are shown as
 * whole amperes, kilowatts and volts, and enum values are mapped to fixed display labels.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsatro.sdk.location.poi.ev.Connector
import com.obsatro.sdk.search.ui.R
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType

/**
 * The list is fixed at construction; the adapter never changes it.
 */
internal class ConnectorAdapter(
    private val connectors: List<Connector>,
    private val viewModel: EvSearchViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return connectors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConnectorViewHolder).apply {
            val connector = connectors[position]
            connectorIdTextView.text = connector.id.id
            // Current is shown in whole amperes, so for example 32.7 A is shown as 32.
            currentATextView.text = connector.connectorDetails?.current?.inWholeAmperes().toString()
            // Any current type not listed here, or missing connector details, sets the text to
            // null, which clears the view.
            currentTypeTextView.text = when (connector.connectorDetails?.currentType) {
                CurrentType.AcSinglePhase -> "AC single phase"
                CurrentType.AcThreePhase -> "AC three phase"
                CurrentType.Dc -> "DC"
                else -> null
            }
            // Rated power is shown in whole kilowatts.
            ratedPowerTextView.text = connector.connectorDetails?.ratedPower?.inWholeKilowatts().toString()
            // Each connector type maps to a fixed label, and any other value, or missing details,
            // clears the view.
            connectorTypeTextView.text = when (connector.connectorDetails?.connectorType) {
                ConnectorType.Chademo -> "Chademo"
                ConnectorType.Gbt20234Part2 -> "GBT20234Part2"
                ConnectorType.Gbt20234Part3 -> "GBT20234Part3"
                ConnectorType.Iec60309Ac3PhaseRed -> "IEC60309AC3PhaseRed"
                ConnectorType.Iec60309Ac1PhaseBlue -> "IEC60309AC1PhaseBlue"
                ConnectorType.Iec60309DcWhite -> "IEC60309DCWhite"
                ConnectorType.Iec62196Type1 -> "IEC62196Type1"
                ConnectorType.Iec62196Type1Ccs -> "IEC62196Type1CCS"
                ConnectorType.Iec62196Type2CableAttached -> "IEC62196Type2CableAttached"
                ConnectorType.Iec62196Type2Outlet -> "IEC62196Type2Outlet"
                ConnectorType.Iec62196Type2Ccs -> "IEC62196Type2CCS"
                ConnectorType.Iec62196Type3 -> "IEC62196Type3"
                ConnectorType.StandardHouseholdCountrySpecific -> "StandardHouseholdCountrySpecific"
                ConnectorType.Tesla -> "Tesla"
                else -> null
            }
            // Voltage is shown in whole volts.
            voltageTextView.text = connector.connectorDetails?.voltage?.inWholeVolts().toString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.connector_list_item, parent, false)
        return ConnectorViewHolder(this, view)
    }
}
