/*
 * Turns export and import destinations into display strings, and converts millisecond positions
 * and durations into frame terms. labelFor matches the path against each singleton kind in turn
 * and reads a string resource through the repository. adjustForFrameRate snaps a time to a frame
 * boundary, and both alignToFrame overloads delegate to it, while toFrames counts frames instead
 * of snapping. None of the methods keeps state, so they can be called in any order.
 */
package app.async;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import app.filters.animation.CommonUtils;

import app.media3.ViewStrings;

import app.repository.ResourceRepository;


import app.presentation.StringResolver;
import kotlin.math.MathKt;

public abstract class ExportImportPathLabels {
	/**
	 * The path is expected to be one of the ExportImportPath singletons. Each branch compares with
	 * areEqual, so exactly one branch matches a known kind and the order of the branches does not
	 * change the result.
	 */
	public static final String labelFor(final ExportImportPath $this$labelFor, final ResourceRepository resourceRepo) {
		Intrinsics.checkNotNullParameter($this$labelFor, "<this>");
		Intrinsics.checkNotNullParameter(resourceRepo, "resourceRepo");
		String label;
		if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Box.INSTANCE)) {
			// resourceRepo must be a ViewStrings whose manager is a StringResolver; any other
			// implementation makes these casts throw ClassCastException before a string is read.
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__box);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.SanDiskIXpand.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__sandisk);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.WD.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__wd);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Dropbox.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__dropbox);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.GoogleDrive.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__google_drive);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.OneDrive.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__one_drive);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Files.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__files);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.FrameIO.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__frame_io);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Gnarbox.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__gnarbox);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.WirelessNetworkDrive.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__wireless_network_drives);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.AddEdit.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__add_edit_sources);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.GooglePhotos.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__google_photos);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Media.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__media);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.RenderedMoviesFolder.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__rendered_movies_folder);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Vimeo.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__vimeo);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.Weibo.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__weibo);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.YouTube.INSTANCE)) {
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__youtube);
		} else if (Intrinsics.areEqual($this$labelFor, ExportImportPath.ProxyMoviesFolder.INSTANCE)) {
			// ProxyMoviesFolder resolves the same string resource as RenderedMoviesFolder, so both
			// kinds show the same label.
			label = ((StringResolver) ((ViewStrings) resourceRepo).manager).getString(R.string.export_import_path__rendered_movies_folder);
		} else {
			// AWS and Default get an empty label. Any other path, such as a newly added kind,
			// throws NoWhenBranchMatchedException, so each new kind needs its own branch above.
			if (!Intrinsics.areEqual($this$labelFor, ExportImportPath.AWS.INSTANCE) && !Intrinsics.areEqual($this$labelFor, ExportImportPath.Default.INSTANCE)) {
				throw new NoWhenBranchMatchedException();
			}
			label = "";
		}
		return label;
	}

	// Snaps a position in milliseconds to the nearest frame boundary for the given frame rate.
	public static final long adjustForFrameRate(final float fps, final long position) {
		// A zero, negative or NaN fps fails the check below, so the position comes back unchanged
		// and nothing is divided by zero.
		long result = position;
		if (fps > 0.0f) {
			double frameRate = fps;
			// Converts to a frame count, rounds to the nearest whole frame, then converts back to
			// seconds; at 30 fps, 1020 ms gives 30.6 frames, which rounds to 31, or about 1.0333
			// s.
			double snappedSeconds = MathKt.roundToLong(position / 1000.0 * frameRate) / frameRate;
			// Converts back to milliseconds with rounding, so 1.0333 s becomes 1033 ms, and 1010
			// ms at 30 fps returns 1000 ms; the result moves by roughly half a frame at most.
			result = MathKt.roundToLong(snappedSeconds * 1000.0);
		}
		return result;
	}

	/** Whole frames in [durationMs] at [fps], rounded (e.g. 30 fps, 1000 ms -> 30); 0 for a zero, negative or NaN fps. */
	public static final long toFrames(final float fps, final long durationMs) {
		// Math.round rounds half up, so 1000 ms at 29.97 fps gives 29.97 frames and returns 30,
		// while 500 ms at 25 fps gives exactly 12.5 and returns 13.
		return fps > 0.0f ? Math.round(durationMs / 1000.0 * fps) : 0L;
	}

	/** [adjustForFrameRate] under the name the recorded-audio import calls. */
	public static final long alignToFrame(final float fps, final long position) {
		return adjustForFrameRate(fps, position);
	}

	/** [adjustForFrameRate] at the frame rate of [frameRateType]. */
	public static final long alignToFrame(final com.pelnodor.luma.domain.entity.FrameRateType frameRateType, final long position) {
		// frameRateType is not null-checked, so a null fails with NullPointerException at
		// getFrameRate. Its rate then goes through the same snapping, and a non-positive rate
		// again returns the position unchanged.
		return adjustForFrameRate(frameRateType.getFrameRate(), position);
	}
}
