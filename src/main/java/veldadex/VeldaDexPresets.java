/*
 * Builds, once at class load, a static list of VeldaDex presets: one Blending preset for every
 * BlendModeType, in the enum's declaration order, followed by 21 fixed presets covering
 * flip-rotate, fit mode, cropping and 18 size-position layouts. The list size is therefore the
 * number of blend modes plus 21.
 */
package veldadex;

import collections.ListUtils;

import com.pelnodor.luma.domain.entity.veldadex.BlendModeType;
import com.pelnodor.luma.domain.entity.veldadex.CroppingType;
import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.veldadex.FlipRotateType;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType;

import app.media2.ListFactory;

import java.util.ArrayList;

public abstract class VeldaDexPresets {

    /**
     * Assigned only in the static initializer; every reader shares this one list instance.
     */
    public final static ArrayList<VeldaDex> presets;

    static {
        // One blending preset per blend mode, followed by the fixed presets
        BlendModeType[] types = BlendModeType.values();
        // Sized to the number of blend modes, so adding one element per mode needs no regrowth.
        ArrayList list = new ArrayList<>(types.length);
        for (BlendModeType type : types) {
            // Every blending preset uses leading value 4 and 100.0f, differing only by mode; the
            // fixed presets use 0 for FlipRotate, 1 for FitMode, 2 for Cropping and 3 for each
            // SizePosition.
            list.add(new VeldaDex.Blending(4, type, 100.0f));
        }
        // Appends the fixed presets after the blending ones. Cropping starts with all six floats
        // zero and false, and the third float is 0 in every SizePosition preset. The nine PiP
        // entries share 40.8 in their last three values and differ only in the first two, each
        // taking -46.9, 0 or 46.9, covering all nine combinations; the pan, tilt and ZoomOut
        // entries use 141.3 instead.
        presets = ListUtils.plus(
            list,
            ListFactory.listOf(new VeldaDex[]{
                    new VeldaDex.FlipRotate(0, FlipRotateType.FlipRotate, false, RotateMode.ANGLE_0),
                    new VeldaDex.FitMode(1, FitModeType.Fit),
                    new VeldaDex.Cropping(2, CroppingType.Cropping, 0.0f, 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, false),
                    new VeldaDex.SizePosition(3, SizePositionType.ResetAll, 0.0f, 0.0f,
                            0.0f, 100.0f, 100.0f, 100.0f),
                    new VeldaDex.SizePosition(3, SizePositionType.HalfLeft, -100.0f,
                            0.0f, 0.0f, 100.0f, 100.0f, 100.0f),
                    new VeldaDex.SizePosition(3, SizePositionType.HalfRight, 100.0f,
                            0.0f, 0.0f, 100.0f, 100.0f, 100.0f),
                    new VeldaDex.SizePosition(3, SizePositionType.PanLeft, 40.6f,
                            0.0f, 0.0f, 141.3f, 141.3f, 141.3f),
                    new VeldaDex.SizePosition(3, SizePositionType.ZoomOut, 0.0f,
                            0.0f, 0.0f, 141.3f, 141.3f, 141.3f),
                    new VeldaDex.SizePosition(3, SizePositionType.PanRight,
                            -40.6f, 0.0f, 0.0f, 141.3f, 141.3f, 141.3f),
                    new VeldaDex.SizePosition(3, SizePositionType.TiltUp, 0.0f,
                            -39.1f, 0.0f, 141.3f, 141.3f, 141.3f),
                    new VeldaDex.SizePosition(3, SizePositionType.ZoomIn,
                            0.0f, 0.0f, 0.0f, 100.0f, 100.0f, 100.0f),
                    new VeldaDex.SizePosition(3, SizePositionType.TiltDown,
                            0.0f, 41.4f, 0.0f, 141.3f, 141.3f, 141.3f),
                    new VeldaDex.SizePosition(3, SizePositionType.TopLiftPiP,
                            -46.9f, -46.9f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.TopPiP,
                            0.0f, -46.9f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.TopRightPiP, 46.9f,
                            -46.9f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.LeftPiP, -46.9f,
                            0.0f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.CenterPiP, 0.0f,
                            0.0f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.RightPiP, 46.9f,
                            0.0f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.BottomLeftPiP,
                            -46.9f, 46.9f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.BottomPiP,
                            0.0f, 46.9f, 0.0f, 40.8f, 40.8f, 40.8f),
                    new VeldaDex.SizePosition(3, SizePositionType.BottomRightPiP, 46.9f, 46.9f, 0.0f, 40.8f, 40.8f, 40.8f)
            }));
    }

}
