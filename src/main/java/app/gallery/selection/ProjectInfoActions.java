/*
 * Provides zero-argument Kotlin functions whose behaviour is chosen by an integer index, kept as
 * static singletons so callers reuse one instance per index. invoke always runs applyPendingState
 * and returns Unit. Indices 22, 23 and 24 replace one of ProjectInfoWindow's static pending dialog
 * states with a copy, so those actions change state shared with that window; every other index
 * does nothing. The named defaults are the same objects as action0 to action11, so invoking them
 * has no effect.
 */
package app.gallery.selection;

import kotlin.Unit;

import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.projectinfo.ChangeLayerTextDialogState;
import app.projectinfo.ChangeNameDialogState;
import app.projectinfo.ChangeNotesDialogState;

public final class ProjectInfoActions extends Lambda implements Function0 {
    
    /**
     * Fixed at construction and the sole input to the switch in applyPendingState.
     */
    public final int index;

    public ProjectInfoActions(int i) {
        // Arity 0 for Kotlin's Lambda, matching the no-argument invoke of Function0.
        super(0);
        this.index = i;
    }

    /**
     * Created once when the class loads; each instance carries only its index, so the same object
     * can be handed to any number of callers.
     */
    public static final ProjectInfoActions action0 = new ProjectInfoActions(0);
    public static final ProjectInfoActions action1 = new ProjectInfoActions(1);
    public static final ProjectInfoActions action2 = new ProjectInfoActions(2);
    public static final ProjectInfoActions action3 = new ProjectInfoActions(3);
    public static final ProjectInfoActions action4 = new ProjectInfoActions(4);
    public static final ProjectInfoActions action5 = new ProjectInfoActions(5);
    public static final ProjectInfoActions action6 = new ProjectInfoActions(6);
    public static final ProjectInfoActions action7 = new ProjectInfoActions(7);
    public static final ProjectInfoActions action8 = new ProjectInfoActions(8);
    public static final ProjectInfoActions action9 = new ProjectInfoActions(9);
    public static final ProjectInfoActions action10 = new ProjectInfoActions(10);
    public static final ProjectInfoActions action11 = new ProjectInfoActions(11);
    public static final ProjectInfoActions action12 = new ProjectInfoActions(12);
    public static final ProjectInfoActions action13 = new ProjectInfoActions(13);
    public static final ProjectInfoActions action14 = new ProjectInfoActions(14);
    public static final ProjectInfoActions action15 = new ProjectInfoActions(15);
    public static final ProjectInfoActions action16 = new ProjectInfoActions(16);
    public static final ProjectInfoActions action17 = new ProjectInfoActions(17);
    public static final ProjectInfoActions action18 = new ProjectInfoActions(18);
    public static final ProjectInfoActions action19 = new ProjectInfoActions(19);
    public static final ProjectInfoActions action20 = new ProjectInfoActions(20);
    public static final ProjectInfoActions action22 = new ProjectInfoActions(22);
    public static final ProjectInfoActions action23 = new ProjectInfoActions(23);
    public static final ProjectInfoActions action24 = new ProjectInfoActions(24);
    public static final ProjectInfoActions action25 = new ProjectInfoActions(25);
    public static final ProjectInfoActions action26 = new ProjectInfoActions(26);
    public static final ProjectInfoActions action27 = new ProjectInfoActions(27);
    public static final ProjectInfoActions action28 = new ProjectInfoActions(28);
    public static final ProjectInfoActions action29 = new ProjectInfoActions(29);

    // The selected-media window's default reactions (no-ops until the screen sets its own).
    public static final ProjectInfoActions defaultWindowClosed = action0;
    public static final ProjectInfoActions defaultImportMedia = action1;
    public static final ProjectInfoActions defaultEditNotes = action2;
    public static final ProjectInfoActions defaultRenameClip = action3;
    public static final ProjectInfoActions defaultRefresh = action4;
    // The optimize window's default reactions (no-ops until the screen sets its own).
    public static final ProjectInfoActions DEFAULT_ON_WINDOW_CLOSED = action5;
    public static final ProjectInfoActions DEFAULT_ON_OPTIMIZE_AND_CONSOLIDATE_CLICK = action6;
    public static final ProjectInfoActions DEFAULT_ON_CONSOLIDATE_CLICK = action7;
    // The import list's and the single-selection popup's default reactions (no-ops until set).
    public static final ProjectInfoActions defaultLoadMore = action8;
    public static final ProjectInfoActions windowOpenedAction = action9;
    public static final ProjectInfoActions windowDismissedAction = action10;
    /**
     * Index 11 reaches the default branch, so invoking DEFAULT_ON_DELETE_ALL changes nothing.
     */
    public static final ProjectInfoActions DEFAULT_ON_DELETE_ALL = action11;


    /**
     * Reads a pending state from ProjectInfoWindow, derives a replacement with that state class's
     * copy method and stores it back in the same static field, so the window sees the new value on
     * its next read.
     */
    public final void applyPendingState() {
        int i = this.index;
        switch (i) {
            case 22:
                // Case 22 touches only pendingTextState; the name and notes states are left as
                // they are.
                ProjectInfoWindow.pendingTextState = ChangeLayerTextDialogState.copy(
                        ProjectInfoWindow.pendingTextState, true, null, 14);
                return;
            case 23:
                // Case 23 rewrites only the name state, passing the same true and null as the
                // other cases but a different trailing int than case 22.
                ProjectInfoWindow.pendingNameState = ChangeNameDialogState.copy(
                        ProjectInfoWindow.pendingNameState, true, null, 2);
                return;
            case 24:
                ProjectInfoWindow.pendingNotesState = ChangeNotesDialogState.copy(
                        ProjectInfoWindow.pendingNotesState, true, null, 2);
                return;
            // Every index except 22, 23 and 24 returns here without touching any state.
            default:
                return;
        }
    }

    @Override
    public Object invoke() {
        // The return value is always Unit.INSTANCE, whatever the index did.
        applyPendingState();
        return Unit.INSTANCE;
    }
}
