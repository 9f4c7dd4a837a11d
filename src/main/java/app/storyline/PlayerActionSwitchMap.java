/*
 * Maps PlaybackCommand constants to the case numbers a switch uses: StartCountDown 1, Play 2,
 * Nothing 3; any other constant stays 0.
 */
package app.storyline;

import app.scene.PlaybackCommand;

public abstract class PlayerActionSwitchMap
{
	public static final int[] $SwitchMap$app$modes$PlayerAction;

	static
	{
		// The array is sized from the enum as it exists at run time. Each catch of
		// NoSuchFieldError lets class setup go on if a constant is missing.
		int[] values = new int[PlaybackCommand.values().length];
		try
		{
			values[PlaybackCommand.StartCountDown.ordinal()] = 1;
		}
		catch ( NoSuchFieldError e ) {}
		try
		{
			values[PlaybackCommand.Play.ordinal()] = 2;
		}
		catch ( NoSuchFieldError e ) {}
		try
		{
			values[PlaybackCommand.Nothing.ordinal()] = 3;
		}
		catch ( NoSuchFieldError e ) {}
		$SwitchMap$app$modes$PlayerAction = values;
	}
}
