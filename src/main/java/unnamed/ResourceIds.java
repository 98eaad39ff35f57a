/*
 * Copies a few styleable arrays, attribute indexes and colour ids from the base module's R into
 * constants, so code here refers to them through one class.
 */
package unnamed;

import com.minolio.base.R;

/** Styleable attributes of the app's views. */
public final class ResourceIds {
    /**
     * This array pairs with the index constants below it: obtainStyledAttributes takes the array,
     * and the result is read at those indexes.
     */
    public static final int[] SSGLensButton = R.styleable.SSGLensButton;
    public static final int SSGLensButton_bc_size_old = R.styleable.SSGLensButton_bc_size_old;
    public static final int[] RollingViewPager = R.styleable.RollingViewPager;
    public static final int RollingViewPager_rvp_useInfiniteScroll = R.styleable.RollingViewPager_rvp_useInfiniteScroll;
    public static final int RollingViewPager_rvp_rollingMode = R.styleable.RollingViewPager_rvp_rollingMode;
    public static final int RollingViewPager_rvp_rollingInterval = R.styleable.RollingViewPager_rvp_rollingInterval;
    public static final int gray500 = R.color.gray500;
    public static final int gray900 = R.color.gray900;
    public static final int ssgfood_secondary_01 = R.color.ssgfood_secondary_01;
    public static final int emart_brand = R.color.emart_brand;

    private ResourceIds() {
    }
}
