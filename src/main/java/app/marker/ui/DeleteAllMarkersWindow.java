/*
 * Popup with a single delete-all entry for markers. The constructor inflates the layout, requires
 * its delete-all text view, wraps this view in a focusable PopupWindow and installs click and
 * dismiss handlers that hold this window. showAboveAnchor places the popup over an anchor image
 * and close dismisses it. onDeleteAll and onWindowClosed are replaceable callbacks that start from
 * shared defaults.
 */
package app.marker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.gallery.selection.ProjectInfoActions;
import app.presets2.DismissListenerAdapter;
import app.luma.sorting.WindowClosable;
import kotlin.jvm.functions.Function0;
import listeners.ClickHandler;
import androidx.viewbinding.ViewBindings;

public final class DeleteAllMarkersWindow extends FrameLayout implements WindowClosable {
    public static final int DEFAULT;

    public final PopupWindow popupWindow;
    public Function0 onDeleteAll;
    public Function0 onWindowClosed;

    static {
        DEFAULT = 0;
    }

    public DeleteAllMarkersWindow(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.delete_all_markers, this, false);
        addView(root);
        View deleteAllView = (TextView) ViewBindings.findChildViewById(root, R.id.tvDeleteAll);
        // A layout without the delete-all view fails at once with that view's resource name,
        // instead of failing later on a null click target.
        if (deleteAllView == null) {
            String resourceName = root.getResources().getResourceName(R.id.tvDeleteAll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout = (LinearLayout) root;
        PopupWindow window = new PopupWindow(this);
        window.setFocusable(true);
        this.popupWindow = window;
        this.onDeleteAll = ProjectInfoActions.DEFAULT_ON_DELETE_ALL;
        this.onWindowClosed = ProjectInfoActions.DEFAULT_ON_WINDOW_CLOSED;
        deleteAllView.setOnClickListener(new ClickHandler(this, 10));
        this.popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 10));
    }

    private static final void handleWindowDismissed(DeleteAllMarkersWindow owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getOnWindowClosed().invoke();
    }

    public final Function0 getOnDeleteAll() {
        return this.onDeleteAll;
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    @Override
    public final void close() {
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.dismiss();
        // PopupWindow.dismiss calls the dismiss listener itself, so clearing the listener only
        // afterwards still lets it see this close, while it is detached for any later dismissal.
        popupWindow.setOnDismissListener(null);
    }

    public final void setOnDeleteAll(Function0 onDeleteAll) {
        Intrinsics.checkNotNullParameter(onDeleteAll, "<set-?>");
        this.onDeleteAll = onDeleteAll;
    }

    @Override
    public void setOnWindowClosed(Function0 onWindowClosed) {
        Intrinsics.checkNotNullParameter(onWindowClosed, "<set-?>");
        this.onWindowClosed = onWindowClosed;
    }

    // Shows the popup above the anchor, shifted by the sub-window margin.
    public final void showAboveAnchor(ImageView anchor) {
        PopupWindow popupWindow = this.popupWindow;
        View contentView = popupWindow.getContentView();
        // -2 is WRAP_CONTENT, and measuring with 0 specs (unspecified) gives the content's natural
        // height before the popup is shown.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        contentView.measure(0, 0);
        // showAsDropDown places the popup below the anchor's bottom edge, so subtracting the popup
        // height and the anchor height moves it above the anchor. A 120 px popup over a 48 px
        // anchor gives -168, and with a 16 px margin dimension the final y offset is 16 - 168 - 25
        // = -177.
        int offset = -popupWindow.getContentView().getMeasuredHeight() - anchor.getHeight();
        popupWindow.showAsDropDown(anchor, 0,
                getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off) + offset - 25);
    }

    public static void notifyWindowClosed(DeleteAllMarkersWindow window) {
        handleWindowDismissed(window);
    }
}
