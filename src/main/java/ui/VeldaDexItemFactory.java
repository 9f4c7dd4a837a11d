/*
 * Builds the thumbnail models that a list shows for VeldaDex presets. createItems walks the input
 * list in order and turns each entry into one VeldaDexThumbModel through createThumbModel, and
 * mapThumbModels simply forwards to createItems. Size-position entries take a title from the
 * shared ResourceManager and a preset bitmap looked up by type in thumbnailMap, passed as the
 * model's second argument. User filters use their own name as the title and the bitmap stored
 * under that name, passed as the third argument. Any other entry makes the whole call throw, so no
 * partial list is returned.
 */
package ui;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model.transform.VeldaDexThumbModel;
import result.ResourceManager;

public final class VeldaDexItemFactory {

    /**
     * Used for every size-position title lookup and kept for the factory's whole lifetime; the
     * class has no other state.
     */
    public final ResourceManager resourceManager;

    public VeldaDexItemFactory(final ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }


    /**
     * Returns one model per input entry, in input order, and an empty list for empty input. Both
     * maps are only read, never changed.
     */
    public final ArrayList<VeldaDexThumbModel> createItems(final ArrayList<? extends VeldaDex> veldaDexList, final Map<SizePositionType, Bitmap> thumbnailMap, final Map<String, ? extends Bitmap> userVeldaDexThumbMap) {
        // collectionSizeOrDefault gives a Collection's size and 10 for other iterables. The input
        // here is always an ArrayList, so a list of 18 presets gets a capacity of 18 and never has
        // to grow.
        ArrayList<VeldaDexThumbModel> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(veldaDexList, 10));

        for (VeldaDex veldaDex : veldaDexList) {
            // An exception from createThumbModel propagates straight out of the loop, discarding
            // the models already built.
            list.add(createThumbModel(veldaDex, thumbnailMap, userVeldaDexThumbMap));
        }

        return list;
    }

    /**
     * A size-position type with no entry in thumbnailMap still yields a model, holding whatever
     * the map's get returns for a missing key, which is null for standard Map implementations.
     */
    private VeldaDexThumbModel createThumbModel(final VeldaDex veldaDex, final Map<SizePositionType, Bitmap> thumbnailMap, final Map<String, ? extends Bitmap> userVeldaDexThumbMap) {
        if (veldaDex instanceof VeldaDex.SizePosition) {
            // If getType returns null, the switch below throws NullPointerException, as Java does
            // for a switch on a null enum reference.
            final SizePositionType sizePositionType = ((VeldaDex.SizePosition) veldaDex).getType();

            // Each case reads the bitmap keyed by the same constant it matched and passes null as
            // the third argument. For example, HalfLeft gives the R.string.frame_fit__half_left
            // title with thumbnailMap.get(HalfLeft).
            switch (sizePositionType) {
                case ResetAll:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__reset_all), thumbnailMap.get(SizePositionType.ResetAll), null, veldaDex);
                case HalfLeft:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__half_left), thumbnailMap.get(SizePositionType.HalfLeft), null, veldaDex);
                case HalfRight:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__half_right), thumbnailMap.get(SizePositionType.HalfRight), null, veldaDex);
                case PanLeft:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__pan_left), thumbnailMap.get(SizePositionType.PanLeft), null, veldaDex);
                case ZoomOut:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__zoom_out), thumbnailMap.get(SizePositionType.ZoomOut), null, veldaDex);
                case PanRight:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__pan_right), thumbnailMap.get(SizePositionType.PanRight), null, veldaDex);
                case TiltUp:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__tilt_up), thumbnailMap.get(SizePositionType.TiltUp), null, veldaDex);
                case ZoomIn:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__zoom_in), thumbnailMap.get(SizePositionType.ZoomIn), null, veldaDex);
                case TiltDown:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__tilt_down), thumbnailMap.get(SizePositionType.TiltDown), null, veldaDex);
                case TopLiftPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__top_left_pip), thumbnailMap.get(SizePositionType.TopLiftPiP), null, veldaDex);
                case TopPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__top_pip), thumbnailMap.get(SizePositionType.TopPiP), null, veldaDex);
                case TopRightPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__top_right_pip), thumbnailMap.get(SizePositionType.TopRightPiP), null, veldaDex);
                case LeftPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__left_pip), thumbnailMap.get(SizePositionType.LeftPiP), null, veldaDex);
                case CenterPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__center_pip), thumbnailMap.get(SizePositionType.CenterPiP), null, veldaDex);
                case RightPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__right_pip), thumbnailMap.get(SizePositionType.RightPiP), null, veldaDex);
                case BottomLeftPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__bottom_left_pip), thumbnailMap.get(SizePositionType.BottomLeftPiP), null, veldaDex);
                case BottomPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__bottom_pip), thumbnailMap.get(SizePositionType.BottomPiP), null, veldaDex);
                case BottomRightPiP:
                    return new VeldaDexThumbModel(resourceManager.getString(R.string.frame_fit__bottom_right_pip), thumbnailMap.get(SizePositionType.BottomRightPiP), null, veldaDex);
            }
            // Reached only when the type matches none of the 18 cases. The switch has no default
            // branch, so this throw also gives the method a terminating statement on that path.
            throw new IllegalStateException("Mapping error, undefined VeldaDex.SizePosition type");
        } else if (veldaDex instanceof VeldaDex.UserFilter) {
            // Keep only the thumbnails stored under this user filter's name
            final LinkedHashMap<String, Bitmap> matchingThumbs = new LinkedHashMap<>();
            // Map keys are unique, so at most one entry can pass the test and matchingThumbs holds
            // zero or one bitmap.
            for (Map.Entry<String, ? extends Bitmap> entry : userVeldaDexThumbMap.entrySet()) {
                // Intrinsics.areEqual is null-safe equality, so a null filter name matches a null
                // key if the map has one.
                if (Intrinsics.areEqual(entry.getKey(), ((VeldaDex.UserFilter) veldaDex).getName())) {
                    matchingThumbs.put(entry.getKey(), entry.getValue());
                }
            }
            // When no thumbnail matches the name, the model gets whatever CollectionsKt.firstOrNull returns
            // for an empty collection.
            final Bitmap bitmap = (Bitmap) CollectionsKt.firstOrNull(matchingThumbs.values());

            // For a filter named "Warm" and a map {"Warm": b1, "Cool": b2}, this builds a model
            // with title "Warm", no preset bitmap, user bitmap b1, and the filter itself.
            return new VeldaDexThumbModel(((VeldaDex.UserFilter) veldaDex).getName(), null, bitmap, veldaDex);
        }
        // Any VeldaDex subtype other than SizePosition or UserFilter, such as FitMode or Blending,
        // is rejected here, and null is rejected here as well.
        throw new IllegalStateException("Mapping error, undefined VeldaDex type");
    }


    // members other files call
    /** {@link #createItems} under the name the size-position thumbs' map handler (PresetMapHandler) calls. */
    public final ArrayList<VeldaDexThumbModel> mapThumbModels(ArrayList veldaDexList, Map thumbnailMap, Map userVeldaDexThumbMap) {
        // The arguments are raw types passed on unchecked, so a list element that is not a
        // VeldaDex surfaces as a ClassCastException inside createItems' loop rather than here.
        return createItems(veldaDexList, thumbnailMap, userVeldaDexThumbMap);
    }
}
