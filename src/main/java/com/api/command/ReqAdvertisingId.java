/*
 * Command whose background step returns AdvertisingIdUtil's result for the application context as
 * its String result.
 */
package com.api.command;

import com.minolio.base.SsgApplication;

import unnamed.AdvertisingIdUtil;

public class ReqAdvertisingId extends BaseCommRequest<String> {

    @Override
    public String doInBackground() {
        return AdvertisingIdUtil.getAdvertisingId(SsgApplication.getContext());
    }

}
