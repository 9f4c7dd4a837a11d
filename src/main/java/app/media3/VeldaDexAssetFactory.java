package app.media3;

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a VeldaDexAsset from start, end, flag and two frame fits. The start and end values are
 * passed in twice, and the second boolean is always false.
 */
public final class VeldaDexAssetFactory extends Lambda implements Function5 {
    public static final VeldaDexAssetFactory INSTANCE = new VeldaDexAssetFactory();

    public VeldaDexAssetFactory() {
        super(5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        VeldaDex veldaDex = (VeldaDex) obj4;
        VeldaDex syleVan = (VeldaDex) obj5;
        // The 2 is a default-argument mask and null is the marker argument; both must match the
        // constructor's parameter order.
        return new VeldaDexAsset(booleanValue, false, longValue, longValue2, longValue, longValue2, veldaDex, syleVan, 2, null);
    }
}
