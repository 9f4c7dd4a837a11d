/*
 * Decides, while a sheet view is dragged, which view may move, where its left edge may go, and on
 * release whether it settles in state 3 or 5 through startSettling. Offsets are read from the
 * behavior's SheetOffsetHelper on each call rather than kept here. The right margin of the view
 * held in sheet.o follows the dragged left edge.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import core.SheetOffsetHelper;

import com.bumptech.glide.c_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import views.ViewFinder;

import app.filters.animation.CommonUtils;

/** Dragging callback implementation of {@link SideSheetBehavior}. */
public final class SideSheetDragCallback extends c_2 {

  public final SideSheetBehavior<? extends View> sheet;

  public SideSheetDragCallback(SideSheetBehavior<? extends View> sheet) {
    this.sheet = sheet;
  }

  @Override
  public final boolean U(View child, int pointerId) {
    // While sheet.h is 1, no view is accepted; otherwise only the exact view in sheet.n, compared
    // by identity, is accepted.
    if (sheet.h == 1) {
      return false;
    }
    Reference potentialViewReference = sheet.n;
    return potentialViewReference != null && potentialViewReference.get() == child;
  }

  @Override
  public final void M(View releasedChild, float xVelocity, float yVelocity) {
    // Picks the state to settle at from the release velocity and position.
    SheetOffsetHelper helper = sheet.a;
    int targetState;
    // Any negative x velocity, even -1, settles in state 3 without looking at position.
    if (xVelocity < 0.0F) {
      targetState = 3;
    } else if (Math.abs(((SideSheetBehavior) helper.sheetBehavior).k * xVelocity + releasedChild.getRight()) > 0.5F) {
      boolean significantSwipe =
          Math.abs(xVelocity) > Math.abs(yVelocity) && yVelocity > 500;
      // Example: both velocities 0, right 400, hidden offset 600, expanded offset 0. Then 400 >
      // 0.5 enters this branch, the swipe is not significant, and left 350 > 300 gives state 5,
      // while left 250 gives state 3.
      if (!significantSwipe
          && !(releasedChild.getLeft() > (helper.getHiddenOffset() - helper.getExpandedOffset()) / 2)) {
        targetState = 3;
      } else {
        targetState = 5;
      }
    } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
      // Without a decisive horizontal fling, the sheet goes to whichever of the expanded or hidden
      // offset its left edge is nearer; a tie goes to state 5.
      int left = releasedChild.getLeft();
      if (Math.abs(left - helper.getExpandedOffset()) < Math.abs(left - helper.getHiddenOffset())) {
        targetState = 3;
      } else {
        targetState = 5;
      }
    } else {
      targetState = 5;
    }
    sheet.startSettling(releasedChild, targetState, true);
  }

  @Override
  public final void L(View changedView, int left, int top) {
    SideSheetBehavior<? extends View> sheetBehavior = sheet;
    View sheet = sheetBehavior.o == null ? null : (View) sheetBehavior.o.get();
    if (sheet != null) {
      ViewGroup.MarginLayoutParams params =
          (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
      if (params != null) {
        SheetOffsetHelper helper = sheetBehavior.a;
        int edgeAsLeft = changedView.getLeft();
        changedView.getRight();
        int outerEdge = ((SideSheetBehavior) helper.sheetBehavior).m;
        // The margin changes only while the left edge is at or inside outerEdge: outerEdge 600 and
        // left 450 give rightMargin 150.
        if (edgeAsLeft <= outerEdge) {
          params.rightMargin = outerEdge - edgeAsLeft;
        }
        sheet.setLayoutParams(params);
      }
    }
    Set callbacks = sheetBehavior.s;
    if (!callbacks.isEmpty()) {
      SheetOffsetHelper helper = sheetBehavior.a;
      helper.getHiddenOffset();
      helper.getExpandedOffset();
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        CommonUtils.checkIsNullObject(iterator.next());
        throw null;
      }
    }
  }

  @Override
  public final void K(int state) {
    // Forwards 1 to sheet.setStateInternal only when sheet.g is set.
    if (state == 1 && sheet.g) {
      sheet.setStateInternal(1);
    }
  }

  @Override
  public final int i(View child, int left) {
    SheetOffsetHelper helper = sheet.a;
    return ViewFinder.clamp(left, helper.getExpandedOffset(), sheet.m);
  }

  @Override
  public final int j(View child, int top) {
    return child.getTop();
  }

  @Override
  public final int F(View child) {
    return sheet.m;
  }
}
