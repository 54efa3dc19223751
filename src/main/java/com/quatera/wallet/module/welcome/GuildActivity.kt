/*
 * Shows a swipeable series of full-screen guide images in a ViewPager, with a row of three dots
 * that tracks the current page. initIntentData sets up the status bar for the API level.
 * initXmlModel trims imageList for two package names, builds the pager from that list and hands
 * page changes to dotChange. Tapping the last image opens MainActivity, and the companion start
 * launches this screen and finishes the caller.
 */
package com.quatera.wallet.module.welcome

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.libra.base.BaseBindingActivity
import com.quatera.wallet.R
import com.quatera.wallet.databinding.ActivityGuildBinding
import com.quatera.wallet.module.home.MainActivity

class GuildActivity : BaseBindingActivity<ActivityGuildBinding>() {

    /**
     * Drawable ids, one per page. getCount and instantiateItem both read this list, so any
     * trimming must happen before the adapter is attached.
     */
    var imageList = arrayListOf(R.drawable.ic_guild_1, R.drawable.ic_guild_2, R.drawable.ic_guild_3)


    override fun getLayoutID(): Int {
        return R.layout.activity_guild
    }

    override fun initIntentData() {
        // On API 21 and up, content is laid out behind a transparent status bar. On 19 and 20,
        // only the translucent-status flag is OR-ed into the window attributes. Below 19, nothing
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
    }

    override fun initXmlModel() {
        // For these two packages only two pages are shown and the third dot is hidden, so
        // dotChange never reaches case 2 there.
        if ("com.ztzn.yikoudai" == packageName || "com.yztz.yzgw" == packageName) {
            imageList = arrayListOf(R.drawable.ic_guild_1, R.drawable.ic_guild_2)
            binding?.image3?.visibility = View.GONE
        }
        binding?.viewpager?.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View?, o: Any?): Boolean {
                // instantiateItem returns the ImageView itself as the page key, so a key matches
                // only its own view.
                return view == o
            }

            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val imageView = ImageView(this@GuildActivity)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(imageList[position])
                // Only the final page is clickable: position 2 with three images, or position 1
                // with two.
                if (position == imageList.size - 1) {
                    imageView.setOnClickListener {
                        MainActivity.start(this@GuildActivity)
                    }
                }
                container?.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(container: ViewGroup?, position: Int, o: Any?) {
                container?.removeView(o as View?)
            }

            override fun getCount(): Int {
                return imageList.size
            }
        }

        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                dotChange(position)
            }

        })
        // onPageSelected does not fire for the page shown at start, so the first dot is selected
        // here.
        dotChange(0)
    }

    private fun dotChange(position: Int) {
        // Any position other than 0, 1 or 2 leaves all dots unchanged.
        when (position) {
            0 -> {
                binding?.image1?.setImageResource(R.drawable.ic_dot_selected)
                binding?.image2?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image3?.setImageResource(R.drawable.ic_dot_normal)
            }
            1 -> {
                binding?.image1?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image2?.setImageResource(R.drawable.ic_dot_selected)
                binding?.image3?.setImageResource(R.drawable.ic_dot_normal)
            }
            2 -> {
                binding?.image1?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image2?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image3?.setImageResource(R.drawable.ic_dot_selected)
            }
        }
    }


    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GuildActivity::class.java))
            // The caller is finished, so Back from this screen does not return to it.
            activity.finish()
        }
    }
}
