/*
 * A page-change listener that overrides no callbacks, so swiping pages runs nothing here.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import androidx.viewpager2.widget.ViewPager2

internal class HoroscopeDoshaPageCallback : ViewPager2.OnPageChangeCallback()
