package handlers;

import android.view.View;
import kotlin.Unit;

/**
 * Click listeners of popup windows; kind picks the target and what a click does.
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
            case 6: {
                // LorleLia window: the close button closes it
                ((lorlelia.LorleLiaWindow) target).popupWindow.dismiss();
                return null;
            }
            case 18: {
                // preset name popup: the close button closes it
                ((app.titlepopup.PresetNamePopupView) target).popupWindow.dismiss();
                return null;
            }
            case 21: {
                // layouts window: the tapped layout (the SceneLayout whose id is the view's tag) is reported, then the window closes
                app.ui.clipboard.LayoutsWindow window = (app.ui.clipboard.LayoutsWindow) target;
                int layoutId = Integer.parseInt(((View) a).getTag().toString());
                for (app.scene.SceneLayout layout : app.scene.SceneLayout.values()) {
                    if (layout.getId() == layoutId) window.onLayoutClick.invoke(layout);
                }
                window.onWindowClosed.invoke();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
