/*
 * A list of broadcast records whose text fields have getters but no setters, so nothing here
 * changes them after parsing.
 */
package com.minolio.base.data.entity;

import java.util.List;

/** The broadcasts of the multi live-commerce layer. */
public class LiveCommerceMultiDataList {
    /**
     * Null when the reply has no list; the getter hands out this same list, so a caller's changes
     * to it show here.
     */
    List<LiveInfo> liveInfoList;

    public List<LiveInfo> getLiveInfoList() {
        return liveInfoList;
    }

    /** One broadcast: its titles, image and live page. */
    public static class LiveInfo {
        /**
         * Every field may be null, so callers check each one before showing it.
         */
        String scomBrocOrgaId;
        String brocTitleNm;
        String subtitlNm1;
        String subtitlNm2;
        String repImgUrl;
        String livePageLinkUrl;

        public String getScomBrocOrgaId() {
            return scomBrocOrgaId;
        }

        public String getBrocTitleNm() {
            return brocTitleNm;
        }

        public String getSubtitlNm1() {
            return subtitlNm1;
        }

        public String getSubtitlNm2() {
            return subtitlNm2;
        }

        public String getRepImgUrl() {
            return repImgUrl;
        }

        public String getLivePageLinkUrl() {
            return livePageLinkUrl;
        }
    }
}
