/*
 * Parcelable export request whose export type is always the Movie singleton, set in the
 * constructor instead of being passed in, with hosting-specific settings kept next to the general
 * export settings. The destination is stored as an int id and resolved through
 * ExportImportPath.getById on each getDestination call. writeToParcel writes entityId,
 * destinationId, settings, hostingSettings and then the shader map as a count followed by name and
 * value pairs, and the CREATOR must read them back in that order. equals and hashCode cover those
 * five fields and leave out the export type.
 */
package app.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import parcel.ParcelableCreator;

public final class ExportToVideoHosting extends ExportRequest {
    public static final Parcelable.Creator<ExportToVideoHosting> CREATOR = new ParcelableCreator(25);
    public final long entityId;
    public final ExportType.ExportAsMedia.Movie exportType;
    public final int destinationId;
    public final VideoHostingExportSettings hostingSettings;
    public final ExportSettings settings;
    public final Map shaderCodeEntityMap;

    /**
     * Settings and hosting settings are checked non-null, but the shader map is not, so a null map
     * makes hashCode and writeToParcel throw. There is no export type parameter because every
     * instance uses Movie.
     */
    public ExportToVideoHosting(long j10, int i10, ExportSettings exportSettings, VideoHostingExportSettings videoHostingExportSettings, LinkedHashMap linkedHashMap) {
        Intrinsics.checkNotNullParameter(exportSettings, "settings");
        Intrinsics.checkNotNullParameter(videoHostingExportSettings, "hostingSettings");
        this.entityId = j10;
        this.destinationId = i10;
        this.settings = exportSettings;
        this.hostingSettings = videoHostingExportSettings;
        this.shaderCodeEntityMap = linkedHashMap;
        // Assigned here and never written to the parcel, since every instance holds the same
        // singleton and a reconstructed object gets it again from this constructor.
        this.exportType = ExportType.ExportAsMedia.Movie.INSTANCE;
    }

    @Override
    public ExportImportPath getDestination() {
        return ExportImportPath.Companion.getById(this.destinationId);
    }

    @Override
    public long getEntityId() {
        return this.entityId;
    }

    @Override
    public ExportType getExportType() {
        // Returns the Movie singleton for every instance, unlike ExportToStorage, which looks its
        // type up from an id.
        return this.exportType;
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
        // Omits exportType, which is identical across instances, so the hash depends on the same
        // five fields that equals compares.
        return this.shaderCodeEntityMap.hashCode() + ((this.hostingSettings.hashCode() + ((this.settings.hashCode() + g6_2.a(this.destinationId, Long.hashCode(this.entityId) * 31, 31)) * 31)) * 31);
    }

    public String toString() {
        return "ExportToVideoHosting(entityId=" + this.entityId + ", destinationId=" + this.destinationId + ", settings=" + this.settings + ", hostingSettings=" + this.hostingSettings + ", shaderCodeEntityMap=" + this.shaderCodeEntityMap + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order is entityId, destinationId, settings, hostingSettings, then the map;
        // there is no path or export type id, so this layout differs from ExportToStorage's and
        // needs its own reader.
        parcel.writeLong(this.entityId);
        parcel.writeInt(this.destinationId);
        parcel.writeSerializable(this.settings);
        parcel.writeSerializable(this.hostingSettings);
        Map shaderCodeEntityMap = this.shaderCodeEntityMap;
        // The count precedes the pairs so the reader knows how many to read; keys go out by name()
        // and values through writeSerializable, so a value that is not Serializable fails here
        // with a ClassCastException.
        parcel.writeInt(shaderCodeEntityMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) shaderCodeEntityMap.entrySet()) {
            parcel.writeString(((ShaderCodeTypeEntity) entry.getKey()).name());
            parcel.writeSerializable((Serializable) entry.getValue());
        }
    }

    /**
     * Returns false at the first differing field, checking the ids before the settings objects and
     * the map.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportToVideoHosting)) {
            return false;
        }
        ExportToVideoHosting exportToVideoHosting = (ExportToVideoHosting) obj;
        if (this.entityId != exportToVideoHosting.entityId) {
            return false;
        }
        if (this.destinationId != exportToVideoHosting.destinationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, exportToVideoHosting.settings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostingSettings, exportToVideoHosting.hostingSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shaderCodeEntityMap, exportToVideoHosting.shaderCodeEntityMap)) {
            return false;
        }
        return true;
    }
}
