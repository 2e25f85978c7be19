/*
 * Builds a tabbed dosha screen. onCreate inflates the data-bound layout, then setupViewPager fills
 * a pager adapter from the doshafragments string array and links the tabs to the pager. It then
 * sets the toolbar title and the back button. The binding must be assigned before setupViewPager
 * runs, because every setup step reads views through it.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import adapter.DoshaPagerAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.kundali.common.ViewModelFactory
import com.bravalia.hindicalender.kundali.ui.KundaliBaseActivity
import com.bravalia.hindicalender.kundali.ui.matchprofile.ChooseProfilesFragment
import com.marathi.freecalender.R

import databinding.ActivityHoroscopeDoshaBinding

class HoroscopeDoshaActivity : KundaliBaseActivity() {

    /**
     * Created lazily on first access. The provider returns the same instance for this activity
     * across configuration changes, and HoroscopeDoshaViewModelCreator builds it only when none
     * exists yet.
     */
    private val mViewModel: HoroscopeDoshaViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(HoroscopeDoshaViewModelCreator)
        ).get(HoroscopeDoshaViewModel::class.java)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHoroscopeDoshaBinding
    private lateinit var mAdapter: DoshaPagerAdapter

    private fun setupBackButton() {
        binding.toolbarLayout.backButton.setOnClickListener { onBackPressed() }
    }

    private fun setupViewPager() {
        mAdapter = DoshaPagerAdapter(this)
        // The array's order sets both the page order and the tab labels, since the same index
        // selects each.
        val fragments = resources.getStringArray(R.array.doshafragments)
        mAdapter.setItems(fragments.toList())

        binding.viewPager.adapter = mAdapter
        binding.viewPager.registerOnPageChangeCallback(HoroscopeDoshaPageCallback())

        // attach needs the pager to already have its adapter, or TabLayoutMediator throws
        // IllegalStateException, so this must follow the adapter assignment above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = fragments[position]
        }.attach()

        setupToolbarTitle()
        setupBackButton()
    }

    private fun setupToolbarTitle() {
        binding.toolbarLayout.titleText.text = resources.getString(R.string.kalasarpa_dosha)
        // Switch the title when the match profile screen is shown, and back when it is left
        supportFragmentManager.addOnBackStackChangedListener {
            // Returns null when the container holds no fragment, which falls to the default title.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
            if (currentFragment is ChooseProfilesFragment) {
                binding.toolbarLayout.titleText.text = resources.getString(R.string.match_profile)
            } else {
                binding.toolbarLayout.titleText.text = resources.getString(R.string.kalasarpa_dosha)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewPager, which dereferences binding.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_horoscope_dosha
        )
        setupViewPager()
        LocaleHelper.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
    }

}
