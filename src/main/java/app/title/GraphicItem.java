package app.title;

/**
 * A row of the title editor's asset list: a SectionItem header or a LayerItem (preset, style,
 * shape or image).
 */
public abstract class GraphicItem {
}
