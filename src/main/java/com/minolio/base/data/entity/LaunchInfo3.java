/*
 * Wrapper whose only content is one Info3Info1, returned by getInfo1.
 */
package com.minolio.base.data.entity;

public class LaunchInfo3 {
    Info3Info1 info1;

    public Info3Info1 getInfo1() {
        return this.info1;
    }
}
