/*
 * Binds R.layout.popup_tune, whose single required descendant optionButton is resolved by bind.
 * The inflate overloads inflate detached, optionally add the root to parent and then bind it. A
 * missing optionButton makes bind throw with that id's resource name instead of returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.popup_tune; fields as the code that reads them names them.
 */
public final class PopupTuneBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  /**
   * Typed View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View optionButton;

  public PopupTuneBinding(@NonNull View rootView, @NonNull View optionButton)
  {
    this.rootView = rootView;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static PopupTuneBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTuneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PopupTuneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToParent is applied by the addView below, not by the inflater, so root stays the
    // layout's own root.
    View root = inflater.inflate(R.layout.popup_tune, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTuneBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.optionButton;
      // Searches only descendants of rootView; the root itself never matches this id.
      View optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null)
      {
        break missingId;
      }

      return new PopupTuneBinding(rootView, optionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
