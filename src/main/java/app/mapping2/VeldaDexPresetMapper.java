package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedVeldaDexPreset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import util.mapping.ValueMapper;
import kotlin.jvm.internal.Intrinsics;

public final class VeldaDexPresetMapper implements ValueMapper {
    @Override
    public final Object transform(Object value) {
        VeldaDex model = (VeldaDex) value;
        Intrinsics.checkNotNullParameter(model, "model");
        // The preset is wrapped with fixed leading and trailing arguments. Only the VeldaDex is
        // read back by reverse.
        return new CachedVeldaDexPreset(0, model);
    }

    @Override
    public final Object reverse(Object value) {
        CachedVeldaDexPreset cached = (CachedVeldaDexPreset) value;
        Intrinsics.checkNotNullParameter(cached, "cached");
        // Round trip: reverse(transform(x)) returns the same VeldaDex.
        return cached.getVeldaDex();
    }
}
