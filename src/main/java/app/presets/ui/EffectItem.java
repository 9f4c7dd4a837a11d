package app.presets.ui;

/**
 * A row of the presets list: a SectionItem title or a PresetItem.
 */
public abstract class EffectItem {
}
