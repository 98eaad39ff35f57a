/*
 * An EditText that shares vertical drags with a scrolling parent. While its own text can scroll,
 * it stops the parent from intercepting touches, and it hands the drag back once the user pushes
 * past its top or bottom edge. A GestureDetector fed from dispatchTouchEvent records the latest
 * scroll direction, which the move handling then reads. onTouchEvent claims the gesture as early
 * as ACTION_DOWN.
 */
package com.minolio.base.presentation.common.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.view.ContextThemeWrapper
import unnamed.StyleIds

/**
 * 부모 - 자식 관계의 스크롤 관리를 위한 커스텀 EditText
 *
 * 스크롤되는 EditText가 끝에 닿으면 부모의 스크롤 기능 활성화
 */
class NestedScrollSsgEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SsgEditText(ContextThemeWrapper(context, StyleIds.SsgEditText), attrs, defStyleAttr) {

    /**
     * 스크롤 감지를 위한 GestureDetector 정의
     */
    private var gestureDetector: GestureDetector

    /**
     * 스크롤 방향
     */
    @ScrollDirection
    private var scrollDirection: Int

    init {
        /**
         * 스크롤 방향 정보 초기화
         */
        scrollDirection = ScrollDirection.NONE

        /**
         * 스크롤 이벤트 감지 리스너
         */
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // distanceY is the previous Y minus the current Y, so a finger moving up 10 px gives
            // 10 and records BOTTOM.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceY가 양수이면 하단 스크롤, 음수이면 상단 스크롤
                scrollDirection = when {
                    distanceY > 0 -> ScrollDirection.BOTTOM
                    distanceY < 0 -> ScrollDirection.TOP
                    else -> ScrollDirection.NONE
                }

                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    /**
     * The detector sees each event first, so scrollDirection already reflects this move when the
     * MOVE branch checks it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        /**
         * 스크롤 이벤트 감지
         */
        gestureDetector.onTouchEvent(ev)

        // 사용자 터치 이벤트 감지
        when (ev.action and MotionEvent.ACTION_MASK) {
            // 스크롤 동작 발생
            MotionEvent.ACTION_MOVE -> {
                // canScrollVertically(1) tests for more content below and canScrollVertically(-1)
                // for more above. Text that fits its bounds fails both and takes the else branch.
                when {
                    // 스크롤 가능한 경우
                    (canScrollVertically(1) || canScrollVertically(-1)) -> {
                        // 스크롤 가능한 EditText내에서 부모의 스크롤 비활성화
                        parent.requestDisallowInterceptTouchEvent(true)
                        // For example, dragging upward on the last line records BOTTOM while
                        // canScrollVertically(1) is false, so the parent may intercept and scroll
                        // instead.
                        when {
                            // 스크롤 가능한 최하단에 위치한 경우
                            (scrollDirection == ScrollDirection.BOTTOM && !canScrollVertically(1)) -> {
                                // 부모의 스크롤 활성화
                                parent.requestDisallowInterceptTouchEvent(false)
                                // Reset so that a stale direction cannot trigger the release again
                                // on a later move.
                                scrollDirection = ScrollDirection.NONE
                            }
                            // 스크롤 가능한 최상단에 위치한 경우
                            (scrollDirection == ScrollDirection.TOP && !canScrollVertically(-1)) -> {
                                // 부모의 스크롤 활성화
                                parent.requestDisallowInterceptTouchEvent(false)
                                scrollDirection = ScrollDirection.NONE
                            }
                        }
                    }

                    // 스크롤이 불가능한 경우, 부모의 스크롤 활성화
                    else -> {
                        scrollDirection = ScrollDirection.NONE
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        // Events always continue to normal EditText handling; this override only changes the
        // parent's interception.
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            // 사용자가 스크린을 터치한 경우
            MotionEvent.ACTION_DOWN -> {
                // Claiming the touch on ACTION_DOWN keeps the parent from taking the first MOVE
                // before the dispatchTouchEvent logic runs.
                when {
                    // 스크롤 가능한 경우
                    (canScrollVertically(1) || canScrollVertically(-1)) -> {
                        // 스크롤 가능한 EditText내에서 부모의 스크롤 비활성화
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }

        return super.onTouchEvent(ev)
    }

    /**
     * 스크롤 방향 정보
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScrollDirection {
        /**
         * Plain Int values marked by the source-only ScrollDirection annotation; NONE means no
         * direction is recorded.
         */
        companion object {
            var TOP = 0
            var BOTTOM = 1
            var NONE = -1
        }
    }
}
