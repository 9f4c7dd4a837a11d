package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class AudioFilterBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final FrameLayout saveContainer;

  @NonNull
  public final FrameLayout renameContainer;

  @NonNull
  public final ImageView ivAddAudioUserPresets;

  @NonNull
  public final RecyclerView rvAudioFilter;

  public AudioFilterBinding(@NonNull View rootView, @NonNull FrameLayout popupContainer, @NonNull FrameLayout saveContainer, @NonNull FrameLayout renameContainer, @NonNull ImageView ivAddAudioUserPresets, @NonNull RecyclerView rvAudioFilter)
  {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
    this.saveContainer = saveContainer;
    this.renameContainer = renameContainer;
    this.ivAddAudioUserPresets = ivAddAudioUserPresets;
    this.rvAudioFilter = rvAudioFilter;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
