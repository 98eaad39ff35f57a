/*
 * Carries an account's default settings on top of ContactData: app and device identity, login and
 * member identifiers, push and notification preferences, push token, channel values and the
 * terms-agreement time. Most fields have only a getter, so code outside this package can read them
 * but not change them. Only device name, PC id, push token, pushed, preview push, sign-up, status
 * description and terms time have setters here. Several status and suspension fields are
 * deprecated but are still stored and readable.
 */
package com.minolio.base.data.entity.ssgtalk;

public class AccountDefaultInfoData extends ContactData {
    /**
     * Fields are package-private, and most have no setter, so only code in this package or direct
     * field writes can fill them.
     */
    String appName;
    String deviceId;
    String deviceName;
    String csChannel;
    String loginId;
    String mbrId;
    String password;
    boolean searchByOther;
    boolean signUp;
    boolean secured;
    boolean pushed;
    boolean ssgTeamPushed;
    boolean previewPush;
    boolean vibration;
    boolean sound;
    boolean doNotDisturb;
    String pushStartDate;
    String pushEndDate;
    String pcId;
    String pushToken;
    String pushTokenType;
    String ssgTeamChannel;
    String termsAgreeTime;

    /**
     * Deprecation only warns callers; these values are still stored and returned by their
     * accessors.
     */
    @Deprecated
    String suspendReasonDetail;
    @Deprecated
    String suspendReasonDesc;
    @Deprecated
    String reasonAuthor;
    @Deprecated
    String statusDesc;

    public AccountDefaultInfoData() {
    }

    /**
     * Widens clone to public so a caller can copy an account record; the copy is whatever the
     * superclass clone produces, and CloneNotSupportedException propagates if that clone throws
     * it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Boolean settings use get-prefixed getters, except previewPush and signUp, which use
     * is-prefixed ones.
     */
    public boolean getDoNotDisturb() {
        return doNotDisturb;
    }

    public String getPcId() {
        return pcId;
    }

    public String getPushEndDate() {
        return pushEndDate;
    }

    public String getPushStartDate() {
        return pushStartDate;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean getPushed() {
        return pushed;
    }

    @Deprecated
    public String getReasonAuthor() {
        return reasonAuthor;
    }

    public boolean getSearchByOther() {
        return searchByOther;
    }

    public boolean getSecured() {
        return secured;
    }

    public boolean getSound() {
        return sound;
    }

    public boolean getSsgTeamPushed() {
        return ssgTeamPushed;
    }

    @Deprecated
    public String getStatusDesc() {
        return statusDesc;
    }

    @Deprecated
    public String getSuspendReasonDesc() {
        return suspendReasonDesc;
    }

    @Deprecated
    public String getSuspendReasonDetail() {
        return suspendReasonDetail;
    }

    public String getTermsAgreeTime() {
        return termsAgreeTime;
    }

    public boolean getVibration() {
        return vibration;
    }

    /**
     * Returns a boxed Boolean that is true only for a non-null, non-empty string: null gives
     * false, "" gives false, and " " gives true because whitespace is not trimmed.
     */
    public Boolean isExistTermsAgreeTime() {
        if (termsAgreeTime != null && !termsAgreeTime.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPreviewPush() {
        return previewPush;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public void setPreviewPush(boolean previewPush) {
        this.previewPush = previewPush;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    @Deprecated
    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTermsAgreeTime(String termsAgreeTime) {
        this.termsAgreeTime = termsAgreeTime;
    }
}
