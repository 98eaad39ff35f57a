/*
 * Holds a list of popups and the index of the one on screen. bind draws the current popup and the
 * close button steps to the next. The link, "not today", back and the end of the list close the
 * whole fragment. Popups may be given before the view exists, and bind then waits for
 * onCreateView. Showing tells BottomPopupController the bottom is taken, and closing tells it the
 * bottom is free.
 */
package com.popup.bottom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;
import com.minolio.base.data.entity.EmergencyNoticePopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.BottomPopupController;
import unnamed.ImageLoadKey;
import unnamed.ImageLoader;
import unnamed.NavigationHelper;
import unnamed.TodayPopupChecker;
import unnamed.UrlOpener;

/**
 * Popups shown over the bottom of the main screen, one at a time: an image (or, for a notice, its text)
 * that opens its link, "not today" and close. Closing the last one frees the bottom.
 */
public class BottomPopupFragment extends BaseFragment {
    /** Where the popups come from; it decides what "not today" keeps. */
    public enum PopupType {
        /**
         * Of these, only MAIN is tested here: closing for today with it also stores today's date
         * for marketing popups.
         */
        MAIN, TARGET, EMORNING, TRIP
    }

    private ArrayList<MainPopupItem> popups = new ArrayList<>();
    private PopupType popupType = PopupType.MAIN;
    private int index;
    private SimpleDraweeView image;
    private TextView text;
    private TextView page;

    public static BottomPopupFragment newInstance(DisplayMall displayMall, ArrayList<MainPopupItem> popups, PopupType type) {
        BottomPopupFragment fragment = new BottomPopupFragment();
        fragment.setArguments(createBundle(displayMall));
        fragment.setPopups(popups, type);
        return fragment;
    }

    public void setPopups(ArrayList<MainPopupItem> popups, PopupType type) {
        // A null list becomes empty and the index restarts at the first popup; if the view already
        // exists, the new list is drawn at once.
        this.popups = popups != null ? popups : new ArrayList<>();
        this.popupType = type;
        this.index = 0;
        if (image != null) {
            bind();
        }
    }

    public ArrayList<MainPopupItem> getPopups() {
        return popups;
    }

    public PopupType getPopupType() {
        return popupType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bottom_popup, container, false);
        image = root.findViewById(R.id.bottom_popup_image);
        text = root.findViewById(R.id.bottom_popup_text);
        page = root.findViewById(R.id.bottom_popup_page);
        image.setOnClickListener(v -> openCurrent());
        text.setOnClickListener(v -> openCurrent());
        root.findViewById(R.id.bottom_popup_today).setOnClickListener(v -> closeForToday());
        root.findViewById(R.id.bottom_popup_close).setOnClickListener(v -> next());
        // Reported before binding, even when the list is still empty and nothing gets drawn.
        BottomPopupController.INSTANCE.bottomPopupShown();
        bind();
        return root;
    }

    private MainPopupItem current() {
        // Null once the index is past the end, which for an empty list is from the start.
        return index < popups.size() ? popups.get(index) : null;
    }

    private void bind() {
        MainPopupItem item = current();
        if (item == null) {
            return;
        }
        String notice = item instanceof EmergencyNoticePopup ? ((EmergencyNoticePopup) item).getPopupText() : null;
        // A notice with text shows the text alone; any other popup, or a notice with empty text,
        // shows its image.
        boolean textOnly = !TextUtils.isEmpty(notice);
        image.setVisibility(textOnly ? View.GONE : View.VISIBLE);
        text.setVisibility(textOnly ? View.VISIBLE : View.GONE);
        text.setText(notice);
        if (!textOnly) {
            ImageLoader.loadImage(new ImageLoadKey(BottomPopupFragment.class, "bind"), 200, image, item.getImgFileNm(), null);
        }
        // Gives a marker such as "2/3" for the second of three; a single popup shows none.
        page.setText(popups.size() > 1 ? (index + 1) + "/" + popups.size() : "");
    }

    private void openCurrent() {
        MainPopupItem item = current();
        if (item == null) {
            return;
        }
        // A notice without its own link falls back to the link of its text.
        String url = item instanceof EmergencyNoticePopup && TextUtils.isEmpty(item.getLnkdUrl())
                ? ((EmergencyNoticePopup) item).getPopupTextUrl() : item.getLnkdUrl();
        close();
        UrlOpener.INSTANCE.openUrl(url);
    }

    /** Marketing popups stay away for the day; the others, by their keys, for good. */
    private void closeForToday() {
        if (popupType == PopupType.MAIN) {
            AppPreferences.setMktPopup(TodayPopupChecker.today());
        }
        // Walks every popup of the list, not only the one on screen, and for any popup type; an
        // item of type MAIN or without a key is skipped.
        for (MainPopupItem item : popups) {
            if (item.getType() != MainPopupItem.POPUP_TYPE.MAIN && !TextUtils.isEmpty(item.getUniqkey())) {
                AppPreferences.addHiddenPopupKey(item.getUniqkey());
            }
        }
        close();
    }

    private void next() {
        // With three popups, close at index 0 shows 2/3, at index 1 shows 3/3, and at index 2
        // closes.
        if (index + 1 < popups.size()) {
            index++;
            bind();
        } else {
            close();
        }
    }

    private void close() {
        NavigationHelper.remove(getActivity(), getTag());
        BottomPopupController.INSTANCE.bottomPopupNone();
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the remaining popups too, not only the current one.
        close();
        return true;
    }
}
