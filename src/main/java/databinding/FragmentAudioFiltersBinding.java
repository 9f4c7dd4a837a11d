package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_audio_filters; fields as the code that reads them names them.
 */
public final class FragmentAudioFiltersBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvAudioSettings;

  @NonNull
  public final RecyclerView rvAudioFilter;

  @NonNull
  public final ImageView ivAudioPreset;

  @NonNull
  public final ImageView ivAudioUserPreset;

  @NonNull
  public final ImageView ivAddAudioUserPresets;

  public FragmentAudioFiltersBinding(@NonNull View rootView, @NonNull RecyclerView rvAudioSettings, @NonNull RecyclerView rvAudioFilter, @NonNull ImageView ivAudioPreset, @NonNull ImageView ivAudioUserPreset, @NonNull ImageView ivAddAudioUserPresets)
  {
    this.rootView = rootView;
    this.rvAudioSettings = rvAudioSettings;
    this.rvAudioFilter = rvAudioFilter;
    this.ivAudioPreset = ivAudioPreset;
    this.ivAudioUserPreset = ivAudioUserPreset;
    this.ivAddAudioUserPresets = ivAddAudioUserPresets;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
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

      return new FragmentAudioFiltersBinding(rootView, rvAudioSettings, rvAudioFilter, ivAudioPreset, ivAudioUserPreset, ivAddAudioUserPresets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
