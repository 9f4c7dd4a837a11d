/*
 * Binds a popup window's title layout, exposing the close image and the title text. The shorter
 * inflate overloads default parent to null and attachToParent to false before reaching the full
 * form, which inflates, optionally adds the root to parent and hands it to bind; bind resolves
 * both children in order and fails on the first absent ID.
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
 * Holds the views of R.layout.popup_window_title; fields as the code that reads them names them.
 */
public final class PopupWindowTitleBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvTitle;

  public PopupWindowTitleBinding(@NonNull View rootView, @NonNull ImageView ivCloseDialog, @NonNull TextView tvTitle)
  {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static PopupWindowTitleBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PopupWindowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The view is not attached here, so inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.popup_window_title, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTitleBinding bind(@NonNull View rootView)
  {
    int id;
    // The label and the later String local share the name missingId but live in separate Java
    // namespaces; breaking out skips the return and falls into the throw with id set, so if
    // ivCloseDialog is absent tvTitle is never looked up.
    missingId:
    {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null)
      {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null)
      {
        break missingId;
      }

      return new PopupWindowTitleBinding(rootView, ivCloseDialog, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
