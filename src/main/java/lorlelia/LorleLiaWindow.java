/*
 * Popup panel with two lists of edit sources, available and in use, each backed by its own
 * LorleLiaAdapter. The constructor inflates the layout, checks every required child, creates a
 * focusable PopupWindow whose content is this view, and installs both adapters. show fills the
 * adapters from the caller's lists and places the popup above an anchor; hide dismisses it and
 * leaves the dismiss listener in place, while close removes that listener first. A reorder in
 * either list returns through onItemsReordered with the new list and that list's SourceLocation.
 */
package lorlelia;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.effect.AudioComponentFactory;
import app.luma.sorting.WindowClosable;
import app.presets2.DismissListenerAdapter;
import app.ui.binding.ProjectWindowBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;


import handlers.ClickHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LorleLiaWindow extends FrameLayout implements WindowClosable {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the inflated views; the title text is read and written through its aspectSelector
     * field.
     */
    public final ProjectWindowBinding binding;
    public final PopupWindow popupWindow;
    /**
     * Starts as AudioComponentFactory.ENTRY_27 and is replaced through setOnWindowClosed, which
     * rejects null.
     */
    public Function0 onWindowClosed;
    /**
     * Starts as the no-op handler, so a reorder that happens before a real handler is set is
     * dropped; the reorder listeners read it on every call.
     */
    public Function2 onItemsReordered;
    /**
     * Built by AdapterFactory on the first getValue; the constructor reads both right away, so
     * both adapters exist once construction finishes.
     */
    public final Lazy availableAdapter;
    public final Lazy inUseAdapter;


    public LorleLiaWindow(Context context) {
        super(context, null, 0);
        onWindowClosed = AudioComponentFactory.ENTRY_27;
        onItemsReordered = NoOpReorderListener.INSTANCE;

        // attachToRoot false makes the call return the inflated root itself, which the lookups
        // below search; addView then attaches it to this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.window_edit_sources, this, false);
        addView(view);

        // i holds the ID being looked up at each step, so the exception after the chain names the
        // first missing child.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (imageView != null) {
            i = R.id.rvListAvailable;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListAvailable);
            if (recyclerView != null) {
                i = R.id.rvListInUse;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListInUse);
                if (recyclerView2 != null) {
                    i = R.id.tvLorleLiaDescription;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLorleLiaDescription);
                    if (textView != null) {
                        i = R.id.tvTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView2 != null) {
                            i = R.id.tvTitleAvailable;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleAvailable);
                            if (textView3 != null) {
                                i = R.id.tvTitleInUse;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleInUse);
                                if (textView4 != null) {
                                    this.binding = new ProjectWindowBinding((ConstraintLayout) view, imageView, recyclerView, recyclerView2, textView, textView2, textView3, textView4);
                                    // The popup's content is this FrameLayout; making it focusable
                                    // lets the popup take input focus.
                                    PopupWindow popupWindow = new PopupWindow(this);
                                    popupWindow.setFocusable(true);
                                    // The dismiss listener stays set until close clears it, so
                                    // hide and other dismissals run it.
                                    popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 4));
                                    this.popupWindow = popupWindow;
                                    // Assigned before the setAdapter calls below, which read them
                                    // through the getters; reading them before this assignment
                                    // would hit null fields.
                                    this.availableAdapter = LazyKt.lazy(new AdapterFactory(this, 0));
                                    this.inUseAdapter = LazyKt.lazy(new AdapterFactory(this, 1));
                                    imageView.setOnClickListener(new ClickHandler(this, 6));
                                    recyclerView.setAdapter(getAvailableAdapter());
                                    recyclerView2.setAdapter(getInUseAdapter());

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i naming the view that was not found.
        Resources resources = view.getResources();
        NullPointerException exception = new NullPointerException(
                "Missing required view with ID: ".concat(resources.getResourceName(i)));
        throw exception;
    }

    private final LorleLiaAdapter getAvailableAdapter() {
        return (LorleLiaAdapter) availableAdapter.getValue();
    }

    private final LorleLiaAdapter getInUseAdapter() {
        return (LorleLiaAdapter) inUseAdapter.getValue();
    }

    @Override
    public final void close() {
        // Clearing the listener first means a dismissal through close does not run it, and no
        // later dismissal will either.
        popupWindow.setOnDismissListener(null);
        popupWindow.dismiss();
    }

    public final void hide() {
        // Unlike close, this keeps the dismiss listener, so it runs on this dismissal.
        popupWindow.dismiss();
    }

    /** [hide] under the name the gallery's media source handlers call. */
    public final void dismiss() {
        hide();
    }

    // Fills both lists and shows the popup above the anchor view
    public final void show(View view, List list, List list2) {
        Intrinsics.checkNotNullParameter(list, "availableItems");
        Intrinsics.checkNotNullParameter(list2, "inUseItems");

        LorleLiaAdapter adapter = getAvailableAdapter();
        adapter.getClass();

        // Each adapter's list is cleared and refilled; addAll copies the item references, so later
        // edits to the caller's lists don't reach the adapters, and notifyDataSetChanged rebinds
        // every row.
        ArrayList arrayList = adapter.items;
        arrayList.clear();
        arrayList.addAll(list);
        adapter.notifyDataSetChanged();

        LorleLiaAdapter inUseAdapter = getInUseAdapter();

        inUseAdapter.getClass();
        ArrayList inUseItems = inUseAdapter.items;

        inUseItems.clear();
        inUseItems.addAll(list2);

        inUseAdapter.notifyDataSetChanged();
        PopupWindow popupWindow = this.popupWindow;

        View contentView = popupWindow.getContentView();

        // -2 is WRAP_CONTENT, so the popup takes the size of its content.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);

        // A measure spec of 0 means UNSPECIFIED, so the content reports its natural height, which
        // the y offset below needs before the popup is shown.
        contentView.measure(0, 0);

        // showAsDropDown measures offsets from the anchor's bottom-left corner; x moves the
        // popup's left edge to the anchor's middle, and y raises it by the anchor height plus the
        // content height so its bottom meets the anchor's top. For example, a 100 by 40 anchor
        // with 300 px of content gives x = 50 and y = -340, before the margin dimension is added.
        int x = view.getWidth() / 2;
        int y = -view.getHeight() - contentView.getMeasuredHeight();

        int dimWindowSubMarginYOff = getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off);
        popupWindow.showAsDropDown(view, x, y + dimWindowSubMarginYOff);
    }

    public final Function2 getOnItemsReordered() {
        return this.onItemsReordered;
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    public final CharSequence getTitle() {
        // Reads the aspectSelector field, the same view that setTitle writes, and rejects a null
        // text.
        CharSequence text = ((TextView) this.binding.aspectSelector).getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.tvTitle.text");
        return text;
    }

    public final void setOnItemsReordered(Function2 function2) {
        // Kotlin's parameter check throws NullPointerException on null, so the handler field never
        // becomes null.
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.onItemsReordered = function2;
    }

    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

    public final void setTitle(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "value");
        ((TextView) this.binding.aspectSelector).setText(charSequence);
    }
}
