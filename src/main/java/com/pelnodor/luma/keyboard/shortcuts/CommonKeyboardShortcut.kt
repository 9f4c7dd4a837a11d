package com.pelnodor.luma.keyboard.shortcuts

import android.util.Log
import android.view.KeyEvent
import com.luma_touch.lumafusion.edu.R

/**
 * Base for every shortcut object. In keys, modifiers must be written with their LEFT codes,
 * because findSuitableShortcut turns any held Shift, Ctrl, Alt or Meta into the LEFT code, so a
 * RIGHT modifier code in keys could never match. descriptionRes and group default to null, and
 * some objects further down rely on those defaults.
 */
sealed class CommonKeyboardShortcut(
    override val keys: List<Int>,
    override val descriptionRes: Int? = null,
    override val group: IShortcut.GroupType? = null,
) : IShortcut {
    /**
     * A one-element keys list matches only a plain press: no Shift, Ctrl, Alt or Meta held, and
     * not a long press. For example, T alone builds the list [KEYCODE_T], which equals these keys.
     */
    object AddTransition :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_T),
            descriptionRes = R.string.shortcut_description__add_transition,
            group = IShortcut.GroupType.Edit,
        )

    object AddMainTitle :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_U),
            descriptionRes = R.string.shortcut_description__add_main_title,
            group = IShortcut.GroupType.Edit,
        )

    object AddOverlayTitle :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_Y),
            descriptionRes = R.string.shortcut_description__add_overlay_title,
            group = IShortcut.GroupType.Edit,
        )

    object AddVoiceover :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_V),
            descriptionRes = R.string.shortcut_description__add_voiceover,
            group = IShortcut.GroupType.Edit,
        )

    object AddBlankClip :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_R),
            descriptionRes = R.string.shortcut_description__add_blank_clip,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * J, K and L sit side by side as reverse, stop and forward. Alt+K is a separate entry
     * (LoopPlay), so holding Alt while pressing K never reaches Stop.
     */
    object PlayForward2X :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_L),
            descriptionRes = R.string.shortcut_description__play_forward,
            group = IShortcut.GroupType.Edit,
        )

    object Stop :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_K),
            descriptionRes = R.string.shortcut_description__stop,
            group = IShortcut.GroupType.Edit,
        )

    object PlayReverse2X :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_J),
            descriptionRes = R.string.shortcut_description__play_reverse,
            group = IShortcut.GroupType.Edit,
        )

    object PlayPause :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_SPACE),
            descriptionRes = R.string.shortcut_description__toggle_play,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Shares its description with PlayPause and differs only by the media play/pause key, so a
     * list built from descriptions shows the same text twice.
     */
    object PlayPausePen :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
            descriptionRes = R.string.shortcut_description__toggle_play,
            group = IShortcut.GroupType.Edit,
        )

    object PlayFromStart :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_BACKSLASH),
            descriptionRes = R.string.shortcut_description__play_from_start,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * This object and the next two share one description and differ only by key: the down arrow, S
     * and the media-next key. A description therefore does not identify a single object.
     */
    object GoToNextMarkOrCut :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_DPAD_DOWN),
            descriptionRes = R.string.shortcut_description__go_to_next_mark_or_cut,
            group = IShortcut.GroupType.Edit,
        )

    object GoToNextMarkOrCut2 :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_S),
            descriptionRes = R.string.shortcut_description__go_to_next_mark_or_cut,
            group = IShortcut.GroupType.Edit,
        )

    object GoToNextMarkOrCutPen :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_MEDIA_NEXT),
            descriptionRes = R.string.shortcut_description__go_to_next_mark_or_cut,
            group = IShortcut.GroupType.Edit,
        )

    object GoToPreviousMarkOrCut :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_DPAD_UP),
            descriptionRes = R.string.shortcut_description__go_to_previous_mark_or_cut,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Plain A lands here, while Ctrl+A is SelectAll, Alt+A is AttributesClipBoard and Shift+Ctrl+A
     * is DeselectAll. Only the set of held modifiers tells these four apart.
     */
    object GoToPreviousMarkOrCut2 :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_A),
            descriptionRes = R.string.shortcut_description__go_to_previous_mark_or_cut,
            group = IShortcut.GroupType.Edit,
        )

    object GoToPreviousMarkOrCutPen :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_MEDIA_PREVIOUS),
            descriptionRes = R.string.shortcut_description__go_to_previous_mark_or_cut,
            group = IShortcut.GroupType.Edit,
        )

    object GoToNextFrame :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_DPAD_RIGHT),
            descriptionRes = R.string.shortcut_description__go_to_next_frame,
            group = IShortcut.GroupType.Edit,
        )

    object GoToPreviousFrame :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_DPAD_LEFT),
            descriptionRes = R.string.shortcut_description__go_to_previous_frame,
            group = IShortcut.GroupType.Edit,
        )

    object InsertToMainTrack :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_W),
            descriptionRes = R.string.shortcut_description__insert_to_main_track,
            group = IShortcut.GroupType.Edit,
        )

    object OverwriteToMainTrack :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_E),
            descriptionRes = R.string.shortcut_description__overwrite_to_main_track,
            group = IShortcut.GroupType.Edit,
        )

    object PlaceOnSecondaryTrack :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_Q),
            descriptionRes = R.string.shortcut_description__place_on_secondary_track,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * A plain 1 selects this object. Shift+1 adds KEYCODE_SHIFT_LEFT to the pressed set and
     * matches WindowLayout1 instead.
     */
    object VeldaDexTool :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_1),
            descriptionRes = R.string.shortcut_description__fit_frame_tool,
            group = IShortcut.GroupType.Edit,
        )

    object SpeedTool :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_2),
            descriptionRes = R.string.shortcut_description__speed_tool,
            group = IShortcut.GroupType.Edit,
        )

    object TitleTool :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_3),
            descriptionRes = R.string.shortcut_description__title_tool,
            group = IShortcut.GroupType.Edit,
        )

    object AudioTool :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_4),
            descriptionRes = R.string.shortcut_description__audio_tool,
            group = IShortcut.GroupType.Edit,
        )

    object ColorEffectsTool :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_5),
            descriptionRes = R.string.shortcut_description__color_effects_tool,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * ClipInfo and EditClipOrCloseEditorV1 both use KEYCODE_0 with no modifier. For a plain 0,
     * findSuitableShortcut returns whichever of the two sealedSubclasses lists first, so that
     * lookup can never return both.
     */
    object ClipInfo :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_0),
            descriptionRes = R.string.shortcut_description__clip_info,
            group = IShortcut.GroupType.View,
        )

    object EditClipOrCloseEditorV1 :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_0),
            descriptionRes = R.string.shortcut_description__edit_clip,
            group = IShortcut.GroupType.Window,
        )

    /**
     * Gives the same description as V1 through the grave key. This key is not shared with
     * ClipInfo, so it always resolves to this one object.
     */
    object EditClipOrCloseEditorV2 :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_GRAVE),
            descriptionRes = R.string.shortcut_description__edit_clip,
            group = IShortcut.GroupType.Window,
        )

    /**
     * Plain = lands here. Ctrl+= is ZoomIn, and Shift+Alt+= is ChangeTextSizePlusEqualsButton.
     */
    object ToggleFullscreen :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_EQUALS),
            descriptionRes = R.string.shortcut_description__open_close_fullscreen,
            group = IShortcut.GroupType.View,
        )

    object SelectClipAtPlayhead :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_C),
            descriptionRes = R.string.shortcut_description__select_clip_at_playhead,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Worked example: Ctrl held while A is pressed builds the set {29, 113} (KEYCODE_A,
     * KEYCODE_CTRL_LEFT), sorted as [29, 113]. These keys sort to the same list, so they match.
     * Listing CTRL first has no effect.
     */
    object SelectAll :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_A,
            ),
            descriptionRes = R.string.shortcut_description__select_all,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * With Shift also held, the pressed list becomes [29, 59, 113]. That list no longer equals
     * SelectAll's two codes, so only this object matches.
     */
    object DeselectAll :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_A,
            ),
            descriptionRes = R.string.shortcut_description__deselect_all,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Alt+K. Plain K is Stop, so the Alt state alone decides between the two.
     */
    object LoopPlay :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_K,
            ),
            descriptionRes = R.string.shortcut_description__loop_play,
            group = IShortcut.GroupType.Edit,
        )

    object AddMarker :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_M),
            descriptionRes = R.string.add_marker,
            group = IShortcut.GroupType.Markers,
        )

    object ResetMarkerIN :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_I,
            ),
            descriptionRes = R.string.reset_mark_in,
            group = IShortcut.GroupType.Markers,
        )

    object ResetMarkerOUT :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_O,
            ),
            descriptionRes = R.string.reset_mark_out,
            group = IShortcut.GroupType.Markers,
        )

    object ResetBothMarkerInAndOut :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_U,
            ),
            descriptionRes = R.string.reset_both_mark_in_and_mark_out,
            group = IShortcut.GroupType.Markers,
        )

    /**
     * Uses KEYCODE_PLUS, whereas ZoomIn uses KEYCODE_EQUALS, so these two entries never collide.
     */
    object TimeLineZoomInc :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_PLUS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_in,
            group = IShortcut.GroupType.Window,
        )

    /**
     * TimeLineZoomDec and ZoomOut both list CTRL+MINUS, so for that press the lookup returns
     * whichever sealedSubclasses yields first. The other object still shows up in values().
     */
    object TimeLineZoomDec :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_MINUS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_out,
            group = IShortcut.GroupType.Window,
        )

    object ZoomIn :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_EQUALS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_in,
            group = IShortcut.GroupType.View,
        )

    object ZoomOut :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_MINUS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_out,
            group = IShortcut.GroupType.View,
        )

    /**
     * Alt+S. Plain S is GoToNextMarkOrCut2, so this entry needs the Alt state to be chosen.
     */
    object SlipTrim :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_S,
            ),
            descriptionRes = R.string.shortcut_description__slip_trim,
            group = IShortcut.GroupType.Edit,
        )

    object CloneClip :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_D,
            ),
            descriptionRes = R.string.shortcut_description__clone_clip,
            group = IShortcut.GroupType.Edit,
        )

    object SplitClip :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_B,
            ),
            descriptionRes = R.string.shortcut_description__split_clip,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Ctrl+[ trims, while Shift+[ is JumpToBeginning. The matching brackets with Ctrl or Shift
     * follow the same split for the end.
     */
    object TrimClipStart :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_LEFT_BRACKET,
            ),
            descriptionRes = R.string.shortcut_description__trim_clip_start,
            group = IShortcut.GroupType.Edit,
        )

    object TrimClipEnd :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_RIGHT_BRACKET,
            ),
            descriptionRes = R.string.shortcut_description__trim_clip_end,
            group = IShortcut.GroupType.Edit,
        )

    object JumpToBeginning :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_LEFT_BRACKET,
            ),
            descriptionRes = R.string.shortcut_description__jump_to_beginning,
            group = IShortcut.GroupType.Edit,
        )

    object JumpToEnd :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_RIGHT_BRACKET,
            ),
            descriptionRes = R.string.shortcut_description__jump_to_end,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Shift plus a digit picks a window layout, while the plain digit picks a tool, such as 1 for
     * VeldaDexTool.
     */
    object WindowLayout1 :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_1,
            ),
            descriptionRes = R.string.shortcut_description__window_layout_1,
            group = IShortcut.GroupType.Window,
        )

    object WindowLayout2 :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_2,
            ),
            descriptionRes = R.string.shortcut_description__window_layout_2,
            group = IShortcut.GroupType.Window,
        )

    object WindowLayout3 :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_3,
            ),
            descriptionRes = R.string.shortcut_description__window_layout_3,
            group = IShortcut.GroupType.Window,
        )

    object WindowLayout4 :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_4,
            ),
            descriptionRes = R.string.shortcut_description__window_layout_4,
            group = IShortcut.GroupType.Window,
        )

    object WindowLayout5 :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_5,
            ),
            descriptionRes = R.string.shortcut_description__window_layout_5,
            group = IShortcut.GroupType.Window,
        )

    object WindowLayout6 :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_6,
            ),
            descriptionRes = R.string.shortcut_description__window_layout_6,
            group = IShortcut.GroupType.Window,
        )

    /**
     * Alt+A. It is one of the four A entries separated only by their modifier set.
     */
    object AttributesClipBoard :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_A,
            ),
            descriptionRes = R.string.shortcut_description__attributes_clipboard,
            group = IShortcut.GroupType.Edit,
        )

    object PasteClipsFromClipboard :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_V,
            ),
            descriptionRes = R.string.shortcut_description__paste_from_clipboard,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Matches the forward-delete key only. The Android backspace code is KEYCODE_DEL, which no
     * entry here lists, so Backspace finds no shortcut.
     */
    object DeleteClip :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_FORWARD_DEL),
            descriptionRes = R.string.shortcut_description__delete_clip,
            group = IShortcut.GroupType.Edit,
        )

    object DetachAudio :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_D,
            ),
            descriptionRes = R.string.shortcut_description__detach_audio,
            group = IShortcut.GroupType.Edit,
        )

    object ClearClipboard :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_N,
            ),
            descriptionRes = R.string.shortcut_description__clear_clipboard,
            group = IShortcut.GroupType.Edit,
        )

    object CopyClipsToClipboard :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_C,
            ),
            descriptionRes = R.string.shortcut_description__copy_to_clipboard,
            group = IShortcut.GroupType.Edit,
        )

    object CutClipsToClipboard :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_X,
            ),
            descriptionRes = R.string.shortcut_description__cut_to_clipboard,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * Undo is Ctrl+Z. Adding Shift turns the press into Redo, because the pressed set then holds
     * three codes.
     */
    object Undo :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_Z,
            ),
            descriptionRes = R.string.shortcut_description__undo,
            group = IShortcut.GroupType.Edit,
        )

    object Redo :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_Z,
            ),
            descriptionRes = R.string.shortcut_description__redo,
            group = IShortcut.GroupType.Edit,
        )

    object ToggleLinkUnlink :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_SEMICOLON,
            ),
            descriptionRes = R.string.shortcut_description__link_unlink,
            group = IShortcut.GroupType.Edit,
        )

    object Presets :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_P,
            ),
            descriptionRes = R.string.shortcut_description__presets,
            group = IShortcut.GroupType.Window,
        )

    object InsertOverwrite :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_SLASH,
            ),
            descriptionRes = R.string.shortcut_description__insert_overwrite,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * No group is given, so group stays null. Code that sorts shortcuts by group has to accept
     * null for this object and the next one.
     */
    object MarkInAtCurrentFrame :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_I),
            descriptionRes = R.string.mark_in_at_current_frame,
        )

    object MarkOutAtCurrentFrame :
        CommonKeyboardShortcut(
            keys = listOf(KeyEvent.KEYCODE_O),
            descriptionRes = R.string.mark_out_at_current_frame,
        )

    /**
     * Shift plus the left arrow. The plain left arrow is GoToPreviousFrame, so Shift picks the
     * 10-frame step over the 1-frame step.
     */
    object GoBack10Frames :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_DPAD_LEFT,
            ),
            descriptionRes = R.string.shortcut_description__go_back_10_frames,
            group = IShortcut.GroupType.Edit,
        )

    object GoForward10Frames :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT,
            ),
            descriptionRes = R.string.shortcut_description__go_forward_10_frames,
            group = IShortcut.GroupType.Edit,
        )

    /**
     * This entry and the next two reuse the zoom descriptions in the View group under Shift+Alt.
     * The = and + keys each get their own entry for the same description.
     */
    object ChangeTextSizePlusEqualsButton :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_EQUALS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_in,
            group = IShortcut.GroupType.View,
        )

    object ChangeTextSizePlus :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_PLUS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_in,
            group = IShortcut.GroupType.View,
        )

    object ChangeTextSizeMinus :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_SHIFT_LEFT,
                KeyEvent.KEYCODE_ALT_LEFT,
                KeyEvent.KEYCODE_MINUS,
            ),
            descriptionRes = R.string.shortcut_description__zoom_out,
            group = IShortcut.GroupType.View,
        )

    /**
     * Sits in the File group, the only object here that uses it.
     */
    object OpenImportMedia :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_I,
            ),
            descriptionRes = R.string.shortcut_description__import_media,
            group = IShortcut.GroupType.File,
        )

    /**
     * Has neither a description nor a group, so both stay null. Ctrl+Q lands here, while plain Q
     * is PlaceOnSecondaryTrack.
     */
    object OpenShortcutsInfo :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_CTRL_LEFT,
                KeyEvent.KEYCODE_Q,
            ),
        )

    /**
     * A second way to reach the same kind of action: F1 with no modifiers.
     */
    object OpenShortcutsInfoSecond :
        CommonKeyboardShortcut(
            keys = listOf(
                KeyEvent.KEYCODE_F1,
            ),

        )

    /**
     * Helpers that work over every object in the table through reflection on the sealed
     * subclasses.
     */
    companion object {
        // Returns one IShortcut per sealed subclass, in the order sealedSubclasses reports. Each
        // element is non-null only because every subclass here is an object.
        fun values(): List<IShortcut> =
            CommonKeyboardShortcut::class.sealedSubclasses.map {
                // objectInstance is null for a subclass that is not an object, and casting null to
                // IShortcut throws. Any new subclass must therefore be declared as an object.
                it.objectInstance as IShortcut
            }

        // Takes keyCode as is and reads keyEvent only for its long-press and modifier flags. It
        // returns the matching object, or null when no object's keys equal the pressed set
        // exactly.
        fun findSuitableShortcut(
            keyCode: Int,
            keyEvent: KeyEvent,
        ): CommonKeyboardShortcut? {
            // Modifier states are added as key codes so the set can be compared with a shortcut's keys
            val keysSet = mutableSetOf<Int>()
            // Goes into a set, so if keyCode is itself one of the LEFT modifier codes added below,
            // it is kept once.
            keysSet.add(keyCode)
            // A long press adds KEYCODE_MEDIA_CLOSE. No object lists that code, so any long-press
            // event returns null.
            if (keyEvent.isLongPress) keysSet.add(KeyEvent.KEYCODE_MEDIA_CLOSE)
            // isAltPressed is true for either Alt key, so both map to KEYCODE_ALT_LEFT. The Ctrl
            // and Shift lines below work the same way.
            if (keyEvent.isAltPressed) keysSet.add(KeyEvent.KEYCODE_ALT_LEFT)
            if (keyEvent.isCtrlPressed) keysSet.add(KeyEvent.KEYCODE_CTRL_LEFT)
            if (keyEvent.isShiftPressed) keysSet.add(KeyEvent.KEYCODE_SHIFT_LEFT)
            // No object lists KEYCODE_META_LEFT, so any press with Meta held returns null.
            if (keyEvent.isMetaPressed) keysSet.add(KeyEvent.KEYCODE_META_LEFT)
            // Sorting the set gives a canonical list, so equality does not depend on the order in
            // which keys were written in each object.
            val event = keysSet.toList().sorted()

            // The first object whose keys match wins. When two objects share the same keys, which
            // one is returned follows the order sealedSubclasses reports.
            for (suitableCombination in CommonKeyboardShortcut::class.sealedSubclasses) {
                // Null for a subclass that is not an object. The safe calls below make event2
                // null, and null never equals event, so such a subclass is skipped.
                val item = suitableCombination.objectInstance
                // Each object's keys are sorted again on every call, and sorted() returns a new
                // list, so the object's own keys are left as they are.
                val event2 = item?.keys?.sorted()
                // List equality compares sizes and elements in order. [29] against [29, 113]
                // therefore fails, and a plain A never matches SelectAll.
                if (event2 != event) continue
                // Debug log under the KeyboardShortcuts tag, written only when a match is found.
                Log.d("KeyboardShortcuts", "suitable shortcut $item")
                return item
            }

            // Reached when nothing matched, including every long press and every press with Meta
            // held.
            return null
        }

    }


}
