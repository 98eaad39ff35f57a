/*
 * Builds a new TextView bubble in code on every call, so repeated calls stack separate bubbles,
 * and returns it so the caller can remove it too.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A small text bubble shown below a view, in its parent; a tap closes it. */
public final class LayerPopup {
    private LayerPopup() {
    }

    public static TextView showLayerPopup(ViewGroup parent, View anchor, String text) {
        TextView bubble = new TextView(parent.getContext());
        bubble.setText(text);
        bubble.setBackgroundColor(0xEE222222);
        bubble.setTextColor(0xFFFFFFFF);
        // This is 8 dp in pixels, rounded, so density 2.75 gives 22 px.
        int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setOnClickListener(v -> parent.removeView(v));
        // Inserted right after anchor in parent's child order. If anchor is not a child of parent,
        // indexOfChild gives -1 and the bubble goes first.
        parent.addView(bubble, parent.indexOfChild(anchor) + 1);
        return bubble;
    }
}
