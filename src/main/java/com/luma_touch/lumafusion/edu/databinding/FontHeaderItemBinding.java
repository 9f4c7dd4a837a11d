/*
 * Inflates or binds the font header row and hands it to the font list as a frame with its name
 * label. bind checks only that the root is non-null and looks up no children, so the label lookup
 * waits until asFrameText.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.FrameTextBinding;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.font_header_item; fields as the code that reads them names them.
 */
public final class FontHeaderItemBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public FontHeaderItemBinding(@NonNull View rootView)
  {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FontHeaderItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FontHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflated unattached so the parent only gives layout params; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.font_header_item, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontHeaderItemBinding bind(@NonNull View rootView)
  {
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    return new FontHeaderItemBinding(rootView);
  }

  /** The row as the font list holders take it: its frame and the name label (R.id.tvName). */
  @NonNull
  public FrameTextBinding asFrameText()
  {
    // Each call looks tvName up again and builds a new FrameTextBinding. The root must be a
    // FrameLayout or the cast throws, and an absent tvName gives null rather than an error.
    return new FrameTextBinding((FrameLayout) rootView, (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName), 0);
  }
}
