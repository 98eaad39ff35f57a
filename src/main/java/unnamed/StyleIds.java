/*
 * Aliases style resource ids from the base module's R under this package, for code that applies a
 * style or theme by id. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.minolio.base.R;

/** Styles of the app. */
public final class StyleIds {
    public static final int SsgEditText = R.style.SsgEditText;
    public static final int btn_solidicon_white_opacity_01 = R.style.btn_solidicon_white_opacity_01;

    public static final int btn_text_primary_01 = R.style.btn_text_primary_01;
    public static final int btn_solid_gray_06 = R.style.btn_solid_gray_06;
    public static final int Theme_MaterialComponents = R.style.Theme_MaterialComponents;

    private StyleIds() {
    }
}
