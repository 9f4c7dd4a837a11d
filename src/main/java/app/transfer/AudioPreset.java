/*
 * Value object wrapping a non-null list of user audio filters. equals and hashCode depend only on
 * that list, so two presets holding equal lists are interchangeable, for example as map keys.
 * toString hands the prefix, the list and a closing parenthesis to FilterUtils.appendListAndString
 * to build its text.
 */
package app.transfer;

import app.render.filter.FilterUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AudioPreset extends TitleEvent {

    public final List userAudioFilterList;

    public AudioPreset(List list) {
        Intrinsics.checkNotNullParameter(list, "userAudioFilterList");
        this.userAudioFilterList = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioPreset)) {
            return false;
        }
        return Intrinsics.areEqual(this.userAudioFilterList, ((AudioPreset) obj).userAudioFilterList);
    }

    public final int hashCode() {
        return this.userAudioFilterList.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AudioPreset(userAudioFilterList=");
        return FilterUtils.appendListAndString(sb2, this.userAudioFilterList, ")");
    }
}
