/*
 * Every property defaults to null, so callers must check the list and each code's values.
 */
package com.minolio.base.data.entity.common.magazine

/** The life magazine's categories: each content group code with its name. */
class MagazineCategoryDiData(val codeList: ArrayList<Code>? = null) {
    class Code(val shpgMgzContentGrpCd: String? = null, val codeNm: String? = null)
}
