/*
 * Global-layout listener that runs its callback on the next layout pass of the given view and then
 * detaches itself.
 */
package com.obsatro.sdk.map.display.common.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0 callback;

    public OneShotLayoutListener(Function0 callback, View view) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // Detaching before invoking means a layout triggered by the callback cannot re-enter this
        // listener. The observer is fetched fresh because a view's observer can change.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.invoke();
    }
}
