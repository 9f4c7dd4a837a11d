package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.GroupViewBinding;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.font_group_item; fields as the code that reads them names them.
 */
public final class FontGroupItemBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public FontGroupItemBinding(@NonNull View rootView)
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
  public static FontGroupItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FontGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.font_group_item, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontGroupItemBinding bind(@NonNull View rootView)
  {
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }
    return new FontGroupItemBinding(rootView);
  }

  /**
   * The row as the font list holder takes it (kind 0, a LinearLayout root): the clickable family row,
   * its arrow, its name, the expandable part and the list of its fonts, in that order.
   */
  @NonNull
  public GroupViewBinding asGroupView()
  {
    return new GroupViewBinding((ViewGroup) rootView,
        ViewBindings.findChildViewById(rootView, R.id.layItem),
        ViewBindings.findChildViewById(rootView, R.id.ivIcon),
        ViewBindings.findChildViewById(rootView, R.id.tvName),
        ViewBindings.findChildViewById(rootView, R.id.laySubfonts),
        ViewBindings.findChildViewById(rootView, R.id.rvFont), 0);
  }
}
