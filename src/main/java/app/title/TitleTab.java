/*
 * Four tab constants, TitlePreset, TitleStyle, TitleShape and TitleImage, whose ordinals run from
 * 0 to 3 in that order.
 */
package app.title;

public enum TitleTab {
   TitlePreset,
   TitleStyle,
   TitleShape,
   TitleImage
}
