/*
 * Builds five lookup tables that turn enum ordinals into small case numbers for switch statements
 * in the title editor. Each table is sized by its enum's values() and filled once in the static
 * initializer. A constant listed here gets its number, and any constant not listed keeps 0. Each
 * assignment sits in its own try, so a constant missing at runtime raises NoSuchFieldError only
 * for that entry and the rest still fill.
 */
package app.title;

import app.titlepopup.LayerPosition;
import app.titlepopup.LayerOrder;
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment;
import com.pelnodor.luma.domain.entity.title.VerticalAlignment;

// Ordinal lookup tables used by switches over these enums.
public abstract class TitleEditorSwitchMaps {
    /**
     * Covers four TitleTab constants, TitlePreset 1 through TitleImage 4. It is a separate array
     * from the two-entry table in AssetTypeSwitchMap.
     */
    public static final int[] $SwitchMap$titleeditor$TitleAssetType;
    /**
     * Left 1, Centered 2, Right 3. For example, a switch on HorizontalAlignment.Centered reads
     * this table at Centered's ordinal and gets 2.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$HorizontalAlignment;
    /**
     * Top 1, Middle 2, Bottom 3.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment;
    /**
     * Front 1, Forward 2, Backward 3, Back 4.
     */
    public static final int[] $SwitchMap$arrangement$LayerOrder;
    /**
     * Indexed by LayerPosition ordinals, numbering the nine positions row by row from Upleft 1 to
     * Downright 9.
     */
    public static final int[] $SwitchMap$arrangement$AnchorPosition;

    static {
        // Sized by values() so every ordinal has a slot. Tabs not listed below read 0, which
        // matches no numbered case in a switch.
        int[] assetTypes = new int[TitleTab.values().length];
        try {
            assetTypes[TitleTab.TitlePreset.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[TitleTab.TitleStyle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[TitleTab.TitleShape.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[TitleTab.TitleImage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$titleeditor$TitleAssetType = assetTypes;
        int[] horizontal = new int[HorizontalAlignment.values().length];
        try {
            horizontal[HorizontalAlignment.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontal[HorizontalAlignment.Centered.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontal[HorizontalAlignment.Right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$title$HorizontalAlignment = horizontal;
        int[] vertical = new int[VerticalAlignment.values().length];
        try {
            vertical[VerticalAlignment.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vertical[VerticalAlignment.Middle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vertical[VerticalAlignment.Bottom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment = vertical;
        int[] layerOrders = new int[LayerOrder.values().length];
        try {
            layerOrders[LayerOrder.Front.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layerOrders[LayerOrder.Forward.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            layerOrders[LayerOrder.Backward.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            layerOrders[LayerOrder.Back.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$arrangement$LayerOrder = layerOrders;
        int[] anchors = new int[LayerPosition.values().length];
        try {
            anchors[LayerPosition.Upleft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Up.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Upright.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Left.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Center.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Right.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Downleft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Down.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[LayerPosition.Downright.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$arrangement$AnchorPosition = anchors;
    }
}
