/*
 * Checks that findSuitableShortcut maps a key code plus the event's modifier state and flags to
 * one shortcut singleton. Each case builds a real KeyEvent under Robolectric. A combination
 * outside the table, or a long press, yields null.
 */
package com.pelnodor.luma.keyboard.shortcuts;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The key matching MainActivity.dispatchKeyEvent rests on: a shortcut is the exact set of keys down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonKeyboardShortcutTest {
    private static CommonKeyboardShortcut find(int keyCode, int metaState, int flags) {
        // The arguments are down time, event time, action, key code, repeat, meta state, device
        // id, scan code and flags, so only the code, the modifiers and the flags vary between
        // cases.
        KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, keyCode, 0, metaState, 0, 0, flags);
        return CommonKeyboardShortcut.Companion.findSuitableShortcut(keyCode, event);
    }

    @Test
    public void theModifiersDownPickTheShortcutOfAKey() {
        assertSame(CommonKeyboardShortcut.GoToPreviousMarkOrCut2.INSTANCE, find(KeyEvent.KEYCODE_A, 0, 0));
        // The left-Ctrl bit rides along with META_CTRL_ON and still selects SelectAll, so the side
        // of the modifier does not change the match.
        assertSame(CommonKeyboardShortcut.SelectAll.INSTANCE,
                find(KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON, 0));
        assertSame(CommonKeyboardShortcut.DeselectAll.INSTANCE,
                find(KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON, 0));
        assertSame(CommonKeyboardShortcut.AttributesClipBoard.INSTANCE, find(KeyEvent.KEYCODE_A, KeyEvent.META_ALT_ON, 0));
        assertSame(CommonKeyboardShortcut.PlayPause.INSTANCE, find(KeyEvent.KEYCODE_SPACE, 0, 0));
    }

    @Test
    public void anExtraModifierOrALongPressMatchesNothing() {
        // Ctrl and Alt are each bound to A on their own, yet together they match nothing.
        assertNull(find(KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON | KeyEvent.META_ALT_ON, 0));
        assertNull(find(KeyEvent.KEYCODE_SPACE, 0, KeyEvent.FLAG_LONG_PRESS));
    }
}
