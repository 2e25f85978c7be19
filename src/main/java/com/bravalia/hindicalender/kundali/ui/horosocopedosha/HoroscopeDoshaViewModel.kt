package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import androidx.lifecycle.ViewModel

/** The view model of the horoscope dosha screen. */
class HoroscopeDoshaViewModel : ViewModel()
