/*
 * Shows a single-choice list dialog built from fields the caller sets before showing it: a title,
 * the items whose data names become the rows, a starting selection and a click listener. show()
 * attaches the dialog to the fragment manager of the activity held in
 * SsgApplication.sActivityContext. onCreateDialog reads the fields only when the dialog is built,
 * so the setters must run before show. Tapping a row records its position, dismisses the dialog
 * and then calls the listener with that position. A copy that the system rebuilds dismisses
 * itself, since none of those fields are kept in its arguments.
 */
package com.minolio.base.presentation.common.popup.commonpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.CommonPopupData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;

import unnamed.CommonPopupListener;

/**
 * The app's list popup: a title over a list of choices, the current one marked; choosing one closes
 * the popup and tells the listener its position.
 */
public class CommonPopupFragment extends DialogFragment {
    private String title;
    /**
     * Final list that setItems empties and refills with the caller's elements, so adding to or
     * removing from the caller's list later does not change the popup.
     */
    private final ArrayList<CommonPopupData> items = new ArrayList<>();
    private CommonPopupListener.ItemClickListener listener;
    /**
     * -1 leaves no row checked, since setSingleChoiceItems checks nothing for a position outside
     * the list.
     */
    private int selectedPosition = -1;

    public static CommonPopupFragment newInstance(DisplayMall displayMall) {
        CommonPopupFragment popup = new CommonPopupFragment();
        popup.setArguments(BaseFragment.createBundle(displayMall));
        return popup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<CommonPopupData> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItemClickListener(CommonPopupListener.ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDefaultSelectionPosition(int position) {
        selectedPosition = position;
    }

    /** Shows the popup over the current screen. */
    public void show() {
        show(SsgApplication.sActivityContext.getSupportFragmentManager(), "CommonPopupFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system: the title, choices and listener lived only in fields.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getDataName();
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(names, selectedPosition, (dialog, which) -> {
                    selectedPosition = which;
                    dismiss();
                    if (listener != null) listener.onPopupItemClick(which);
                })
                .create();
    }
}
