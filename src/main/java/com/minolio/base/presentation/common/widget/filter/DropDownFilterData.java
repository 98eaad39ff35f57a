/*
 * Holds the state of one filter-bar drop-down: its items, the selected index, whether it is
 * checked, display options and two listeners. It only stores these values. It calls no listener
 * itself and does not check the selected index against the list.
 */
package com.minolio.base.presentation.common.widget.filter;

import android.content.res.ColorStateList;

import java.util.ArrayList;

/**
 * A drop-down of a filter bar (e.g. the sort order): its items, the selected one and whether it is
 * in use (checked), and the listeners told of a check or a pick.
 */
public class DropDownFilterData<T> {
    /**
     * The caller's list itself, not a copy, so changes to it show here and through
     * getDropDownList.
     */
    private final ArrayList<T> dropDownList;
    /**
     * Starts at 0, the first item.
     */
    private int selectedPosition;
    /**
     * The checked state, kept apart from selectedPosition; false until set.
     */
    private boolean selected;
    private boolean hasMaximumHeight;
    private String iconType;
    private ColorStateList checkBoxTextColor;
    /**
     * Both listeners stay null until set, so a reader must allow for null.
     */
    private GlobalFilterView.CheckChangedListener checkChangedListener;
    private GlobalFilterView.ItemSelectedListener itemSelectedListener;

    public DropDownFilterData(ArrayList<T> dropDownList) {
        this.dropDownList = dropDownList;
    }

    public ArrayList<T> getDropDownList() {
        return dropDownList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No range check: a value past the end of the list is stored as given.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Whether the opened list is kept to the filter bar's drop-down height. */
    public boolean getHasMaximumHeight() {
        return hasMaximumHeight;
    }

    public void setHasMaximumHeight(boolean hasMaximumHeight) {
        this.hasMaximumHeight = hasMaximumHeight;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public ColorStateList getCheckBoxTextColor() {
        return checkBoxTextColor;
    }

    public void setCheckBoxTextColor(ColorStateList checkBoxTextColor) {
        this.checkBoxTextColor = checkBoxTextColor;
    }

    public GlobalFilterView.CheckChangedListener getCheckChangedListener() {
        return checkChangedListener;
    }

    public void setCheckChangedListener(GlobalFilterView.CheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public GlobalFilterView.ItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }

    public void setItemSelectedListener(GlobalFilterView.ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
