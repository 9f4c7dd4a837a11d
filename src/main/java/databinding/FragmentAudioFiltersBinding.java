package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.AudioFilterBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_audio_filters; fields as the code that reads them names them. It is the
 * pane's AudioFilterBinding too (the tabs are its audioTab and userTab; the window and popup containers).
 */
public final class FragmentAudioFiltersBinding extends AudioFilterBinding
{
  @NonNull
  public final RecyclerView rvAudioSettings;

  @NonNull
  public final ImageView ivAudioPreset;

  @NonNull
  public final ImageView ivAudioUserPreset;

  public FragmentAudioFiltersBinding(@NonNull View rootView, @NonNull RecyclerView rvAudioSettings, @NonNull RecyclerView rvAudioFilter, @NonNull ImageView ivAudioPreset, @NonNull ImageView ivAudioUserPreset, @NonNull ImageView ivAddAudioUserPresets, @NonNull FrameLayout popupContainer, @NonNull FrameLayout saveContainer, @NonNull FrameLayout renameContainer)
  {
    super(rootView, ivAudioPreset, ivAudioUserPreset, popupContainer, saveContainer, renameContainer, ivAddAudioUserPresets, rvAudioFilter);
    this.rvAudioSettings = rvAudioSettings;
    this.ivAudioPreset = ivAudioPreset;
    this.ivAudioUserPreset = ivAudioUserPreset;
  }

  @NonNull
  public static FragmentAudioFiltersBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentAudioFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.fragment_audio_filters, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioFiltersBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.rvAudioSettings;
      RecyclerView rvAudioSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioSettings == null)
      {
        break missingId;
      }

      id = R.id.rvAudioFilter;
      RecyclerView rvAudioFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioFilter == null)
      {
        break missingId;
      }

      id = R.id.ivAudioPreset;
      ImageView ivAudioPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPreset == null)
      {
        break missingId;
      }

      id = R.id.ivAudioUserPreset;
      ImageView ivAudioUserPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioUserPreset == null)
      {
        break missingId;
      }

      id = R.id.ivAddAudioUserPresets;
      ImageView ivAddAudioUserPresets = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAudioUserPresets == null)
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

      return new FragmentAudioFiltersBinding(rootView, rvAudioSettings, rvAudioFilter, ivAudioPreset, ivAudioUserPreset, ivAddAudioUserPresets, popupContainer, saveContainer, renameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
