/*
 * Base for poster pages, letting a host read the current poster bitmap and its share text.
 */
package com.pelvodex.market.welfare.fragment

import android.graphics.Bitmap
import com.common.core.basic.view.fragment.BasicFragment

abstract class PosterFragment : BasicFragment() {


    abstract fun provideCurrentPosterImage(): Bitmap?

    abstract fun providePosterText(): CharSequence?
}
