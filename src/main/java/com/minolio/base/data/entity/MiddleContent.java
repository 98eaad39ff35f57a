/*
 * Holds two MiddleContentItem values in fields suffixed _20 and _60. Each is null until set, and
 * the class itself never chooses between them.
 */
package com.minolio.base.data.entity;

public class MiddleContent
{
    MiddleContentItem cornrType_20;
    MiddleContentItem cornrType_60;

    public MiddleContentItem getCornrType_20() {
        return this.cornrType_20;
    }

    public MiddleContentItem getCornrType_60() {
        return this.cornrType_60;
    }

    public void setCornrType_20(MiddleContentItem cornrType_20) {
        this.cornrType_20 = cornrType_20;
    }

    public void setCornrType_60(MiddleContentItem cornrType_60) {
        this.cornrType_60 = cornrType_60;
    }
}
