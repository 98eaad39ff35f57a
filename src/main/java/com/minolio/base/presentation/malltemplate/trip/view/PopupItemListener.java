/*
 * Handles a choice in the hotel stay-type popup that TripPopularityWheelView opens. It may log the
 * picked name, writes that name into the view's filter label, and passes the wheel's current area
 * plus the picked item's id to the view's item listener.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import com.minolio.base.data.entity.CommonPopupData;

import java.util.ArrayList;

import unnamed.CommonPopupFragment2;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;

public class PopupItemListener extends CommonPopupFragment2.PopupItemClickListener {

    public final TripPopularityWheelView wheelView;
    public final ArrayList popupItems;
    public final ArrayList stayTypes;

    public PopupItemListener(TripPopularityWheelView wheelView, ArrayList popupItems, ArrayList stayTypes) {
        this.wheelView = wheelView;
        this.popupItems = popupItems;
        this.stayTypes = stayTypes;
    }

    @Override
    public void onPopupItemClick(int position) {
        // The popup rows were built in the same order as the stay-type list, so position addresses
        // the same entry in both lists.
        CommonPopupData choiceItem = (CommonPopupData) popupItems.get(position);

        if (stayTypes.size() > position) {
            if (null != this.wheelView.logData) {
                ReactingLogger2.sendReacting("t00014", this.wheelView.logData, new ReactingUnitText("text", choiceItem.getDataName()));
            }
        }
        TripPopularityWheelView.getFilterText(this.wheelView).setText(choiceItem.getDataName());

        // The picked id goes in the slot that gender clicks use for the gender code, and the
        // filter code is empty. Nothing is sent unless both the listener and the wheel are set.
        if(TripPopularityWheelView.getItemClickListener(this.wheelView) != null && TripPopularityWheelView.getWheelListView(this.wheelView) != null) {
            TripPopularityWheelView.getItemClickListener(this.wheelView).onClick(TripPopularityWheelView.getWheelListView(this.wheelView).getSelectedWheelData(), choiceItem.getDataId(), "");
        }
    }

}
