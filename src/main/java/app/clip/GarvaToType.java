/*
 * The clip editor's selectable tool kinds; Nothing stands for no kind being open.
 */
package app.clip;

public enum GarvaToType {
    VeldaDex,
    SortFrameRate,
    AudioEffects,
    VideoEffects,
    TitleSettings,
    Nothing
}
