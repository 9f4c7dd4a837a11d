/*
 * Binds the project title layout, whose single required child is the tvProjectTitle text view. The
 * inflate overloads narrow to the three-argument one, which inflates, adds the root to parent only
 * when asked and passes it to bind; bind either wraps root and the title or throws naming the
 * missing ID.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.project_title; fields as the code that reads them names them.
 */
public final class ProjectTitleBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvProjectTitle;

  public ProjectTitleBinding(@NonNull View rootView, @NonNull TextView tvProjectTitle)
  {
    this.rootView = rootView;
    this.tvProjectTitle = tvProjectTitle;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ProjectTitleBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // parent, when given, supplies layout params; attaching waits for addView so that inflate
    // returns the layout root.
    View root = inflater.inflate(R.layout.project_title, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTitleBinding bind(@NonNull View rootView)
  {
    int id;
    // With one lookup the labeled block has a single exit to the throw, taken only when
    // tvProjectTitle is not found under rootView.
    missingId:
    {
      id = R.id.tvProjectTitle;
      TextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null)
      {
        break missingId;
      }

      return new ProjectTitleBinding(rootView, tvProjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
