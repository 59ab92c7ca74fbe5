package common

import android.view.View

/** An activity that shows the banners of its screens: in [bannerParent], above [bannerAnchor]. */
interface BannerHost {
    fun bannerParent(): View

    fun bannerAnchor(): View
}
