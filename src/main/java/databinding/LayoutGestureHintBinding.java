/*
 * Binds R.layout.layout_gesture_hint, resolving twenty-nine required descendant views into public
 * final fields, plus an ivHint view fetched on demand through getIvHint. The inflate overloads
 * inflate detached, optionally add the root to parent, then call bind. bind looks the ids up one
 * by one in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * names it. A binding from bind therefore exists only when all twenty-nine views were found, and
 * every field then refers to a view under the same root.
 */
package databinding;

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
import com.pelnodor.luma.ui.custom.player.SytaRelView;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import com.pelnodor.luma.ui.screens.effects.titles.TitleView;
import com.pelnodor.luma.widget.player.TrimView;
import com.pelnodor.luma.widget.points.EffectPointsView;

/**
 * Holds the views of R.layout.layout_gesture_hint; fields as the code that reads them names them.
 */
public final class LayoutGestureHintBinding implements ViewBinding
{
  /**
   * The inflated layout root; getRoot returns it and getIvHint searches from it.
   */
  @NonNull
  private final View rootView;

  /**
   * playerGlLayout is the first id bind searches, so if it is among several missing views it is
   * the one reported.
   */
  @NonNull
  public final FrameLayout playerGlLayout;

  /**
   * Found among rootView's descendants by bind, so it is a child view, never rootView itself.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * slider and the btn* fields are typed View, so bind accepts any view class under those ids
   * without a type check.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final View btnMarker;

  @NonNull
  public final View btnPlayPause;

  @NonNull
  public final View btnJumpForward;

  @NonNull
  public final View btnJumpBack;

  @NonNull
  public final View btnSlipTrim;

  /**
   * Custom view types such as this are enforced by the implicit cast in bind: a view of another
   * class under this id throws ClassCastException there rather than the missing-id exception.
   */
  @NonNull
  public final ProjectInfoWindow projectInfoWindow;

  @NonNull
  public final View btnInsertClip;

  @NonNull
  public final EffectPointsView effectPointsView;

  /**
   * layInfo, rootLayout, playerGlLayout and layControl are the FrameLayout-typed fields, letting
   * callers use FrameLayout members without casting.
   */
  @NonNull
  public final FrameLayout layInfo;

  @NonNull
  public final SytaRelView sytaRelView;

  /**
   * One of five ImageView lookups in this class; the fields hold four and getIvHint returns the
   * fifth.
   */
  @NonNull
  public final ImageView ivAddFirstEffectPoint;

  @NonNull
  public final ImageView ivClearEffectPoints;

  @NonNull
  public final ImageView ivRemoveEffectPoint;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TrimView trimView;

  @NonNull
  public final View btnStepForward;

  @NonNull
  public final View btnStepBack;

  @NonNull
  public final ImageView ivAddEffectPoint;

  @NonNull
  public final View btnMarkIn;

  @NonNull
  public final View btnMarkOut;

  @NonNull
  public final View btnProjectInfo;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final View btnRedo;

  @NonNull
  public final View btnExternalMonitor;

  /**
   * The only TextView field; its text can be set directly through the TextView API.
   */
  @NonNull
  public final TextView tvSelectedClipDuration;

  @NonNull
  public final FrameLayout layControl;

  /**
   * Does no lookups or null checks; bind is the only path here that guarantees each view was found
   * under rootView.
   */
  public LayoutGestureHintBinding(@NonNull View rootView, @NonNull FrameLayout playerGlLayout, @NonNull FrameLayout rootLayout, @NonNull View slider, @NonNull View btnMarker, @NonNull View btnPlayPause, @NonNull View btnJumpForward, @NonNull View btnJumpBack, @NonNull View btnSlipTrim, @NonNull ProjectInfoWindow projectInfoWindow, @NonNull View btnInsertClip, @NonNull EffectPointsView effectPointsView, @NonNull FrameLayout layInfo, @NonNull SytaRelView sytaRelView, @NonNull ImageView ivAddFirstEffectPoint, @NonNull ImageView ivClearEffectPoints, @NonNull ImageView ivRemoveEffectPoint, @NonNull TitleView titleView, @NonNull TrimView trimView, @NonNull View btnStepForward, @NonNull View btnStepBack, @NonNull ImageView ivAddEffectPoint, @NonNull View btnMarkIn, @NonNull View btnMarkOut, @NonNull View btnProjectInfo, @NonNull View btnUndo, @NonNull View btnRedo, @NonNull View btnExternalMonitor, @NonNull TextView tvSelectedClipDuration, @NonNull FrameLayout layControl)
  {
    this.rootView = rootView;
    this.playerGlLayout = playerGlLayout;
    this.rootLayout = rootLayout;
    this.slider = slider;
    this.btnMarker = btnMarker;
    this.btnPlayPause = btnPlayPause;
    this.btnJumpForward = btnJumpForward;
    this.btnJumpBack = btnJumpBack;
    this.btnSlipTrim = btnSlipTrim;
    this.projectInfoWindow = projectInfoWindow;
    this.btnInsertClip = btnInsertClip;
    this.effectPointsView = effectPointsView;
    this.layInfo = layInfo;
    this.sytaRelView = sytaRelView;
    this.ivAddFirstEffectPoint = ivAddFirstEffectPoint;
    this.ivClearEffectPoints = ivClearEffectPoints;
    this.ivRemoveEffectPoint = ivRemoveEffectPoint;
    this.titleView = titleView;
    this.trimView = trimView;
    this.btnStepForward = btnStepForward;
    this.btnStepBack = btnStepBack;
    this.ivAddEffectPoint = ivAddEffectPoint;
    this.btnMarkIn = btnMarkIn;
    this.btnMarkOut = btnMarkOut;
    this.btnProjectInfo = btnProjectInfo;
    this.btnUndo = btnUndo;
    this.btnRedo = btnRedo;
    this.btnExternalMonitor = btnExternalMonitor;
    this.tvSelectedClipDuration = tvSelectedClipDuration;
    this.layControl = layControl;
  }

