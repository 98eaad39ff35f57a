/*
 * Gathers colour resource ids as plain int constants, each equal to its R.color entry, so other
 * code can refer to them through this class.
 */
package unnamed;

/** Colours of the app. */
public final class ColorRes {
    /**
     * These are resource ids, not colour values, and must be resolved through resources before
     * drawing.
     */
    public static final int white = R.color.white;
    public static final int shinsegaemall_primary = R.color.shinsegaemall_primary;
    public static final int white_alpha70 = R.color.white_alpha70;
    public static final int primary = R.color.primary;
    public static final int transparent = R.color.transparent;
    public static final int gray200 = R.color.gray200;
    public static final int gray300 = R.color.gray300;
    public static final int gray700 = R.color.gray700;
    public static final int black_alpha70 = R.color.black_alpha70;
    public static final int color_969696_alpha15 = R.color.color_969696_alpha15;

    private ColorRes() {
    }
    public static final int gray900 = R.color.gray900;
    public static final int black_alpha85 = R.color.black_alpha85;
    public static final int black_alpha45 = R.color.black_alpha45;
    public static final int color_eaeaea = R.color.color_eaeaea;
    public static final int gray400 = R.color.gray400;
    public static final int color_909090 = R.color.color_909090;
}
