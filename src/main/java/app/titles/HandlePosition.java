package app.titles;

/**
 * Eight handles on the box's corners and edges, with Inside for a touch inside the box.
 */
public enum HandlePosition {
	LeftTop,
	RightTop,
	RightBottom,
	LeftBottom,
	Left,
	Top,
	Right,
	Bottom,
	Inside
}
