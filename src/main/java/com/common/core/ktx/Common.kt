package com.common.core.ktx

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** dp to px (rounded), with the device density. Java: CommonKt.getDp(500). */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Draws the view into a new bitmap of its size. A view not laid out yet is measured and laid out
 * at its wanted size first; null when it still has no size.
 */
fun View.dumpViewDrawingCache(): Bitmap? {
    var w = width
    var h = height
    if (w <= 0 || h <= 0) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        w = measuredWidth
        h = measuredHeight
        if (w <= 0 || h <= 0) return null
        layout(0, 0, w, h)
    }
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
