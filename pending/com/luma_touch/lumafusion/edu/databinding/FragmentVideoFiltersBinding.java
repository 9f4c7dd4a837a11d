package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_video_filters; fields as the code that reads them names them.
 */
public final class FragmentVideoFiltersBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View exportWindow;

  @NonNull
  public final SavePresetWindow savePresetWindow;

  @NonNull
  public final RenamePresetWindow renamePresetWindow;

  public FragmentVideoFiltersBinding(@NonNull View rootView, @NonNull View exportWindow, @NonNull SavePresetWindow savePresetWindow, @NonNull RenamePresetWindow renamePresetWindow)
  {
    this.rootView = rootView;
    this.exportWindow = exportWindow;
    this.savePresetWindow = savePresetWindow;
    this.renamePresetWindow = renamePresetWindow;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFiltersBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentVideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.fragment_video_filters, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFiltersBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.exportWindow;
      View exportWindow = ViewBindings.findChildViewById(rootView, id);
      if (exportWindow == null)
      {
        break missingId;
      }

      id = R.id.savePresetWindow;
      SavePresetWindow savePresetWindow = ViewBindings.findChildViewById(rootView, id);
      if (savePresetWindow == null)
      {
        break missingId;
      }

      id = R.id.renamePresetWindow;
      RenamePresetWindow renamePresetWindow = ViewBindings.findChildViewById(rootView, id);
      if (renamePresetWindow == null)
      {
        break missingId;
      }

      return new FragmentVideoFiltersBinding(rootView, exportWindow, savePresetWindow, renamePresetWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
