/*
 * Mirrors a seek bar's progress into the owner view's limit text field. On every progress change,
 * whether from the user or from code, it replaces that field's text with the decimal value, so 25
 * becomes "25".
 */
package com.obsatro.sdk.search.ui.internal;

import android.text.Editable;
import android.widget.SeekBar;

public final class SeekBarTextListener implements SeekBar.OnSeekBarChangeListener {
    public final EvSearchOptionsView owner;

    public SeekBarTextListener(EvSearchOptionsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.getBinding().limitEditText.setText(Editable.Factory.getInstance().newEditable(String.valueOf(progress)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
