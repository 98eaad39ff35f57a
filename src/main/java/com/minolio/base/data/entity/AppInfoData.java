/*
 * Captures device, app, network, site and navigation details as strings when an instance is built,
 * and the getters return them unchanged. Each field is filled by its initializer during
 * construction, so the values describe the moment of creation, not the moment a getter is read.
 * There are no setters, so build a new instance to get fresh values.
 */
package com.minolio.base.data.entity;

import android.os.Build;

import com.minolio.base.SsgApplication;

import unnamed.DisplayMallHolder;
import unnamed.AppNoProvider;
import unnamed.NavigationHelper;
import unnamed.NetworkUtil;
import unnamed.AppInfo;

public class AppInfoData {
    private String os = "Android";
    private String osVersion = Build.VERSION.RELEASE;
    private String appNo = AppNoProvider.getInstance().getAppNo();
    private String appVersion = AppInfo.getVersionName();
    private String buildVersion = String.valueOf(AppInfo.getVersionCode());
    private String networkType = NetworkUtil.getNetworkType(SsgApplication.getContext());
    private String agency = AppInfo.getNetworkOperatorName();
    private String deviceModel = Build.MODEL;
    private String siteNo = DisplayMallHolder.getTopDisplayMall().getSiteNo();
    /**
     * A stack count of 0 is reported as 1, so the value is never "0". For example, counts 0 and 1
     * both give "1", while 3 gives "3". getStackCount is read twice, once for the test and once
     * for the value.
     */
    private String stackCount = String.valueOf(NavigationHelper.getStackCount() == 0? 1 : NavigationHelper.getStackCount());
    private String screenName = NavigationHelper.getTopStackList();


    public AppInfoData() {

    }

    public String getAgency() {
        return agency;
    }

    public String getAppNo() {
        return appNo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getStackCount() {
        return stackCount;
    }
}
