// Stand-in for com.jetradarmobile.snowfall.SnowfallView (the library is not served): a view that
// draws white flakes falling down its height while it is shown.
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Random

/**
 * The attributes go only to View, and there are always 40 white dots; the library's view reads its
 * flake count, image and speeds from them.
 */
class SnowfallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val random = Random()
    /** Each flake: x and y as fractions of the view, radius in pixels. */
    private val flakes = Array(40) { floatArrayOf(random.nextFloat(), random.nextFloat(), 2f + random.nextFloat() * 4f) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (f in flakes) {
            canvas.drawCircle(f[0] * width, f[1] * height, f[2], paint)
            f[1] += f[2] / 400f
            if (f[1] > 1f) {
                f[1] = 0f
                f[0] = random.nextFloat()
            }
        }
        if (visibility == VISIBLE) postInvalidateOnAnimation()
    }
}
