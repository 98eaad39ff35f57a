/*
 * Draws start and end arrows over a list that scrolls sideways, each only when there is more
 * content that way.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Arrows at the ends of a row that scrolls sideways, each shown while the row can scroll that way. */
public class ScrollArrowDecoration extends RecyclerView.ItemDecoration {
    private final Drawable start;
    private final Drawable end;

    public ScrollArrowDecoration(Drawable start, Drawable end) {
        this.start = start;
        this.end = end;
    }

    /**
     * onDrawOver runs after the items are drawn, so the arrows sit on top of them.
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both arrows share this top, which centres the end arrow: a 100 px list with a 20 px
        // arrow gives 40.
        int top = (parent.getHeight() - end.getIntrinsicHeight()) / 2;
        // -1 asks about scrolling back toward the start, 1 about scrolling toward the end.
        if (parent.canScrollHorizontally(-1)) {
            start.setBounds(0, top, start.getIntrinsicWidth(), top + start.getIntrinsicHeight());
            start.draw(canvas);
        }
        if (parent.canScrollHorizontally(1)) {
            end.setBounds(parent.getWidth() - end.getIntrinsicWidth(), top, parent.getWidth(), top + end.getIntrinsicHeight());
            end.draw(canvas);
        }
    }
}
