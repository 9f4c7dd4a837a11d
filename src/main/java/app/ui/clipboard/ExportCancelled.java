package app.ui.clipboard;

import android.view.View;
import app.ui.binding.SettingsPanelBinding;
import kotlin.Unit;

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

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // paste of clips (nothing selected, the window shows "Paste clips"): the window closes,
                // then the paste callback gets the copied clips, as the paste callbacks take them
                // (StorylineCallback2 1, GarvaToViewBinder 3). The attribute paste (a selection) is
                // wired to no button in any file.
                window.popupWindow.dismiss();
                ClipboardWindowTuning state = window.clipboardState;
                if (state != null && state.selectedAssetList.isEmpty()) {
                    window.getOnPaste().invoke(state.copiedAssetList);
                }
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
