/*
 * Nine crop-handle targets: translate, eight edge or corner drags, none.
 */
package cropping;

public enum CropHandle {
    Translate,
    TopLeftCrop, TopCrop, TopRightCrop,
    RightCrop,
    BottomRightCrop, BottomCrop, BottomLeftCrop,
    LeftCrop,
    None;
}
