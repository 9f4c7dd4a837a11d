/*
 * Binds the extended project info layout, which holds a RecyclerView and a show-less image. Each
 * inflate overload reduces to the three-argument one: it inflates the layout without attaching,
 * adds it to parent when asked and passes the root to bind, which either builds the binding or
 * throws for the first child it cannot find.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of R.layout.project_info_extended_view; fields as the code that reads them names them.
 */
public final class ProjectInfoExtendedViewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvProjectInfoExtended;

  @NonNull
  public final ImageView ivShowLess;

  public ProjectInfoExtendedViewBinding(@NonNull View rootView, @NonNull RecyclerView rvProjectInfoExtended, @NonNull ImageView ivShowLess)
  {
    this.rootView = rootView;
    this.rvProjectInfoExtended = rvProjectInfoExtended;
    this.ivShowLess = ivShowLess;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ProjectInfoExtendedViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoExtendedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectInfoExtendedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // With false, parent only shapes the root's layout params; addView below makes the attachment
    // explicit, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.project_info_extended_view, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectInfoExtendedViewBinding bind(@NonNull View rootView)
  {
    int id;
    // Lookups run in field order, rvProjectInfoExtended then ivShowLess; the first null breaks out
    // with id naming it, so the error names one view even if both are absent.
    missingId:
    {
      id = R.id.rvProjectInfoExtended;
      RecyclerView rvProjectInfoExtended = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectInfoExtended == null)
      {
        break missingId;
      }

      id = R.id.ivShowLess;
      ImageView ivShowLess = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLess == null)
      {
        break missingId;
      }

      return new ProjectInfoExtendedViewBinding(rootView, rvProjectInfoExtended, ivShowLess);
    }
    // The resource name turns the numeric ID into readable text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
