/*
 * Draws the border_line drawable beneath each visible RecyclerView child, spanning the parent's
 * width inside its padding. The drawable is loaded once at construction and reused for every child
 * on each draw pass.
 */
package pelviren.granth.audios.billing.angdb

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import pelviren.granth.audios.R

class BorderItemDecoration(context: Context) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable?
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Each line starts just below the child's bottom margin and is as tall as the drawable's
        // intrinsic height. If the drawable is null, the height is 0 and the safe calls skip
        // drawing.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }

    init {
        divider = context.getDrawable(R.drawable.border_line)
    }
}
