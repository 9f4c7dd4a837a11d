/*
 * Binds R.layout.selector_view, whose inflate overloads both take a parent. The two-argument
 * inflate attaches to parent and binds parent itself, while the three-argument one binds parent or
 * the detached root depending on attachToParent. bind needs both tvTuningTypeValue and
 * selectedItemTitle below the given view and throws naming the first one absent.
 */
package databinding;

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
 * Holds the views of R.layout.selector_view; fields as the code that reads them names them.
 */
public final class SelectorViewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTuningTypeValue;

  @NonNull
  public final TextView selectedItemTitle;

  public SelectorViewBinding(@NonNull View rootView, @NonNull TextView tvTuningTypeValue, @NonNull TextView selectedItemTitle)
  {
    this.rootView = rootView;
    this.tvTuningTypeValue = tvTuningTypeValue;
    this.selectedItemTitle = selectedItemTitle;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    // parent becomes the binding's root below, so a null parent is rejected up front.
    if (parent == null)
    {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent, not the layout's own
    // root, is what bind searches and what getRoot returns.
    inflater.inflate(R.layout.selector_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
  {
    // Here the inflater itself attaches; with attachToParent true it returns parent, otherwise the
    // layout's root.
    View root = inflater.inflate(R.layout.selector_view, parent, attachToParent);
    // Example: attachToParent true binds parent, so getRoot is the container; false binds the
    // detached layout root, which the caller must add itself.
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static SelectorViewBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.tvTuningTypeValue;
      TextView tvTuningTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTuningTypeValue == null)
      {
        break missingId;
      }

      id = R.id.selectedItemTitle;
      // If tvTuningTypeValue was found but this is absent, id is R.id.selectedItemTitle when the
      // break runs.
      TextView selectedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemTitle == null)
      {
        break missingId;
      }

      return new SelectorViewBinding(rootView, tvTuningTypeValue, selectedItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
