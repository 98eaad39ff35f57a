/*
 * Pairs a review with its screen for one list row.
 */
package unnamed

import com.minolio.base.data.entity.ssgbaby.SsgBabyReviewUnit

/** A review row of a list: the review and the screen it is shown on. */
class ReviewUnitData(val review: SsgBabyReviewUnit, val bridgeCallback: PresenterContext?)

/**
 * A plain factory, the same as calling the constructor.
 */
fun getReviewUnitData(unit: SsgBabyReviewUnit, bridgeCallback: PresenterContext?) = ReviewUnitData(unit, bridgeCallback)
