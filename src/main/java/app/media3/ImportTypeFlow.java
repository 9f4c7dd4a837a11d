/*
 * Wraps an upstream Flow so that each upstream value passes through a ViewSortPreference
 * collector. That collector is built from the downstream collector, the import type and a variant
 * number. caseIndex selects the variant: 0 and 1 pass through unchanged, and any other value
 * becomes 2. Collecting this flow collects the upstream once and ends when the upstream ends.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ImportTypeFlow implements Flow {

    public final ImportType importType;
    public final Flow upstream;
    public final int caseIndex;

    public ImportTypeFlow(Flow upstream, ImportType importType, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.importType = importType;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        Flow upstream = this.upstream;
        ImportType importType = this.importType;
        switch (caseIndex) {
            case 0: {
                // If upstream collection suspends, the suspension marker is returned unchanged so
                // the caller suspends too. Otherwise the finished collection yields Unit.
                Object result = upstream.collect(new ViewSortPreference(flowCollector, importType, 0), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 1: {
                Object result = upstream.collect(new ViewSortPreference(flowCollector, importType, 1), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            default: {
                // Any caseIndex other than 0 or 1, such as 5 or -1, maps to variant 2.
                Object result = upstream.collect(new ViewSortPreference(flowCollector, importType, 2), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
        }
    }
}
