/*
 * Declares no fields or methods; only the type itself is defined.
 */
package com.minolio.base.data.entity.ssgtalk;

public class TalkBestProduct {
}
