/*
 * Hosts five bottom-tab pages in a ViewPager2 and keeps the tab bar and status bar in step with
 * whichever page is shown. initView wires each tab view's click to a fixed page index, and
 * initViewPager installs the adapter and a page-change callback. When a page is selected, the
 * callback restyles all five tabs through updateTabStyles and switches the status bar between dark
 * and light mode by position. The indices 0 to 4 must agree across the click handlers, the
 * adapter's when block, the status-bar when block and updateTabStyles.
 */
package com.pelbemex.loversGame.ui.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivityMainBinding
import com.pelbemex.loversGame.ui.main.fragment.home.GameFragment
import com.pelbemex.loversGame.ui.main.fragment.home.HomeFragment
import com.pelbemex.loversGame.ui.main.fragment.home.TaskFragment
import com.pelbemex.loversGame.ui.main.fragment.mood.MoodFragment
import com.pelbemex.loversGame.ui.main.fragment.my.MyFragment
import com.pelbemex.loversGame.utils.SystemUtil

class MainActivity : BaseMVVMActivity<ActivityMainBinding, MainViewModel>() {


    val fragments = ArrayList<Fragment>()
    override fun ActivityMainBinding.initView() {
        // Dark status-bar mode is set up front, which matches how the page callback later treats
        // page 0.
        SystemUtil.setStatusBarDarkMode(this@MainActivity)
        initViewPager()
        mBinding?.apply {
            vMain.setOnClickListener {
                // this@initView is the ActivityMainBinding receiver of initView, so each handler
                // switches pages on the binding passed in rather than on mBinding.
                onMainTabClick(this@initView, it)
            }

            vGame.setOnClickListener {
                onGameTabClick(this@initView, it)
            }
            vAtmosphere.setOnClickListener {
                onAtmosphereTabClick(this@initView, it)
            }
            vTask.setOnClickListener {
                onTaskTabClick(this@initView, it)
            }
            vMy.setOnClickListener {
                onMyTabClick(this@initView, it)
            }
        }
    }

    /**
     * Each tab handler jumps straight to its page with smooth scrolling off, so the pages in
     * between are not scrolled through. The view argument is not used, and the restyling comes
     * from onPageSelected rather than from here.
     */
    private fun onMyTabClick(binding: ActivityMainBinding, view: View?) {
        binding.vpContent.setCurrentItem(4, false)
    }

    private fun onTaskTabClick(binding: ActivityMainBinding, view: View?) {
        binding.vpContent.setCurrentItem(3, false)
    }

    private fun onAtmosphereTabClick(binding: ActivityMainBinding, view: View?) {
        binding.vpContent.setCurrentItem(2, false)
    }

    private fun onGameTabClick(binding: ActivityMainBinding, view: View?) {
        binding.vpContent.setCurrentItem(1, false)
    }

    private fun onMainTabClick(binding: ActivityMainBinding, view: View?) {
        binding.vpContent.setCurrentItem(0, false)
    }

    override fun initLiveDataObserve() {

    }

    override fun initRequestData() {

    }

    override fun buildViewModel(): MainViewModel {
        return MainViewModel()
    }

