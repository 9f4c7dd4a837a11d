/*
 * The content of a popup that lists export destinations for a given export type. The constructor
 * inflates the layout, wraps this view in a focusable PopupWindow, and wires the close icon, the
 * add/edit text and a destination-mode adapter. Callers set the callback fields and then call
 * showAsDropDown with an anchor view, the destinations and the export type. close dismisses with
 * no callback and leaves no listener behind. dismissPopup dismisses with no callback, then
 * installs a listener so the next dismiss runs onTouchOutside. The close icon runs onWindowClosed
 * before it calls dismissPopup.
 */
package app.export.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.luma_touch.lumafusion.edu.R.id;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import app.datastore.CallbackAdapter;
import app.filters.animation.CommonUtils;
import app.luma.sorting.WindowClosable;
import app.ui.binding.GroupViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ExportDestinationsView extends FrameLayout implements WindowClosable {
    /**
     * Created in destination mode, so its list stays empty until showAsDropDown fills it.
     */
    public final ExportDestinationAdapter adapter;
    public final GroupViewBinding binding;
    /**
     * Each callback field starts as a no-op lambda, so invoking one before the caller sets it does
     * nothing.
     */
    public Function0 onAddEditDestinationClick;
    public Function1 onItemClick;
    public Function0 onTouchOutside;
    public Function0 onWindowClosed;
    public final PopupWindow popupWindow;

    public ExportDestinationsView(Context context) {
        super(context, null, 0);
        this.onWindowClosed = ExportDestinationsView::onWindowClosed$lambda$1;
        this.onItemClick = ExportDestinationsView::onItemClick$lambda$2;
        this.onAddEditDestinationClick = ExportDestinationsView::onAddEditDestinationClick$lambda$3;
        this.onTouchOutside = ExportDestinationsView::onTouchOutside$lambda$4;
        // The layout is inflated without attaching and then added by hand, so the inflated root
        // becomes a child of this FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_export_destinations, this, false);
        addView(inflate);
        // i10 follows the lookup in progress, so the exception names the first required view that
        // was not found.
        int i10 = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
        if (imageView != null) {
            i10 = R.id.rvDestinations;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i10);
            if (recyclerView != null) {
                i10 = R.id.tvAddEditDestinations;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
                if (textView != null) {
                    i10 = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i10);
                    if (textView2 != null) {
                        i10 = R.id.vDelimiter;
                        View delimiter = ViewBindings.findChildViewById(inflate, i10);
                        if (delimiter != null) {
                            this.binding = new GroupViewBinding((ConstraintLayout) inflate, imageView, recyclerView, textView, textView2, delimiter, 6);
                            // -2 is WRAP_CONTENT for both width and height. Making the popup
                            // focusable lets it take key input while it is showing.
                            PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                            popupWindow.setFocusable(true);
                            // The kind 0 listener calls onTouchOutside for any dismiss that
                            // happens while it is installed.
                            popupWindow.setOnDismissListener(new PopupDismissListener(this, 0));
                            this.popupWindow = popupWindow;
                            ExportDestinationAdapter exportDestinationAdapter = new ExportDestinationAdapter(new CallbackAdapter(this, 16));
                            this.adapter = exportDestinationAdapter;
                            // Kind 0 on the close icon runs onWindowClosed and then dismissPopup.
                            // Kind 1 on the add/edit text runs onAddEditDestinationClick.
                            imageView.setOnClickListener(new PopupClickListener(this, 0));
                            // With no item animator, refilling the list through
                            // notifyDataSetChanged redraws the rows without change animations.
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(exportDestinationAdapter);
                            textView.setOnClickListener(new PopupClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    public static final Unit onAddEditDestinationClick$lambda$3() {
        return Unit.INSTANCE;
    }

    public static final Unit onItemClick$lambda$2(Object it) {
        // Even as a no-op, this default rejects a null argument.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public static final Unit onTouchOutside$lambda$4() {
        return Unit.INSTANCE;
    }

    public static final Unit onWindowClosed$lambda$1() {
        return Unit.INSTANCE;
    }

    @Override
    public final void close() {
        // The listener is removed before dismiss, so this close does not fire onTouchOutside. It
        // is not put back, so any later dismiss of this popup runs no callback.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
    }

    /** Closes the popup (the title screen's name for {@link #dismissPopup}). */
    public final void dismiss() {
        dismissPopup();
    }

    /** Closes the popup (the name the fragments' closed-state callbacks use for {@link #dismissPopup}). */
    public final void closeKeepingMusicFile() {
        dismissPopup();
    }

    /**
     * This dismiss runs no callback. Afterwards a kind 1 listener is installed, which calls
     * onTouchOutside the next time the popup is dismissed.
     */
    public final void dismissPopup() {
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this, 1));
    }

    public final Function0 getOnAddEditDestinationClick() {
        return this.onAddEditDestinationClick;
    }

    public final Function1 getOnItemClick() {
        return this.onItemClick;
    }

    public final Function0 getOnTouchOutside() {
        return this.onTouchOutside;
    }

    // (not a WindowClosable member: the interface has only setOnWindowClosed and close)
    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    public final void setOnAddEditDestinationClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onAddEditDestinationClick = function0;
    }

    public final void setOnItemClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onItemClick = function1;
    }

    public final void setOnTouchOutside(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onTouchOutside = function0;
    }

    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

    public final void showAsDropDown(View view, List list, ExportType exportType) {
        String string;
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(exportType, "exportType");
        ExportDestinationAdapter exportDestinationAdapter = this.adapter;
        exportDestinationAdapter.getClass();
        // The contents of list are copied into the adapter's own list, so later changes to the
        // caller's list do not appear.
        exportDestinationAdapter.items.clear();
        exportDestinationAdapter.items.addAll(list);
        exportDestinationAdapter.notifyDataSetChanged();
        TextView textView = (TextView) this.binding.fourthView;
        Context context = getContext();
        Object[] objArr = new Object[1];
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Each export type maps to a label that fills the placeholder in
        // share_export__select_destination. Any other subtype throws NoWhenBranchMatchedException.
        if (exportType instanceof ExportType.ExportAsMedia.Movie) {
            string = context2.getString(R.string.export_type__movie);
        } else if (exportType instanceof ExportType.ExportAsMedia.AudioOnly) {
            string = context2.getString(R.string.export_type__audio_only);
        } else if (exportType instanceof ExportType.LumaFusionProjectPackage) {
            string = context2.getString(R.string.export_type__luma_fusion);
        } else if (exportType instanceof ExportType.XmlProjectPackage) {
            string = context2.getString(R.string.export_type__fcpxml_export);
        } else if (exportType instanceof ExportType.Snapshot) {
            string = context2.getString(R.string.export_type__snapshot);
        } else if (exportType instanceof ExportType.ExportAsPreset) {
            string = context2.getString(R.string.export_type__preset);
        } else if (exportType instanceof ExportType.SupportProjectUpload) {
            string = context2.getString(R.string.export_type__support_project_upload);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n    is Exp…support_project_upload)\n}");
        objArr[0] = string;
        textView.setText(context.getString(R.string.share_export__select_destination, objArr));
        // A MeasureSpec of size 0 in mode 0 (UNSPECIFIED) lets measure report this view's natural
        // height. getMeasuredHeight would be 0 before the first layout.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0);
        measure(makeMeasureSpec, makeMeasureSpec);
        // The y offset lifts the popup from below the anchor to above it. For example, with an
        // anchor of 100 px, a popup of 400 px and a margin of 20 px, the offset is -480. The
        // popup's bottom then sits 20 px below the anchor's top.
        this.popupWindow.showAsDropDown(view, 0, ((-view.getHeight()) - getMeasuredHeight()) + getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off));
    }
}
