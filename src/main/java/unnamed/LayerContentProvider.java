/*
 * Supplies a layer's views: the ids of its root layout and body container, plus the body and above
 * views, each built with the given inflater for the given parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** What a layer shows: its root layout, the container of its body, the body and the view above it. */
public interface LayerContentProvider {
    int getRootLayoutResId();

    int getBodyContainerId();

    View getContainerView(LayoutInflater inflater, ViewGroup rootLayout);

    View getAboveView(LayoutInflater inflater, ViewGroup featureLayout);
}
