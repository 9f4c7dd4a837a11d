package androidx.appcompat.widget;

import android.view.View;
import kotlin.Unit;

/**
 * One TextWatcher for the app's text fields; kind picks what a changed text does, and target is
 * the object it was given.
 */
public final class p2_2 implements android.text.TextWatcher {
    public final int kind;
    public final Object target;

    public p2_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        call(s == null ? "" : s.toString(), null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 2: {
                // rename preset window: name typed
                app.presets2.RenamePresetWindow window = (app.presets2.RenamePresetWindow) target;
                window.presetName = (String) a;
                window.nameChangedCallback.invoke(window.presetIndex, a);
                return null;
            }
            case 3: {
                // save preset window: name typed
                ((app.presets2.SavePresetWindow) target).nameChangedCallback.invoke(a);
                return null;
            }
            case 4: {
                // support code edited: the wrong-code message hides until the code is checked again
                ((View) target).setVisibility(View.INVISIBLE);
                return null;
            }
            case 5: {
                // new project dialog (NewProjectWindowObserver): the typed project name goes to the dialog's
                // name callback (the String callback whose default is a no-op)
                ((app.export.NewProjectDialog) target).clipDefault.invoke(String.valueOf(a));
                return null;
            }
            case 7: {
                // project list search typed
                com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment fragment = (com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment) target;
                ((app.project.ProjectViewModel) fragment.getViewModel()).setSearchQuery((String) a);
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
