/*
 * Supplies HoroscopeDoshaViewModel instances to ViewModelFactory by passing each invoke call on to
 * KundaliInjector's provider.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import com.bravalia.hindicalender.kundali.ui.KundaliInjector

internal object HoroscopeDoshaViewModelCreator : () -> HoroscopeDoshaViewModel {
    override fun invoke(): HoroscopeDoshaViewModel {
        return KundaliInjector.provideHoroscopeDoshaViewModel()
    }
}
