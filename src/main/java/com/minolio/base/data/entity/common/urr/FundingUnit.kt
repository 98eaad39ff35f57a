/*
 * Holds one funding's progress figures as nullable text, so callers must parse the rates, the
 * D-day and the goal values themselves. statCd is matched against the FundingState string
 * constants.
 */
package com.minolio.base.data.entity.common.urr

data class FundingUnit(
    val achiveRate: String? = null,
    val dday: String? = null, // D-Day
    val goalType: String? = null,
    val statCd: String? = null, // 20 : 진행중 30: 발송대기 40 : 발송완료
    val dayProgRate: String? = null,
    val bdg : String? = null,
    val goalUnit: String? = null,
    val goalVal: String? = null
){
    /**
     * SOURCE retention drops this annotation at compile time, so only its companion constants
     * reach runtime, where they are compared with statCd as strings.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FundingState {
        companion object {
            const val IN_PRODUCTION : String = "20"
            const val START_OF_SHIPMENT : String = "30"
            const val SHIPPING : String = "40"
        }
    }
}
