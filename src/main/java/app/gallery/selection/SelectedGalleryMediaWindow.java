/*
 * Builds a focusable popup of action rows for the gallery's current media selection and shows it
 * anchored to another view. The constructor inflates the layout and looks up the five text views
 * in a fixed order. It packs them into a ConstraintTextBinding and attaches click listeners that
 * carry an action index. Behaviour is supplied through the public Function0 fields, which callers
 * replace through the setters. Each show call needs a SelectedGalleryMediaWindowState, because
 * setUpState recomputes from it which rows are visible. close removes the dismiss listener before
 * dismissing, while hideWindow dismisses with the listener left in place.
 */
package app.gallery.selection;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.ConstraintTextBinding;
import app.export.ui.UnitAction;
import app.luma.sorting.WindowClosable;
import app.presets2.DismissListenerAdapter;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

/**
 * Всплывающее окно с действиями над выбранными медиа в галерее.
 * В зависимости от количества, состояния и типа выбранных медиа видны разные действия.
 */
public final class SelectedGalleryMediaWindow extends FrameLayout implements WindowClosable{

    /**
     * Internal popup window
     */
    @NonNull
    public final PopupWindow popupWindow;

    /**
     * Reaction on window close
     */
    @NonNull
    public Function0 onWindowClosed = ProjectInfoActions.defaultWindowClosed;

    /**
     * Reaction on Import Action
     */
    @NonNull
    public Function0 onImportMediaClicked = ProjectInfoActions.defaultImportMedia;

    /**
     * Reaction on Notes Action
     */
    @NonNull
    public Function0 onEditNotesClicked = ProjectInfoActions.defaultEditNotes;

    /**
     * Reaction on Name changing for media file
     */
    @NonNull
    public Function0 onRenameClipClicked = ProjectInfoActions.defaultRenameClip;

    /**
     * Reaction on Proxy file creating for media
     */
    @NonNull
    public Function0 onCreateProxyClicked = UnitAction.DEFAULT_CREATE_PROXY;

    /**
     * Reaction on Refresh button
     */
    @NonNull
    public Function0 onRefreshClicked = ProjectInfoActions.defaultRefresh;

    /**
     * Holds the content root and the rows in constructor-argument order: firstText is create
     * proxy, secondText edit notes, fourthText refresh and fifthText rename clip. Import media is
     * passed third. setUpState and the listener wiring read the rows by these positions.
     */
    public final ConstraintTextBinding binding;

