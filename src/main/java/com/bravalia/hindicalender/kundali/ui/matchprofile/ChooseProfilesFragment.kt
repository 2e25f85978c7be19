/*
 * The whole screen is one centred text view of the match-profile string, built in code with no
 * layout file.
 */
package com.bravalia.hindicalender.kundali.ui.matchprofile

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.marathi.freecalender.R

/** The screen for choosing the profiles to match; it shows its title. */
class ChooseProfilesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.match_profile)
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            // The white background hides the page beneath, and being clickable stops taps from
            // falling through to it while this sits on top.
            isClickable = true
        }
}
