/*
 * A display corner described by ids, names, type codes and title exposure settings. Its content is
 * a list of CornrSet entries, each holding CornerDataListI items, plus a separate tmpDataList of
 * CornerDataListI. All values, including the title image width and height, are kept as strings and
 * returned as stored, and lists are handed out by reference.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

	public class CornrList {
		String cornrId;					// 코너 ID
		String cornrNm;					// 코너명
		String cornrCmptTypeCd;			// 코너 구성유형코드
		String cornrCmptTypeDtlCd;		// 코너 구성유형 상세코드
		String cornrPstVal;				// 코너 노출값
		String cornrTitleExpsrTypeCd;	// 코너명 노출유형코드
		String cornrTitleExpsrImgFileNm;	// 코너명 노출 이미지 명
		/**
		 * Width and height are strings, so any numeric use needs parsing by the caller. These two
		 * are the only private fields here; the rest are package-private and reachable from other
		 * classes in this package.
		 */
		private String cornrTitleExpsrImgSizeWidth;	// 코너명 노출 이미지 사이즈 너비
		private String cornrTitleExpsrImgSizeHeight;	// 코너명 노출 이미지 사이즈 높이
		String cornrTitleExpsrTextNm;	// 코너명 노출 문구
		String cornrDispExpsrCont;		// 코너전시노출 내용
		/**
		 * Nesting runs CornrList to CornrSet to CornerDataListI; this field and tmpDataList are
		 * null until set.
		 */
		ArrayList<CornrSet> cornrSet;			// 코너 세트 배열

		/**
		 * Holds CornerDataListI items directly, without the CornrSet level in between.
		 */
		ArrayList<CornerDataListI> tmpDataList; // 프레임워크 용 가데이터



		public String getCornrCmptTypeCd() {
			return cornrCmptTypeCd;
		}

		public String getCornrCmptTypeDtlCd() {
			return cornrCmptTypeDtlCd;
		}

		public String getCornrDispExpsrCont() {
			return cornrDispExpsrCont;
		}

		public String getCornrId() {
			return cornrId;
		}

		public String getCornrNm() {
			return cornrNm;
		}

		public String getCornrPstVal() {
			return cornrPstVal;
		}

		/**
		 * Returns the stored list itself, so changes made by the caller are seen by this object.
		 */
		public ArrayList<CornrSet> getCornrSet() {
			return cornrSet;
		}

		public String getCornrTitleExpsrImgFileNm() {
			return cornrTitleExpsrImgFileNm;
		}

		public String getCornrTitleExpsrImgSizeHeight() {
			return cornrTitleExpsrImgSizeHeight;
		}

		public String getCornrTitleExpsrImgSizeWidth() {
			return cornrTitleExpsrImgSizeWidth;
		}

		public String getCornrTitleExpsrTextNm() {
			return cornrTitleExpsrTextNm;
		}

		public String getCornrTitleExpsrTypeCd() {
			return cornrTitleExpsrTypeCd;
		}

		public ArrayList<CornerDataListI> getTmpDataList() {
			return tmpDataList;
		}

		public void setCornrCmptTypeCd(String cornrCmptTypeCd) {
			this.cornrCmptTypeCd = cornrCmptTypeCd;
		}

		public void setCornrCmptTypeDtlCd(String cornrCmptTypeDtlCd) {
			this.cornrCmptTypeDtlCd = cornrCmptTypeDtlCd;
		}

		public void setCornrDispExpsrCont(String cornrDispExpsrCont) {
			this.cornrDispExpsrCont = cornrDispExpsrCont;
		}

		public void setCornrId(String cornrId) {
			this.cornrId = cornrId;
		}

		public void setCornrNm(String cornrNm) {
			this.cornrNm = cornrNm;
		}

		public void setCornrPstVal(String cornrPstVal) {
			this.cornrPstVal = cornrPstVal;
		}

		public void setCornrSet(ArrayList<CornrSet> cornrSet) {
			this.cornrSet = cornrSet;
		}

		public void setCornrTitleExpsrImgFileNm(String cornrTitleExpsrImgFileNm) {
			this.cornrTitleExpsrImgFileNm = cornrTitleExpsrImgFileNm;
		}

		public void setCornrTitleExpsrImgSizeHeight(String cornrTitleExpsrImgSizeHeight) {
			this.cornrTitleExpsrImgSizeHeight = cornrTitleExpsrImgSizeHeight;
		}

		public void setCornrTitleExpsrImgSizeWidth(String cornrTitleExpsrImgSizeWidth) {
			this.cornrTitleExpsrImgSizeWidth = cornrTitleExpsrImgSizeWidth;
		}

		public void setCornrTitleExpsrTextNm(String cornrTitleExpsrTextNm) {
			this.cornrTitleExpsrTextNm = cornrTitleExpsrTextNm;
		}

		public void setCornrTitleExpsrTypeCd(String cornrTitleExpsrTypeCd) {
			this.cornrTitleExpsrTypeCd = cornrTitleExpsrTypeCd;
		}

		public void setTmpDataList(ArrayList<CornerDataListI> tmpDataList) {
			this.tmpDataList = tmpDataList;
		}


	}
