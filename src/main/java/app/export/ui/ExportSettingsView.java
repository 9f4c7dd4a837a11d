/*
 * Builds the content of a project export-settings popup and the PopupWindow that shows it. The
 * constructor looks up every required child of the inflated layout, wraps itself in a
 * content-sized popup, and routes the selector, back, export and logout taps to
 * ExportSettingsClickListener with ids 0 to 3. showAt must run before those listeners can act: it
 * stores the state they read, fills the texts and places the popup above an anchor. Owners react
 * through the replaceable callback fields, which all start with defaults, and close or
 * dismissAndNotify take the popup down without running the current dismiss listener.
 */
package app.export.ui;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.export.files.ActionFunction;
import app.luma.sorting.WindowClosable;
import app.ui.binding.PanelBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExportSettingsView extends FrameLayout implements WindowClosable {
    /**
     * The binding's field names differ from the layout ids. showAt writes the media label to
     * iconFive, the user name to footerPanel, the file size to expandable, the title to listPanel
     * and the free space to titleText, and it toggles iconThree as the logout icon.
     */
    public final PanelBinding binding;
    public Function1 onChangeTrim;
    public Function1 onExportButtonClick;
    public Function1 onLogoutClick;
    public Function0 onTouchOutside;
    public Function0 onWindowClosed;
    public final PopupWindow popupWindow;
    /**
     * Null until the first showAt; the click listener reads it for the media selector and for
     * logout.
     */
    public ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow settingsWindow;

    public ExportSettingsView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this view's only child.
        View root = LayoutInflater.from(context).inflate(R.layout.window_export_project_settings, this, false);
        addView(root);
        // id is updated before each lookup. When any lookup returns null, the code after the chain
        // still holds the missing view's id and names it in the exception.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, id);
        if (barrier != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivBack != null) {
                id = R.id.ivExport;
                ImageView ivExport = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivExport != null) {
                    id = R.id.ivLogout;
                    ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivLogout != null) {
                        id = R.id.svSettings;
                        ScrollView svSettings = (ScrollView) ViewBindings.findChildViewById(root, id);
                        if (svSettings != null) {
                            id = R.id.tvAvailableSpace;
                            TextView tvAvailableSpace = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvAvailableSpace != null) {
                                id = R.id.tvExportInfo;
                                TextView tvExportInfo = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvExportInfo != null) {
                                    id = R.id.tvFileSizeTitle;
                                    TextView tvFileSizeTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvFileSizeTitle != null) {
                                        id = R.id.tvFileSizeValue;
                                        TextView tvFileSizeValue = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvFileSizeValue != null) {
                                            id = R.id.tvIncludes;
                                            TextView tvIncludes = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvIncludes != null) {
                                                id = R.id.tvIncludesSelector;
                                                TextView tvIncludesSelector = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (tvIncludesSelector != null) {
                                                    id = R.id.tvTitle;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (tvTitle != null) {
                                                        id = R.id.tvUserName;
                                                        TextView tvUserName = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (tvUserName != null) {
                                                            // Reached only when all 13 children exist.
                                                            this.binding = new PanelBinding((ConstraintLayout) root, barrier, ivBack, ivExport, ivLogout, svSettings, tvAvailableSpace, tvExportInfo, tvFileSizeTitle, tvFileSizeValue, tvIncludes, tvIncludesSelector, tvTitle, tvUserName);
                                                            // The popup's content is this view, sized to wrap
                                                            // its content, and outside touch is enabled just
                                                            // below.
                                                            PopupWindow popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                            // Dismiss listener variant 0 stays active until
                                                            // close or dismissAndNotify replaces it.
                                                            popupWindow.setOnDismissListener(new ExportWindowDismissListener2(this, 0));
                                                            popupWindow.setOutsideTouchable(true);
                                                            this.popupWindow = popupWindow;
                                                            // Each callback starts with a default, so a tap or
                                                            // dismissal that happens before the owner assigns
                                                            // its own callback does not find null.
                                                            this.onWindowClosed = UnitAction.NOOP_12;
                                                            this.onLogoutClick = ActionFunction.kind24;
                                                            this.onExportButtonClick = ActionFunction.kind29;
                                                            this.onChangeTrim = ActionFunction.kind28;
                                                            this.onTouchOutside = UnitAction.NOOP_11;
                                                            tvIncludesSelector.setOnClickListener(new ExportSettingsClickListener(this, 0));
                                                            ivBack.setOnClickListener(new ExportSettingsClickListener(this, 1));
                                                            ivExport.setOnClickListener(new ExportSettingsClickListener(this, 2));
                                                            ivLogout.setOnClickListener(new ExportSettingsClickListener(this, 3));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Detaching the listener first keeps this dismissal from running the current listener. The
     * variant-1 listener installed afterwards applies to later dismissals. Callers that need the
     * closed callback invoke it themselves beforehand, as the back button does.
     */
    public final void dismissAndNotify() {
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
        this.popupWindow.setOnDismissListener(new ExportWindowDismissListener2(this, 1));
    }

    /**
     * false yields the full-media string and true the trimmed-media string;
     * ExportSettingsClickListener uses both for its two selector items.
     */
    public final String getMediaLabel(boolean isTrimmed) {
        String string = getContext().getString(!isTrimmed ? R.string.project_settings__full_media : R.string.project_settings__trimmed_media);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …a\n            }\n        )");
        return string;
    }

    /**
     * Unlike dismissAndNotify, this reinstalls no listener, and showAt does not set one either.
     * Later dismissals of this popup therefore run no listener unless dismissAndNotify is called.
     */
    @Override
    public final void close() {
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
    }

    public final Function1 getOnChangeTrim() {
        return this.onChangeTrim;
    }

    public final Function1 getOnExportButtonClick() {
        return this.onExportButtonClick;
    }

    public final Function1 getOnLogoutClick() {
        return this.onLogoutClick;
    }

    public final Function0 getOnTouchOutside() {
        return this.onTouchOutside;
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    /**
     * Each setter rejects null through Intrinsics, which throws instead of storing it.
     */
    public final void setOnChangeTrim(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onChangeTrim = function1;
    }

    public final void setOnExportButtonClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onExportButtonClick = function1;
    }

    public final void setOnLogoutClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onLogoutClick = function1;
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

    /**
     * The window is stored before anything else so that selector and logout taps act on this
     * state. The same view can be shown again with new state, and each call rewrites all the texts
     * it fills.
     */
    public final void showAt(ImageView anchor, ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow window) {
        this.settingsWindow = window;
        ExportSettings.ExportProjectSettings selectedSettings = window.getSelectedSettings();
        ExportDestinationInfo destinationInfo = window.getDestinationInfo();
        ((TextView) this.binding.iconFive).setText(getMediaLabel(selectedSettings.isTrimmed()));
        ((TextView) this.binding.footerPanel).setText(destinationInfo.getUsername());
        View imageView = this.binding.iconThree;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivLogout");
        // The logout icon is set to GONE, not just invisible, when sign-out is not possible, so it
        // takes no space in the layout.
        imageView.setVisibility(destinationInfo.isSignOutPossible() ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.expandable).setText(Formatter.formatFileSize(getContext(), window.getFileSizeEstimate()));
        ((TextView) this.binding.listPanel).setText(getContext().getString(R.string.project_settings__title, destinationInfo.getDestinationTitle()));
        // When the size is unknown, the free-space line is hidden instead of keeping text from an
        // earlier showAt.
        Long availableSpace = window.getDestinationInfo().getAvailableSpace();
        TextView textView = this.binding.titleText;
        if (availableSpace != null) {
            Intrinsics.checkNotNullExpressionValue(textView, "handleState$lambda$3$lambda$2");
            textView.setVisibility(View.VISIBLE);
            textView.setText(textView.getContext().getString(R.string.export_import_path__free, Formatter.formatFileSize(textView.getContext(), availableSpace.longValue())));
        } else {
            Intrinsics.checkNotNullExpressionValue(textView, "handleState$lambda$3$lambda$2");
            textView.setVisibility(View.GONE);
        }
        // Mode 0 is UNSPECIFIED, so the view measures at its natural size, and the y offset needs
        // that height. For example, an anchor 48 px tall, a measured height of 300 px and a margin
        // of 8 px give 8 + (-48 - 300) = -340, so the popup's bottom edge ends 8 px below the
        // anchor's top.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        measure(makeMeasureSpec, makeMeasureSpec);
        // Places the popup above the anchor, shifted by the sub-window margin
        this.popupWindow.showAsDropDown(anchor, 0, getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off) + ((-anchor.getHeight()) - getMeasuredHeight()));
    }
}
