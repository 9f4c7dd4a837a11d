/*
 * Builds two static tables, one per extractor enum, that map each constant's ordinal to a fixed
 * case number: Native 1, Exoplayer 2, Ffmpeg 3.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.extractor.entity.ExtractorType;

// Ordinal lookup tables for switches over the extractor type enums.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$DomainExtractorType;

    static {
        // The table is sized to the enum's constant count, so any constant not listed keeps 0,
        // which matches no case number.
        int[] extractorTypes = new int[ExtractorType.values().length];
        try {
            // A NoSuchFieldError from a constant missing at run time is swallowed, leaving its
            // slot 0 instead of failing class initialization.
            extractorTypes[ExtractorType.Native.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            extractorTypes[ExtractorType.Exoplayer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            extractorTypes[ExtractorType.Ffmpeg.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType = extractorTypes;
        // The domain-side enum uses the same layout, so both tables give the same case number for
        // the same-named constant.
        int[] domainExtractorTypes = new int[DomainExtractorType.values().length];
        try {
            domainExtractorTypes[DomainExtractorType.Native.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainExtractorTypes[DomainExtractorType.Exoplayer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainExtractorTypes[DomainExtractorType.Ffmpeg.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$DomainExtractorType = domainExtractorTypes;
    }
}
