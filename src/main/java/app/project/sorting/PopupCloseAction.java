/*
 * Parameterless callback bound to a ProjectSortingView. Mode 0 turns on outside touches for the
 * popup and clears the static showHintOnOpen flag; any other mode calls the view's current
 * onWindowClosed. invoke runs this and returns Unit.
 */
package app.project.sorting;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PopupCloseAction extends Lambda implements Function0 {
    public final int mode;
    public final ProjectSortingView view;

    public PopupCloseAction(ProjectSortingView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    public final void run() {
        switch (mode) {
            case 0:
                ProjectSortingView.updateOutsideTouchable(view, true);
                ProjectSortingView.showHintOnOpen = false;
                return;
            default:
                view.getOnWindowClosed().invoke();
                return;
        }
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
