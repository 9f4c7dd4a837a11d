/*
 * Abstract Parcelable describing an export: which entity, which destination and export type, what
 * settings, and a map of shader code entries, all supplied by subclasses through these getters.
 */
package app.transfer;

import android.os.Parcelable;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

import java.util.Map;

public abstract class ExportRequest implements Parcelable {

    public abstract ExportImportPath getDestination();

    public abstract long getEntityId();

    public abstract ExportType getExportType();

    public abstract ExportSettings getSettings();

    public abstract Map getShaderCodeEntityMap();
}
