/*
 * Shows a focusable PopupWindow that wraps this FrameLayout. The popup holds three text rows,
 * which are wired in the constructor to click adapters. It keeps the filter index and name passed
 * to show for those row actions to use. The callbacks start as non-null defaults and can be
 * replaced through setters that reject null. close dismisses the popup without firing the dismiss
 * listener. A user dismissal runs through the reinstalled listener.
 */
package app.presets2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.audio.effect.AudioComponentFactory;
import app.datastore.EntryKeyComparator;
import app.luma.sorting.WindowClosable;
import app.ui.binding.TextRowBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;

/**
 * A popup menu with options to rename, share or delete a user preset.
 */

public final class UserPresetMenu extends FrameLayout implements WindowClosable {
    /**
     * Holds the three rows looked up in the constructor, which the binding receives in the order
     * delete, rename, share.
     */
    public final TextRowBinding binding;

    /**
     * The popup's content view is this FrameLayout, so showing the popup shows the inflated rows.
     */
    public final PopupWindow popupWindow;

    /**
     * Each callback starts as a non-null default assigned in the constructor, so invoking one
     * never meets null.
     */
    public Function0 onWindowClosed;
    public Function2 onRename;
    public Function2 onShare;
    public Function2 onDelete;

    /**
     * Set by each call to show, so they reflect the most recent anchor call.
     */
    public int filterIndex;
    public static final int DEFAULT_INDEX = 0;
    /** Read (unused) by the title fragment's preset-menu callback before show(). */
    public static final int DEFAULT_MODE = 0;
    /**
     * Starts as an empty string and is replaced on each show.
     */
    public String userFilterName;

    public static void dispatchWindowClosed(UserPresetMenu userPresetMenu) {
        onWindowDismissed(userPresetMenu);
    }

    public static void onWindowDismissed(UserPresetMenu userPresetMenu) {
        Intrinsics.checkNotNullParameter(userPresetMenu, "this$0");
        // Reads the callback at call time, so a setter call made after construction takes effect.
        userPresetMenu.getOnWindowClosed().invoke();   }

    @Override
    public final void close() {
        // The dismiss listener is removed first so that this programmatic dismiss does not trigger
        // it.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
        // Reinstalled after dismissing, so a later user dismissal (outside tap or back) still
        // reaches the listener.
        this.popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 2));
    }

    public final void show(View anchor, int filterIndex, String userFilterName, boolean isUserPresetEnable) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(userFilterName, "userFilterName");
        this.filterIndex = filterIndex;
        this.userFilterName = userFilterName;
        // The binding's firstText row is disabled when isUserPresetEnable is true and enabled when
        // it is false.
        this.binding.firstText.setEnabled(!isUserPresetEnable);

        PopupWindow popupWindow = this.popupWindow;
        View contentView = popupWindow.getContentView();

        // -2 is WRAP_CONTENT, so the popup is sized to its content.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        // A MeasureSpec of 0 means UNSPECIFIED, which gives the content's natural size for the
        // offsets below.
        contentView.measure(0, 0);

        // Places the popup one full width left of the anchor and one and a half heights up. For a
        // 300x120 content, the offsets are -300 and (120*-3)/2 = -180. Integer division truncates
        // toward zero, so a height of 101 gives -151.
        popupWindow.showAsDropDown(anchor, -contentView.getMeasuredWidth(), (contentView.getMeasuredHeight() * -3) / 2);   }

    public final Function2 getOnDelete() {
        return onDelete;
    }

    public final void setOnDelete(Function2 onDelete) {
        Intrinsics.checkNotNullParameter(onDelete, "<set-?>");
        this.onDelete = onDelete;
    }

    public final Function2 getOnRename() {
        return onRename;
    }

    public final void setOnRename(Function2 onRename) {
        Intrinsics.checkNotNullParameter(onRename, "<set-?>");
        this.onRename = onRename;
    }

    public final Function2 getOnShare() {
        return onShare;
    }

    public final void setOnShare(Function2 onShare) {
        Intrinsics.checkNotNullParameter(onShare, "<set-?>");
        this.onShare = onShare;
    }

    public Function0 getOnWindowClosed() {
        return onWindowClosed;
    }

    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

    public UserPresetMenu(Context context) {
        super(context, null, 0);
        // Inflated without attaching and then added explicitly, so rootView is the layout's
        // LinearLayout root rather than this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.user_preset_menu_window, this, false);
        addView(rootView);
        LinearLayout root = (LinearLayout) rootView;
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent view in the order delete, rename, share.
        int missingId = R.id.tvDelete;
        TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelete);
        if (tvDelete != null) {
            missingId = R.id.tvRename;
            TextView tvRename = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRename);
            if (tvRename != null) {
                missingId = R.id.tvShare;
                TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShare);
                if (tvShare != null) {
                    TextRowBinding binding = new TextRowBinding((LinearLayout) root, tvDelete, tvRename, tvShare, 0);
                    this.binding = binding;

                    PopupWindow it = new PopupWindow(this);
                    // Focusable lets the popup take key and outside-touch events, so it can be
                    // dismissed by the user.
                    it.setFocusable(true);
                    popupWindow = it;
                    onWindowClosed = AudioComponentFactory.ENTRY_25;
                    onRename = EntryKeyComparator.DEFAULT_RENAME_CALLBACK;
                    onShare = EntryKeyComparator.DEFAULT_SHARE_CALLBACK;
                    onDelete = EntryKeyComparator.DEFAULT_DELETE_CALLBACK;

                    this.popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 2));

                    // The integer picks each adapter's action: 0 for rename, 1 for share and 2 for
                    // delete.
                    tvRename.setOnClickListener(new ClickListenerAdapter(this, 0));
                    tvShare.setOnClickListener(new ClickListenerAdapter(this, 1));
                    tvDelete.setOnClickListener(new ClickListenerAdapter(this, 2));

                    this.userFilterName = "";

                    return;
                }
            }
        }
        // Only reached when a required child is missing. The exception message is the resource
        // name of that id.
        String rootResource = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(rootResource));
    }
}
