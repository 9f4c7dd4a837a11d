/*
 * Ties R.layout.frame_fit_info_view to typed fields: four FrameLayout groups for motion, rotation,
 * scale and crop, and nine TextViews for their values. The inflate overloads put the layout under
 * a parent and then call bind, which looks up each view by id under the root it is given. bind
 * stops at the first id it cannot find and throws a NullPointerException that names that id's
 * resource, so a binding either holds every view or is never made.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.frame_fit_info_view; fields as the code that reads them names them.
 */
public final class FrameFitInfoViewBinding implements ViewBinding
{
  /**
   * The view that bind was given. After an attaching inflate this is the parent, not the layout's
   * own top view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout motionLayout;

  @NonNull
  public final FrameLayout rotationLayout;

  @NonNull
  public final FrameLayout scaleLayout;

  @NonNull
  public final FrameLayout cropLayout;

  @NonNull
  public final TextView tvMotionX;

  @NonNull
  public final TextView tvMotionY;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvScaleW;

  @NonNull
  public final TextView tvScaleH;

  @NonNull
  public final TextView tvCropL;

  @NonNull
  public final TextView tvCropT;

  @NonNull
  public final TextView tvCropR;

  @NonNull
  public final TextView tvCropB;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure every one
   * was found.
   */
  public FrameFitInfoViewBinding(@NonNull View rootView, @NonNull FrameLayout motionLayout, @NonNull FrameLayout rotationLayout, @NonNull FrameLayout scaleLayout, @NonNull FrameLayout cropLayout, @NonNull TextView tvMotionX, @NonNull TextView tvMotionY, @NonNull TextView tvRotation, @NonNull TextView tvScaleW, @NonNull TextView tvScaleH, @NonNull TextView tvCropL, @NonNull TextView tvCropT, @NonNull TextView tvCropR, @NonNull TextView tvCropB)
  {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.rotationLayout = rotationLayout;
    this.scaleLayout = scaleLayout;
    this.cropLayout = cropLayout;
    this.tvMotionX = tvMotionX;
    this.tvMotionY = tvMotionY;
    this.tvRotation = tvRotation;
    this.tvScaleW = tvScaleW;
    this.tvScaleH = tvScaleH;
    this.tvCropL = tvCropL;
    this.tvCropT = tvCropT;
    this.tvCropR = tvCropR;
    this.tvCropB = tvCropB;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FrameFitInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    // This overload always attaches the layout to the parent, so a null parent is refused up
    // front, with the argument's name as the message.
    if (parent == null)
    {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the views under parent and returns
    // parent, so the views are searched from parent.
    inflater.inflate(R.layout.frame_fit_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FrameFitInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.frame_fit_info_view, parent, attachToParent);
    // When attachToParent is true, inflate returns parent, and parent is searched. Otherwise the
    // inflated layout's top view is searched.
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static FrameFitInfoViewBinding bind(@NonNull View rootView)
  {
    // id keeps the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor call and
    // falls through to the throw below.
    missingId:
    {
      id = R.id.motionLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when rootView is not a ViewGroup.
      FrameLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null)
      {
        break missingId;
      }

      id = R.id.rotationLayout;
      FrameLayout rotationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotationLayout == null)
      {
        break missingId;
      }

      id = R.id.scaleLayout;
      FrameLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null)
      {
        break missingId;
      }

      id = R.id.cropLayout;
      FrameLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null)
      {
        break missingId;
      }

      id = R.id.tvMotionX;
      TextView tvMotionX = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionX == null)
      {
        break missingId;
      }

      id = R.id.tvMotionY;
      TextView tvMotionY = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionY == null)
      {
        break missingId;
      }

      id = R.id.tvRotation;
      TextView tvRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvRotation == null)
      {
        break missingId;
      }

      id = R.id.tvScaleW;
      TextView tvScaleW = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleW == null)
      {
        break missingId;
      }

      id = R.id.tvScaleH;
      TextView tvScaleH = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleH == null)
      {
        break missingId;
      }

      id = R.id.tvCropL;
      TextView tvCropL = ViewBindings.findChildViewById(rootView, id);
      if (tvCropL == null)
      {
        break missingId;
      }

      id = R.id.tvCropT;
      TextView tvCropT = ViewBindings.findChildViewById(rootView, id);
      if (tvCropT == null)
      {
        break missingId;
      }

      id = R.id.tvCropR;
      TextView tvCropR = ViewBindings.findChildViewById(rootView, id);
      if (tvCropR == null)
      {
        break missingId;
      }

      id = R.id.tvCropB;
      TextView tvCropB = ViewBindings.findChildViewById(rootView, id);
      if (tvCropB == null)
      {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new FrameFitInfoViewBinding(rootView, motionLayout, rotationLayout, scaleLayout, cropLayout, tvMotionX, tvMotionY, tvRotation, tvScaleW, tvScaleH, tvCropL, tvCropT, tvCropR, tvCropB);
    }
    // getResourceName turns the last id tried into its full package:type/entry name. For example,
    // if tvCropL is absent, id is still R.id.tvCropL, and the message ends in id/tvCropL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
