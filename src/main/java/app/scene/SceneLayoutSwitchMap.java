/*
 * Builds a lookup table, once per class load, that turns each SceneLayout constant into a small
 * case number so switch statements can branch on a layout. The case numbers run 1 to 27: scene 1
 * in its four landscape/portrait and wide/narrow variants, then scene 2 and so on up to scene 6,
 * then the two project-list layouts and full screen. These numbers are not the layouts' getId
 * values; FullScreen has id 25 but case 27.
 */
package app.scene;

public abstract class SceneLayoutSwitchMap
{

	/**
	 * Indexed by SceneLayout.ordinal(); a value of 0 matches no case, so a switch using it falls
	 * to its default branch.
	 */
	public static final int[] $SwitchMap$scene$SceneLayout;

	static
	{
		// Sized from values().length, so every current ordinal is a valid index and the 27
		// constants each receive a nonzero entry below.
		final int[] array = new int[SceneLayout
			.values()
			.length];
        // Each assignment has its own catch, so a constant missing at run time only leaves its
        // slot at 0 instead of failing the whole static initializer.
        try
		{
			array[SceneLayout.LandscapeWide1.ordinal()] = 1;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			// LandscapeNarrow1 has ordinal 6, so array[6] becomes 2; table positions follow
			// declaration order while the values follow the scene grouping.
			array[SceneLayout.LandscapeNarrow1.ordinal()] = 2;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitWide1.ordinal()] = 3;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitNarrow1.ordinal()] = 4;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeWide2.ordinal()] = 5;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeNarrow2.ordinal()] = 6;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitWide2.ordinal()] = 7;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitNarrow2.ordinal()] = 8;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeWide3.ordinal()] = 9;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeNarrow3.ordinal()] = 10;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitWide3.ordinal()] = 11;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitNarrow3.ordinal()] = 12;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeWide4.ordinal()] = 13;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeNarrow4.ordinal()] = 14;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitWide4.ordinal()] = 15;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitNarrow4.ordinal()] = 16;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeWide5.ordinal()] = 17;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeNarrow5.ordinal()] = 18;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitWide5.ordinal()] = 19;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitNarrow5.ordinal()] = 20;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeWide6.ordinal()] = 21;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.LandscapeNarrow6.ordinal()] = 22;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitWide6.ordinal()] = 23;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitNarrow6.ordinal()] = 24;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			// The two project-list layouts sit at ordinals 12 and 25 but receive the adjacent case
			// numbers 25 and 26.
			array[SceneLayout.LandscapeProjectListOnly.ordinal()] = 25;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.PortraitProjectListOnly.ordinal()] = 26;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        try
		{
			array[SceneLayout.FullScreen.ordinal()] = 27;
		}
		catch (final NoSuchFieldError noSuchFieldError)
		{
        }
        // Published only after every slot has been filled.
        $SwitchMap$scene$SceneLayout = array;
    }
}
