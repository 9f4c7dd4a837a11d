/*
 * Popup view offering two project actions and a cancel. It is a FrameLayout that inflates its
 * layout, binds six child views into an ExpandableBinding and places itself in a focusable
 * PopupWindow. Three replaceable Function0 callbacks hold what the two action buttons and closing
 * do. They start as the ProjectInfoActions defaults and are changed through the setters.
 * WindowButtonClickListener invokes the button callbacks, a DismissListenerAdapter installed in
 * the constructor watches dismissal, and close() removes that adapter before dismissing.
 */
package ui.optimize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gallery.selection.ProjectInfoActions;
import app.luma.sorting.WindowClosable;
import app.presets2.DismissListenerAdapter;
import app.ui.binding.ExpandableBinding;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class OptimizeProjectWindow extends FrameLayout implements WindowClosable {
    public final ExpandableBinding binding;
    public final PopupWindow popupWindow;
    /**
     * The setters reject null, so each callback always holds something callable and can be invoked
     * without a check.
     */
    public Function0 onWindowClosed;
    public Function0 onOptimizeAndConsolidateClick;
    public Function0 onConsolidateClick;

    public OptimizeProjectWindow(Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot false and added explicitly, so the layout root becomes this
        // FrameLayout's child and is the view the lookups search.
        View view = LayoutInflater.from(context).inflate(R.layout.optimize_project_window, this, false);
        addView(view);
        // id is updated before each lookup, so a failed lookup leaves the missing view's id
        // behind. For example, a layout without tvDescription leaves id = R.id.tvDescription, and
        // the exception names that resource.
        int id = R.id.buttonLayout;
        LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonLayout);
        if (buttonLayout != null) {
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
            if (tvCancel != null) {
                id = R.id.tvConsolidate;
                TextView tvConsolidate = (TextView) ViewBindings.findChildViewById(view, R.id.tvConsolidate);
                if (tvConsolidate != null) {
                    id = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (tvDescription != null) {
                        id = R.id.tvOptimizeAndConsolidate;
                        TextView tvOptimizeAndConsolidate =
                                (TextView) ViewBindings.findChildViewById(view, R.id.tvOptimizeAndConsolidate);
                        if (tvOptimizeAndConsolidate != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // Built only after all six views are found.
                                this.binding = new ExpandableBinding((ConstraintLayout) view, buttonLayout, tvCancel,
                                        tvConsolidate, tvDescription, tvOptimizeAndConsolidate, tvTitle, 6);
                                // The PopupWindow uses this view as its content; making it
                                // focusable lets it receive focus and key input.
                                PopupWindow window = new PopupWindow(this);
                                window.setFocusable(true);
                                this.popupWindow = window;
                                this.onWindowClosed = ProjectInfoActions.DEFAULT_ON_WINDOW_CLOSED;
                                this.onOptimizeAndConsolidateClick =
                                        ProjectInfoActions.DEFAULT_ON_OPTIMIZE_AND_CONSOLIDATE_CLICK;
                                this.onConsolidateClick = ProjectInfoActions.DEFAULT_ON_CONSOLIDATE_CLICK;
                                // Installed last, once every callback has its default.
                                this.popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 11));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message adds the resource name of that
        // view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs whatever onWindowClosed holds at call time, so a callback set after construction is the
     * one invoked.
     */
    public static void notifyWindowClosed(OptimizeProjectWindow optimizeProjectWindow) {
        onWindowDismissed(optimizeProjectWindow);
    }

    private static final void onWindowDismissed(OptimizeProjectWindow optimizeProjectWindow) {
        Intrinsics.checkNotNullParameter(optimizeProjectWindow, "this$0");
        optimizeProjectWindow.getOnWindowClosed().invoke();
    }

    @Override // app.luma.sorting.WindowClosable
    public final void close() {
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.setOnDismissListener(null);
        popupWindow.dismiss();
    }

    public final Function0 getOnConsolidateClick() {
        return this.onConsolidateClick;
    }

    public final Function0 getOnOptimizeAndConsolidateClick() {
        return this.onOptimizeAndConsolidateClick;
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    public final void setOnConsolidateClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onConsolidateClick = function0;
    }

    public final void setOnOptimizeAndConsolidateClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onOptimizeAndConsolidateClick = function0;
    }

    @Override // app.luma.sorting.WindowClosable
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }
}
