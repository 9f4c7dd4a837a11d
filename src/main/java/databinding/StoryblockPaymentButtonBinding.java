/*
 * Binds R.layout.storyblock_payment_button, requiring three TextViews below the root:
 * tvValsaraBtnTitle, tvValsaraBtnCost and tvValsaraDiscount, looked up in that order. The inflate
 * overloads fill in a null parent and false attachToParent, inflate detached, optionally add to
 * parent and then call bind. bind returns a binding only when all three are found and otherwise
 * throws naming the first missing id.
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
 * Holds the views of R.layout.storyblock_payment_button; fields as the code that reads them names them.
 */
public final class StoryblockPaymentButtonBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvValsaraBtnTitle;

  @NonNull
  public final TextView tvValsaraBtnCost;

  @NonNull
  public final TextView tvValsaraDiscount;

  /**
   * Public constructor does no lookups or checks; bind is the path that guarantees the three views
   * exist.
   */
  public StoryblockPaymentButtonBinding(@NonNull View rootView, @NonNull TextView tvValsaraBtnTitle, @NonNull TextView tvValsaraBtnCost, @NonNull TextView tvValsaraDiscount)
  {
    this.rootView = rootView;
    this.tvValsaraBtnTitle = tvValsaraBtnTitle;
    this.tvValsaraBtnCost = tvValsaraBtnCost;
    this.tvValsaraDiscount = tvValsaraDiscount;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static StoryblockPaymentButtonBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryblockPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static StoryblockPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Detached inflation returns the layout root with parent's layout params; addView then
    // attaches that same root.
    View root = inflater.inflate(R.layout.storyblock_payment_button, parent, false);
    if (attachToParent)
    {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryblockPaymentButtonBinding bind(@NonNull View rootView)
  {
    int id;
    // Break targets this labeled block; control reaches the throw only through a break, since the
    // block otherwise ends in a return.
    missingId:
    {
      id = R.id.tvValsaraBtnTitle;
      TextView tvValsaraBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValsaraBtnTitle == null)
      {
        break missingId;
      }

      id = R.id.tvValsaraBtnCost;
      // A view under this id that is not a TextView fails with ClassCastException at this
      // assignment rather than the missing-id exception.
      TextView tvValsaraBtnCost = ViewBindings.findChildViewById(rootView, id);
      if (tvValsaraBtnCost == null)
      {
        break missingId;
      }

      // Example: with title and cost present but no discount view, id is R.id.tvValsaraDiscount at
      // the break, and the message ends with tvValsaraDiscount.
      id = R.id.tvValsaraDiscount;
      TextView tvValsaraDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvValsaraDiscount == null)
      {
        break missingId;
      }

      return new StoryblockPaymentButtonBinding(rootView, tvValsaraBtnTitle, tvValsaraBtnCost, tvValsaraDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
