/*
 * Shows either the radius options or the bounding-box options to match the spinner's chosen
 * geographical filter. The selected position becomes a type code, the code becomes an ordinal, and
 * the ordinal decides which layout is visible and which is gone.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.AdapterView

internal class GeographicalFilterSelectionListener(
    private val optionsView: EvSearchOptionsView,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        selectedItemPosition: Int,
        id: Long,
    ) {
        // Filter type codes: 1 = circle, 2 = bounding box.
        val selectedGeographicalFilterType = when (selectedItemPosition) {
            0 -> 1
            1 -> 2
            else -> {
                // Any spinner position past the first two is rejected rather than left showing the
                // previous layout.
                throw IllegalArgumentException("Invalid geographical filter type selected")
            }
        }

        // The ordinal comes from the type code, not from the spinner position directly. Any
        // ordinal other than 0 or 1 falls into the throwing branch.
        when (GeographicalFilterTypeOrdinals.ordinal(selectedGeographicalFilterType)) {
            0 -> {
                optionsView.binding.radiusLinearLayout.visibility = View.VISIBLE
                optionsView.binding.boundingBoxOptionsLinearLayout.visibility = View.GONE
            }
            1 -> {
                optionsView.binding.radiusLinearLayout.visibility = View.GONE
                optionsView.binding.boundingBoxOptionsLinearLayout.visibility = View.VISIBLE
            }
            else -> {
                // The message names code 1 as CIRCLE and code 2 as BOUNDING_BOX, and any other
                // code as null.
                throw IllegalArgumentException(
                    "Unknown Geographical filter type: " +
                        when (selectedGeographicalFilterType) {
                            1 -> "CIRCLE"
                            2 -> "BOUNDING_BOX"
                            else -> {
                                "null"
                            }
                        },
                )
            }
        }
    }

    /**
     * Leaving this empty keeps whichever layout was last shown.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
