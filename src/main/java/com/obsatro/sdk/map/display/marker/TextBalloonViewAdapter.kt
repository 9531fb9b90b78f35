/*
 * Builds each balloon as a new black-on-white TextView holding the marker's balloon text, which is
 * empty for GeoJson markers.
 */
package com.obsatro.sdk.map.display.marker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

/**
 * The default balloon: the marker's balloon text on a white background.
 */
public class TextBalloonViewAdapter(private val context: Context) : BalloonViewAdapter {
    override fun onCreateBalloonView(marker: Marker): View =
        TextView(context).apply {
            text = marker.balloonText
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            // Converts 8 dp to whole pixels by truncation: density 2.0 gives 16, density 1.33
            // gives 10.
            val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }

    private companion object {
        const val PADDING_DP = 8
    }
}