  /** The hint's icon (PlayerFragment.showGestureHint sets its image): the layout's ivHint view. */
  @NonNull
  public ImageView getIvHint()
  {
    // bind does not check ivHint, so its absence never stops a binding from being built;
    // findViewById runs on every call and may match rootView itself as well as any descendant.
    return rootView.findViewById(R.id.ivHint);
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static LayoutGestureHintBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGestureHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutGestureHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflated detached so the call returns the layout's own root, which bind then searches;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_gesture_hint, parent, false);
    if (attachToParent)
    {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so when attached the root is already in parent's hierarchy; bind
    // still searches from root, not parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGestureHintBinding bind(@NonNull View rootView)
  {
    int id;
    // Labeled block: every break skips the constructor call and lands on the throw below, with id
    // still holding the last id searched.
    missingId:
    {
      // Search order decides the report: only the first absent view in this sequence is named, and
      // views after it are never looked up.
      id = R.id.playerGlLayout;
      FrameLayout playerGlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerGlLayout == null)
      {
        break missingId;
      }

      // Example: with playerGlLayout present and rootLayout absent, id is R.id.rootLayout at the
      // break, so the message ends with rootLayout.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null)
      {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null)
      {
        break missingId;
      }

      id = R.id.btnMarker;
      View btnMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnMarker == null)
      {
        break missingId;
      }

      id = R.id.btnPlayPause;
      View btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null)
      {
        break missingId;
      }

      id = R.id.btnJumpForward;
      View btnJumpForward = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpForward == null)
      {
        break missingId;
      }

      id = R.id.btnJumpBack;
      View btnJumpBack = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpBack == null)
      {
        break missingId;
      }

      id = R.id.btnSlipTrim;
      View btnSlipTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnSlipTrim == null)
      {
        break missingId;
      }

      id = R.id.projectInfoWindow;
      ProjectInfoWindow projectInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoWindow == null)
      {
        break missingId;
      }

      id = R.id.btnInsertClip;
      View btnInsertClip = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertClip == null)
      {
        break missingId;
      }

      id = R.id.effectPointsView;
      EffectPointsView effectPointsView = ViewBindings.findChildViewById(rootView, id);
      if (effectPointsView == null)
      {
        break missingId;
      }

      id = R.id.layInfo;
      FrameLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null)
      {
        break missingId;
      }

      id = R.id.sytaRelView;
      SytaRelView sytaRelView = ViewBindings.findChildViewById(rootView, id);
      if (sytaRelView == null)
      {
        break missingId;
      }

      id = R.id.ivAddFirstEffectPoint;
      // Generic lookup: the result is cast to ImageView at this assignment, so a non-ImageView
      // under this id throws ClassCastException before the null test.
      ImageView ivAddFirstEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFirstEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.ivClearEffectPoints;
      ImageView ivClearEffectPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEffectPoints == null)
      {
        break missingId;
      }

      id = R.id.ivRemoveEffectPoint;
      ImageView ivRemoveEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null)
      {
        break missingId;
      }

      id = R.id.trimView;
      TrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null)
      {
        break missingId;
      }

      id = R.id.btnStepForward;
      View btnStepForward = ViewBindings.findChildViewById(rootView, id);
      if (btnStepForward == null)
      {
        break missingId;
      }

      id = R.id.btnStepBack;
      View btnStepBack = ViewBindings.findChildViewById(rootView, id);
      if (btnStepBack == null)
      {
        break missingId;
      }

      // ivAddEffectPoint is looked up here, after the step buttons and apart from the other three
      // effect-point images; reordering lookups changes only which missing id is reported first.
      id = R.id.ivAddEffectPoint;
      ImageView ivAddEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.btnMarkIn;
      View btnMarkIn = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkIn == null)
      {
        break missingId;
      }

      id = R.id.btnMarkOut;
      View btnMarkOut = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkOut == null)
      {
        break missingId;
      }

      id = R.id.btnProjectInfo;
      View btnProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectInfo == null)
      {
        break missingId;
      }

      id = R.id.btnUndo;
      View btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null)
      {
        break missingId;
      }

      id = R.id.btnRedo;
      View btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null)
      {
        break missingId;
      }

      id = R.id.btnExternalMonitor;
      View btnExternalMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalMonitor == null)
      {
        break missingId;
      }

      id = R.id.tvSelectedClipDuration;
      TextView tvSelectedClipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedClipDuration == null)
      {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-nine ids were found.
      id = R.id.layControl;
      FrameLayout layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null)
      {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; many parameters share the
      // type View, so a swap would still compile and bind the wrong views to fields.
      return new LayoutGestureHintBinding(rootView, playerGlLayout, rootLayout, slider, btnMarker, btnPlayPause, btnJumpForward, btnJumpBack, btnSlipTrim, projectInfoWindow, btnInsertClip, effectPointsView, layInfo, sytaRelView, ivAddFirstEffectPoint, ivClearEffectPoints, ivRemoveEffectPoint, titleView, trimView, btnStepForward, btnStepBack, ivAddEffectPoint, btnMarkIn, btnMarkOut, btnProjectInfo, btnUndo, btnRedo, btnExternalMonitor, tvSelectedClipDuration, layControl);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so no partly filled binding
    // escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
