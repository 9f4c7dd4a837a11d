/*
 * Maps SelectionMode constants to switch case numbers: SINGLE 1, MULTI 2. Any other constant stays
 * 0, and a missing constant is skipped.
 */
package app.storyline;

import app.scene.SelectionMode;

public abstract class ViewModeSwitchMap
{
	public static final int[] $SwitchMap$app$modes$ViewMode;

	static
	{
		int[] values = new int[SelectionMode.values().length];
		try
		{
			values[SelectionMode.SINGLE.ordinal()] = 1;
		}
		catch ( NoSuchFieldError e ) {}
		try
		{
			values[SelectionMode.MULTI.ordinal()] = 2;
		}
		catch ( NoSuchFieldError e ) {}
		$SwitchMap$app$modes$ViewMode = values;
	}
}
