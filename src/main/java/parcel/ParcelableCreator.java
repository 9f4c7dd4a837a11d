/*
 * Rebuilds the two export requests from a parcel, with the kind given at construction choosing
 * which class createFromParcel reads and newArray allocates. Each case reads its fields one after
 * another and reads the shader code map last, through readShaderCodes, so the reads must stay in
 * step with what the writer wrote. Any kind other than 24 or 25 makes both methods throw
 * IllegalStateException.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import app.transfer.ExportToStorage;
import app.transfer.ExportToVideoHosting;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;
import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Parcelable.Creator of the export requests, chosen by kind: 24 reads an ExportToStorage, 25 an
 * ExportToVideoHosting, in the order their writeToParcel wrote the fields.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; every call of either method switches on it.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /** The shader code map as writeToParcel wrote it: its size, then each enum name and value. */
    private static LinkedHashMap readShaderCodes(Parcel parcel) {
        // A negative size makes the LinkedHashMap constructor throw IllegalArgumentException.
        int size = parcel.readInt();
        LinkedHashMap map = new LinkedHashMap(size);
        for (int i = 0; i < size; i++) {
            // valueOf throws IllegalArgumentException for a name that is no ShaderCodeTypeEntity
            // constant.
            ShaderCodeTypeEntity key = ShaderCodeTypeEntity.valueOf(parcel.readString());
            Serializable value = parcel.readSerializable();
            // A repeated key replaces the earlier value; LinkedHashMap keeps the keys in the order
            // they were read.
            map.put(key, value);
        }
        return map;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 24: {
                // The locals pin the read order, and the shader map, read inside the constructor
                // call, comes after all of them.
                long entityId = parcel.readLong();
                int destinationId = parcel.readInt();
                // The path exists only in the storage case; dropping or moving this read would
                // shift every later field.
                String path = parcel.readString();
                ExportSettings settings = (ExportSettings) parcel.readSerializable();
                int exportTypeId = parcel.readInt();
                return new ExportToStorage(entityId, destinationId, path, settings, exportTypeId, readShaderCodes(parcel));
            }
            case 25: {
                long entityId = parcel.readLong();
                int destinationId = parcel.readInt();
                ExportSettings settings = (ExportSettings) parcel.readSerializable();
                VideoHostingExportSettings hostingSettings = (VideoHostingExportSettings) parcel.readSerializable();
                return new ExportToVideoHosting(entityId, destinationId, settings, hostingSettings, readShaderCodes(parcel));
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 24:
                // Typed arrays, so a Parcel that reads an array of these requests gets the
                // matching component type.
                return new ExportToStorage[size];
            case 25:
                return new ExportToVideoHosting[size];
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
