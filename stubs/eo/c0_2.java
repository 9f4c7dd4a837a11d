package eo;

import java.util.Iterator;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Facade for the shrunk library helpers that the files call under this name: A0, C, S ->
 * PreferencesKeys.intKey, booleanKey, floatKey; B -> MutableStateFlow; E -> compareValues;
 * H0 -> the iterator of an array. The app's own helpers under this name (p0: a project name
 * not yet taken; v1: billing) are not here; E0 (a decoder for the audio mime type) hands on to media.CodecLookup.
 */
public final class c0_2 {
    private c0_2() {
    }

    /** PreferencesKeys.intKey */
    public static Preferences.Key<Integer> A0(String name) {
        return PreferencesKeys.intKey(name);
    }

    /** PreferencesKeys.booleanKey */
    public static Preferences.Key<Boolean> C(String name) {
        return PreferencesKeys.booleanKey(name);
    }

    /** PreferencesKeys.floatKey */
    public static Preferences.Key<Float> S(String name) {
        return PreferencesKeys.floatKey(name);
    }

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> B(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** compareValues(a, b) */
    public static <T extends Comparable<?>> int E(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** iterator of an array */
    public static <T> Iterator<T> H0(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    /** An app helper under this name: whether a platform decoder takes the audio mime type (media.CodecLookup.hasDecoder). */
    public static boolean E0(String mimeType) {
        return media.CodecLookup.hasDecoder(mimeType);
    }

    /**
     * A project name not in names: name itself when free, else "name (n)" with the smallest free
     * n from 1 (the app's file names take the same " (n)" form, app.storage2.uniqueName; the
     * app's own project-name format is not in the code).
     */
    public static String p0(String name, java.util.Collection<?> names) {
        if (!names.contains(name)) {
            return name;
        }
        int n = 1;
        while (names.contains(name + " (" + n + ")")) {
            n++;
        }
        return name + " (" + n + ")";
    }
}
