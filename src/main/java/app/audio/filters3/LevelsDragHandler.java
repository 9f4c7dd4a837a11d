/*
 * Turns a drag value from a LevelsSliderView handle into new Levels on that view, with mode
 * choosing the handle: 0 minOutLevel, 1 minLevel, 2 middleLevel, 3 maxLevel, and any other value
 * maxOutLevel. invoke unboxes the number and calls onDrag, which reads the current Levels, moves
 * the chosen value by an offset scaled to the layout width, clamps it between its neighbours, and
 * recomputes the dependent values so the proportions of the gaps between them survive. Every
 * branch reads through getLevels before its single setLevels call, so all calculations see the
 * state from before the drag.
 */
package app.audio.filters3;

import kotlin.Unit;
import com.pelnodor.luma.widget.filters.LevelsSliderView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelsDragHandler extends Lambda implements Function1 {
  /**
   * Fixed at construction; it selects the branch in both onDrag and invoke.
   */
  public final int mode;

  public final LevelsSliderView view;

  public LevelsDragHandler(LevelsSliderView levelsSliderView, int n) {
    super(1);
    this.mode = n;
    this.view = levelsSliderView;
  }

  public final void onDrag(float x) {
    // Branches that leave ratio at 0 make the dependent value land on the dragged one; in mode 0,
    // middle - (middle - minOut) / 1 is minOut.
    float ratio = 0.0f;
    LevelsSliderView levelsSliderView = this.view;
    switch (this.mode) {
      case 0: {
        float minOutLevelStart = levelsSliderView.getLevels().minOutLevel;
        // The offset is (2x - image width) / layout width added to the stored level, then clamped
        // to [0, middleLevel]; with x 30, image 20 and layout 400 the level grows by 0.1.
        float minOut = Math.min(Math.max(0.0F, (x * 2.0f - (float) levelsSliderView.minOutImage.getWidth()) / (float) levelsSliderView.levelsLayout.getWidth() + minOutLevelStart), levelsSliderView.getLevels().middleLevel);
        Levels levels = levelsSliderView.getLevels();
        float minLevel = levels.minLevel;
        float middleLevel = levels.middleLevel;
        // ratio is the gap minLevel-minOutLevel over the gap middleLevel-minLevel, taken from the
        // levels before this drag; when gaps collapse, the approximate-equality checks pick 1 (min
        // halfway), Float.MAX_VALUE (min pinned at middle) or leave 0 (min follows minOut).
        if (levels.minOutLevel != middleLevel) {
          float minOutLevel = levels.minOutLevel;
          if (minLevel != minOutLevel) {
            if (middleLevel != minLevel) {
              ratio = (minLevel - minOutLevel) / (middleLevel - minLevel);
            } else if (!LevelsSliderView.approximatelyEqual(levels.maxLevel, middleLevel)) {
              Levels levels2 = levelsSliderView.getLevels();
              if (!LevelsSliderView.approximatelyEqual(levels2.minLevel, levels2.middleLevel)) {
                if (minOut != levelsSliderView.getLevels().minLevel) {
                  ratio = 1.0f;
                }
              } else {
                ratio = Float.MAX_VALUE;
              }
            } else {
              ratio = Float.MAX_VALUE;
            }
          }
        } else {
          ratio = 1.0f;
        }
        float middle = levelsSliderView.getLevels().middleLevel;
        // Rebuilds min so the same ratio holds against the new minOut: minOut 0.1, min 0.2 and
        // middle 0.5 give ratio 1/3, and dragging minOut to 0.2 yields min 0.5 - 0.3 / (4/3) =
        // 0.275, again a 1/3 ratio.
        float min = Math.min(middle - (middle - minOut) / (ratio + 1.0f), middle);
        // Under the data-class copy mask, 28 marks the last three arguments as defaults, so only
        // the first two, minOut and min, replace stored values.
        levelsSliderView.setLevels(Levels.copy$default(levelsSliderView.getLevels(), minOut, min, 0.0F, 0.0F, 0.0F, 28));
        return;
      }

      case 1: {
        Levels levels = levelsSliderView.getLevels();
        // The minLevel handle is clamped to [minOutLevel, middleLevel].
        float min = Math.min((float) Math.max(levels.minOutLevel, (x * 2.0f - (float) levelsSliderView.minImage.getWidth()) / (float) levelsSliderView.levelsLayout.getWidth() + levels.minLevel), levelsSliderView.getLevels().middleLevel);
        Levels levels2 = levelsSliderView.getLevels();
        float minOutLevel = levels2.minOutLevel;
        float middleLevel = levels2.middleLevel;
        // When min equals minOut, lowerRatio becomes Float.MAX_VALUE, which pushes max to
        // maxOutLevel.
        float lowerRatio = min != minOutLevel ? (middleLevel - min) / (min - minOutLevel) : Float.MAX_VALUE;
        float maxOutLevel = levels2.maxOutLevel;
        // Mirrors the lower proportion onto the upper side: minOut 0, min 0.25, middle 0.5 and
        // maxOut 1 give lowerRatio 1 and max 1 - 0.5 / 2 = 0.75.
        float max = Math.min(maxOutLevel - (maxOutLevel - middleLevel) / (lowerRatio + 1.0f), maxOutLevel);
        // Mask 21 keeps the first, third and fifth arguments, so only the second and fourth, min
        // and max, are written.
        levelsSliderView.setLevels(Levels.copy$default(levelsSliderView.getLevels(), 0.0F, min, 0.0F, max, 0.0F, 21));
        return;
      }

      case 2: {
        Levels levels = levelsSliderView.getLevels();
        // The middle handle may travel the whole [minOutLevel, maxOutLevel] range.
        float middle = Math.min((float) Math.max(levels.minOutLevel, (x * 2.0f - (float) levelsSliderView.middleImage.getWidth()) / (float) levelsSliderView.levelsLayout.getWidth() + levels.middleLevel), levelsSliderView.getLevels().maxOutLevel);
        Levels levels2 = levelsSliderView.getLevels();
        float maxLevel = levels2.maxLevel;
        float middleLevel = levels2.middleLevel;
        float upperRatio;
        // upperRatio is the gap maxOut-max over max-middle; when max and middle coincide, the
        // checks fall back to Float.MAX_VALUE (max stays on middle), 1 (halfway) or 0 (max goes to
        // maxOut).
        if (maxLevel != middleLevel) {
          upperRatio = (levels2.maxOutLevel - maxLevel) / (maxLevel - middleLevel);
        } else {
          if (LevelsSliderView.approximatelyEqual(levels2.minLevel, middleLevel)) {
            Levels levels3 = levelsSliderView.getLevels();
            if (LevelsSliderView.approximatelyEqual(levels3.maxLevel, levels3.middleLevel)) {
              upperRatio = Float.MAX_VALUE;
            } else {
              Levels levels4 = levelsSliderView.getLevels();
              upperRatio = LevelsSliderView.approximatelyEqual(levels4.maxLevel, levels4.maxOutLevel) ? 1.0f : 0.0f;
            }
          } else {
            Levels levels4 = levelsSliderView.getLevels();
            upperRatio = LevelsSliderView.approximatelyEqual(levels4.maxLevel, levels4.maxOutLevel) ? 1.0f : 0.0f;
          }
        }
        float maxOut = levelsSliderView.getLevels().maxOutLevel;
        // max keeps its upper ratio against the moved middle and is capped at maxOut.
        float max = Math.min((maxOut - middle) / (upperRatio + 1.0f) + middle, maxOut);
        Levels levels5 = levelsSliderView.getLevels();
        float middleLevel2 = levels5.middleLevel;
        float minLevel = levels5.minLevel;
        // The lower ratio is rebuilt the same way; when no case matches, ratio stays 0 and min
        // lands on minOut.
        if (middleLevel2 != minLevel) {
          ratio = (minLevel - levels5.minOutLevel) / (middleLevel2 - minLevel);
        } else {
          if (LevelsSliderView.approximatelyEqual(minLevel, middleLevel2) && LevelsSliderView.approximatelyEqual(levelsSliderView.getLevels().maxLevel, levelsSliderView.getLevels().middleLevel)) {
            ratio = Float.MAX_VALUE;
          } else {
            Levels levels6 = levelsSliderView.getLevels();
            if (LevelsSliderView.approximatelyEqual(levels6.minLevel, levels6.minOutLevel)) {
              ratio = 1.0f;
            }
          }
        }
        float minOut = levelsSliderView.getLevels().minOutLevel;
        // Example with minOut, min, middle, max and maxOut at 0, 0.25, 0.5, 0.75 and 1: both
        // ratios are 1, so moving middle to 0.6 gives max 0.6 + 0.4 / 2 = 0.8 and min 0.6 - 0.6 /
        // 2 = 0.3.
        float min = Math.max(middle - (middle - minOut) / (ratio + 1.0f), minOut);
        // Mask 17 keeps only the first and last arguments, writing min, middle and max.
        levelsSliderView.setLevels(Levels.copy$default(levelsSliderView.getLevels(), 0.0F, min, middle, max, 0.0F, 17));
        return;
      }

      case 3: {
        Levels levels = levelsSliderView.getLevels();
        // The maxLevel handle is clamped to [middleLevel, maxOutLevel].
        float max = Math.min((float) Math.max(levels.middleLevel, (x * 2.0f - (float) levelsSliderView.maxImage.getWidth()) / (float) levelsSliderView.levelsLayout.getWidth() + levels.maxLevel), levelsSliderView.getLevels().maxOutLevel);
        Levels levels2 = levelsSliderView.getLevels();
        float maxOutLevel = levels2.maxOutLevel;
        float middleLevel = levels2.middleLevel;
        // When max reaches maxOut, upperRatio is Float.MAX_VALUE, which pulls min down to
        // minOutLevel.
        float upperRatio = maxOutLevel != max ? (max - middleLevel) / (maxOutLevel - max) : Float.MAX_VALUE;
        float minOutLevel = levels2.minOutLevel;
        // With minOut 0, middle 0.5, maxOut 1 and max dragged to 0.75, upperRatio is 1 and min
        // becomes 0.25.
        float min = Math.min((middleLevel - minOutLevel) / (upperRatio + 1.0f) + minOutLevel, middleLevel);
        levelsSliderView.setLevels(Levels.copy$default(levelsSliderView.getLevels(), 0.0F, min, 0.0F, max, 0.0F, 21));
        return;
      }

      default: {
        Levels levels7 = levelsSliderView.getLevels();
        // Any other mode drags maxOutLevel, clamped to [middleLevel, 1].
        float maxOut = Math.min((float) Math.max(levels7.middleLevel, (x * 2.0f - (float) levelsSliderView.maxOutImage.getWidth()) / (float) levelsSliderView.levelsLayout.getWidth() + levels7.maxOutLevel), 1.0f);
        Levels levels8 = levelsSliderView.getLevels();
        float maxOutLevel = levels8.maxOutLevel;
        float middleLevel = levels8.middleLevel;
        // Mirror of mode 0: ratio is maxOut-max over max-middle before the drag, with 1,
        // Float.MAX_VALUE or 0 chosen when gaps collapse; 0 makes max follow maxOut.
        if (maxOutLevel != middleLevel) {
          float maxLevel = levels8.maxLevel;
          if (maxOutLevel != maxLevel) {
            if (maxLevel != middleLevel) {
              ratio = (maxOutLevel - maxLevel) / (maxLevel - middleLevel);
            } else if (!LevelsSliderView.approximatelyEqual(levels8.minLevel, middleLevel)) {
              Levels levels9 = levelsSliderView.getLevels();
              if (!LevelsSliderView.approximatelyEqual(levels9.maxLevel, levels9.middleLevel)) {
                if (maxOut != levelsSliderView.getLevels().maxLevel) {
                  ratio = 1.0f;
                }
              } else {
                ratio = Float.MAX_VALUE;
              }
            } else {
              ratio = Float.MAX_VALUE;
            }
          }
        } else {
          ratio = 1.0f;
        }
        float middle = levelsSliderView.getLevels().middleLevel;
        float max = Math.max((maxOut - middle) / (ratio + 1.0f) + middle, middle);
        // Mask 7 keeps the first three arguments, writing only max and maxOut.
        levelsSliderView.setLevels(Levels.copy$default(levelsSliderView.getLevels(), 0.0F, 0.0F, 0.0F, max, maxOut, 7));
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.mode) {
      default: {
        this.onDrag(((Number) object).floatValue());
        return Unit.INSTANCE;
      }
      case 0: {
        this.onDrag(((Number) object).floatValue());
        return Unit.INSTANCE;
      }
      case 1: {
        this.onDrag(((Number) object).floatValue());
        return Unit.INSTANCE;
      }
      case 2: {
        this.onDrag(((Number) object).floatValue());
        return Unit.INSTANCE;
      }
      case 3: {
        this.onDrag(((Number) object).floatValue());
        return Unit.INSTANCE;
      }
    }
  }
}
