/*
 * Packs many single-argument callbacks into one Function1 class, with the behaviour picked by
 * kind, and holds one shared instance for each kind from 0 to 29. invoke casts the argument to the
 * type its kind expects and returns Unit for most kinds; kind 21 returns the float as text and
 * kind 24 returns a key label. String kinds go through onTextChanged, where kinds 9, 10 and 11
 * overwrite static pending dialog states on ProjectInfoWindow, so every caller of those instances
 * shares that state.
 */
package app.ui.importlist;

import android.view.KeyEvent;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.NewProjectState;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;

import app.model.SizeMode;
import app.project.sorting.ProjectSortType;
import app.project.sorting.SingleSelectionItem;
import app.project.sorting.SortDirection;
import app.projectinfo.ChangeLayerTextDialogState;
import app.projectinfo.ChangeNameDialogState;
import app.projectinfo.ChangeNotesDialogState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueCallbacks extends Lambda implements Function1 {
    public final int kind;
    /**
     * Kind 17: takes a SortDirection, checks it is non-null and returns Unit.
     */
    public static final ValueCallbacks attributeChanged = new ValueCallbacks(17);
    public static final ValueCallbacks aspectRatioChanged = new ValueCallbacks(3);
    /**
     * Kind 18: takes a ProjectSortType, checks it is non-null and returns Unit.
     */
    public static final ValueCallbacks hintChanged = new ValueCallbacks(18);
    /** Kinds 17 (SortDirection) and 18 (ProjectSortType) under the names ProjectSortingView gives its default callbacks. */
    public static final ValueCallbacks DEFAULT_SORT_DIRECTION_CALLBACK = attributeChanged;
    public static final ValueCallbacks DEFAULT_SORT_TYPE_CALLBACK = hintChanged;
    /**
     * Kinds 19 and 20 accept any Number, unbox it as a float and return Unit.
     */
    public static final ValueCallbacks floatNoopA = new ValueCallbacks(19);
    public static final ValueCallbacks floatNoopB = new ValueCallbacks(20);
    /**
     * Kind 21 returns String.valueOf of the float, so 1.5f gives "1.5" and the Integer 2 gives
     * "2.0".
     */
    public static final ValueCallbacks floatToText = new ValueCallbacks(21);
    public static final ValueCallbacks noopA = new ValueCallbacks(22);
    public static final ValueCallbacks noopB = new ValueCallbacks(23);
    /**
     * Kind 24 maps an int key code to a short label; see its branch in invoke.
     */
    public static final ValueCallbacks keyLabelResolver = new ValueCallbacks(24);
    /**
     * Kinds 25 to 28 unbox a Boolean; a null or non-Boolean argument throws.
     */
    public static final ValueCallbacks flagNoopA = new ValueCallbacks(25);
    public static final ValueCallbacks flagNoopB = new ValueCallbacks(26);
    public static final ValueCallbacks flagNoopC = new ValueCallbacks(27);
    public static final ValueCallbacks flagNoopD = new ValueCallbacks(28);
    /**
     * Kind 29 has no case of its own and is handled by the default branch, which expects a
     * StoryblocksDisplay.
     */
    public static final ValueCallbacks storyblocksDisplayChanged = new ValueCallbacks(29);
    public static final ValueCallbacks colorSpaceChanged = new ValueCallbacks(4);
    public static final ValueCallbacks newProjectStateChanged = new ValueCallbacks(5);
    public static final ValueCallbacks frameRateChanged = new ValueCallbacks(6);
    public static final ValueCallbacks enumChanged = new ValueCallbacks(8);
    public static final ValueCallbacks longNoop = new ValueCallbacks(2);
    public static final ValueCallbacks intNoop = new ValueCallbacks(0);
    /**
     * Kind 9 writes the new text into ProjectInfoWindow.pendingTextState.
     */
    public static final ValueCallbacks projectFieldOneChanged = new ValueCallbacks(9);
    /**
     * Kind 10 writes the new text into ProjectInfoWindow.pendingNameState.
     */
    public static final ValueCallbacks projectFieldTwoChanged = new ValueCallbacks(10);
    /**
     * Kind 11 writes the new notes into ProjectInfoWindow.pendingNotesState.
     */
    public static final ValueCallbacks projectNotesChanged = new ValueCallbacks(11);
    public static final ValueCallbacks textNoop = new ValueCallbacks(1);
    public static final ValueCallbacks textNoop2 = new ValueCallbacks(7);
    public static final ValueCallbacks textNoop3 = new ValueCallbacks(13);
    public static final ValueCallbacks textNoop4 = new ValueCallbacks(14);
    public static final ValueCallbacks colorTagChanged = new ValueCallbacks(12);
    public static final ValueCallbacks itemChanged = new ValueCallbacks(15);
    public static final ValueCallbacks itemSelected = new ValueCallbacks(16);

    public ValueCallbacks(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Handles the String kinds routed from invoke (1, 7, 9, 10, 11, 13 and 14). Each rejects a
     * null string, and only 9, 10 and 11 change state; kind 14 reaches the default branch.
     */
    public final void onTextChanged(String str) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(str, "it");
                break;
            case 9:
                Intrinsics.checkNotNullParameter(str, "it");
                // Reads the current static state, passes it with the new text to copy$default and
                // stores the result back in the same field; the previous value is needed as the
                // source of the copy.
                ChangeLayerTextDialogState changeLayerTextDialogState = ProjectInfoWindow.pendingTextState;
                ProjectInfoWindow.pendingTextState = ChangeLayerTextDialogState.copy$default(changeLayerTextDialogState, false, str, 7);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(str, "it");
                // Same read-copy-store step on pendingNameState, with 1 as the last argument
                // instead of 7.
                ChangeNameDialogState changeNameDialogState = ProjectInfoWindow.pendingNameState;
                ProjectInfoWindow.pendingNameState = ChangeNameDialogState.copy$default(changeNameDialogState, false, str, 1);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(str, "newNotes");
                // Same step on pendingNotesState; the parameter check names the value newNotes.
                ChangeNotesDialogState changeNotesDialogState = ProjectInfoWindow.pendingNotesState;
                ProjectInfoWindow.pendingNotesState = ChangeNotesDialogState.copy$default(changeNotesDialogState, false, str, 1);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(str, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is returned for every kind except 21 and 24, which return a String instead.
        Unit unit = Unit.INSTANCE;
        int id = this.kind;
        switch (id) {
            // Numeric and Boolean kinds unbox the argument: a null throws NullPointerException,
            // and a value of another boxed type throws ClassCastException.
            case 0:
                ((Number) obj).intValue();
                break;
            case 1:
                onTextChanged((String) obj);
                break;
            case 2:
                ((Number) obj).longValue();
                break;
            // Object kinds such as 3 to 6, 8, 12 and 15 to 18 cast before the null check, so a
            // wrong type throws ClassCastException first.
            case 3:
                Intrinsics.checkNotNullParameter((AspectRatioType) obj, "it");
                break;
            case 4:
                Intrinsics.checkNotNullParameter((ColorSpaceType) obj, "it");
                break;
            case 5:
                Intrinsics.checkNotNullParameter((NewProjectState) obj, "it");
                break;
            case 6:
                Intrinsics.checkNotNullParameter((FrameRateType) obj, "it");
                break;
            case 7:
                onTextChanged((String) obj);
                break;
            case 8:
                Intrinsics.checkNotNullParameter((SizeMode) obj, "it");
                break;
            case 9:
                onTextChanged((String) obj);
                break;
            case 10:
                onTextChanged((String) obj);
                break;
            case 11:
                onTextChanged((String) obj);
                break;
            case 12:
                Intrinsics.checkNotNullParameter((ColorTag) obj, "it");
                break;
            case 13:
                onTextChanged((String) obj);
                break;
            case 14:
                onTextChanged((String) obj);
                break;
            case 15:
                Intrinsics.checkNotNullParameter((SingleSelectionItem) obj, "it");
                break;
            case 16:
                Intrinsics.checkNotNullParameter((SingleSelectionItem) obj, "it");
                break;
            case 17:
                Intrinsics.checkNotNullParameter((SortDirection) obj, "it");
                break;
            case 18:
                Intrinsics.checkNotNullParameter((ProjectSortType) obj, "it");
                break;
            case 19:
                ((Number) obj).floatValue();
                break;
            case 20:
                ((Number) obj).floatValue();
                break;
            case 21:
                return String.valueOf(((Number) obj).floatValue());
            // Kinds 22 and 23 ignore the argument, so any value, null included, is accepted.
            case 22:
            case 23:
                break;
            case 24:
                // Short display label for a key code; known modifier and arrow keys use fixed symbols.
                int iIntValue = ((Number) obj).intValue();
                // A fixed table is checked first, so 19 gives "↑" and 113 or 114 gives "Ctrl";
                // only codes missing from it fall through to the system label.
                String str = (String) MapsKt.mapOf(new Pair(113, "Ctrl"), new Pair(114, "Ctrl"), new Pair(59, "⇧"), new Pair(57, "Alt"), new Pair(58, "Alt"), new Pair(19, "↑"), new Pair(20, "↓"), new Pair(21, "←"), new Pair(22, "→"), new Pair(112, "⌫"), new Pair(62, "space"), new Pair(85, "pen button"), new Pair(7, "0")).get(Integer.valueOf(iIntValue));
                if (str != null) {
                    return str;
                }
                // Otherwise a KeyEvent with action 1 is built for the code, and its display
                // character becomes the label.
                String string = String.valueOf(new KeyEvent(1, iIntValue).getDisplayLabel());
                // A label of "0" becomes empty; key code 7 never gets here because the table
                // already returns "0" for it.
                return Intrinsics.areEqual(string, "0") ? "" : string;
            case 25:
                ((Boolean) obj).booleanValue();
                break;
            case 26:
                ((Boolean) obj).booleanValue();
                break;
            case 27:
                ((Boolean) obj).booleanValue();
                break;
            case 28:
                ((Boolean) obj).booleanValue();
                break;
            default:
                // Reached by kind 29 and by any kind outside 0 to 28, all of which must pass a
                // StoryblocksDisplay.
                Intrinsics.checkNotNullParameter((StoryblocksDisplay) obj, "it");
                break;
        }
        return unit;
    }
}
