/*
 * Holds thirty shared instances, one per kind from 0 to 29, built in the static block. invoke
 * dispatches on kind, casts both arguments to the types that kind expects, and returns either a
 * computed value or Unit. Kind 0 fails the ack of a DataStore update message, and kinds 1 to 3 and
 * 20 to 23 compare collections or map entries. Kind 4 compares PositionUpdates, 7 reports
 * inequality, 28 joins context elements into text, and 29 or any unmatched kind merges coroutine
 * contexts. The remaining kinds only null-check or unbox their arguments. The helper methods hold
 * bodies that several kinds share.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import com.pelnodor.luma.extractor.entity.ExtractorType;

import kotlin.Unit;
import app.coroutine.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.datastore.core.Message;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Lambda;
import app.flow.PositionUpdate;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Several two-argument lambdas sharing one class; {@link #kind} selects which body runs.
 */
public final class EntryKeyComparator extends Lambda implements Function2 {
    /**
     * One shared instance per kind; reuse these rather than constructing new ones, since an
     * instance carries no state beyond its kind and arity.
     */
    public static final EntryKeyComparator VARIANT_0;
    public static final EntryKeyComparator VARIANT_1;
    public static final EntryKeyComparator VARIANT_2;
    public static final EntryKeyComparator VARIANT_3;
    public static final EntryKeyComparator VARIANT_4;
    public static final EntryKeyComparator VARIANT_5;
    public static final EntryKeyComparator VARIANT_6;
    public static final EntryKeyComparator VARIANT_7;
    public static final EntryKeyComparator VARIANT_8;
    public static final EntryKeyComparator VARIANT_9;
    public static final EntryKeyComparator VARIANT_10;
    public static final EntryKeyComparator VARIANT_11;
    public static final EntryKeyComparator VARIANT_12;
    public static final EntryKeyComparator VARIANT_13;
    public static final EntryKeyComparator VARIANT_14;
    public static final EntryKeyComparator VARIANT_15;
    public static final EntryKeyComparator VARIANT_16;
    public static final EntryKeyComparator VARIANT_17;
    public static final EntryKeyComparator VARIANT_18;
    public static final EntryKeyComparator VARIANT_19;
    public static final EntryKeyComparator VARIANT_20;
    public static final EntryKeyComparator VARIANT_21;
    public static final EntryKeyComparator VARIANT_22;
    public static final EntryKeyComparator VARIANT_23;
    public static final EntryKeyComparator VARIANT_24;
    public static final EntryKeyComparator VARIANT_25;
    public static final EntryKeyComparator VARIANT_26;
    public static final EntryKeyComparator VARIANT_27;
    public static final EntryKeyComparator VARIANT_28;
    public static final EntryKeyComparator VARIANT_29;
    /** The do-nothing two-argument callbacks the preset windows start with (window opened, name changed). */
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_OPENED_CALLBACK = (first, second) -> kotlin.Unit.INSTANCE;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_NAME_CHANGED_CALLBACK = (first, second) -> kotlin.Unit.INSTANCE;
    /** The do-nothing rename, share and delete callbacks the user preset menu starts with. */
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_RENAME_CALLBACK = (first, second) -> kotlin.Unit.INSTANCE;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_SHARE_CALLBACK = (first, second) -> kotlin.Unit.INSTANCE;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_DELETE_CALLBACK = (first, second) -> kotlin.Unit.INSTANCE;
    /**
     * Chooses the body in invoke and in the helpers; it is not range-checked, so any value outside
     * 0 to 28 runs the context-merge code after the switch.
     */
    public final int kind;

    /**
     * Passes arity 2 to Lambda, matching the two arguments every invoke branch takes.
     */
    public EntryKeyComparator(int variant) {
        super(2);
        this.kind = variant;
    }

