/*
 * Popup of clickable options. The constructor inflates window_share_export into this FrameLayout,
 * checks that every required child exists, wraps the frame in a focusable wrap-content PopupWindow
 * and attaches a click listener to each option. showAnchoredTo measures the content and opens the
 * popup above an anchor image. close and dismissSilently clear the dismiss listener before
 * dismissing. The item-selected and window-closed callbacks are two mutable fields that start with
 * non-null defaults; handleWindowClosed reads the closed callback through its getter when it runs.
 */
package app.export.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.ConstraintButtonBinding;
import app.luma.sorting.WindowClosable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class ShareExportWindow extends FrameLayout implements WindowClosable {

    /**
     * Callback for a chosen item. It starts as a non-null default set in the constructor and is
     * replaced through setOnItemSelected.
     */
    public Function1 itemSelectedListener;

    /**
     * Invoked by handleWindowClosed through getOnWindowClosed, and replaced through
     * setOnWindowClosed.
     */
    public Function0 windowClosedListener;

    /**
     * Created once in the constructor with this frame as its content.
     */
    public final PopupWindow popupWindow;

    public final ConstraintButtonBinding binding;

    /**
     * Places the popup's left edge at the anchor's horizontal centre and its bottom near the
     * anchor's top. For example, an anchor of 100x40 px, a measured height of 300 and
     * window_sub_margin_y_off of 8 give an x offset of 50 and a y offset of -40 - 300 + 8 = -332
     * from the anchor's bottom-left corner.
     */
    public final void showAnchoredTo(@NonNull ImageView anchor, boolean audioOnlyVisible) {
        int width = getResources().getDimensionPixelSize(R.dimen.export__share_export_window_width);
        int padding = getResources().getDimensionPixelSize(R.dimen.popup_window_margin);
        View audioOnly = binding.title;
        Intrinsics.checkNotNullExpressionValue(audioOnly, "binding.tvAudioOnly");
        // GONE rather than INVISIBLE takes the view out of layout. The change must come before
        // measure so that the measured height reflects it.
        audioOnly.setVisibility(audioOnlyVisible ? View.VISIBLE : View.GONE);
        // The popup is wider than the window width dimen by popup_window_margin.
        popupWindow.setWidth(width + padding);
        // UNSPECIFIED on both axes lets the content take its natural size, so getMeasuredHeight
        // has a value before the popup is shown; without this call it would read 0 on the first
        // show.
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(measureSpec, measureSpec);
        popupWindow.showAsDropDown(anchor,
                anchor.getWidth() / 2,
                -anchor.getHeight() - getMeasuredHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off));
    }

    @Override
    public void close() {
        // Clearing the listener first keeps this dismissal from reaching the dismiss callback.
        // Unlike dismissSilently, this method does not restore the listener.
        popupWindow.setOnDismissListener(null);
        popupWindow.dismiss();
    }

    public final void dismissSilently() {
        popupWindow.setOnDismissListener(null);
        popupWindow.dismiss();
        // Installs a dismiss listener again (variant 1, where the constructor installs variant 0),
        // so later dismissals have a listener to reach.
        popupWindow.setOnDismissListener(new ExportWindowDismissListener3(this, 1));
    }

    /**
     * Rejects null; the new callback replaces the default for later selections.
     */
    public final void setOnItemSelected(@NonNull Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.itemSelectedListener = listener;
    }

    @NonNull
    public final Function1 getOnItemSelected() {
        return itemSelectedListener;
    }

    @NonNull
    public Function0 getOnWindowClosed() {
        return windowClosedListener;
    }

    @Override
    public void setOnWindowClosed(@NonNull Function0 window) {
        Intrinsics.checkNotNullParameter(window, "<set-?>");
        this.windowClosedListener = window;
    }

    /**
     * Throws NullPointerException naming the first absent view if the layout lacks any required
     * id.
     */
    public ShareExportWindow(@NonNull Context context) {
        super(context, null, 0);
        // With attachToRoot=false, inflate returns the layout's own root, and addView places it
        // inside this frame; the binding later casts that root to ConstraintLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.window_share_export, this, false);
        addView(rootView);
        // Each required child is looked up in turn; missingId names the one whose lookup failed
        int missingId = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.ivPurchasable;
            // ivPurchasable only has to exist; it is not kept and gets no listener.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPurchasable) != null) {
                missingId = R.id.tvAudioOnly;
                TextView tvAudioOnly = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioOnly);
                if (tvAudioOnly != null) {
                    missingId = R.id.tvLumaFusionProjectPackage;
                    TextView tvLumaFusionProjectPackage =
                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLumaFusionProjectPackage);
                    if (tvLumaFusionProjectPackage != null) {
                        missingId = R.id.tvMovie;
                        TextView tvMovie = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMovie);
                        if (tvMovie != null) {
                            missingId = R.id.tvSnapshot;
                            TextView tvSnapshot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSnapshot);
                            if (tvSnapshot != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    missingId = R.id.tvXmlProjectPackage;
                                    TextView tvXmlProjectPackage =
                                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tvXmlProjectPackage);
                                    if (tvXmlProjectPackage != null) {
                                        // Reached only after all eight lookups succeed. The final
                                        // fields binding and popupWindow are assigned only on this
                                        // path, so every failed lookup ends in the throw below.
                                        this.binding = new ConstraintButtonBinding((ConstraintLayout) rootView, ivClose,
                                                tvAudioOnly, tvLumaFusionProjectPackage, tvMovie, tvSnapshot, tvTitle,
                                                tvXmlProjectPackage);
                                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width
                                        // and height; showAnchoredTo later sets an explicit width.
                                        PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                                        // A focusable popup takes input focus, so it receives key
                                        // events such as Back while it is shown.
                                        popupWindow.setFocusable(true);
                                        this.popupWindow = popupWindow;
                                        // Non-null defaults let getOnWindowClosed().invoke() and
                                        // getOnItemSelected work before any setter has been
                                        // called.
                                        this.windowClosedListener = UnitAction.INSTANCE$19;
                                        this.itemSelectedListener = app.export.files.ActionFunction.kind20;
                                        popupWindow.setOnDismissListener(new ExportWindowDismissListener3(this, 0));
                                        // Each clickable view gets its own listener tagged with a
                                        // distinct index from 0 to 5; tvTitle and ivPurchasable
                                        // get none.
                                        ivClose.setOnClickListener(new ShareExportClickListener(this, 0));
                                        tvMovie.setOnClickListener(new ShareExportClickListener(this, 1));
                                        tvAudioOnly.setOnClickListener(new ShareExportClickListener(this, 2));
                                        tvLumaFusionProjectPackage.setOnClickListener(new ShareExportClickListener(this, 3));
                                        tvXmlProjectPackage.setOnClickListener(new ShareExportClickListener(this, 4));
                                        tvSnapshot.setOnClickListener(new ShareExportClickListener(this, 5));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id whose lookup failed.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static entry point that forwards to handleWindowClosed, the same target as onPopupDismissed.
     */
    public static void dispatchWindowClosed(ShareExportWindow window) {
        handleWindowClosed(window);
    }

    /** The popup's own dismiss handling (reports the window closed), as its dismiss listener calls it. */
    public static void onPopupDismissed(ShareExportWindow window) {
        handleWindowClosed(window);
    }

    /**
     * Reads the callback through the getter when called, so a callback set later with
     * setOnWindowClosed is the one invoked; a null window is rejected.
     */
    private static final void handleWindowClosed(ShareExportWindow this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnWindowClosed().invoke();
    }
}
