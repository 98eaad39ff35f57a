/*
 * Outer wrapper whose only field, resultList, holds the WidgetMenuResultList with all widget menu
 * sections.
 */
package com.minolio.base.data.entity.widget;

public class SsgWidgetMenu {
    WidgetMenuResultList resultList;

    public WidgetMenuResultList getResultList() {
        return resultList;
    }

    public void setResultList(WidgetMenuResultList resultList) {
        this.resultList = resultList;
    }
}
