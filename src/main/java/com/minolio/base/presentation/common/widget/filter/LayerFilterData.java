/*
 * Stores a layer filter's label, title, entries, chosen position and click listener. select is the
 * only method that changes the label after construction, replacing it with the chosen entry's
 * name. The checked flag, icon type and text colour are plain values that the class never reads
 * itself.
 */
package com.minolio.base.presentation.common.widget.filter;

import android.content.res.ColorStateList;
import android.view.View;

import java.util.ArrayList;

import unnamed.ClickTextItem;

/**
 * A filter of a filter bar whose choices open in a full-screen layer: its label (the chosen
 * entry's name once one is chosen), the layer's title and entries (GlobalFilterView.FilterEntry),
 * the chosen position, and the tap told of a choice.
 */
public class LayerFilterData<T> {
    private String dispTxt;
    private final String layerTitle;
    /**
     * The caller's list, kept as given rather than copied.
     */
    private final ArrayList<T> layerList;
    /**
     * -1 means nothing has been chosen yet.
     */
    private int selectedPosition = -1;
    /**
     * Separate from selectedPosition: select leaves it unchanged.
     */
    private boolean selected;
    private String iconType;
    private ColorStateList textColor = ClickTextItem.DEFAULT_TEXT_COLOR;
    private View.OnClickListener clickListener;

    public LayerFilterData(String dispTxt, String layerTitle, ArrayList<T> layerList) {
        this.dispTxt = dispTxt;
        this.layerTitle = layerTitle;
        this.layerList = layerList;
    }

    public String getDispTxt() {
        return dispTxt;
    }

    public String getLayerTitle() {
        return layerTitle;
    }

    public ArrayList<T> getLayerList() {
        return layerList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Chooses the entry at the position; its name becomes the label. */
    public void select(int position) {
        selectedPosition = position;
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        T entry = layerList.get(position);
        // Entries that are not FilterEntry use String.valueOf, so a null entry becomes the text
        // "null".
        dispTxt = entry instanceof GlobalFilterView.FilterEntry ? ((GlobalFilterView.FilterEntry) entry).getFilterName() : String.valueOf(entry);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
