/*
 * Builds a popup window that offers copy, cut and paste of media assets, and decides from the
 * counts of selected and copied assets whether paste applies to whole clips or to attributes. The
 * constructor inflates the layout and throws at once if any needed child is absent. It then wraps
 * the children in a SettingsPanelBinding, creates a focusable PopupWindow around this view and
 * attaches click listeners to the three buttons. Each show call stores the given state, rewrites
 * the counts, enables or disables the attribute checkboxes and buttons, fits the panel to the
 * screen width and shows the popup above the anchor image. The five public callbacks start as
 * shared default instances and can be replaced through the setters.
 */
package app.ui.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.CopiedMediaAsset;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.widget.CheckableImageView;
import com.pelnodor.luma.widget.CustomSwitch;

import java.util.List;

import app.datastore.EntryKeyComparator;
import app.presets2.DismissListenerAdapter;
import app.presets2.NoOpLambda4;
import app.ui.binding.SettingsPanelBinding;
import app.ui.mediasources.DefaultValueProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.storyline.touch.FilterKind;

public final class ClipboardWindow extends FrameLayout {

    /**
     * Each callback gets a shared default instance in the constructor, so it holds a value until a
     * setter or a direct field write replaces it.
     */
    public Function2 onCopy;
    public Function2 onCut;
    public Function1 onPaste;
    public Function4 onPasteAttributes ;
    public Function0 onWindowClosed;
    /**
     * Holds the state from the most recent show call; it is null until show runs for the first
     * time.
     */
    public ClipboardWindowTuning clipboardState;
    /**
     * These are the initial checked states for the attribute checkboxes chkVeldadex, chkOpacity,
     * chkAudio, chkColor and chkEffects, in that order. show applies them only in attribute-paste
     * mode. They are static and not final, so writing one changes the next show of every window
     * instance.
     */
    public static boolean DEFAULT_CHECKED_VIDEO = true;
    public static boolean DEFAULT_CHECKED_VIDEO1 = true;
    public static boolean DEFAULT_CHECKED_VIDEO2 = true;
    public static boolean DEFAULT_CHECKED_VIDEO3 = true;
    public static boolean DEFAULT_CHECKED_VIDEO4 = true;
    public final SettingsPanelBinding views;
    public final PopupWindow popupWindow;

