package com.bravalia.hindicalender.kundali.ui

import androidx.appcompat.app.AppCompatActivity

/** The base of the kundali screens. */
open class KundaliBaseActivity : AppCompatActivity()
