/*
 * Two value and title pairs held as text; value1 alone has a setter, so code can replace it after
 * parsing while the other three keep their parsed values.
 */
package com.minolio.base.data.entity.specialstore;

/** One option of a store's page: its values and their titles (e.g. value1 "Y", title1 "1차 카테고리"). */
public class OptionValue {
    String value1;
    String value2;
    String title1;
    String title2;

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }
}
