/*
 * One set inside a corner: an id, a name and a description plus the CornerDataListI items in it.
 * The list getter and setter share the same reference rather than copying it.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

	public class CornrSet {
		String cornrSetId;				// 코너세트 ID
		String cornrSetNm;				// 코너세트명
		String cornrSetDesc;			// 코너세트 설명
		ArrayList<CornerDataListI> cornrDataList; // 코너 데이터 리스트

		public ArrayList<CornerDataListI> getCornrDataList() {
			return cornrDataList;
		}

		public String getCornrSetDesc() {
			return cornrSetDesc;
		}

		public String getCornrSetId() {
			return cornrSetId;
		}

		public String getCornrSetNm() {
			return cornrSetNm;
		}

		public void setCornrDataList(ArrayList<CornerDataListI> cornrDataList) {
			this.cornrDataList = cornrDataList;
		}

		public void setCornrSetDesc(String cornrSetDesc) {
			this.cornrSetDesc = cornrSetDesc;
		}

		public void setCornrSetId(String cornrSetId) {
			this.cornrSetId = cornrSetId;
		}

		public void setCornrSetNm(String cornrSetNm) {
			this.cornrSetNm = cornrSetNm;
		}
	}
