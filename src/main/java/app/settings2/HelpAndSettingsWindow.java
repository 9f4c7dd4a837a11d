package app.settings2;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The help and settings window that the project list and storyline open from their settings button. */
public class HelpAndSettingsWindow extends FrameLayout {
    public HelpAndSettingsWindow(Context context) {
        super(context);
    }

    /** The settings window shown now; the window's dismiss clears it (DismissListenerAdapter case 6). */
    public static HelpAndSettingsWindow activeSettings;

    /**
     * The window's companion as its decompiled rows and dialogs name it (typed as the shared view model
     * they then read through AppStore.get()); nothing assigns it.
     */
    public static SettingsViewModel sharedViewModel;

    /** The popup showing this window (attachToAnchor); the rows dismiss it. */
    public PopupWindow popupWindow;

    /** The activity a view context belongs to (unwrapping ContextWrappers), or null when there is none. */
    public static AppCompatActivity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof AppCompatActivity) {
                return (AppCompatActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    // The callbacks the storyline sets on the window (StorylineCallback case 18).
    public Function1 onStartUploadProject;
    public Function0 onCloseApplication;
    public Function0 onWindowClosed;

    public final void setOnStartUploadProject(Function1 callback) {
        this.onStartUploadProject = callback;
    }

    public final void setOnCloseApplication(Function0 callback) {
        this.onCloseApplication = callback;
    }

    public final void setOnWindowClosed(Function0 callback) {
        this.onWindowClosed = callback;
    }

    /**
     * Shows the window as a popup under its anchor (the project list's settings button, ProjectListTask);
     * closing the popup runs onWindowClosed. A window already shown stays as it is.
     */
    public final void attachToAnchor(View anchor) {
        if (getParent() != null) {
            return;
        }
        PopupWindow popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(() -> {
            if (onWindowClosed != null) {
                onWindowClosed.invoke();
            }
        });
        popupWindow = popup;
        popup.showAsDropDown(anchor);
    }
}
