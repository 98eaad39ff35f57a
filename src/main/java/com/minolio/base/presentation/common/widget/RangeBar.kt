package com.minolio.base.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.DimenUtils
import unnamed.Styleable
import unnamed.Thumb

/**
 * Slider with two thumbs over tickCount + 2 index positions (0..tickCount + 1); leftThumb is kept
 * as the thumb with the smaller x.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    // The tick bar drawn under the thumbs.
    private var tickBar: TickBar? = null

    // Listener and labels that get drawn if present.
    private var listener: RangeBarChangeListener? = null
    private val labels = ArrayList<TickLabel>()

    // Horizontal inset of the tick bar, half the thumb width.
    private val padding: Float

    // Indices of the left and right thumbs.
    var leftIndex: Int = 0
    var rightIndex: Int = 0

    // Initialized from defaults and attributes.
    private var barHeight: Float
    private var tickCount: Int = 4
    private val thumbSize: Float
    private var barColor: Int = 0
    private var connectingColor: Int = 0

    private var trackWidth: Float = 0.toFloat()
    private var firstSetTickCount: Boolean = false

    // For initializing with height.
    private val defaultHeight: Int

    // The thumbs that the user uses to set indeces.
    private var leftThumb: Thumb
    private var rightThumb: Thumb

    init {
        barHeight = DimenUtils.dpToPx(context, 4f)
        barColor = Color.parseColor("#e5e5e5")
        connectingColor = Color.BLACK
        thumbSize = DimenUtils.dpToPx(context, 26f)
        firstSetTickCount = true
        defaultHeight = DimenUtils.dpToPx(context, 65)
        leftThumb = Thumb(context, thumbSize, connectingColor)
        rightThumb = Thumb(context, thumbSize, connectingColor)
        rightIndex = tickCount + 1

        // Checks for any defined attributes, else the default values are used.
        var array = context.obtainStyledAttributes(attrs, Styleable.RangeBar, 0, 0)
        try {
            val tickCountIndex = array.getInteger(Styleable.RangeBar_tickCount, 4)
            // Values below 2 are ignored and the default 4 stays. rightIndex tickCount + 1 is the
            // last position.
            if (tickCountIndex > 1) {
                tickCount = tickCountIndex
                rightIndex = tickCount + 1
                listener?.onIndexChangeListener(this, leftIndex, rightIndex)
            }
        } finally {
            array.recycle()
        }

        padding = leftThumb.halfWidth
        // width is still 0 before layout; onSizeChanged recomputes trackWidth with the real width.
        trackWidth = width - 2 * padding
    }

    /**
     * Initializes the tick bar with coordinates and tick count.
     */
    fun initTickBar() {
        tickBar =
            TickBar(context, padding, thumbSize, trackWidth, tickCount, barHeight)
        invalidate()
    }

    /**
     * Initializes thumbs and places them at the current indices.
     */
    fun initThumbs() {
        // New Thumb objects, so any pressed state is dropped.
        leftThumb = Thumb(context, thumbSize, connectingColor)
        rightThumb = Thumb(context, thumbSize, connectingColor)
        // Index to x: with tickCount 4, trackWidth 500 and padding 10, index 2 gives 2 / 5 * 500 +
        // 10 = 210. toFloat avoids integer division, which would give 0.
        leftThumb.thumbX = leftIndex.toFloat() / (tickCount + 1) * trackWidth + padding
        rightThumb.thumbX = rightIndex.toFloat() / (tickCount + 1) * trackWidth + padding
        invalidate()
    }

    /**
     * @param left  the left thumb index
     * @param right the right thumb index
     * @return True if either index is out of bounds, false otherwise
     */
    private fun isIndexOutOfRange(left: Int, right: Int): Boolean {
        // Valid indices run from 0 to tickCount + 1 inclusive.
        return left < 0 || left > tickCount + 1 || right < 0 || right > tickCount + 1
    }

    /**
     * Presses the thumb whose target zone contains the x and y coordinates.
     *
     * @param x x coordinate of the motion event
     * @param y y coordinate of the motion event
     */
    private fun pressThumbAt(x: Float, y: Float) {
        // The left thumb is checked first, so where both target zones overlap it gets the press.
        if (!leftThumb.isPressed && leftThumb.isInTargetZone(x, y)) {
            pressThumb(leftThumb)
        } else if (!leftThumb.isPressed && rightThumb.isInTargetZone(x, y)) {
            pressThumb(rightThumb)
        }
    }

    /**
     * Moves (or keeps) the designated thumb to the given x coordinate.
     *
     * @param thumb The designated thumb.
     * @param x     The x coordinate of the user touch return.
     * @param leftThumbXPos  The left thumb's x coordinates in graph.
     * @param rightThumbXPos  The right thumb's x coordinates in graph.
     */
    private fun moveThumb(
        thumb: Thumb,
        x: Float,
        leftThumbXPos: Float?,
        rightThumbXPos: Float?
    ) {
        var notReachedLeftThumb = true
        var notReachedRightThumb = true
        if (leftThumbXPos != null && leftThumbXPos >= x) {
            notReachedLeftThumb = false
        }
        if (rightThumbXPos != null && rightThumbXPos <= x) {
            notReachedRightThumb = false
        }
        // Equal x counts as reaching the other thumb, so a drag never puts both thumbs on the same
        // x or past the ends of the tick bar.
        if (x < tickBar!!.leftX || x > tickBar!!.rightX || !notReachedLeftThumb || !notReachedRightThumb) {
            // Do nothing if the thumb would be out of, or jump over,
            // the bounds set by the tick
            return
        }

        thumb.thumbX = x;
        invalidate()
    }

    /**
     * Decides what to do when the user's finger moves while touching the
     * RangeBar.
     *
     * @param x x coordinate of the touch event
     */
    private fun dragThumb(x: Float) {
        if (leftThumb.isPressed) {
            moveThumb(leftThumb, x, null, rightThumb.thumbX)
        } else if (rightThumb.isPressed) {
            moveThumb(rightThumb, x, leftThumb.thumbX, null)
        }

        // Swap the thumbs if they have crossed.
        if (leftThumb.thumbX > rightThumb.thumbX) {
            val temp = leftThumb
            leftThumb = rightThumb
            rightThumb = temp
        }
    }

    /**
     * Decides what to do when the user lifts their finger from the
     * RangeBar.
     *
     * @param x x coordinate of the return event
     */
    private fun releaseThumb(x: Float) {
        if (leftThumb.isPressed) {
            snapThumb(leftThumb, null, rightThumb.thumbX)
        } else if (rightThumb.isPressed) {
            snapThumb(rightThumb, leftThumb.thumbX, null)
        } else {
            // Tap without a pressed thumb: the nearer thumb jumps to x and snaps. On a tie the
            // right thumb moves.
            val leftThumbXDistance = Math.abs(leftThumb.thumbX - x)
            val rightThumbXDistance = Math.abs(rightThumb.thumbX - x)
            if (leftThumbXDistance < rightThumbXDistance) {
                leftThumb.thumbX = x
                snapThumb(leftThumb, null, rightThumb.thumbX)
            } else {
                rightThumb.thumbX = x
                snapThumb(rightThumb, leftThumb.thumbX, null)
            }
        }

        // Indices are re-derived from the snapped positions, replacing any change made to them in
        // snapThumb.
        val _leftIndex = tickBar!!.getNearestTickIndex(leftThumb)
        val _rightIndex = tickBar!!.getNearestTickIndex(rightThumb)
        if (_leftIndex != leftIndex || _rightIndex != rightIndex) {
            leftIndex = _leftIndex
            rightIndex = _rightIndex
        }

        // Called on every release, even when the indices did not change.
        listener?.onIndexChangeListener(this, leftIndex, rightIndex)
    }

    /**
     * Set thumb to be pressed.
     *
     * @param thumb The particular thumb to press.
     */
    private fun pressThumb(thumb: Thumb?) {
        if (firstSetTickCount) {
            firstSetTickCount = false
        }

        thumb?.press()
        invalidate()
    }

    /**
     * Snaps the provided thumb to the x coordinate of the nearest
     * tick mark.
     *
     * @param thumb the thumb to snap
     * @param leftThumbXPos the left thumb's x coordinates in graph
     * @param rightThumbXPos the right thumb's x coordinates in graph
     */
    private fun snapThumb(
        thumb: Thumb,
        leftThumbXPos: Float?,
        rightThumbXPos: Float?
    ) {
        // If the nearest tick is the other thumb's, step one tick away so both thumbs never share
        // a tick.
        var thumbX = tickBar!!.getNearestTickCoordinate(thumb)

        // If the nearest tick is taken by the other thumb, move one tick away from it.
        if (leftThumbXPos != null) {
            if (thumbX == leftThumbXPos) {
                thumbX += tickBar!!.tickDistance;
            }
            rightIndex++
        }
        if (rightThumbXPos != null) {
            if (thumbX == rightThumbXPos) {
                thumbX -= tickBar!!.tickDistance
            }
            leftIndex--
        }

        // Set the thumbs nearest to the indices.
        thumb.thumbX = thumbX
        thumb.release()
        invalidate()
    }

    private fun setTickCount(tickCount: Int) {
        if (tickCount <= 1) {
            throw IllegalArgumentException("tickCount less than 2; invalid tickCount.")
        }
        this.tickCount = tickCount

        // Resets the indices when they fall out of range of the new tick count.
        if (isIndexOutOfRange(leftIndex, rightIndex)) {
            leftIndex = 0
            rightIndex = this.tickCount + 1

            listener?.onIndexChangeListener(this, leftIndex, rightIndex)
        }

        // Tick bar first, then thumbs, both built from the new tickCount.
        initTickBar()
        initThumbs()
    }

    /**
     * Set the thumb indices, validating them and notifying the listener.
     *
     * @param leftThumbIndex  Integer specifying the index of the pin on the left.
     * @param rightThumbIndex Integer specifying the index of the pin on the right.
     */
    fun setIndices(leftThumbIndex: Int, rightThumbIndex: Int) {
        if (isIndexOutOfRange(leftThumbIndex, rightThumbIndex)) {
            throw IllegalArgumentException(
                "A thumb index is out of bounds. Check that it is between 0 and "
                        + "mTickCount - 1")
        }

        if (firstSetTickCount) {
            firstSetTickCount = false
        }

        leftIndex = leftThumbIndex
        rightIndex = rightThumbIndex

        initThumbs()
        listener?.onIndexChangeListener(this, leftIndex, rightIndex)
        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        tickBar?.drawBar(canvas, barColor)
        tickBar?.drawConnectingBar(canvas, connectingColor, leftThumb, rightThumb)


        // Draw order puts the bar, then the connecting line and labels, and the thumbs last, on
        // top.
        if (labels.size > 0) {
            tickBar?.drawText(canvas, labels)
        }

        leftThumb.drawThumb(canvas)
        rightThumb.drawThumb(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always defaultHeight (65dp), whatever the height spec.
        setMeasuredDimension(widthMeasureSpec, defaultHeight)
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback
     * when certain criteria are met.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> pressThumbAt(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    dragThumb(event.x)
                    // Stops a scrolling parent from taking over the gesture while dragging; lifted
                    // again on up and cancel.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    releaseThumb(event.x)
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    releaseThumb(event.x)
                }
                else -> {
                    // Other actions are not consumed.
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state as Bundle?
            tickCount = bundle!!.getInt("TICK_COUNT")
            leftIndex = bundle.getInt("LEFT_INDEX")
            rightIndex = bundle.getInt("RIGHT_INDEX")
            firstSetTickCount = bundle.getBoolean("FIRST_SET_TICK_COUNT")

            // setIndices re-validates against the restored tickCount, throws if out of range,
            // rebuilds the thumbs and notifies the listener.
            setIndices(leftIndex, rightIndex)
            val mState = bundle.getParcelable<Parcelable>("instanceState")
            super.onRestoreInstanceState(mState)
            return
        }

        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The View's own state is nested under "instanceState" and handed back to super on
        // restore.
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("TICK_COUNT", tickCount)
        bundle.putInt("LEFT_INDEX", leftIndex)
        bundle.putInt("RIGHT_INDEX", rightIndex)
        bundle.putBoolean("FIRST_SET_TICK_COUNT", firstSetTickCount)
        return bundle
    }

    /**
     * Rebuilds the thumbs and the tick bar for the new width.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)

        // Thumb positions depend on trackWidth, so thumbs and tick bar are rebuilt for each size.
        // The listener hears only if snapping changed an index.
        leftThumb = Thumb(context, thumbSize, connectingColor)
        rightThumb = Thumb(context, thumbSize, connectingColor)
        trackWidth = newWidth - 2 * padding
        tickBar =
            TickBar(context, padding, thumbSize, trackWidth, tickCount, barHeight)

        leftThumb.thumbX = leftIndex.toFloat() / (tickCount + 1) * trackWidth + padding
        rightThumb.thumbX = rightIndex.toFloat() / (tickCount + 1) * trackWidth + padding
        val _leftIndex = tickBar!!.getNearestTickIndex(leftThumb)
        val _rightIndex = tickBar!!.getNearestTickIndex(rightThumb)
        if (_leftIndex != leftIndex || _rightIndex != rightIndex) {
            leftIndex = _leftIndex
            rightIndex = _rightIndex
            listener?.onIndexChangeListener(this, leftIndex, rightIndex)
        }
    }

    /**
     * Set the color of the connecting line between the two thumbs.
     *
     * @param barColor The color of the line connecting the two thumbs.
     */
    fun setBarColor(barColor: Int) {
        // Sets connectingColor; barColor stays. Existing thumbs keep their old color until
        // initThumbs or onSizeChanged recreates them.
        this.connectingColor = barColor
        initTickBar()
    }

    /**
     * Sets the callback that returns the the indices of the pins.
     *
     * @param listener RangeBarChangeListener
     */
    fun setOnRangeBarChangeListener(listener: RangeBarChangeListener?) {
        this.listener = listener
    }

    /**
     * Sets the labels and the initial indices of the bar.
     *
     * @param stringArray  It's display at bottom of bar
     * @param left first time index value.
     * @param right last time index value.
     */
    fun setData(stringArray: ArrayList<out TickLabel>, left: Int, right: Int) {
        leftIndex = left
        rightIndex = right

        if (stringArray.size > 2) {
            labels.clear()
            labels.addAll(stringArray)
            // n labels give tickCount n - 2 and indices 0..n - 1, one label per position; 7 labels
            // give tickCount 5. The indices set above are checked and placed by setTickCount.
            this.setTickCount(labels.size - 2)
        }
    }

    companion object

    /**
     * A callback that notifies clients when the RangeBar's indices have changed.
     */
    interface RangeBarChangeListener {
        fun onIndexChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int)
    }

    interface TickLabel {
        val dispTxt: String?
    }
}
