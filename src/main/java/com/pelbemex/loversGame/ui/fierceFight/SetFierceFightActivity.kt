/*
 * Builds a settings screen with two swipeable pages, one for actions and one for body parts, under
 * a tab strip. `initView` fills the tab titles and connects the back button. It then calls
 * `setupTabs`, which maps each title to its fragment, gives the fragments to a ViewPager2 adapter,
 * and attaches a TabLayoutMediator so each tab gets an inflated custom view. The order of
 * `tabTitles` sets both the page order and the tab positions. `mTabLayout` and `mViewPager2` must
 * be assigned before `setupTabs` runs.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivitySetFierceFightBinding
import com.pelbemex.loversGame.utils.SystemUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ext.setOnClick

class SetFierceFightActivity :
    BaseMVVMActivity<ActivitySetFierceFightBinding, FierceFightModel>() {
    /**
     * Each entry is compared with the same string resources in `setupTabs` to choose its fragment,
     * so the order here is the page order.
     */
    var tabTitles = mutableListOf<String>()
    lateinit var mTabLayout: TabLayout
    lateinit var mViewPager2: ViewPager2
    var actionNames: MutableList<String> = mutableListOf()     //自定义动作名称
    var partIcons: MutableList<Int> = mutableListOf()       //自定义部位图标

    override fun buildViewModel(): FierceFightModel {
        return FierceFightModel()
    }

    /**
     * Inside this receiver function, `this` is the binding and `this@SetFierceFightActivity` is
     * the activity. The titles are added even when `mBinding` is null, but the tabs are set up
     * only when it is non-null.
     */
    override fun ActivitySetFierceFightBinding.initView() {
        val binding = this
        SystemUtil.setStatusBarLightMode(this@SetFierceFightActivity)
        tabTitles.add(getString(R.string.tv_action))
        tabTitles.add(getString(R.string.tv_part))
        val viewBinding = mBinding
        if (viewBinding != null) {
            // Passes the status bar height, measured for this activity, to `setTitleHeight`
            // together with the `vTitle` view.
            setTitleHeight(viewBinding.vTitle, SystemUtil.getStatusBarHeight(this@SetFierceFightActivity))
            binding.ivBack.setOnClick {
                finish()
            }

            //自定义动作
            val action = arrayOf(
                getString(R.string.tv_action_kiss),
                getString(R.string.tv_action_see),
                getString(R.string.tv_action_bite),
                getString(R.string.tv_action_pat),
                getString(R.string.tv_action_lick),
                getString(R.string.tv_action_touch),
                getString(R.string.tv_action_take_photo),
                getString(R.string.tv_action_binding),
                getString(R.string.tv_action_wax_drip),
            )
            // The spread operator copies the array into a new mutable list, which replaces the
            // previous list instead of appending to it.
            actionNames = mutableListOf(*action)

            //自定义部位
            val icons = arrayOf(
                R.mipmap.ic_ass,
                R.mipmap.ic_ear,
                R.mipmap.ic_leg,
                R.mipmap.ic_lip,
                R.mipmap.ic_abalone,
                R.mipmap.ic_banana,
                R.mipmap.ic_breast,
                R.mipmap.ic_chrysanthemum,
                R.mipmap.ic_grape,
                R.mipmap.ic_hand,
                R.mipmap.ic_upper_arm,
                R.mipmap.ic_tongue,
            )
            partIcons = mutableListOf(*icons)
            // These lateinit fields are read by `setupTabs`, so they are assigned just before it.
            // When `mBinding` is null, neither is set and `setupTabs` is not called.
            mTabLayout = binding.tabLayout
            mViewPager2 = binding.vpContent
            setupTabs()
        }
    }

    private fun setupTabs() {

        val titles = tabTitles.toTypedArray()
        val fragments: MutableList<Fragment> = ArrayList(tabTitles.size)
        for (title in tabTitles) {
            // Each title is matched by string equality against the resource strings. For example,
            // [action, part] gives the action fragment at position 0 and the part fragment at 1. A
            // title with no branch throws and stops the setup.
            when (title) {
                getString(R.string.tv_action) -> {
                    fragments.add(SetFierceFightActionFragment.newInstance())
                }
                getString(R.string.tv_part) -> {
                    fragments.add(SetFierceFightPartFragment.newInstance())
                }

                else -> throw IllegalArgumentException("Unknown tab title: $title")
            }
        }
        val adapter = FragmentPagerAdapter(this, fragments)
        mViewPager2.adapter = adapter
         // The mediator calls `configureTab` for every adapter position. It is attached after the
         // adapter is set because TabLayoutMediator requires the ViewPager2 to have an adapter
         // when it attaches.
         TabLayoutMediator(mTabLayout, mViewPager2, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, i: Int ->
            configureTab(titles, tab, i)
        }).attach()
        // Tabs and their custom views exist only after `attach`. Only tab 0 is made bold at 18sp,
        // and later selections do not change any tab's style.
        val tab = mTabLayout.getTabAt(0)
        tab?.customView?.let {
            val tabText = it.findViewById<TextView>(R.id.tab_text)
            tabText?.apply {
                setTypeface(typeface, Typeface.BOLD)
                textSize = 18f  // 调大文字
            }
        }
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Passing `false` jumps straight to the page with no scroll animation.
                    mViewPager2.setCurrentItem(tab.position, false)
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Serves the fragment instances built in `setupTabs` by position. The page count equals the
     * list size, so two titles give two pages.
     */
    class FragmentPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Inflates `custom_tab` with the application context and a null parent, then sets its text
     * from `titles` at the same index. `titles` therefore needs an entry for every adapter
     * position.
     */
    private fun configureTab(titles: Array<String>, tab: TabLayout.Tab, position: Int) {
        val tabView = LayoutInflater.from(App.context).inflate(R.layout.custom_tab, null)
        val tabText = tabView.findViewById<TextView>(R.id.tab_text)
        tabText.text = titles[position]
        tab.customView = tabView
    }

    override fun initRequestData() {

    }

    override fun initLiveDataObserve() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