    static {
        // Instances are created in kind order. The aliases declared further down read VARIANT_5,
        // VARIANT_6 and VARIANT_7, which works only because static initialisers run in source
        // order and this block comes before them.
        VARIANT_0 = new EntryKeyComparator(0);
        VARIANT_1 = new EntryKeyComparator(1);
        VARIANT_2 = new EntryKeyComparator(2);
        VARIANT_3 = new EntryKeyComparator(3);
        VARIANT_4 = new EntryKeyComparator(4);
        VARIANT_5 = new EntryKeyComparator(5);
        VARIANT_6 = new EntryKeyComparator(6);
        VARIANT_7 = new EntryKeyComparator(7);
        VARIANT_8 = new EntryKeyComparator(8);
        VARIANT_9 = new EntryKeyComparator(9);
        VARIANT_10 = new EntryKeyComparator(10);
        VARIANT_11 = new EntryKeyComparator(11);
        VARIANT_12 = new EntryKeyComparator(12);
        VARIANT_13 = new EntryKeyComparator(13);
        VARIANT_14 = new EntryKeyComparator(14);
        VARIANT_15 = new EntryKeyComparator(15);
        VARIANT_16 = new EntryKeyComparator(16);
        VARIANT_17 = new EntryKeyComparator(17);
        VARIANT_18 = new EntryKeyComparator(18);
        VARIANT_19 = new EntryKeyComparator(19);
        VARIANT_20 = new EntryKeyComparator(20);
        VARIANT_21 = new EntryKeyComparator(21);
        VARIANT_22 = new EntryKeyComparator(22);
        VARIANT_23 = new EntryKeyComparator(23);
        VARIANT_24 = new EntryKeyComparator(24);
        VARIANT_25 = new EntryKeyComparator(25);
        VARIANT_26 = new EntryKeyComparator(26);
        VARIANT_27 = new EntryKeyComparator(27);
        VARIANT_28 = new EntryKeyComparator(28);
        VARIANT_29 = new EntryKeyComparator(29);
    }

    /**
     * Names VideoPlayer.load uses for its default extractor-type callbacks: kinds 5 and 6, the two
     * (name, ExtractorType) checks, in the order load declares them (video, then audio).
     */
    public static final EntryKeyComparator VIDEO_EXTRACTOR_DEFAULT = VARIANT_5;
    public static final EntryKeyComparator AUDIO_EXTRACTOR_DEFAULT = VARIANT_6;
    /** The screens' diff strategy (kind 7: true when the old and new values differ), as DiffRule takes it. */
    public static final EntryKeyComparator INSTANCE = VARIANT_7;
    /** The do-nothing copy and cut callbacks the clipboard window starts with. */
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_ON_COPY = (first, second) -> kotlin.Unit.INSTANCE;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> DEFAULT_ON_CUT = (first, second) -> kotlin.Unit.INSTANCE;

