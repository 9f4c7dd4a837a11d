package databinding;

import android.view.View;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * The clip editor's views as RecordedAudioImporter (kind 7, the tab switch) reads them from GarvaToFragment's
 * binding: the same layout as app.ui.binding.GarvaToBinding (garva_to), which implements this.
 */
public interface FragmentClipEditorBinding extends ViewBinding {
    Guideline getGuideline();

    View getLayPlayer();

    View getLayEditor();

    View getLaySpeed();

    View getBtnVideoSolo();

    View getBtnVideoHide();

    View getBtnAudioSolo();

    View getBtnAudioHide();
}
