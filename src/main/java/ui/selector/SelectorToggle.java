/*
 * Zero-argument callback that opens or closes a ComplexSelectorView: invoke runs dispatchState and
 * returns Unit. Each open or close first sets the view's ViewState and then fires the matching
 * onOpen or onClose callback, so listeners already see the new state.
 */
package ui.selector;

import kotlin.Unit;

import com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SelectorToggle extends Lambda implements Function0 {
    public final int mode;
    public final ComplexSelectorView view;
    public SelectorToggle(ComplexSelectorView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    // Mode 0 opens the selector, any other mode closes it
    public final void dispatchState() {
        int mode = this.mode;
        ComplexSelectorView view = this.view;
        switch (mode) {
            case 0:
                view.setState(ViewState.Opened);
                view.getOnOpen().invoke();
                return;
            default:
                view.setState(ViewState.Closed);
                view.getOnClose().invoke();
        }
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same work, since dispatchState reads mode itself.
        switch (this.mode) {
            case 0:
                this.dispatchState();
                return unit;
            default:
                this.dispatchState();
                return unit;
        }
    }
}
