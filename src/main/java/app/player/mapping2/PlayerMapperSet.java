package app.player.mapping2;

import com.google.gson.internal.r_2;

/**
 * Holds the three player mappers together so they can be passed around as one dependency. The
 * fields are final and set only in the constructor.
 */
public final class PlayerMapperSet {
	public final RotateModeMapper rotateModeMapper;
	public final FitModeMapper fitModeMapper;
	public final BlendModeMapper blendModeMapper;

	public PlayerMapperSet(final RotateModeMapper playerRotateModeMapper, final FitModeMapper playerFitModeTypeMapper, final BlendModeMapper playerBlendModeTypeMapper) {
		r_2.m(playerRotateModeMapper, "playerRotateModeMapper");
		r_2.m(playerFitModeTypeMapper, "playerFitModeTypeMapper");
		r_2.m(playerBlendModeTypeMapper, "playerBlendModeTypeMapper");
		this.rotateModeMapper = playerRotateModeMapper;
		this.fitModeMapper = playerFitModeTypeMapper;
		this.blendModeMapper = playerBlendModeTypeMapper;
	}
}
