/*
 * A callback that lets a screen set its body container's margins.
 */
package unnamed;

import android.view.ViewGroup;

/** Sets the margin of a layer's body on wide screens (tablets). */
public interface BodyMarginListener {
    void setBodyContainerMarginRatio(ViewGroup bodyContainerView);
}
