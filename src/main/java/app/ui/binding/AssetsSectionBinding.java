/*
 * Holds typed references to the assets section row, its icon and its section-name text, and builds
 * them by inflating that row into a RecyclerView parent. inflate looks up each required child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. A
 * binding built through inflate always carries variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.luma_touch.lumafusion.edu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetsSectionBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final LinearLayout root;

  public final AppCompatImageView icon;

  public final TextView sectionName;

  /**
   * Stores the given views without checking them; only inflate verifies that icon and sectionName
   * exist.
   */
  public AssetsSectionBinding(LinearLayout root, AppCompatImageView icon, TextView sectionName,
      int variant)
  {
    this.variant = variant;
    this.root = root;
    this.icon = icon;
    this.sectionName = sectionName;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }

  @NonNull
  public static AssetsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent)
  {
    // attachToRoot is false so the RecyclerView can attach the row itself later; the parent only
    // supplies layout params for the root.
    View rootView = inflater.inflate(R.layout.item_assets_section, parent, false);
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.ivIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null)
      {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView sectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null)
      {
        break missingId;
      }

      return new AssetsSectionBinding((LinearLayout) rootView, icon, sectionName, 0);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
