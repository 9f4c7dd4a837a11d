/*
 * Binds the full project info window, whose two children are custom views: a small info view and
 * the extended info view. All inflate overloads pass through the three-argument form, which
 * inflates the layout, attaches it to parent only on request and hands the root to bind. bind
 * finds each child by ID and casts it to its custom type, throwing with the resource name of the
 * first one not found.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.infowindow.InfoSmallView;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;

/**
 * Holds the views of R.layout.project_info_full_window; fields as the code that reads them names them.
 */
public final class ProjectInfoFullWindowBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final InfoSmallView projectInfo;

  @NonNull
  public final ProjectInfoExtendedView projectInfoExtended;

  public ProjectInfoFullWindowBinding(@NonNull View rootView, @NonNull InfoSmallView projectInfo, @NonNull ProjectInfoExtendedView projectInfoExtended)
  {
    this.rootView = rootView;
    this.projectInfo = projectInfo;
    this.projectInfoExtended = projectInfoExtended;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ProjectInfoFullWindowBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoFullWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectInfoFullWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.project_info_full_window, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectInfoFullWindowBinding bind(@NonNull View rootView)
  {
    int id;
    // If projectInfo is missing, the block breaks before projectInfoExtended is searched, and id
    // still names projectInfo for the message below.
    missingId:
    {
      id = R.id.projectInfo;
      InfoSmallView projectInfo = ViewBindings.findChildViewById(rootView, id);
      if (projectInfo == null)
      {
        break missingId;
      }

      id = R.id.projectInfoExtended;
      // The result is cast to ProjectInfoExtendedView through the generic return type, so a view
      // with this ID but another class fails with a ClassCastException rather than the
      // missing-view error.
      ProjectInfoExtendedView projectInfoExtended = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoExtended == null)
      {
        break missingId;
      }

      return new ProjectInfoFullWindowBinding(rootView, projectInfo, projectInfoExtended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
