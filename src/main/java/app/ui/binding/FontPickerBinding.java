/*
 * Binds R.layout.font_picker. inflate inflates the layout and passes the root to bind, which looks
 * up firstView, valueView and editText in that order below the root. It builds the binding only
 * when all three are found and otherwise throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.font_picker; fields as the code that reads them names them.
 */
public final class FontPickerBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView valueView;

  @NonNull
  public final TextView editText;

  public FontPickerBinding(@NonNull View rootView, @NonNull View firstView, @NonNull RecyclerView valueView, @NonNull TextView editText)
  {
    this.rootView = rootView;
    this.firstView = firstView;
    this.valueView = valueView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FontPickerBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FontPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attachToRoot false returns the inflated root rather than parent and, when
    // parent is non-null, still gives the root layout params from it; the view is added by hand
    // only when asked.
    View root = inflater.inflate(R.layout.font_picker, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontPickerBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null)
      {
        break missingId;
      }

      id = R.id.valueView;
      // The result is cast to RecyclerView at assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      RecyclerView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null)
      {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null)
      {
        break missingId;
      }

      return new FontPickerBinding(rootView, firstView, valueView, editText);
    }
    // id still holds the value set just before the failed lookup, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
