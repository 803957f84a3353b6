/*
 * Serves a fragment list set by the caller to a ViewPager, with FragmentStatePagerAdapter saving
 * page state.
 */
package com.pelbemex.loversGame.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

// FragmentStatePagerAdapter的子类
class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm) {
    /**
     * Must be assigned before the pager first queries the adapter, or getCount throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragments: ArrayList<Fragment>
    lateinit var title: String

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every page gets this same title.
        return title
    }


}