    /**
     * Returns the list verdict for kinds 1 and 20 to 23; a null argument throws from
     * checkNotNullParameter before any comparison. Kind 1 needs equal elements in equal order.
     * Kinds 20 and 23 (the latter via default) need equal size with every new element present in
     * old, so [1,1,2] against [1,2,2] counts as equal. Kinds 21 and 22 look at size alone, so [1]
     * against [9] is equal.
     */
    public final Boolean compareLists(List old, List newNew) {
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return Intrinsics.areEqual(old, newNew);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return old.size() == newNew.size() && old.containsAll(newNew);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return old.size() == newNew.size();
            }
            case 22: {
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return old.size() == newNew.size();
            }
            default: {
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return old.size() == newNew.size() && old.containsAll(newNew);
            }
        }
    }

    /**
     * Body shared by kinds 8, 10, 11, 12, 17 and 18 (the last via default): the index is accepted
     * unchecked, only the name must be non-null, and every branch is identical, so kind has no
     * effect here.
     */
    public final void handleIndexed(int i, String name) {
        switch (this.kind) {
            case 8: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                return;
            }
        }
    }

    /**
     * Used by kinds 15 and 16; throws if either argument is null and otherwise does nothing.
     */
    public final void handleTyped(String name, InfoWindowType type) {
        switch (this.kind) {
            case 15: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(type, "<anonymous parameter 1>");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(type, "<anonymous parameter 1>");
                return;
            }
        }
    }

    /**
     * Used by kinds 5 and 6; like handleTyped, it is purely a null check on both arguments.
     */
    public final void handleExtractor(String name, ExtractorType extractorType) {
        switch (this.kind) {
            case 5: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(extractorType, "<anonymous parameter 1>");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(extractorType, "<anonymous parameter 1>");
                return;
            }
        }
    }

    /**
     * Casts run before any null check, so a wrong argument type fails with ClassCastException,
     * while a null reference fails in checkNotNullParameter. Kinds that unbox a Number or Boolean
     * throw NullPointerException on null instead. Kind 3 returns an Integer, kinds 1, 2, 4, 7 and
     * 20 to 23 a Boolean, 28 a String, the merge path a CoroutineContext, and all others Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Message msg = (Message)first;
                Throwable th = (Throwable)second;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Only Update messages carry an ack; any other message is skipped and the call
                // still returns Unit.
                if (msg instanceof Message.Update) {
                    Message.Update ImportSourceComparator2 = (Message.Update)msg;
                    // A null cause is replaced by a new CancellationException, so the ack is
                    // completed exceptionally even when no cause was supplied.
                    Throwable throwable2 = th == null ? (Throwable)new CancellationException("DataStore scope was cancelled before updateData could complete") : th;
                    CompletableDeferred job = ImportSourceComparator2.getAck();
                    job.completeExceptionally(throwable2);
                }
                return unit;
            }
            case 1: {
                return this.compareLists((List)first, (List)second);
            }
            case 2: {
                // Sets are compared by size only: {1,2} against {3,4} counts as equal.
                Set old = (Set)first;
                Set newNew = (Set)second;
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return old.size() == newNew.size();
            }
            case 3: {
                // Compares the entries' values as ints and ignores the keys: values 3 and 5 give a
                // negative result, putting the entry with 3 first, and equal values give zero.
                Map.Entry old = (Map.Entry)first;
                Map.Entry newNew = (Map.Entry)second;
                return Intrinsics.compare(((Number)old.getValue()).intValue(), ((Number)newNew.getValue()).intValue());
            }
            case 4: {
                // True when the new update's provider type is at least the old one's: old type 1
                // with new type 2 gives true, and new type 0 gives false.
                PositionUpdate old = (PositionUpdate)first;
                PositionUpdate newNew = (PositionUpdate)second;
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newNew, "new");
                return newNew.provider.type >= old.provider.type;
            }
            case 5: {
                this.handleExtractor((String)first, (ExtractorType)second);
                return unit;
            }
            case 6: {
                this.handleExtractor((String)first, (ExtractorType)second);
                return unit;
            }
            case 7: {
                // areEqual treats two nulls as equal, so (null, null) yields false while (null, x)
                // with non-null x yields true.
                return (boolean)!Intrinsics.areEqual(second, first);
            }
            case 8: {
                this.handleIndexed(((Number)first).intValue(), (String)second);
                return unit;
            }
            case 9: {
                // Kinds 9, 13, 14, 19 and 24 to 27 only validate or unbox their arguments and
                // return Unit; unboxing still throws on null even though the value is discarded.
                String name = (String)first;
                ((Boolean)second).booleanValue();
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                return unit;
            }
            case 10: {
                this.handleIndexed(((Number)first).intValue(), (String)second);
                return unit;
            }
            case 11: {
                this.handleIndexed(((Number)first).intValue(), (String)second);
                return unit;
            }
            case 12: {
                this.handleIndexed(((Number)first).intValue(), (String)second);
                return unit;
            }
            // Both Numbers are unboxed and discarded, so only a null or non-Number argument has
            // any effect, by throwing.
            case 13: {
                ((Number)first).intValue();
                ((Number)second).intValue();
                return unit;
            }
            case 14: {
                ColorTag colorTag = (ColorTag)first;
                InfoWindowType infoWindowType = (InfoWindowType)second;
                Intrinsics.checkNotNullParameter(colorTag, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(infoWindowType, "<anonymous parameter 1>");
                return unit;
            }
            case 15: {
                this.handleTyped((String)first, (InfoWindowType)second);
                return unit;
            }
            case 16: {
                this.handleTyped((String)first, (InfoWindowType)second);
                return unit;
            }
            case 17: {
                this.handleIndexed(((Number)first).intValue(), (String)second);
                return unit;
            }
            case 18: {
                this.handleIndexed(((Number)first).intValue(), (String)second);
                return unit;
            }
            case 19: {
                TitleLayer layer = (TitleLayer)first;
                ((Boolean)second).booleanValue();
                Intrinsics.checkNotNullParameter(layer, "<anonymous parameter 0>");
                return unit;
            }
            case 20: {
                // Kinds 20 to 23 all route through compareLists, whose own switch then picks the
                // size-only or the size-and-containment test.
                return this.compareLists((List)first, (List)second);
            }
            case 21: {
                return this.compareLists((List)first, (List)second);
            }
            case 22: {
                return this.compareLists((List)first, (List)second);
            }
            case 23: {
                return this.compareLists((List)first, (List)second);
            }
            case 24: {
                String name = (String)first;
                ((Number)second).intValue();
                // The nested switch picks between two identical null checks, so kinds 24 and 25
                // behave the same.
                switch (this.kind) {
                    case 24: {
                        Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                        break;
                    }
                }
                return unit;
            }
            case 25: {
                String name = (String)first;
                ((Number)second).intValue();
                switch (this.kind) {
                    case 24: {
                        Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                        break;
                    }
                }
                return unit;
            }
            case 26: {
                List list = (List)first;
                ((Boolean)second).booleanValue();
                // As with kinds 24 and 25, both inner branches are the same check, so kinds 26 and
                // 27 are interchangeable.
                switch (this.kind) {
                    case 26: {
                        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
                        break;
                    }
                }
                return unit;
            }
            case 27: {
                List list = (List)first;
                ((Boolean)second).booleanValue();
                switch (this.kind) {
                    case 26: {
                        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
                        break;
                    }
                }
                return unit;
            }
            case 28: {
                // Joins elements into comma-separated text. With an empty acc the result is the
                // element's toString; with acc "A" and element E it becomes "A, " followed by E.
                // Used as a fold step, this keeps the first element free of a leading separator.
                String acc = (String)first;
                Element element = (Element)second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
        }
        // Adds the element to the context, keeping the continuation interceptor outermost.
        CoroutineContext acc = (CoroutineContext)first;
        Element element = (Element)second;
        // The element is also held as a CoroutineContext so it can be returned or nested as a
        // whole context.
        CoroutineContext coroutineContext = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(coroutineContext, "element");
        // Removing the element's key first means an existing entry with the same key is replaced,
        // not duplicated.
        CoroutineContext coroutineContext2 = acc.minusKey(element.getKey());
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // Nothing else remained, so the element alone is the result.
        if (coroutineContext2 == emptyContext) {
            return coroutineContext;
        }
        ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
        ContinuationInterceptor interceptor = (ContinuationInterceptor)coroutineContext2.get(interceptorKey);
        // Without an interceptor, the element is simply combined with what remains.
        if (interceptor == null) {
            return new CombinedContext(element, coroutineContext2);
        }
        // The interceptor is pulled out and placed first. For example, acc holding a Job and an
        // interceptor plus a new name element leaves the Job as the rest, giving
        // CombinedContext(interceptor, CombinedContext(name, job)).
        CoroutineContext coroutineContext3 = coroutineContext2.minusKey(interceptorKey);
        // When the interceptor was the only other entry, it is paired directly with the element.
        if (coroutineContext3 == emptyContext) {
            return new CombinedContext(interceptor, coroutineContext);
        }
        return new CombinedContext(interceptor, new CombinedContext(element, coroutineContext3));
    }
}
