package com.pelvorix.navigation.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelvorix.navigation.app.R
import com.obsatro.sdk.map.display.marker.BalloonViewAdapter
import com.obsatro.sdk.map.display.marker.Marker

/**
 * Adapter for creating custom balloon views for markers in the map display.
 *
 * This adapter inflates a balloon view for a marker, extracting and displaying the title and additional text based
 * on content of the balloon's text. It provides the custom view to the map display.
 *
 * @param context The context used to inflate the balloon view.
 */
class MarkerBallonViewAdapter(
    val context: Context
) : BalloonViewAdapter {

    /**
     * Creates a custom balloon view for a marker.
     *
     * Inflates the layout for the balloon view, extracts the relevant text from the marker, and sets it to the
     * inflated views.
     *
     * @param marker The marker for which the balloon view is created.
     * @return The custom balloon view as a [View].
     */
    override fun onCreateBalloonView(marker: Marker): View {
        val inflatedLayout = LayoutInflater.from(context).inflate(R.layout.marker_balloon_view, null)

        val balloonTitleTextView = inflatedLayout.findViewById<TextView>(R.id.marker_balloon_title)
        val balloonTextView = inflatedLayout.findViewById<TextView>(R.id.marker_balloon_text)

        // Extract information from marker: title line and the rest of the text
        val markerBalloonText = marker.balloonText.split('\n', limit = 2)
        // With limit = 2 the text splits at the first newline only. "A\nB\nC" gives title "A" and
        // body "B\nC", so later line breaks stay in the body.
        if (markerBalloonText.isNotEmpty()) {
            balloonTitleTextView.text = markerBalloonText[0]
        } else {
            balloonTitleTextView.text = "POI"
        }
        // An empty balloon text yields one empty element, so the title is blank and the body is
        // hidden.
        if (markerBalloonText.size > 1) {
            balloonTextView.visibility = View.VISIBLE
            balloonTextView.text = markerBalloonText[1]
        } else {
            // GONE rather than INVISIBLE, so a title-only balloon reserves no space for the
            // missing body.
            balloonTextView.visibility = View.GONE
        }

        return inflatedLayout
    }

}
