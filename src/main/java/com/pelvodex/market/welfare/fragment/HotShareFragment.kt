/*
 * Shows a swipeable carousel of share posters, each page combining a remote image loaded with
 * Glide and a QR code drawn for one shared link, with a dot indicator following the selected page.
 * create packs the poster URLs, QR link and share text into the fragment arguments, and
 * onContentReady reads them back to fill the banner and size the indicator. Each page is tagged
 * with its position when bound, so provideCurrentPosterImage can later find the visible page and
 * snapshot its content area as a bitmap.
 */
package com.pelvodex.market.welfare.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.core.ktx.dumpViewDrawingCache
import com.vellatro.xqnft.invitation.ui.view.BannerIndicator
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.entity.SimpleBannerInfo
import com.stx.xhb.androidx.transformers.BasePageTransformer
import com.stx.xhb.androidx.transformers.Transformer
import com.fenbelor.painting.R
import com.fenbelor.painting.main.utils.ZxingUtils

class HotShareFragment : PosterFragment() {

    companion object {

        private const val TAG_URLS = "urls"

        private const val TAG_QR_CODE_URL = "qrCode"

        private const val TAG_POSTER_TEXT = "text"

        /**
         * Values travel in the arguments Bundle rather than constructor parameters so they survive
         * when the system recreates the fragment through its no-argument constructor.
         */
        fun create(posterUrls: ArrayList<String>, qrCodeUrl: String, posterText: String): HotShareFragment {

            val args = Bundle().let {
                it.putStringArrayList(TAG_URLS, posterUrls)
                it.putString(TAG_QR_CODE_URL, qrCodeUrl)
                it.putString(TAG_POSTER_TEXT, posterText)
                return@let it
            }

            return HotShareFragment().apply {
                arguments = args
            }
        }
    }


    /**
     * One banner item per poster URL, each carrying the same QR link; getXBannerUrl hands the
     * poster URL to XBanner.
     */
    private data class BannerInfoEntity(
            var url: String,
            var qrCodeUrl: String = "",
    ) : SimpleBannerInfo() {

        override fun getXBannerUrl(): Any = url
    }

    override val mLayoutRes: Int = R.layout.fragment_hot_share

    override fun onContentReady(savedInstanceState: Bundle?) {
        arguments?.let {
            // With no URL list nothing is bound; a missing QR link becomes an empty string, which
            // is still passed to the QR generator.
            it.getStringArrayList(TAG_URLS)?.let { urls ->
                val qrCodeUrl = it.getString(TAG_QR_CODE_URL) ?: ""
                startBanner(urls, qrCodeUrl)
                // One dot per page, so three URLs give three dots.
                configBannerIndicator(urls.size)
            }
        }
    }

    /**
     * Returns null when the banner, its pager or the tagged page cannot be found.
     */
    override fun provideCurrentPosterImage(): Bitmap? {
        requireView().findViewById<XBanner>(R.id.xb_poster)?.let {
            it.viewPager?.let { pager ->
                // The pager's children are not kept in page order, so the current page is found
                // by the position each page is tagged with when bound. No such page gives null.
                val item = pager.findViewWithTag<View>(it.bannerCurrentItem)
                item?.let { v ->
                    return v.findViewById<View>(R.id.cl_content).dumpViewDrawingCache()
                }
            }
        }
        return null
    }

    override fun providePosterText(): CharSequence? {
        // Missing arguments or text both fall back to an empty string, so this never returns null.
        return arguments?.getString(TAG_POSTER_TEXT) ?: ""
    }

    /**
     * 开始轮播图
     */
    private fun startBanner(urls: List<String>, qrCodeUrl: String) {
        // An empty list installs no data, loader or page transformer.
        if (urls.isNotEmpty()) {
            val dataList = urls.map {
                BannerInfoEntity(it, qrCodeUrl)
            }
            requireView().findViewById<XBanner>(R.id.xb_poster)?.setBannerData(R.layout.item_share_poster, dataList)

            // Runs for each page XBanner binds: it tags the page, loads the poster image and draws
            // the QR code.
            requireView().findViewById<XBanner>(R.id.xb_poster)?.loadImage { banner, model, view, position ->
                if (model is BannerInfoEntity) {
                    // Once the fragment is detached there is no context, so the page is left
                    // unbound and untagged.
                    val context = context ?: return@loadImage
                    // provideCurrentPosterImage looks up this tag to find the visible page.
                    view.tag = position
                    Glide.with(view.findViewById<ImageView>(R.id.iv_poster))
                            .load(model.url)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                            })
                            .into(view.findViewById<ImageView>(R.id.iv_poster))

                    // The icon bitmap is decoded again for every page bound and given to the QR
                    // generator together with the link.
                    val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_iv)
                    val qrCodeBitmap = ZxingUtils.createQRImage(context, model.qrCodeUrl, bitmap)
                    view.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(qrCodeBitmap)
                }
            }

            requireView().findViewById<XBanner>(R.id.xb_poster)?.setCustomPageTransformer(BasePageTransformer.getPageTransformer(Transformer.Default))
        }
    }

    /**
     * 配置轮播图的指示器
     */
    private fun configBannerIndicator(indicatorNum: Int) {
        // A count of zero or less leaves both the indicator and the page listener untouched.
        if (indicatorNum > 0) {
            // Clearing is needed because setIndicatorCount appends dots; without it a second call
            // with 3 would leave 6 dots.
            requireView().findViewById<BannerIndicator>(R.id.ll_poster_indicator)?.removeAllViews()
            requireView().findViewById<BannerIndicator>(R.id.ll_poster_indicator)?.setIndicatorCount(indicatorNum)

            requireView().findViewById<XBanner>(R.id.xb_poster)?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Positions past the last dot are ignored, because select finds no child
                    // there.
                    requireView().findViewById<BannerIndicator>(R.id.ll_poster_indicator)?.select(position)
                }

            })
        }
    }
}