    public ClipboardWindow(Context context) {
        super(context, null, 0);
        onCopy = EntryKeyComparator.DEFAULT_ON_COPY;
        onCut = EntryKeyComparator.DEFAULT_ON_CUT;
        onPaste = FilterKind.DEFAULT_ON_PASTE;
        onPasteAttributes = NoOpLambda4.NO_OP_COPY_CALLBACK;
        onWindowClosed = DefaultValueProvider.DEFAULT_CLIPBOARD_CLOSED;
        // The view is inflated with attachToRoot false and then added, so the inflated
        // ConstraintLayout root becomes the only child of this FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.clipboard_window, this, false);
        addView(inflate);

        // Every lookup is required: a null result throws a NullPointerException naming the
        // resource. A layout edit that drops or renames one of these ids therefore fails during
        // construction rather than on first use.
        TextView btnCopy = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_copy);
        if (btnCopy == null) {
            throw missingView(inflate, R.id.btn_copy);
        }
        TextView btnCut = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_cut);
        if (btnCut == null) {
            throw missingView(inflate, R.id.btn_cut);
        }
        TextView btnPaste = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_paste);
        if (btnPaste == null) {
            throw missingView(inflate, R.id.btn_paste);
        }
        CheckableImageView chkAudio = (CheckableImageView) ViewBindings.findChildViewById(inflate, R.id.chk_audio);
        if (chkAudio == null) {
            throw missingView(inflate, R.id.chk_audio);
        }
        CheckableImageView chkColor = (CheckableImageView) ViewBindings.findChildViewById(inflate, R.id.chk_color);
        if (chkColor == null) {
            throw missingView(inflate, R.id.chk_color);
        }
        CheckableImageView chkEffects = (CheckableImageView) ViewBindings.findChildViewById(inflate, R.id.chk_effects);
        if (chkEffects == null) {
            throw missingView(inflate, R.id.chk_effects);
        }
        CheckableImageView chkVeldadex = (CheckableImageView) ViewBindings.findChildViewById(inflate, R.id.chk_veldadex);
        if (chkVeldadex == null) {
            throw missingView(inflate, R.id.chk_veldadex);
        }
        CheckableImageView chkOpacity = (CheckableImageView) ViewBindings.findChildViewById(inflate, R.id.chk_opacity);
        if (chkOpacity == null) {
            throw missingView(inflate, R.id.chk_opacity);
        }
        LinearLayout effectLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.effectLayout);
        if (effectLayout == null) {
            throw missingView(inflate, R.id.effectLayout);
        }
        // The inflated root is cast directly and passed to the binding twice.
        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
        PopupWindowTitleView popupTitle = (PopupWindowTitleView) ViewBindings.findChildViewById(inflate, R.id.pwt);
        if (popupTitle == null) {
            throw missingView(inflate, R.id.pwt);
        }
        CustomSwitch swReplace = (CustomSwitch) ViewBindings.findChildViewById(inflate, R.id.sw_replace);
        if (swReplace == null) {
            throw missingView(inflate, R.id.sw_replace);
        }
        TextView tvClipsCopied = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_clips_copied);
        if (tvClipsCopied == null) {
            throw missingView(inflate, R.id.tv_clips_copied);
        }
        TextView tvClipsSelected = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_clips_selected);
        if (tvClipsSelected == null) {
            throw missingView(inflate, R.id.tv_clips_selected);
        }
        TextView tvPasteMode = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_paste_mode);
        if (tvPasteMode == null) {
            throw missingView(inflate, R.id.tv_paste_mode);
        }
        TextView tvSwitcher = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSwitcher);
        if (tvSwitcher == null) {
            throw missingView(inflate, R.id.tvSwitcher);
        }

        views = new SettingsPanelBinding(rootLayout, btnCopy, btnCut, btnPaste, chkAudio, chkColor, chkEffects,
                chkVeldadex, chkOpacity, effectLayout, rootLayout, popupTitle, swReplace, tvClipsCopied,
                tvClipsSelected, tvPasteMode, tvSwitcher);
        // The popup's content view is this FrameLayout, and show later measures that view to place
        // the popup. Setting it focusable and outside-touchable lets it take input focus and
        // receive touches outside its bounds.
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        this.popupWindow = popupWindow;

        // Copy and cut share one listener type, told apart by the int mode (0 for copy, 1 for
        // cut). Paste gets a separate listener that also receives the binding.
        btnCopy.setOnClickListener(new ConfirmClickListener(this, 0));
        btnCut.setOnClickListener(new ConfirmClickListener(this, 1));
        btnPaste.setOnClickListener(new ExportCancelled(this, views, 0));
    }

    // Builds the error thrown when a required child view is absent from the inflated layout.
    private static NullPointerException missingView(View view, int id) {
        // getResourceName returns the full package:type/entry name for the message, and it throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The anchor must already be laid out, because its width and height set the popup's offsets.
     */
    public final void show(
            ImageView centerVideoOverlay,
            ClipboardWindowTuning state
    ) {
        clipboardState = state;
        final List<? extends CopiedMediaAsset> copiedAssets = state.copiedAssetList;
        views.tvClipsCopied.setText(
                getContext().getString(R.string.clipboard_window__clips_copied_info, Integer.valueOf(copiedAssets.size()))
        );

        final List<? extends MediaAsset> selectedAssets = state.selectedAssetList;
        views.tvClipsSelected.setText(
        getContext().getString(R.string.clipboard_window__clips_selected_info, Integer.valueOf(selectedAssets.size())));

        // With S selected and C copied assets there are five cases. S>0 and C>1 disables the
        // attributes and paste and shows the deselect alert. S>0 and C==0 does the same with the
        // nothing-to-paste text. S>0 and C==1 enters attribute paste. S==0 and C>0 enters clip
        // paste. S==0 and C==0 dismisses the popup and returns. For example, 3 selected and 2
        // copied lands in the first case.
        if (!selectedAssets.isEmpty() && copiedAssets.size() > 1) {
            views.chkVeldadex.setEnabled(false);
            views.chkOpacity.setEnabled(false);
            views.chkAudio.setEnabled(false);
            views.chkColor.setEnabled(false);
            views.chkEffects.setEnabled(false);
            views.tvSwitcher.setEnabled(false);
            views.swReplace.setEnabled(false);
            views.tvPasteMode.setText(R.string.clipboard_window__deselect_alert);
            views.btnCopy.setEnabled(true);
            views.btnCut.setEnabled(true);
            views.btnPaste.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_clip_paste, 0, 0);
            views.btnPaste.setEnabled(false);
        } else if (!selectedAssets.isEmpty() && copiedAssets.isEmpty()) {
            views.chkVeldadex.setEnabled(false);
            views.chkOpacity.setEnabled(false);
            views.chkAudio.setEnabled(false);
            views.chkColor.setEnabled(false);
            views.chkEffects.setEnabled(false);
            views.tvSwitcher.setEnabled(false);
            views.swReplace.setEnabled(false);
            views.tvPasteMode.setText(R.string.clipboard_window__paste_mode_nothing);
            views.btnCopy.setEnabled(true);
            views.btnCut.setEnabled(true);
            views.btnPaste.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_clip_paste, 0, 0);
            views.btnPaste.setEnabled(false);
        } else if (!selectedAssets.isEmpty() || copiedAssets.isEmpty()) {
            // Nothing selected and nothing copied: there is nothing to show.
            if (selectedAssets.isEmpty() || copiedAssets.isEmpty()) {
                popupWindow.dismiss();
                return;
            }

            // This point is reached only with at least one selected asset and exactly one copied
            // asset. Visual checkboxes are enabled only when both lists contain a Video, Image or
            // Title. For example, selected [Audio, Image] with copied [Video] gives true, while
            // selected [Audio] gives false without scanning the copied list.
            boolean hasVisuals = false;
            for (MediaAsset mediaAsset : selectedAssets) {
                if (mediaAsset instanceof MediaAsset.Video ||
                    mediaAsset instanceof MediaAsset.Image ||
                    mediaAsset instanceof MediaAsset.Title) {
                    hasVisuals = true;
                    break;
                }
            }
            if (hasVisuals) {
                boolean hasVisualsCopied = false;
                for (CopiedMediaAsset copiedAsset : copiedAssets) {
                    if (copiedAsset.getMediaAsset() instanceof MediaAsset.Video ||
                            copiedAsset.getMediaAsset() instanceof MediaAsset.Image ||
                            copiedAsset.getMediaAsset() instanceof MediaAsset.Title) {
                        hasVisualsCopied = true;
                        break;
                    }
                }
                hasVisuals = hasVisualsCopied;
            } else {
                hasVisuals = false;
            }

            // The flag is recomputed on each pass, but the loop stops at the first true. It
            // therefore ends true if any selected asset is Audio, or is a Video whose getHasAudio
            // returns true.
            boolean selectedHasAudio = false;
            for (MediaAsset mediaAsset3 : selectedAssets) {
                if (mediaAsset3 instanceof MediaAsset.Audio) {
                    selectedHasAudio = true;
                } else {
                    selectedHasAudio = (mediaAsset3 instanceof MediaAsset.Video) && mediaAsset3.getHasAudio();
                }
                if (selectedHasAudio) {
                    break;
                }
            }
            // The audio checkbox is enabled only when both lists carry audio. If nothing selected
            // has audio, the copied list is not scanned and the value stays false.
            boolean hasAudio = false;

            if (selectedHasAudio) {
                for (CopiedMediaAsset copiedMediaAsset : copiedAssets) {
                    if (copiedMediaAsset.getMediaAsset() instanceof MediaAsset.Audio
                            || ((copiedMediaAsset.getMediaAsset() instanceof MediaAsset.Video)
                            && copiedMediaAsset.getMediaAsset().getHasAudio())) {
                        hasAudio = true;
                        break;
                    }
                }
            }

            // Each checkbox is reset to its static default before being enabled or disabled, so a
            // disabled box can still appear checked.
            CheckableImageView chkVeldadex = (CheckableImageView) views.chkVeldadex;
            chkVeldadex.setChecked(DEFAULT_CHECKED_VIDEO);
            chkVeldadex.setEnabled(hasVisuals);
            CheckableImageView chkOpacity = (CheckableImageView) views.chkOpacity;
            chkOpacity.setChecked(DEFAULT_CHECKED_VIDEO1);
            chkOpacity.setEnabled(hasVisuals);
            CheckableImageView chkAudio = (CheckableImageView) views.chkAudio;
            chkAudio.setChecked(DEFAULT_CHECKED_VIDEO2);
            chkAudio.setEnabled(hasAudio);
            CheckableImageView chkColor = (CheckableImageView) views.chkColor;
            chkColor.setChecked(DEFAULT_CHECKED_VIDEO3);
            chkColor.setEnabled(hasVisuals);
            CheckableImageView chkEffects = (CheckableImageView) views.chkEffects;
            chkEffects.setChecked(DEFAULT_CHECKED_VIDEO4);
            chkEffects.setEnabled(hasVisuals);
            // The replace switch and its label become usable only in this mode, and the paste
            // button switches to the attribute icon.
            views.tvSwitcher.setEnabled(true);
            views.swReplace.setEnabled(true);
            views.tvPasteMode.setText(R.string.clipboard_window__paste_mode_attributes);
            views.btnCopy.setEnabled(true);
            views.btnCut.setEnabled(true);
            views.btnPaste.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_attribute_paste, 0, 0);
            views.btnPaste.setEnabled(true);
        } else {
            // Only the case with no selection and something copied reaches here. Whole clips can
            // be pasted, while copy and cut are disabled because nothing is selected.
            views.chkVeldadex.setEnabled(false);
            views.chkOpacity.setEnabled(false);
            views.chkAudio.setEnabled(false);
            views.chkColor.setEnabled(false);
            views.chkEffects.setEnabled(false);
            views.tvSwitcher.setEnabled(false);
            views.swReplace.setEnabled(false);
            views.tvPasteMode.setText(R.string.clipboard_window__paste_mode_clips);
            views.btnCopy.setEnabled(false);
            views.btnCut.setEnabled(false);
            views.btnPaste.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_clip_paste, 0, 0);
            views.btnPaste.setEnabled(true);
        }

        // This returns this window, since the popup was built around it.
        View contentView = popupWindow.getContentView();
        int resources = getResources().getDimensionPixelSize(R.dimen.clipboard_window_width);
        int resources2 = getResources().getDimensionPixelSize(R.dimen.popup_window_margin);
        // The panel width is the configured width, capped at the screen width minus the margin,
        // and the popup is that width plus the margin. For example, with a 1080 px screen, a 32 px
        // margin and a 1200 px configured width, min(1048, 1200) = 1048 and the popup is 1080. On
        // a 2000 px screen the panel keeps 1200 and the popup is 1232.
        int min = Math.min(
                getContext().getResources().getDisplayMetrics().widthPixels - resources2, resources
        );
        ConstraintLayout constraintLayout = (ConstraintLayout) views.clipboardLayout;
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.width = min;
        constraintLayout.setLayoutParams(layoutParams);
        popupWindow.setWidth(min + resources2);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        popupWindow.setHeight(-2);
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight returns the content's
        // natural height before it is shown, which the vertical offset needs.
        contentView.measure(0, 0);
        // showAsDropDown starts at the anchor's bottom-left corner. x moves right by half the
        // anchor width. y subtracts the content height and the anchor height to put the popup's
        // bottom at the anchor's top, then adds the sub-margin. For example, with a 200x100
        // anchor, 400 px of content and a 16 px margin, x = 100 and y = -400 - 100 + 16 = -484.
        int centerX = (centerVideoOverlay.getWidth() / 2);
        int start = ((-contentView.getMeasuredHeight()) - centerVideoOverlay.getHeight());
        int resources3 = getContext().getResources().getDimensionPixelSize(
                R.dimen.window_sub_margin_y_off
        );
        // Every show sets a new dismiss listener, replacing any earlier one.
        popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 20));
        popupWindow.showAsDropDown(
                centerVideoOverlay, centerX, resources3 + start
        );
    }

    public final Function2
    getOnCopy() {
        return this.onCopy;
    }

    public final Function2 getOnCut() {
        return this.onCut;
    }

    public final Function1 getOnPaste() {
        return this.onPaste;
    }

    public final Function4 getOnPasteAttributes() {
        return this.onPasteAttributes;
    }

    public final Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    /**
     * Each setter stores the value as given, with no null check, and replaces the default set in
     * the constructor.
     */
    public final void setOnCopy(Function2 onCopy) {
        this.onCopy = onCopy;
    }

    public final void setOnCut(Function2 onCut) {
        this.onCut = onCut;
    }

    public final void setOnPaste(Function1 onPaste) {
        this.onPaste = onPaste;
    }

    public final void setOnPasteAttributes(Function4 onPasteAttributes) {
        this.onPasteAttributes = onPasteAttributes;
    }

    public final void setOnWindowClosed(Function0 onWindowClosed) {
        this.onWindowClosed = onWindowClosed;
    }
}
