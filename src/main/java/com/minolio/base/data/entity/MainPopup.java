/*
 * Mutable container for ten popup slots: seven lists and three single entries, one
 * ChannelPopupItem and two MainPopupItem values. Every getter returns the stored reference, and
 * every setter replaces it without copying or null checks, so a list obtained here and later
 * changed by the caller changes this object too. MainPopupItem is reused for the main, morning
 * service and trip service lists and for pushPopup and vvipPopup, so code handling one of these
 * slots can take the others.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class MainPopup {
    ChannelPopupItem chnlPopup;
    ArrayList<EmergencyNoticePopup> emergencyNoticePopup;
    /**
     * The field shares the class name, but getMainPopup on a MainPopup returns this list, not
     * another MainPopup, so LaunchInfo2.getMainPopup().getMainPopup() reaches the items.
     */
    ArrayList<MainPopupItem> mainPopup;
    ArrayList<MemberPopupItem> memberPopup;
    /**
     * Holds EmorningPopup entries, unlike morningServicePopup, which holds MainPopupItem, so the
     * two morning slots cannot be swapped.
     */
    ArrayList<EmorningPopup> morningNoticePopup;
    ArrayList<MainPopupItem> morningServicePopup;
    MainPopupItem pushPopup;
    ArrayList<ServicePopup> servicePopup;
    ArrayList<MainPopupItem> tripServicePopup;
    MainPopupItem vvipPopup;

    public ChannelPopupItem getChnlPopup() {
        return this.chnlPopup;
    }

    public ArrayList<EmergencyNoticePopup> getEmergencyNoticePopup() {
        return this.emergencyNoticePopup;
    }

    public ArrayList<MainPopupItem> getMainPopup() {
        return this.mainPopup;
    }

    public ArrayList<MemberPopupItem> getMemberPopup() {
        return this.memberPopup;
    }

    public ArrayList<EmorningPopup> getMorningNoticePopup() {
        return this.morningNoticePopup;
    }

    public ArrayList<MainPopupItem> getMorningServicePopup() {
        return this.morningServicePopup;
    }

    public MainPopupItem getPushPopup() {
        return this.pushPopup;
    }

    public ArrayList<ServicePopup> getServicePopup() {
        return this.servicePopup;
    }

    public ArrayList<MainPopupItem> getTripServicePopup() {
        return this.tripServicePopup;
    }

    public MainPopupItem getVvipPopup() {
        return this.vvipPopup;
    }

    public void setChnlPopup(ChannelPopupItem chnlPopup) {
        this.chnlPopup = chnlPopup;
    }

    public void setEmergencyNoticePopup(ArrayList<EmergencyNoticePopup> emergencyNoticePopup) {
        this.emergencyNoticePopup = emergencyNoticePopup;
    }

    public void setMainPopup(ArrayList<MainPopupItem> mainPopup) {
        this.mainPopup = mainPopup;
    }

    public void setMemberPopup(ArrayList<MemberPopupItem> memberPopup) {
        this.memberPopup = memberPopup;
    }

    public void setMorningNoticePopup(ArrayList<EmorningPopup> morningNoticePopup) {
        this.morningNoticePopup = morningNoticePopup;
    }

    public void setMorningServicePopup(ArrayList<MainPopupItem> morningServicePopup) {
        this.morningServicePopup = morningServicePopup;
    }

    public void setPushPopup(MainPopupItem pushPopup) {
        this.pushPopup = pushPopup;
    }

    public void setServicePopup(ArrayList<ServicePopup> servicePopup) {
        this.servicePopup = servicePopup;
    }

    public void setTripServicePopup(ArrayList<MainPopupItem> tripServicePopup) {
        this.tripServicePopup = tripServicePopup;
    }

    public void setVvipPopup(MainPopupItem vvipPopup) {
        this.vvipPopup = vvipPopup;
    }
}
