/*
 * Answers SsgApplication's key and build queries from string resources. Each getter reads one
 * resource on every call, and nothing is kept in fields. The Braze key picks its dev or live
 * resource by the caller's flag. The release test reads the debuggable bit from the installed
 * app's flags.
 */
package com.minolio.base;

import android.content.pm.ApplicationInfo;

/**
 * The program's Application. Keys come from the string resources; an empty resource means the
 * build holds no such key.
 */
public class MainApplication extends SsgApplication {

    @Override
    public String getSecurityAppKey() {
        return getString(R.string.security_app_key);
    }

    @Override
    public String getSecuritySecretKey() {
        return getString(R.string.security_secret_key);
    }

    @Override
    public String getSecurityHeaderKey() {
        return getString(R.string.security_header_key);
    }

    @Override
    public String getAdRmAppKey() {
        return getString(R.string.ad_rm_app_key);
    }

    @Override
    public String getAdRmSecKey() {
        return getString(R.string.ad_rm_sec_key);
    }

    @Override
    public String getCheckerAdRmAppKey() {
        return getString(R.string.checker_ad_rm_app_key);
    }

    @Override
    public String getBuildNo() {
        return getString(R.string.build_no);
    }

    @Override
    public String getSk1HeadKey() {
        return getString(R.string.sk1_head_key);
    }

    @Override
    public String getFpHeadKey() {
        return getString(R.string.fp_head_key);
    }

    @Override
    public String getYtHeadKey() {
        return getString(R.string.yt_head_key);
    }

    @Override
    public String getBrazeKey(boolean isBrazeServerDev) {
        // true reads braze_api_key_dev and false reads braze_api_key; the caller chooses which
        // server the key is for.
        return getString(isBrazeServerDev ? R.string.braze_api_key_dev : R.string.braze_api_key);
    }

    /** A build that is not debuggable is a release build. */
    @Override
    public boolean isReleaseBuild() {
        // The bit comes from the installed manifest's debuggable setting, so any build marked
        // debuggable counts as not a release here.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
