/*
 * One Function1 class whose behavior is fixed by the int id passed at construction: invoke
 * switches on that id, and the public constants hold ids 2 to 30, with three aliases reusing
 * instances. The cases cover small UI checks and no-op callbacks returning Unit. They also cover
 * Kotlin reflection helpers that build KTypes, KClassImpl and KPackageImpl objects, JVM
 * descriptors and debug signatures. The rest are plain helpers for iterators, map-entry text and
 * coroutine dispatcher lookup. renderType, classDescriptor and createType hold the bodies shared
 * by ids that differ little. Ids with no case return the argument unchanged.
 */
package ui.storyline.touch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.Unit;

import kotlin.sequences.Sequence;

import app.volume.ChainItem;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlin.reflect.full.KClassifiers;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Lambda;

import app.scene.SceneLayout;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import androidx.core.view.ViewGroupKt;

import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.jvm.functions.Function1;

public final class FilterKind extends Lambda implements Function1 {
    /**
     * Id 2 checks that the List argument is non-null, then returns Unit without using it.
     */
    public static final FilterKind IGNORE_LIST = new FilterKind(2);
    public static final FilterKind IS_AUDIO_EFFECT = new FilterKind(3);
    public static final FilterKind IGNORE_SCENE_LAYOUT = new FilterKind(4);
    /** LayoutsWindow's default layout-click callback (ignores the SceneLayout). */
    public static final FilterKind DEFAULT_ON_LAYOUT_CLICK = IGNORE_SCENE_LAYOUT;
    /**
     * Id 5 returns true only for ImageView instances, subclasses included.
     */
    public static final FilterKind IS_IMAGE_VIEW = new FilterKind(5);
    public static final FilterKind IS_EXPORT_DESTINATIONS_OPEN = new FilterKind(6);
    /**
     * Id 7 unboxes the argument as a Number and returns Unit, so a null or non-Number argument
     * throws.
     */
    public static final FilterKind IGNORE_INT = new FilterKind(7);
    public static final FilterKind CHAIN_ITEM_VALUE = new FilterKind(8);
    /** CHAIN_ITEM_VALUE under the name ChainTextUpdateTask joins the chain items' texts with. */
    public static final FilterKind ITEM_TEXT = CHAIN_ITEM_VALUE;
    /**
     * Ids 9 and 11 (NULLABLE_TYPE) both go through createType and differ only in the nullable
     * flag.
     */
    public static final FilterKind NON_NULL_TYPE = new FilterKind(9);
    /**
     * Id 10 ignores the Class beyond a null check and returns a new empty ConcurrentHashMap on
     * every call.
     */
    public static final FilterKind NEW_CONCURRENT_MAP = new FilterKind(10);
    public static final FilterKind NULLABLE_TYPE = new FilterKind(11);
    public static final FilterKind CLASS_IMPL = new FilterKind(12);
    public static final FilterKind PACKAGE_IMPL = new FilterKind(13);
    /**
     * Ids 14, 15 and 20 yield JVM type descriptors: id 14 for a Method's return type, ids 15 and
     * 20 for the Class itself.
     */
    public static final FilterKind RETURN_TYPE_DESCRIPTOR = new FilterKind(14);
    public static final FilterKind CLASS_DESCRIPTOR = new FilterKind(15);
    /**
     * Ids 16 and 17 join a debug rendering of the descriptor with its mapped JVM signature,
     * separated by " | ".
     */
    public static final FilterKind FUNCTION_SIGNATURE = new FilterKind(16);
    public static final FilterKind PROPERTY_SIGNATURE = new FilterKind(17);
    /**
     * Ids 18 and 19 both render a value parameter's type through renderType, and their branches
     * are identical.
     */
    public static final FilterKind PARAMETER_TYPE = new FilterKind(18);
    public static final FilterKind VALUE_PARAMETER_TYPE = new FilterKind(19);
    public static final FilterKind PARAMETER_CLASS_DESCRIPTOR = new FilterKind(20);
    public static final FilterKind ENTRY_TO_STRING = new FilterKind(21);
    public static final FilterKind SEQUENCE_ITERATOR = new FilterKind(22);
    public static final FilterKind ITERABLE_ITERATOR = new FilterKind(23);
    /**
     * Id 24 has no case, so it falls to the default and returns its argument unchanged, as
     * PASS_THROUGH (29) does.
     */
    public static final FilterKind IDENTITY = new FilterKind(24);
    /**
     * Id 25 accepts null and returns whether the argument is null.
     */
    public static final FilterKind IS_NULL = new FilterKind(25);
    public static final FilterKind LINE_IDENTITY = new FilterKind(26);
    /**
     * Ids 27 and 28 return the context element cast to CoroutineDispatcher or
     * ExecutorCoroutineDispatcher, or null when it is of another type.
     */
    public static final FilterKind AS_FUTURE_VALUE = new FilterKind(27);
    public static final FilterKind AS_OPTIONAL_FUTURE = new FilterKind(28);
    public static final FilterKind PASS_THROUGH = new FilterKind(29);
    /** ClipboardWindow's default paste callback (takes the replace flag; the result is not used). */
    public static final FilterKind DEFAULT_ON_PASTE = PASS_THROUGH;
    /** Only a clickable view passes (the layouts window's layout buttons, StorylineClickListener 8). */
    public static final FilterKind CLICKABLE = new FilterKind(30);
    /**
     * Selects the branch taken in invoke and in the three helper methods, and stays fixed after
     * construction.
     */
    public final int id;

