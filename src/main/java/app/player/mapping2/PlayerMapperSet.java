/*
 * Bundles the rotate, fit and blend mappers into one object so player code can receive all three
 * together. The constructor rejects a null for any of them, and the fields are final.
 */
package app.player.mapping2;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerMapperSet {
	public final RotateModeMapper rotateModeMapper;
	public final FitModeMapper fitModeMapper;
	public final BlendModeMapper blendModeMapper;

	public PlayerMapperSet(final RotateModeMapper playerRotateModeMapper, final FitModeMapper playerFitModeTypeMapper, final BlendModeMapper playerBlendModeTypeMapper) {
		Intrinsics.checkNotNullParameter(playerRotateModeMapper, "playerRotateModeMapper");
		Intrinsics.checkNotNullParameter(playerFitModeTypeMapper, "playerFitModeTypeMapper");
		Intrinsics.checkNotNullParameter(playerBlendModeTypeMapper, "playerBlendModeTypeMapper");
		this.rotateModeMapper = playerRotateModeMapper;
		this.fitModeMapper = playerFitModeTypeMapper;
		this.blendModeMapper = playerBlendModeTypeMapper;
	}
}