    public SelectedGalleryMediaWindow(Context context) {
        super(context, null, 0);
        // Passing this as root with attachToRoot false gives the inflated view layout params from
        // this FrameLayout without adding it, so the addView below adds it exactly once.
        View content = LayoutInflater.from(context).inflate(
                R.layout.selected_gallery_media_window,
                this,
                false
        );
        addView(content);
        // i always holds the id currently being looked up. The nested ifs stop at the first lookup
        // that returns null, so the exception below can name exactly that view.
        int i = R.id.tvCreateProxy;
        TextView tvCreateProxy = (TextView)ViewBindings.findChildViewById(content,i);
        if (tvCreateProxy != null) {
            i = R.id.tvEditNotes;
            TextView tvEditNotes =(TextView)ViewBindings.findChildViewById(content,i);
            if (tvEditNotes != null) {
                i = R.id.tvImportMedia;
                TextView tvImportMedia =(TextView)ViewBindings.findChildViewById(content,i);
                if (tvImportMedia != null) {
                    i = R.id.tvRefresh;
                    TextView tvRefresh =(TextView)ViewBindings.findChildViewById(content,i);
                    if (tvRefresh != null) {
                        i = R.id.tvRenameClip;
                        TextView tvRenameClip = (TextView)ViewBindings.findChildViewById(content,i);
                        if (tvRenameClip != null) {
                            // The argument order here decides which binding field each row lands
                            // in. Reordering it would silently swap which row setUpState hides and
                            // which row gets which listener.
                            ConstraintTextBinding binding = new ConstraintTextBinding((ConstraintLayout)content, tvCreateProxy, tvEditNotes, tvImportMedia, tvRefresh, tvRenameClip, 0);
                            this.binding = binding;
                            // The popup's content view is this FrameLayout itself, which is why
                            // show measures popupWindow.getContentView() to size its offsets.
                            PopupWindow popupWindow1 = new PopupWindow((View)this);
                            // A focusable PopupWindow takes key input, so the back key dismisses
                            // it under standard PopupWindow behaviour.
                            popupWindow1.setFocusable(true);
                            this.popupWindow = popupWindow1;
                            popupWindow1.setOnDismissListener((PopupWindow.OnDismissListener)(new DismissListenerAdapter(this,7)));
                            TextView tvImportMedia1 = tvImportMedia;
                            // Import, notes, rename and refresh get their listeners once here,
                            // with indices 1 to 4. The create proxy row instead gets index 0 each
                            // time setUpState runs.
                            tvImportMedia1.setOnClickListener(new ActionClickListener(this,1));
                            TextView tvEditNotes1 = binding.secondText;
                            tvEditNotes1.setOnClickListener(new ActionClickListener(this,2));
                            TextView tvRenameClip1 = binding.fifthText;
                            tvRenameClip1.setOnClickListener(new ActionClickListener(this,3));
                            TextView tvRefresh1 = binding.fourthText;
                            tvRefresh1.setOnClickListener(new ActionClickListener(this,4));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still set to that id. For example, if
        // tvRefresh is absent, the message ends with the resource name of R.id.tvRefresh.
        String resourceName = content.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setOnWindowClosed(@NonNull Function0 action) {
        onWindowClosed = action;
    }
    @NonNull
    public Function0 getOnWindowClosed() {
        return onWindowClosed;
    }

    @NonNull
    public Function0 getOnImportMediaClicked() {
        return onImportMediaClicked;
    }

    public void setOnImportMediaClicked(@NonNull Function0 function0) {
        this.onImportMediaClicked = function0;
    }
    @NonNull
    public Function0 getOnEditNotesClicked() {
        return onEditNotesClicked;
    }
    public void setOnEditNotesClicked(@NonNull Function0 function0) {
        this.onEditNotesClicked = function0;
    }
    @NonNull
    public Function0 getOnRenameClipClicked() {
        return onRenameClipClicked;
    }
    public void setOnRenameClipClicked(@NonNull Function0 function0) {
        this.onRenameClipClicked = function0;
    }
    @NonNull
    public Function0 getOnRefreshClicked() {
        return onRefreshClicked;
    }
    public void setOnRefreshClicked(@NonNull Function0 function0) {
        this.onRefreshClicked = function0;
    }
    @NonNull
    public Function0 getOnCreateProxyClicked() {
        return onCreateProxyClicked;
    }
    public void setOnCreateProxyClicked(@NonNull Function0 function0) {
        this.onCreateProxyClicked = function0;
    }

    /**
     * Applies visibility rules from the state: notes and rename only for exactly one selected
     * item, refresh by flag, create proxy only for a non-empty, non-valsara selection that has
     * proxy candidates.
     */
    private final void setUpState(SelectedGalleryMediaWindowState state) {
        boolean isProxyVisible;
        ConstraintTextBinding currentBinding = this.binding;
        // Exactly one selected item is required: with a count of 0 or 2, both notes and rename are
        // hidden. In the setVisibility calls, 0 is View.VISIBLE.
        boolean areNotesVisible = state.selectedMediaCount == 1;
        TextView tvEditNotes = currentBinding.secondText; //tvEditNotes
        tvEditNotes.setVisibility(areNotesVisible ? 0 : View.GONE);
        currentBinding = this.binding;
        TextView tvRenameClip = currentBinding.fifthText; //tvRenameClip
        tvRenameClip.setVisibility(areNotesVisible ? 0 : View.GONE);
        currentBinding = this.binding;
        TextView tvRefresh = currentBinding.fourthText; //tvRefresh
        tvRefresh.setVisibility(state.isShowRefreshButton ? 0 : View.GONE);
        currentBinding = this.binding;
        TextView tvCreateProxy = currentBinding.firstText; //tvCreateProxy

        // Worked example: count 3, one proxy uri and isValsara false shows the row. The same count
        // with an empty set, or with isValsara true, hides it.
        if (state.selectedMediaCount > 0
                && !state.possibleProxyUris.isEmpty()
                && !state.isValsara) {
            isProxyVisible = true;
        } else {
            isProxyVisible = false;
        }

        tvCreateProxy.setVisibility(isProxyVisible ? 0 : View.GONE);
        tvCreateProxy = currentBinding.firstText; //tvCreateProxy
        // This runs on every show, so each showing replaces the previous create proxy listener
        // with a fresh one.
        tvCreateProxy.setOnClickListener((OnClickListener)(new ActionClickListener(this,0)));
    }
    /**
     * Shows the window anchored to the given view unless it is already shown.
     * @see SelectedGalleryMediaWindowState
     */
    public final void show(@NonNull View from, @NonNull SelectedGalleryMediaWindowState state) {
        // While the popup is already showing, the whole call is skipped, so the new state is not
        // applied to the visible rows.
        if (!popupWindow.isShowing()) {
            setUpState(state);
            View view = (View)popupWindow.getContentView();
            // -2 is WRAP_CONTENT, so the popup takes the measured size of the action rows.
            popupWindow.setWidth(-2);
            popupWindow.setHeight(-2);
            // Measure specs of 0 are UNSPECIFIED, which yields the content's natural height. Both
            // portrait offsets depend on that height.
            view.measure(0, 0);
            int height = from.getHeight();
            // Example with a 48 px tall anchor: in landscape x is -48 and y is 0. In portrait,
            // with a measured height of 300 and a dimension of 16, both offsets become -48 - 300 +
            // 16 = -332, which lifts the popup above the anchor.
            int xOffset = -height;
            int orientation = getContext().getResources().getConfiguration().orientation;
            if (orientation ==  Configuration.ORIENTATION_PORTRAIT) {
                xOffset = -height - view.getMeasuredHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off);
            }
            int yOffset = 0;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                yOffset = -height - view.getMeasuredHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off);
            }

            popupWindow.showAsDropDown(from, xOffset, yOffset);
        }
    }
    public final void hideWindow() {
        popupWindow.dismiss();
    }
    @Override
    public void close() {
        // Clearing the dismiss listener first means this dismissal does not run the
        // DismissListenerAdapter attached in the constructor. hideWindow, by contrast, keeps it.
        popupWindow.setOnDismissListener(null);
        popupWindow.dismiss();
    }

    /**
     * @param this$0 link to {@link SelectedGalleryMediaWindow} window
     */
    public static void notifyWindowClosed(SelectedGalleryMediaWindow this$0) {
        // Public static bridge to the private invoker. The callback is read through
        // getOnWindowClosed at call time, so one set through setOnWindowClosed is used.
        invokeOnWindowClosed(this$0);
    }

    /**
     * @param this$0 link to {@link SelectedGalleryMediaWindow} window whose close callback is invoked
     */
    private static final void invokeOnWindowClosed(SelectedGalleryMediaWindow this$0) {
        this$0.getOnWindowClosed().invoke();
    }
}
