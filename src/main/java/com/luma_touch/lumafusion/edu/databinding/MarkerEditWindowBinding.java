/*
 * Binds the marker edit window layout to typed fields: a color tag image, an edit button typed as
 * a plain View, two text views and a frame layout for input. The inflate overloads all reach the
 * three-argument form, which inflates without attaching, adds the root to parent on request and
 * passes it to bind. bind looks up the five children in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.marker_edit_window; fields as the code that reads them names them.
 */
public final class MarkerEditWindowBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView colorTagBtn;

  @NonNull
  public final View editBtn;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout inputLayout;

  public MarkerEditWindowBinding(@NonNull View rootView, @NonNull ImageView colorTagBtn, @NonNull View editBtn, @NonNull TextView editText, @NonNull TextView tvName, @NonNull FrameLayout inputLayout)
  {
    this.rootView = rootView;
    this.colorTagBtn = colorTagBtn;
    this.editBtn = editBtn;
    this.editText = editText;
    this.tvName = tvName;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static MarkerEditWindowBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerEditWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MarkerEditWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attachToParent false keeps root as the layout's own root view, which bind
    // needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.marker_edit_window, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerEditWindowBinding bind(@NonNull View rootView)
  {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // searched, so the code after the block reports exactly that view; reaching the return means
    // all five were found.
    missingId:
    {
      id = R.id.colorTagBtn;
      ImageView colorTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorTagBtn == null)
      {
        break missingId;
      }

      id = R.id.editBtn;
      View editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null)
      {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null)
      {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null)
      {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null)
      {
        break missingId;
      }

      return new MarkerEditWindowBinding(rootView, colorTagBtn, editBtn, editText, tvName, inputLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tvName yields
    // a message ending in the package name, the id type and tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
