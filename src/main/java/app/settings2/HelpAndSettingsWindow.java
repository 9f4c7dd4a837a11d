package app.settings2;

import android.content.Context;
import android.widget.FrameLayout;

/** The help and settings window that the project list and storyline open from their settings button. */
public class HelpAndSettingsWindow extends FrameLayout {
    public HelpAndSettingsWindow(Context context) {
        super(context);
    }
}
