/*
 * Builds the horoscope dosha view model directly and returns a new instance on every call.
 */
package com.bravalia.hindicalender.kundali.ui

import com.bravalia.hindicalender.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel

/** Provides the kundali screens' view models. */
object KundaliInjector {
    fun provideHoroscopeDoshaViewModel(): HoroscopeDoshaViewModel = HoroscopeDoshaViewModel()
}
