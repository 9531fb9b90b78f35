/*
 * Mirrors the radius seek bar into the radius text field. Each new progress value is stored in a
 * shared IntRef, so anything holding the same reference sees the latest value.
 */
package com.obsatro.sdk.search.ui.internal

import android.text.Editable
import android.widget.SeekBar
import kotlin.jvm.internal.Ref

internal class SeekBarProgressListener(
    private val progress: Ref.IntRef,
    private val optionsView: EvSearchOptionsView,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, iteration: Int, fromUser: Boolean) {
        progress.element = iteration
        // The field's whole text is replaced, for example progress 25 sets it to 25, whether the
        // user or code moved the bar.
        optionsView.binding.radiusEditText.text = Editable.Factory.getInstance().newEditable(progress.element.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
