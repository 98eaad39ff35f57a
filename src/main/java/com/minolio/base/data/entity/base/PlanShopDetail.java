/*
 * Read-only detail for a plan shop: a list of theme item lists, a list of themes, and strings for
 * the centre theme and view type.
 */
package com.minolio.base.data.entity.base;

import com.minolio.base.data.entity.Theme;
import com.minolio.base.data.entity.common.planshopdetail.PlanShopThemeItemList;

import java.util.ArrayList;

public class PlanShopDetail {
	ArrayList<PlanShopThemeItemList> themeItemList;
	ArrayList<Theme> themeList;
	/**
	 * These two fields are private, unlike the package-private rest, so same-package code cannot
	 * set them directly.
	 */
	private String isCenterPlanShop;
	private String centerThemeId;
	String viewType;

	public String getCenterThemeId() {
		return centerThemeId;
	}

	public String getIsCenterPlanShop() {
		return isCenterPlanShop;
	}

	public ArrayList<PlanShopThemeItemList> getThemeItemList() {
		return themeItemList;
	}

	public ArrayList<Theme> getThemeList() {
		return themeList;
	}

	public String getViewType() {
		return viewType;
	}
}
