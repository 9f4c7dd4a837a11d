/*
 * Binds the rotator drum layout: a title, the custom RotatorView, left and right step images and a
 * value text. Every inflate overload ends in the three-argument form, which inflates without
 * attaching, adds the root to parent on request and calls bind. bind resolves the five children in
 * a fixed order (title, rotator, left step, right step, value) and builds the binding only when
 * all are present; otherwise it throws with the first missing ID.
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
import com.pelnodor.luma.ui.custom.rotator.RotatorView;

/**
 * Holds the views of R.layout.rotator_drum_view; fields as the code that reads them names them.
 */
public final class RotatorDrumViewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRotatorDrumTitle;

  @NonNull
  public final RotatorView rotatorView;

  @NonNull
  public final ImageView ivStepLeft;

  @NonNull
  public final ImageView ivStepRight;

  @NonNull
  public final TextView tvValue;

  public RotatorDrumViewBinding(@NonNull View rootView, @NonNull TextView tvRotatorDrumTitle, @NonNull RotatorView rotatorView, @NonNull ImageView ivStepLeft, @NonNull ImageView ivStepRight, @NonNull TextView tvValue)
  {
    this.rootView = rootView;
    this.tvRotatorDrumTitle = tvRotatorDrumTitle;
    this.rotatorView = rotatorView;
    this.ivStepLeft = ivStepLeft;
    this.ivStepRight = ivStepRight;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static RotatorDrumViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatorDrumViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static RotatorDrumViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToParent is applied by hand below, so root is the layout's own root when it reaches
    // bind.
    View root = inflater.inflate(R.layout.rotator_drum_view, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatorDrumViewBinding bind(@NonNull View rootView)
  {
    int id;
    // Each null lookup breaks here with id still set; for example, a missing ivStepRight stops the
    // scan before tvValue is searched, and the message names ivStepRight.
    missingId:
    {
      id = R.id.tvRotatorDrumTitle;
      TextView tvRotatorDrumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRotatorDrumTitle == null)
      {
        break missingId;
      }

      id = R.id.rotatorView;
      // RotatorView is a custom class, so this lookup also casts; a view with this ID but another
      // class throws ClassCastException instead of the missing-view error.
      RotatorView rotatorView = ViewBindings.findChildViewById(rootView, id);
      if (rotatorView == null)
      {
        break missingId;
      }

      id = R.id.ivStepLeft;
      ImageView ivStepLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLeft == null)
      {
        break missingId;
      }

      id = R.id.ivStepRight;
      ImageView ivStepRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStepRight == null)
      {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null)
      {
        break missingId;
      }

      return new RotatorDrumViewBinding(rootView, tvRotatorDrumTitle, rotatorView, ivStepLeft, ivStepRight, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
