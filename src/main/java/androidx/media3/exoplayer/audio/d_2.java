package androidx.media3.exoplayer.audio;

import android.view.View;
import kotlin.Unit;

/**
 * One Runnable for flag updates posted to a view or a render thread; kind picks the update, and
 * first and second are the objects it was given.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public d_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 1: {
                // render thread: the renderer takes the new mirrored flag (held in its released field, the one setMirrored compares)
                ((rendering.PlaybackRenderer) second).released = (Boolean) first;
                return null;
            }
            case 2: {
                // title settings: the font window state (isFontWindowShown) shows or closes the font picker
                app.fontpicker.FontPickerPopup picker = ((app.titles.TitleSettingsFragment) second).fontPicker();
                if ((Boolean) first) {
                    if (!picker.popupWindow.isShowing()) {
                        picker.show();
                    }
                } else {
                    picker.close();
                }
                return null;
            }
            case 3: {
                // player: the title view is enabled or disabled after its pending layout
                com.pelnodor.luma.ui.screens.player.PlayerFragment fragment = (com.pelnodor.luma.ui.screens.player.PlayerFragment) first;
                ((app.ui.binding.FragmentPlayerBinding) fragment.getBinding()).titleView.setEnabled((Boolean) second);
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
