/*
 * A popup view that offers three choices: the current item, all items, and a folder row that can
 * be hidden. Each row runs a replaceable callback and then dismisses the window. The constructor
 * inflates the layout, requires all three text views, and wires the PopupWindow and the click
 * listeners. showAnchoredTo fills in the texts and shows the window centred above an anchor.
 * close() detaches the dismiss listener during its own dismiss and then reattaches a new one.
 */
package app.ui.mediasources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ProjectInfoBinding;

import app.project.sorting.LambdaFactory;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function0;

import app.presets2.DismissListenerAdapter;

import androidx.viewbinding.ViewBindings;

import app.luma.sorting.WindowClosable;

public final class MediaSearchPopup extends FrameLayout implements WindowClosable {
    public final ProjectInfoBinding binding;
    public final PopupWindow popupWindow;
    /**
     * The setters below reject null.
     */
    public Function0 onWindowClosed;
    public Function0 onCurrentSelected;
    public Function0 onAllSelected;
    public Function0 onStoryblocksFolderSelected;

    public MediaSearchPopup(Context context) {
        super(context, null, 0);
        // Inflated without attaching and then added explicitly, so the root becomes this
        // FrameLayout's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.choice_media_search_window, this, false);
        addView(view);
        // i tracks which id is being looked up; when a lookup fails, the else branches leave i on
        // that id so the exception names the missing view.
        int i = R.id.tvChoiceAll;
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvChoiceAll);
        if (textView != null) {
            int i2 = R.id.tvChoiceCurrent;
            final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvChoiceCurrent);
            if (textView2 != null) {
                int i3 = R.id.tvStoryblocksFolder;
                final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStoryblocksFolder);
                if (textView3 != null) {
                    ProjectInfoBinding projectInfoBinding = new ProjectInfoBinding((LinearLayoutCompat) view, textView, textView2, textView3, 0);
                    this.binding = projectInfoBinding;
                    this.onWindowClosed = LambdaFactory.DEFAULT_ON_WINDOW_CLOSED;
                    this.onCurrentSelected = LambdaFactory.DEFAULT_ON_CURRENT_SELECTED;
                    this.onAllSelected = LambdaFactory.DEFAULT_ON_ALL_SELECTED;
                    this.onStoryblocksFolderSelected = LambdaFactory.DEFAULT_ON_STORYBLOCKS_FOLDER_SELECTED;
                    PopupWindow popupWindow = new PopupWindow(this);
                    // Focusable, so the window takes key input, including back, while it is shown.
                    popupWindow.setFocusable(true);
                    this.popupWindow = popupWindow;
                    popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 17));
                    // The kind numbers map rows to callbacks, 0 current, 1 all and 2 folder, to
                    // match ChoiceClickListener's switch.
                    textView2.setOnClickListener(new ChoiceClickListener(this, 0));
                    textView.setOnClickListener(new ChoiceClickListener(this, 1));
                    textView3.setOnClickListener(new ChoiceClickListener(this, 2));
                    return;
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        // Reached only when a lookup returned null; the message gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Static entry point that forwards to the private dismissHandler.
     */
    public static void handleDismiss(MediaSearchPopup mediaSearchPopup) {
        dismissHandler(mediaSearchPopup);
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

    public final Function0 getOnCurrentSelected() {
        return this.onCurrentSelected;
    }

    public final void setOnCurrentSelected(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onCurrentSelected = function0;
    }

    public final Function0 getOnAllSelected() {
        return this.onAllSelected;
    }

    public final void setOnAllSelected(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onAllSelected = function0;
    }

    public final Function0 getOnStoryblocksFolderSelected() {
        return this.onStoryblocksFolderSelected;
    }

    public final void setOnStoryblocksFolderSelected(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onStoryblocksFolderSelected = function0;
    }

    private final void setCurrent(String str) {
        ((TextView) this.binding.image).setText(str);
    }

    /**
     * A null name hides the row (GONE) and clears its text; a non-null name shows the row with
     * that text.
     */
    private final void setValsaraFolder(String str) {
        TextView textView = (TextView) this.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(textView, "setValsaraFolder$lambda$7");
        textView.setVisibility(str != null ? View.VISIBLE : View.GONE);
        textView.setText(str);
    }

    @Override
    public void close() {
        // The listener is removed first so this dismiss does not fire it, and a fresh one is set
        // afterwards so that later dismissals do.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
        this.popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 17));
    }

    /**
     * str must not be null; a null str2 hides the folder row.
     */
    public final void showAnchoredTo(TextView textView, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "current");
        setCurrent(str);
        setValsaraFolder(str2);
        PopupWindow popupWindow = this.popupWindow;
        View contentView = popupWindow.getContentView();
        // -2 is WRAP_CONTENT, so the window takes the size of its content.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        // Measuring with unspecified specs gives the content's natural size before it is shown;
        // the offsets below need that size.
        contentView.measure(0, 0);
        // x centres the window on the anchor: content 300 wide over an anchor 100 wide gives
        // -(300-100)/2 = -100. y lifts the window by its own height plus the anchor's, then lowers
        // it by the margin dimension: height 200, anchor 40 and margin 8 give -232, so the window
        // sits above the anchor.
        popupWindow.showAsDropDown(textView, -(contentView.getMeasuredWidth() - textView.getWidth()) / 2,
                getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off) + ((-contentView.getMeasuredHeight()) - textView.getHeight()));
    }

    /**
     * Runs whatever onWindowClosed holds at call time, so a callback set after construction is the
     * one used.
     */
    private static final void dismissHandler(MediaSearchPopup mediaSearchPopup) {
        Intrinsics.checkNotNullParameter(mediaSearchPopup, "this$0");
        mediaSearchPopup.getOnWindowClosed().invoke();
    }
}