    fun initViewPager() {
        fragments.add(HomeFragment())
        fragments.add(GameFragment())
        fragments.add(MoodFragment())
        fragments.add(TaskFragment())
        fragments.add(MyFragment())
        mBinding?.apply {
            vpContent.adapter = createPagerAdapter()
            vpContent.isUserInputEnabled = false  // 禁止手势滑动切换
            // A limit of 5 keeps every other page alive around the current one, since there are
            // only five pages, so switching tabs does not rebuild page views.
            vpContent.offscreenPageLimit = 5
            vpContent.setCurrentItem(0)
            vpContent.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 选择标签
                    selectTab(this@MainActivity,position)
                    // Positions 0, 1 and 4 get dark status-bar mode and 2 and 3 get light mode.
                    // Any other position leaves the status bar as it was.
                    when (position) {
                        0 -> SystemUtil.setStatusBarDarkMode(this@MainActivity)
                        1 -> SystemUtil.setStatusBarDarkMode(this@MainActivity)
                        2 -> SystemUtil.setStatusBarLightMode(this@MainActivity)
                        3 -> SystemUtil.setStatusBarLightMode(this@MainActivity)
                        4 -> SystemUtil.setStatusBarDarkMode(this@MainActivity)
                    }
                }
            })
        }
    }

    /**
     * The extension receiver and the activity argument are both this activity at the only call
     * site, and only the argument is used.
     */
    private fun MainActivity.selectTab(
        activity: MainActivity,
        position: Int
    ) {
        activity.updateTabStyles(position)
    }
    /**
     * Resets all five tabs to the grey colour and the _u icons, then overrides only the tab at
     * index with white and its _n icon. For example, index 2 whitens only the atmosphere tab, and
     * an index outside 0 to 4 leaves every tab grey.
     */
    private fun updateTabStyles(index: Int) {
        mBinding?.apply {
            // 初始化默认颜色和图标
            var grayColor = R.color.c_FFFFFF_30
            var colorMain = grayColor
            var colorGame = grayColor
            var colorAtmosphere = grayColor
            var colorTask = grayColor
            var colorMy = grayColor

            var iconMain = R.mipmap.ic_shouye_u
            var iconGame = R.mipmap.ic_game_u
            var iconAtmosphere = R.mipmap.ic_frame_u
            var iconTask = R.mipmap.ic_task_u
            var iconMy = R.mipmap.ic_wd_u

            // 根据选中的index更新样式
            when(index) {
                0 -> {
                    colorMain = R.color.white
                    iconMain = R.mipmap.ic_shouye_n
                }
                1 -> {
                    colorGame = R.color.white
                    iconGame = R.mipmap.ic_game_n
                }
                2 -> {
                    colorAtmosphere = R.color.white
                    iconAtmosphere = R.mipmap.ic_frame_n
                }
                3 -> {
                    colorTask = R.color.white
                    iconTask = R.mipmap.ic_task_n
                }
                4 -> {
                    colorMy = R.color.white
                    iconMy = R.mipmap.ic_wd_n
                }
            }

            // 应用图标样式
            setTabIcon(imgMain, iconMain)
            setTabIcon(imgGame, iconGame)
            setTabIcon(imgAtmosphere, iconAtmosphere)
            setTabIcon(imgTask, iconTask)
            setTabIcon(imgMy, iconMy)

            // 应用文字颜色
            setTabTextColor(tvMain, colorMain)
            setTabTextColor(tvGame, colorGame)
            setTabTextColor(tvAtmosphere, colorAtmosphere)
            setTabTextColor(tvTask, colorTask)
            setTabTextColor(tvMy, colorMy)
        }
    }

    fun setTabIcon(view: AppCompatImageView, resId: Int) {
        // The icon is applied as the view's background drawable, not as its image source, so it is
        // scaled to the view's bounds.
        view.background = resources.getDrawable(resId)
    }

    fun setTabTextColor(tv: TextView, colorRes: Int) {
        // colorRes is a colour resource ID that is resolved to a colour value here, so callers
        // must pass R.color IDs and not raw colour ints.
        tv.setTextColor(ContextCompat.getColor(this, colorRes))
    }
    fun createPagerAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(this) {
            /**
             * A count of 5 limits positions to 0 to 4, matching the when branches below, so the
             * throwing else branch is reached only if the two fall out of step.
             */
            override fun getItemCount(): Int = 5
            /**
             * A new fragment is built for each position the adapter requests, and
             * FragmentStateAdapter manages keeping and restoring its state.
             */
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeFragment()
                    1 -> GameFragment()
                    2 -> MoodFragment()
                    3 -> TaskFragment()
                    4 -> MyFragment()
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }
        }
    }

}
