/*
 * Ties R.layout.audio_filter to seven child views. inflate builds the view tree and hands it to
 * bind. bind looks each id up under the root, and either returns a binding holding all seven views
 * or throws naming the first id it could not find. The constructor itself only stores what it is
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.audio_filter; fields as the code that reads them names them. The audio filters pane's
 * own binding (FragmentAudioFiltersBinding) is one, so the pane's Java callbacks that cast to this class reach its views.
 */
public class AudioFilterBinding implements ViewBinding
{
  /**
   * Private and returned through getRoot, so callers reach the layout's top view only as a View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View audioTab;

  @NonNull
  public final View userTab;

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

  public AudioFilterBinding(@NonNull View rootView, @NonNull View audioTab, @NonNull View userTab, @NonNull FrameLayout popupContainer, @NonNull FrameLayout saveContainer, @NonNull FrameLayout renameContainer, @NonNull ImageView ivAddAudioUserPresets, @NonNull RecyclerView rvAudioFilter)
  {
    this.rootView = rootView;
    this.audioTab = audioTab;
    this.userTab = userTab;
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

  @NonNull
  public static AudioFilterBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AudioFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Always inflates with attach false, so the View returned is the layout's own root rather than
    // parent. Attaching is then done by hand, so attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.audio_filter, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFilterBinding bind(@NonNull View rootView)
  {
    // id is set before each lookup so that, after a break, it still holds the id whose view was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    // Lookups run in field order and stop at the first null, so if both saveContainer and
    // rvAudioFilter are absent, the message names saveContainer.
    missingId:
    {
      id = R.id.audioTab;
      View audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null)
      {
        break missingId;
      }

      id = R.id.userTab;
      View userTab = ViewBindings.findChildViewById(rootView, id);
      if (userTab == null)
      {
        break missingId;
      }

      id = R.id.popupContainer;
      FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null)
      {
        break missingId;
      }

      id = R.id.saveContainer;
      FrameLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null)
      {
        break missingId;
      }

      id = R.id.renameContainer;
      FrameLayout renameContainer = ViewBindings.findChildViewById(rootView, id);
      if (renameContainer == null)
      {
        break missingId;
      }

      id = R.id.ivAddAudioUserPresets;
      ImageView ivAddAudioUserPresets = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAudioUserPresets == null)
      {
        break missingId;
      }

      id = R.id.rvAudioFilter;
      RecyclerView rvAudioFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioFilter == null)
      {
        break missingId;
      }

      return new AudioFilterBinding(rootView, audioTab, userTab, popupContainer, saveContainer, renameContainer, ivAddAudioUserPresets, rvAudioFilter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
