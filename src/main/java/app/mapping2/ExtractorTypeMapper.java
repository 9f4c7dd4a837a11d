package app.mapping2;

import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import kotlin.jvm.internal.Intrinsics;


public final class ExtractorTypeMapper {
    public DomainExtractorType toDomainType(ExtractorType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        DomainExtractorType type;
        // The switch matches by constant, so a new ExtractorType constant needs a case here or it
        // reaches the default branch.
        switch (what) {
            case Native:
                type = DomainExtractorType.Native;
                break;
            case Exoplayer:
                type = DomainExtractorType.Exoplayer;
                break;
            case Ffmpeg:
                type = DomainExtractorType.Ffmpeg;
                break;
            default:
                // Any constant outside the three cases ends here and throws
                // NoWhenBranchMatchedException instead of returning null.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return type;
    }

    public ExtractorType toExtractorType(DomainExtractorType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        ExtractorType type;
        switch (what) {
            case Native:
                type = ExtractorType.Native;
                break;
            case Exoplayer:
                type = ExtractorType.Exoplayer;
                break;
            case Ffmpeg:
                type = ExtractorType.Ffmpeg;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return type;
    }

    /** [toDomainType] called on an instance, as the recorded-audio import does. */
    public DomainExtractorType toDomain(ExtractorType what) {
        return toDomainType(what);
    }
}
