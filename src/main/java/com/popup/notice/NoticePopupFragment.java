/*
 * Starts empty and asks for the site's main popup data in onCreate. The answer's emergency notices
 * pass the popup key check and then become its popups through setPopups, which draws them at once
 * or when the view is made. An error, a missing body or nothing left after the check all close it
 * and free the bottom. Until the answer comes, only the layout shows, since bind draws nothing for
 * an empty list.
 */
package com.popup.notice;

import android.content.Context;
import android.os.Bundle;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqMainPopup;
import com.minolio.base.data.entity.EmergencyNoticePopup;
import com.minolio.base.data.entity.MainPopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.infrastructure.DisplayMall;
import com.popup.bottom.BottomPopupFragment;

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.BottomPopupController;
import unnamed.NavigationHelper;
import unnamed.PopupKeyChecker;
import unnamed.RequestParams;

/**
 * The notice popups of a start after the first: the mall's emergency notices, asked for when the
 * popup opens. With none to show, it closes at once.
 */
public class NoticePopupFragment extends BottomPopupFragment {

    public static NoticePopupFragment getInstance(DisplayMall displayMall, Context context) {
        NoticePopupFragment fragment = new NoticePopupFragment();
        fragment.setArguments(createBundle(displayMall));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        // Sent on every create, so a recreated fragment asks again.
        new ReqMainPopup().send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()), params,
                new ApiCallbacks.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqMainPopup request, GetCommonData<MainPopup> data) {
                        showNotices(data != null ? data.getData() : null);
                    }

                    @Override
                    public boolean onResultError(ReqMainPopup request, GetCommonData<MainPopup> data) {
                        showNotices(null);
                        return true;
                    }
                });
    }

    private void showNotices(MainPopup data) {
        ArrayList<MainPopupItem> notices = new ArrayList<>();
        if (data != null && data.getEmergencyNoticePopup() != null) {
            for (EmergencyNoticePopup notice : data.getEmergencyNoticePopup()) {
                // Marking each notice EMER lets "not today" store its key, since only items that
                // are not MAIN are kept by key.
                notice.setType(MainPopupItem.POPUP_TYPE.EMER);
                notices.add(notice);
            }
        }
        // Notices are dropped by their keys as the checker decides; null and empty both count as
        // nothing to show.
        ArrayList<MainPopupItem> open = PopupKeyChecker.checkPopupKey(notices);
        if (open == null || open.isEmpty()) {
            NavigationHelper.remove(getActivity(), getTag());
            BottomPopupController.INSTANCE.bottomPopupNone();
        } else {
            // Passed as MAIN, so "not today" on a notice also records today's date for marketing
            // popups.
            setPopups(open, PopupType.MAIN);
        }
    }
}
