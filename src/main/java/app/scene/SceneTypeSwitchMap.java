/*
 * Builds, once at class load, a table from each SceneType ordinal to case numbers 1 to 6 so
 * switches over scene types can branch on plain ints.
 */
package app.scene;

import com.pelnodor.luma.domain.entity.SceneType;

public abstract class SceneTypeSwitchMap
{

	public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$SceneType;

	static
	{
		final int[] array = new int[SceneType
			.values()
			.length];
        // A constant absent at run time leaves its slot at 0, which matches no case, rather than
        // breaking initialization.
        try
		{
			array[SceneType.Scene1.ordinal()] = 1;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneType.Scene2.ordinal()] = 2;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneType.Scene3.ordinal()] = 3;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneType.Scene4.ordinal()] = 4;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneType.Scene5.ordinal()] = 5;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneType.Scene6.ordinal()] = 6;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        // Assigned only after all six entries are set.
        $SwitchMap$com$pelnodor$luma$domain$entity$SceneType = array;
    }
}
