/*
 * Serializable wrapper around one list of EmergencyNoticePopup entries, which its getter returns
 * as the stored reference.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginTargetPopup implements Serializable {
    ArrayList<EmergencyNoticePopup> targetPopupList;

    public ArrayList<EmergencyNoticePopup> getTargetPopupList() {
        return this.targetPopupList;
    }
}
