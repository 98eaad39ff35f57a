/*
 * Declares a type with no fields or methods of its own.
 */
package com.minolio.base.data.entity.like;

public class LikeResultData {
}
