/*
 * Adapts a Kotlin callback to Android's TextWatcher. After each edit it passes the whole current
 * text as a String, and it ignores the two earlier notifications.
 */
package com.obsatro.sdk.search.ui.internal;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final Function1<String, kotlin.Unit> callback;

    public SearchTextWatcher(Function1<String, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the four-letter string "null" rather than
        // throwing.
        this.callback.invoke(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
