/*
 * Works out the positions of a range bar's track and draws the track, the part between the thumbs
 * and one label per position. Both bars share one Paint, and each draw call sets its colour first,
 * so the calls may come in any order.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import unnamed.DimenUtils
import unnamed.Thumb

/**
 * The track of a RangeBar: tickCount + 2 positions from leftX to rightX on the line through the
 * thumbs' centres, with the labels drawn under them.
 */
class TickBar(
    context: Context,
    padding: Float,
    thumbSize: Float,
    private val trackWidth: Float,
    private val tickCount: Int,
    barHeight: Float
) {
    val leftX: Float = padding
    val rightX: Float = padding + trackWidth
    /**
     * With trackWidth 300 and tickCount 2 this is 100, giving positions at leftX, +100, +200 and
     * +300.
     */
    val tickDistance: Float = trackWidth / (tickCount + 1)
    /**
     * The line through the thumbs' centres, on which both bars are drawn.
     */
    private val y: Float = thumbSize / 2
    private val textY: Float = thumbSize + DimenUtils.dpToPx(context, 16f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = barHeight
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#888888")
        textSize = DimenUtils.dpToPx(context, 12f)
        textAlign = Paint.Align.CENTER
    }

    /** The x of a position, computed as RangeBar places its thumbs, so that equal positions compare equal. */
    private fun tickX(index: Int): Float = index.toFloat() / (tickCount + 1) * trackWidth + leftX

    fun getNearestTickIndex(thumb: Thumb): Int =
        Math.round((thumb.thumbX - leftX) / tickDistance).coerceIn(0, tickCount + 1)

    fun getNearestTickCoordinate(thumb: Thumb): Float = tickX(getNearestTickIndex(thumb))

    fun drawBar(canvas: Canvas, color: Int) {
        paint.color = color
        canvas.drawLine(leftX, y, rightX, y, paint)
    }

    fun drawConnectingBar(canvas: Canvas, color: Int, leftThumb: Thumb, rightThumb: Thumb) {
        paint.color = color
        // Spans the thumbs' current x values, not their snapped positions.
        canvas.drawLine(leftThumb.thumbX, y, rightThumb.thumbX, y, paint)
    }

    /** One label under each position, in order; labels past the last position are not drawn. */
    fun drawText(canvas: Canvas, labels: List<RangeBar.TickLabel>) {
        // With no labels the range 0..-1 is empty; a null text is drawn as an empty string.
        for (i in 0..minOf(tickCount + 1, labels.size - 1)) {
            canvas.drawText(labels[i].dispTxt ?: "", tickX(i), textY, textPaint)
        }
    }
}
