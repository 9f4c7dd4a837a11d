/*
 * Parcelable export request that keeps the destination and export type as integer ids and converts
 * them through the companion getById lookups each time the getters run, so nothing resolved is
 * cached. writeToParcel writes the six fields in a fixed order, ending with the shader map as a
 * count followed by name and value pairs, and the CREATOR has to read them back in that same order
 * because a Parcel is read sequentially. equals and hashCode both cover all six fields.
 */
package app.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.filters.animation.CommonUtils;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import parcel.ParcelableCreator;

public final class ExportToStorage extends ExportRequest {
    public static final Parcelable.Creator<ExportToStorage> CREATOR = new ParcelableCreator(24);
    public final long entityId;
    public final int exportTypeId;
    public final int destinationId;
    public final String path;
    public final ExportSettings settings;
    public final Map shaderCodeEntityMap;

    /**
     * Path and settings are checked non-null, but the shader map is not, and a null map makes
     * hashCode, equals comparisons against it and writeToParcel fail. Watch the argument order:
     * the destination id comes second while the export type id comes fifth.
     */
    public ExportToStorage(long j10, int i10, String str, ExportSettings exportSettings, int i11, LinkedHashMap linkedHashMap) {
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(exportSettings, "settings");
        this.entityId = j10;
        this.destinationId = i10;
        this.path = str;
        this.settings = exportSettings;
        this.exportTypeId = i11;
        this.shaderCodeEntityMap = linkedHashMap;
    }

    @Override
    public ExportImportPath getDestination() {
        // Resolved on every call rather than stored, so the result is whatever
        // ExportImportPath.getById currently maps the id to.
        return ExportImportPath.Companion.getById(this.destinationId);
    }

    @Override
    public long getEntityId() {
        return this.entityId;
    }

    @Override
    public ExportType getExportType() {
        // Same approach as getDestination: the int id is looked up through ExportType.getById on
        // each call.
        return ExportType.Companion.getById(this.exportTypeId);
    }

    @Override
    public ExportSettings getSettings() {
        return this.settings;
    }

    @Override
    public Map getShaderCodeEntityMap() {
        return this.shaderCodeEntityMap;
    }

    @Override
    public int hashCode() {
        // Combines entityId, destinationId, path, settings, exportTypeId and the shader map with
        // 31 as the mixing factor, covering exactly the fields equals compares so equal requests
        // hash alike.
        return this.shaderCodeEntityMap.hashCode() + g6_2.a(this.exportTypeId, (this.settings.hashCode() + CommonUtils.hashScaled(this.path, g6_2.a(this.destinationId, Long.hashCode(this.entityId) * 31, 31), 31)) * 31, 31);
    }

    public String toString() {
        return "ExportToStorage(entityId=" + this.entityId + ", destinationId=" + this.destinationId + ", path=" + this.path + ", settings=" + this.settings + ", exportTypeId=" + this.exportTypeId + ", shaderCodeEntityMap=" + this.shaderCodeEntityMap + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order is entityId, destinationId, path, settings, exportTypeId, then the map;
        // moving any write without changing the reader shifts every later value.
        parcel.writeLong(this.entityId);
        parcel.writeInt(this.destinationId);
        parcel.writeString(this.path);
        parcel.writeSerializable(this.settings);
        parcel.writeInt(this.exportTypeId);
        Map shaderCodeEntityMap = this.shaderCodeEntityMap;
        // The size goes first so a reader knows how many pairs follow; each key is written by its
        // name() and each value through writeSerializable, so a value that is not Serializable
        // fails here with a ClassCastException.
        parcel.writeInt(shaderCodeEntityMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) shaderCodeEntityMap.entrySet()) {
            parcel.writeString(((ShaderCodeTypeEntity) entry.getKey()).name());
            parcel.writeSerializable((Serializable) entry.getValue());
        }
    }

    /**
     * Compares the primitive ids first, then the object fields, and returns false at the first
     * difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportToStorage)) {
            return false;
        }
        ExportToStorage exportToStorage = (ExportToStorage) obj;
        if (this.entityId != exportToStorage.entityId) {
            return false;
        }
        if (this.destinationId != exportToStorage.destinationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, exportToStorage.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, exportToStorage.settings)) {
            return false;
        }
        if (this.exportTypeId != exportToStorage.exportTypeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shaderCodeEntityMap, exportToStorage.shaderCodeEntityMap)) {
            return false;
        }
        return true;
    }
}
