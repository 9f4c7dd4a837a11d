package app.ui.clipboard;

import android.view.View;
import app.ui.binding.SettingsPanelBinding;
import kotlin.Unit;
import com.pelnodor.luma.domain.entity.CopiedEffects;
import com.pelnodor.luma.domain.entity.CopiedMediaAsset;
import com.pelnodor.luma.domain.entity.CopyPasteCategories;
import com.pelnodor.luma.domain.entity.MediaAsset;

/**
 * Click listener of the clipboard window's paste button; kind 0 is the only case used.
 */
public final class ExportCancelled implements android.view.View.OnClickListener {
    public final int kind;
    public final ClipboardWindow window;
    public final SettingsPanelBinding views;

    public ExportCancelled(ClipboardWindow window, SettingsPanelBinding views, int kind) {
        this.kind = kind;
        this.window = window;
        this.views = views;
    }

    @Override
    public final void onClick(android.view.View view) {
        call(view, null, null);
    }

    /** A category counts when its box is enabled for this paste and checked. */
    private static boolean checked(android.widget.Checkable box) {
        return ((View) box).isEnabled() && box.isChecked();
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // paste of clips (nothing selected, the window shows "Paste clips"): the window closes,
                // then the paste callback gets the copied clips, as the paste callbacks take them
                // (StorylineCallback2 1, GarvaToViewBinder 3). With a selection and one copied clip the
                // window shows "Paste attributes" (ClipboardWindow.show): the copied clip's effects, of the
                // categories checked, go onto the selected clips, replacing theirs when the switch is on.
                window.popupWindow.dismiss();
                ClipboardWindowTuning state = window.clipboardState;
                if (state != null && state.selectedAssetList.isEmpty()) {
                    window.getOnPaste().invoke(state.copiedAssetList);
                } else if (state != null && state.copiedAssetList.size() == 1) {
                    MediaAsset copied = ((CopiedMediaAsset) state.copiedAssetList.get(0)).getMediaAsset();
                    CopiedEffects effects = new CopiedEffects(Math.round(copied.getActualDuration() * copied.getSpeedFactor()), com.pelnodor.luma.domain.entity.MediaAssetKt.getTrimmedEffects(copied));
                    CopyPasteCategories categories = new CopyPasteCategories(checked(views.chkVeldadex), checked(views.chkOpacity),
                            checked(views.chkAudio), checked(views.chkColor), checked(views.chkEffects));
                    window.getOnPasteAttributes().invoke(state.selectedAssetList, effects, categories, views.swReplace.isChecked());
                }
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
