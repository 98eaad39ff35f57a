/*
 * Aliases two views' attribute arrays together with indices into them. Each index is valid only
 * against the TypedArray obtained with its own array; for example, ImageRadioButton_radioTextImage
 * reads a TypedArray obtained with ImageRadioButton.
 */
package unnamed;

import com.minolio.base.R;

/** Styleables of the app's views (attribute sets and their indices). */
public final class StyleableRes {
    public static final int[] GlobalFilterView = R.styleable.GlobalFilterView;
    public static final int GlobalFilterView_android_minHeight = R.styleable.GlobalFilterView_android_minHeight;
    public static final int[] ImageRadioButton = R.styleable.ImageRadioButton;
    public static final int ImageRadioButton_radioTextImage = R.styleable.ImageRadioButton_radioTextImage;
    public static final int ImageRadioButton_radioTextImageTopPadding = R.styleable.ImageRadioButton_radioTextImageTopPadding;

    private StyleableRes() {
    }
}
