/*
 * A one-argument callback bound to a ProjectInfoWindow, where $$initData picks what to do with the
 * value it gets. Codes 0 and 1 commit edited layer text or a project name: they update
 * projectInfoList, redraw the changed item, notify a listener and close the dialog. Codes 2 and 3
 * store a new open pending state for the name or notes dialog and show it. invoke casts the value
 * to String for codes 0 to 3 and treats any other code as a ColorTag pick.
 */
package app.projectinfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoKt;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.model.SizeMode;

public final class InfoWindowTextHandler extends Lambda implements Function1 {
    public final int $$initData;
    public final ProjectInfoWindow window;

    public InfoWindowTextHandler(ProjectInfoWindow window, int initData) {
        super(1);
        this.$$initData = initData;
        this.window = window;
    }

    public final void handleText(String str) {
        int i = $$initData;
        ProjectInfoWindow w = this.window;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "it");
                SizeMode sizeMode = ProjectInfoWindow.infoViewMode;
                w.getClass();
                // The layer number comes from the pending text state, so MediaEventHandler code 0
                // must have set it before the text is committed.
                int i2 = ProjectInfoWindow.pendingTextState.number;
                // The int returned here is the position handed to notifyItemChanged for redrawing.
                int changeLayerText = ProjectInfoKt.changeLayerText(w.projectInfoList, i2, str);
                w.notifyItemChanged(changeLayerText);
                Function2 listener = w.onLayerTextChanged;
                // With no layer-text listener set, only the list and the view change.
                if (listener != null) {
                    listener.invoke(Integer.valueOf(i2), str);
                }
                w.dismissTextDialog();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(str, "it");
                w.notifyItemChanged(ProjectInfoKt.changeProjectName(w.projectInfoList, str));
                // onNameChanged takes the window type first and the name second, the reverse of
                // the order onNotesChanged receives.
                w.onNameChanged.invoke(w.infoWindowType, str);
                w.dismissNameDialog();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(str, "projectName");
                SizeMode sizeMode2 = ProjectInfoWindow.infoViewMode;
                // The new open state replaces the pending one, so a later InfoWindowRunnable with
                // code 0 reopens the dialog with this name.
                ProjectInfoWindow.pendingNameState = new ChangeNameDialogState(true, str);
                w.showNameDialog(str);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "notes");
                SizeMode sizeMode3 = ProjectInfoWindow.infoViewMode;
                ProjectInfoWindow.pendingNotesState = new ChangeNotesDialogState(true, str);
                w.showNotesDialog(str);
                return;
            }
        }
    }

    @Override // callbacks.Callback1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = $$initData;
        switch (i) {
            case 0:
                handleText((String) obj);
                return unit;
            case 1:
                handleText((String) obj);
                return unit;
            case 2:
                handleText((String) obj);
                return unit;
            case 3:
                handleText((String) obj);
                return unit;
            default: {
                // Any code outside 0 to 3, negatives included, expects a ColorTag, whose id goes
                // with the window type to the colour-tag listener.
                ColorTag colorTag = (ColorTag) obj;
                Intrinsics.checkNotNullParameter(colorTag, "colorTag");
                ProjectInfoWindow w = this.window;
                w.getOnColorTagChanged().invoke(colorTag.getId(), w.infoWindowType);
                return unit;
            }
        }
    }
}
