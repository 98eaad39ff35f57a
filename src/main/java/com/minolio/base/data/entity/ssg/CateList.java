/*
 * A class with no members, so an instance holds no data.
 */
package com.minolio.base.data.entity.ssg;

public class CateList {
}
