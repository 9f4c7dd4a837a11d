package app.click;

import android.view.View;
import kotlin.Unit;

/**
 * Click listener of the export target list's footer row: loads the next page.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        call(view, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 7: {
                // footer row: the next page is loaded
                ((app.export.ui.ExportTargetAdapter) target).onLoadMore.invoke();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
