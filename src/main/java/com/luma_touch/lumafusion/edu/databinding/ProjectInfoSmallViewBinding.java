/*
 * Binds the small project info layout: a text view for the short info and a show-more image. The
 * inflate overloads fill in a null parent and no attaching, the full overload inflates and
 * optionally attaches, and bind looks up tvSmallInfo and then ivShowMore, building the binding
 * only when both exist.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.project_info_small_view; fields as the code that reads them names them.
 */
public final class ProjectInfoSmallViewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSmallInfo;

  @NonNull
  public final ImageView ivShowMore;

  public ProjectInfoSmallViewBinding(@NonNull View rootView, @NonNull TextView tvSmallInfo, @NonNull ImageView ivShowMore)
  {
    this.rootView = rootView;
    this.tvSmallInfo = tvSmallInfo;
    this.ivShowMore = ivShowMore;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ProjectInfoSmallViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoSmallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectInfoSmallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflating unattached keeps the returned view the layout's root rather than parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.project_info_small_view, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectInfoSmallViewBinding bind(@NonNull View rootView)
  {
    int id;
    // A break leaves id at the failed lookup; for example, an absent ivShowMore is reported by its
    // ID after tvSmallInfo was already found.
    missingId:
    {
      id = R.id.tvSmallInfo;
      TextView tvSmallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallInfo == null)
      {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null)
      {
        break missingId;
      }

      return new ProjectInfoSmallViewBinding(rootView, tvSmallInfo, ivShowMore);
    }
    // The resources come from rootView, so the name is resolved against the resources of the
    // inflated view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
