/*
 * Draws a horizontal row of page dots, one showing the selected drawable and the rest the normal
 * one. Drawables come from XML attributes, with bundled shapes as defaults; setIndicatorCount
 * appends dots and highlights the first, and select moves the highlight by resetting the dot at
 * the stored index before storing the new one.
 */
package com.vellatro.xqnft.invitation.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.core.basic.BasicApp
import com.fenbelor.painting.R

class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the bundled shapes are only loaded when the layout leaves an attribute unset.
     */
    private val mDefaultSelectDrawable: Drawable by lazy {
        resources.getDrawable(R.drawable.shape_share_hot_banner_indicator_selected)
    }

    private val mDefaultNormalDrawable: Drawable by lazy {
        resources.getDrawable(R.drawable.shape_share_hot_banner_indicator_normal)
    }

    /**
     * Index of the highlighted dot; it starts at 0 even before any dots exist.
     */
    private var mCurrentSelected = 0

    private lateinit var mSelectedDrawable: Drawable

    private lateinit var mNormalDrawable: Drawable


    /**
     * In the layout editor three sample dots are added for preview.
     */
    init {
        this.initConfig(context, attrs)
        if (this.isInEditMode) {
            setIndicatorCount(3)
        }
    }

    private fun initConfig(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        isEnabled = false

        // Values set in XML override the bundled defaults; the TypedArray is recycled once both
        // are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator)
        mNormalDrawable = typedArray.getDrawable(R.styleable.BannerIndicator_indicatorNormal) ?: mDefaultNormalDrawable
        mSelectedDrawable = typedArray.getDrawable(R.styleable.BannerIndicator_indicatorSelected) ?: mDefaultSelectDrawable
        typedArray.recycle()
    }

    /**
     * 设置indicator数量
     */
    fun setIndicatorCount(indicatorCount: Int, marginDp: Int = 4) {
        // New dots are added after any existing children rather than replacing them.
        if (indicatorCount > 0) {
            for (i in 0 until indicatorCount) {
                addView(createIndicator(context, marginDp))
            }
            select(0)
        }
    }

    private fun createIndicator(context: Context, marginDp: Int): ImageView {
        val indicator = ImageView(context)
        indicator.setImageDrawable(mNormalDrawable)
        // Slot width is the dot's own width plus the margin converted from dp to px and rounded,
        // e.g. a 10px dot with 4dp at density 2.0 gives 10 + (8.5 truncated to 8) = 18px.
        val slotWidth: Int = mNormalDrawable.minimumWidth +
                (marginDp * BasicApp.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
        val params = LayoutParams(slotWidth, LayoutParams.WRAP_CONTENT)
        indicator.layoutParams = params
        return indicator
    }

    fun select(position: Int) {
        val target = this.getChildAt(position)
        // An out-of-range position does nothing and keeps the previous highlight.
        if (target != null && target is ImageView) {
            // The old dot must be reset before the index changes, since unSelectCurrent reads
            // mCurrentSelected.
            unSelectCurrent()
            mCurrentSelected = position
            target.setImageDrawable(mSelectedDrawable)
        }
    }

    fun currentSelectedPosition(): Int {
        return mCurrentSelected
    }

    private fun unSelectCurrent() {
        val current = this.getChildAt(mCurrentSelected)
        if (current != null && current is ImageView) {
            current.setImageDrawable(mNormalDrawable)
        }
    }
}