    /**
     * Passes arity 1 to Lambda, matching the single argument invoke takes.
     */
    public FilterKind(int id) {
        super(1);
        this.id = id;
    }

    /**
     * Shared body for ids 18 and 19. Both branches render the parameter's KotlinType through
     * ReflectionObjectRenderer, and they fail if the descriptor has no type.
     */
    public final CharSequence renderType(ValueParameterDescriptor entry) {
        switch (id) {
            case 18:
                {
                    DescriptorRenderer renderer = DescriptorRenderer.FQ_NAMES_IN_TYPES;
                    KotlinType type = ((ValueDescriptor) entry).getType();
                    Intrinsics.checkNotNullExpressionValue(type, "it.type");
                    return ReflectionObjectRenderer.INSTANCE.renderType(type);
                }
            default:
                {
                    DescriptorRenderer renderer = DescriptorRenderer.FQ_NAMES_IN_TYPES;
                    KotlinType type = ((ValueDescriptor) entry).getType();
                    Intrinsics.checkNotNullExpressionValue(type, "it.type");
                    return ReflectionObjectRenderer.INSTANCE.renderType(type);
                }
        }
    }

    /**
     * Shared body for ids 15 and 20. Both branches give the class's JVM descriptor and fail on a
     * null class.
     */
    public final String classDescriptor(Class cls) {
        switch (id) {
            case 15:
                Intrinsics.checkNotNullExpressionValue(cls, "it");
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(cls);
            default:
                Intrinsics.checkNotNullExpressionValue(cls, "it");
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(cls);
        }
    }

