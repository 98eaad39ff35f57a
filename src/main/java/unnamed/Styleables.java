/*
 * Aliases the attribute arrays of four button views along with the indices into them, for reading
 * a view's XML attributes. The int[] goes to obtainStyledAttributes, and each index reads one
 * value from the TypedArray returned.
 */
package unnamed;

import com.minolio.base.R;

/** Styleable attributes of the app's views. */
public final class Styleables {
    /**
     * Each index belongs to the array declared above it. The index of the same attribute name in
     * another array, such as LikeButton_bc_size, is not guaranteed to be equal, so indices are not
     * interchangeable between buttons.
     */
    public static final int[] CartButton = R.styleable.CartButton;
    public static final int CartButton_bc_size = R.styleable.CartButton_bc_size;
    public static final int CartButton_bc_size_old = R.styleable.CartButton_bc_size_old;
    public static final int CartButton_bc_padding = R.styleable.CartButton_bc_padding;
    public static final int CartButton_bc_padding_left = R.styleable.CartButton_bc_padding_left;
    public static final int CartButton_bc_padding_right = R.styleable.CartButton_bc_padding_right;
    public static final int CartButton_bc_cornerType = R.styleable.CartButton_bc_cornerType;
    /**
     * A framework attribute included in the set, read by the same index scheme as the custom ones.
     */
    public static final int CartButton_android_background = R.styleable.CartButton_android_background;
    public static final int CartButton_bc_bgBorderColor = R.styleable.CartButton_bc_bgBorderColor;
    public static final int CartButton_offButtonTint = R.styleable.CartButton_offButtonTint;
    /**
     * LikeButton's set has every attribute CartButton has, plus selected.
     */
    public static final int[] LikeButton = R.styleable.LikeButton;
    public static final int LikeButton_bc_size = R.styleable.LikeButton_bc_size;
    public static final int LikeButton_bc_size_old = R.styleable.LikeButton_bc_size_old;
    public static final int LikeButton_bc_padding = R.styleable.LikeButton_bc_padding;
    public static final int LikeButton_bc_padding_left = R.styleable.LikeButton_bc_padding_left;
    public static final int LikeButton_bc_padding_right = R.styleable.LikeButton_bc_padding_right;
    public static final int LikeButton_bc_cornerType = R.styleable.LikeButton_bc_cornerType;
    public static final int LikeButton_android_background = R.styleable.LikeButton_android_background;
    public static final int LikeButton_bc_bgBorderColor = R.styleable.LikeButton_bc_bgBorderColor;
    public static final int LikeButton_offButtonTint = R.styleable.LikeButton_offButtonTint;
    public static final int LikeButton_selected = R.styleable.LikeButton_selected;
    /**
     * GiftButton exposes only size and padding entries.
     */
    public static final int[] GiftButton = R.styleable.GiftButton;
    public static final int GiftButton_bc_size = R.styleable.GiftButton_bc_size;
    public static final int GiftButton_bc_size_old = R.styleable.GiftButton_bc_size_old;
    public static final int GiftButton_bc_padding = R.styleable.GiftButton_bc_padding;
    public static final int GiftButton_bc_padding_left = R.styleable.GiftButton_bc_padding_left;
    public static final int GiftButton_bc_padding_right = R.styleable.GiftButton_bc_padding_right;
    /**
     * ModifaceButton's set has no bc_size_old entry.
     */
    public static final int[] ModifaceButton = R.styleable.ModifaceButton;
    public static final int ModifaceButton_bc_size = R.styleable.ModifaceButton_bc_size;
    public static final int ModifaceButton_bc_padding = R.styleable.ModifaceButton_bc_padding;
    public static final int ModifaceButton_bc_padding_left = R.styleable.ModifaceButton_bc_padding_left;
    public static final int ModifaceButton_bc_padding_right = R.styleable.ModifaceButton_bc_padding_right;

    private Styleables() {
    }
}
