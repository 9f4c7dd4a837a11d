package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.transfer.ExportToStorage;
import app.transfer.ExportToVideoHosting;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;

import java.util.LinkedHashMap;

/**
 * Parcelable.Creator shared by the export requests; the int given to the constructor picks the
 * class: 24 ExportToStorage, 25 ExportToVideoHosting. Each case reads the fields in the order its
 * class's writeToParcel writes them; the shader code map comes as a count, then each key's enum
 * name and its Serializable value.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 24: {
                long entityId = parcel.readLong();
                int destinationId = parcel.readInt();
                String path = parcel.readString();
                ExportSettings settings = (ExportSettings) parcel.readSerializable();
                int exportTypeId = parcel.readInt();
                return new ExportToStorage(entityId, destinationId, path, settings, exportTypeId, readShaderCodeMap(parcel));
            }
            default: {
                long entityId = parcel.readLong();
                int destinationId = parcel.readInt();
                ExportSettings settings = (ExportSettings) parcel.readSerializable();
                VideoHostingExportSettings hostingSettings = (VideoHostingExportSettings) parcel.readSerializable();
                return new ExportToVideoHosting(entityId, destinationId, settings, hostingSettings, readShaderCodeMap(parcel));
            }
        }
    }

    private static LinkedHashMap readShaderCodeMap(Parcel parcel) {
        int count = parcel.readInt();
        LinkedHashMap map = new LinkedHashMap(count);
        for (int i = 0; i < count; i++) {
            map.put(ShaderCodeTypeEntity.valueOf(parcel.readString()), parcel.readSerializable());
        }
        return map;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 24:
                return new ExportToStorage[size];
            default:
                return new ExportToVideoHosting[size];
        }
    }
}
