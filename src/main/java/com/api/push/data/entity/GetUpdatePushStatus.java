package com.api.push.data.entity;

import com.minolio.base.data.entity.common.GetFrontCommonData;

/** The reply of the push status update. */
public class GetUpdatePushStatus extends GetFrontCommonData<UpdatePushStatusDiData> {
}