    /**
     * Id 9 builds a non-null KType for the class and every other id a nullable one, both without
     * type arguments or annotations. invoke calls it only for ids 9 and 11.
     */
    public final KType createType(Class cls) {
        switch (id) {
            case 9:
                Intrinsics.checkNotNullParameter(cls, "it");
                return KClassifiers.createType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls), java.util.Collections.emptyList(), false, java.util.Collections.emptyList());
            default:
                Intrinsics.checkNotNullParameter(cls, "it");
                return KClassifiers.createType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls), java.util.Collections.emptyList(), true, java.util.Collections.emptyList());
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        // Returned by ids 27 and 28 when the element is not of the wanted dispatcher type.
        CoroutineDispatcher absent = null;
        switch (i) {
            // Id 0 casts the View to ViewGroup, so a view that is not a ViewGroup throws
            // ClassCastException. Otherwise it breaks out and returns the same object.
            case 0:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                obj = (ViewGroup) it;
                break;
            case 1:
                ViewGroup it2 = (ViewGroup) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Id 1 returns a Sequence over the group's child views.
                return ViewGroupKt.getChildren(it2);
            case 2:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return unit;
            case 3:
                Effect it3 = (Effect) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Id 3 returns true only for Effect.Audio instances.
                return Boolean.valueOf(it3 instanceof Effect.Audio);
            case 4:
                Intrinsics.checkNotNullParameter((SceneLayout) obj, "it");
                return unit;
            case 5:
                View it4 = (View) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Boolean.valueOf(it4 instanceof ImageView);
            case 6:
                ExportWindowState state = (ExportWindowState) obj;
                Intrinsics.checkNotNullParameter(state, "state");
                return Boolean.valueOf(state instanceof ExportWindowState.ExportDestinationsOpen);
            case 7:
                ((Number) obj).intValue();
                return unit;
            case 8:
                ChainItem it5 = (ChainItem) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.text;
            case 9:
                return createType((Class) obj);
            case 10:
                Intrinsics.checkNotNullParameter((Class) obj, "it");
                return new ConcurrentHashMap();
            case 11:
                return createType((Class) obj);
            case 12:
                Class it6 = (Class) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return new KClassImpl(it6);
            case 13:
                Class it7 = (Class) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                return new KPackageImpl(it7);
            case 14:
                Class returnType = ((Method) obj).getReturnType();
                Intrinsics.checkNotNullExpressionValue(returnType, "it.returnType");
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(returnType);
            case 15:
                return classDescriptor((Class) obj);
            case 16:
                kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor, "descriptor");
                return DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.INSTANCE.mapSignature(descriptor).asString();
            case 17:
                PropertyDescriptor descriptor2 = (PropertyDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor2, "descriptor");
                return DescriptorRenderer.DEBUG_TEXT.render(descriptor2) + " | " + RuntimeTypeMapper.INSTANCE.mapPropertySignature(descriptor2).asString();
            case 18:
                return renderType((ValueParameterDescriptor) obj);
            case 19:
                return renderType((ValueParameterDescriptor) obj);
            case 20:
                return classDescriptor((Class) obj);
            case 21:
                Map.Entry it8 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(it8, "entry");
                String str = (String) it8.getKey();
                Object value2 = it8.getValue();
                String text;
                // Arrays are printed element by element through Arrays.toString because an array's
                // own toString shows only its type and hash. For example, the key "a" with an
                // int[] {1, 2} gives "a=[1, 2]". A non-String key throws ClassCastException, and a
                // null value throws at toString.
                if (value2 instanceof boolean[]) {
                    String arrays = Arrays.toString((boolean[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays, "toString(this)");
                    text = arrays;
                } else if (value2 instanceof char[]) {
                    String arrays2 = Arrays.toString((char[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays2, "toString(this)");
                    text = arrays2;
                } else if (value2 instanceof byte[]) {
                    String arrays3 = Arrays.toString((byte[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays3, "toString(this)");
                    text = arrays3;
                } else if (value2 instanceof short[]) {
                    String arrays4 = Arrays.toString((short[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays4, "toString(this)");
                    text = arrays4;
                } else if (value2 instanceof int[]) {
                    String arrays5 = Arrays.toString((int[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays5, "toString(this)");
                    text = arrays5;
                } else if (value2 instanceof float[]) {
                    String arrays6 = Arrays.toString((float[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays6, "toString(this)");
                    text = arrays6;
                } else if (value2 instanceof long[]) {
                    String arrays7 = Arrays.toString((long[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays7, "toString(this)");
                    text = arrays7;
                } else if (value2 instanceof double[]) {
                    String arrays8 = Arrays.toString((double[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays8, "toString(this)");
                    text = arrays8;
                } else if (value2 instanceof Object[]) {
                    String arrays9 = Arrays.toString((Object[]) value2);
                    Intrinsics.checkNotNullExpressionValue(arrays9, "toString(this)");
                    text = arrays9;
                } else {
                    text = value2.toString();
                }
                return str + "=" + text;
            case 22:
                Sequence it9 = (Sequence) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                // Id 22 gives a fresh iterator each call; whether it can be taken more than once
                // depends on the sequence.
                return it9.iterator();
            case 23:
                Iterable it10 = (Iterable) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                return it10.iterator();
            case 25:
                return Boolean.valueOf(obj == null);
            case 26:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                return line;
            case 27:
                CoroutineContext.Element it11 = (CoroutineContext.Element) obj;
                // A null element also yields null, since instanceof is false for null.
                return it11 instanceof CoroutineDispatcher ? (CoroutineDispatcher) it11 : absent;
            case 28:
                CoroutineContext.Element it12 = (CoroutineContext.Element) obj;
                return it12 instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) it12 : absent;
            case 30:
                // Id 30 reads isClickable directly, so a null view throws NullPointerException.
                return Boolean.valueOf(((View) obj).isClickable());
            // Ids 24 and 29 and any id without a case end here and return the argument as given.
            // Id 0 reaches the same return with the cast value.
            default:
                break;
        }
        return obj;
    }
}
