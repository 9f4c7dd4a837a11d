/*
 * Maps each domain WeightType to the FilterWeight of the same name, one to one.
 */
package app.preview2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.WeightType;

import app.filter.FilterWeight;
import app.filters.animation.CommonUtils;

public final class WeightTypeMapper {

    /**
     * Rejects null input with an exception naming weightType. The default branch is reached only
     * by a WeightType constant not listed here, so adding one to the enum needs a matching case or
     * the call throws NoWhenBranchMatchedException.
     */
    public final static FilterWeight toPresetWeight(WeightType weightType) {
        Intrinsics.checkNotNullParameter(weightType, "weightType");
        FilterWeight weight;
        switch(weightType) {
            case Zero:
                weight = FilterWeight.Zero;
                break;
            case Low:
                weight = FilterWeight.Low;
                break;
            case Middle:
                weight = FilterWeight.Middle;
                break;
            case High:
                weight = FilterWeight.High;
                break;
            case Highest:
                weight = FilterWeight.Highest;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return weight;
    }

}
