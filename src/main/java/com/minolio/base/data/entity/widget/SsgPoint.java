/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.minolio.base.data.entity.widget;

public class SsgPoint {
}
