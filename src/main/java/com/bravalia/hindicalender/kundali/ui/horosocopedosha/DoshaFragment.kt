/*
 * Builds a dosha page from its "title" and "match_profile" arguments. newInstance stores them in a
 * Bundle, and onCreateView reads them back through requireArguments, so a fragment made any other
 * way has no arguments and throws.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravalia.hindicalender.kundali.ui.matchprofile.ChooseProfilesFragment
import com.marathi.freecalender.R

/** A dosha's page: shows its title; the page that matches profiles opens ChooseProfilesFragment. */
class DoshaFragment : Fragment() {

    companion object {
        /**
         * The values go in a Bundle rather than in constructor fields, so the system can rebuild
         * the fragment with the same two keys.
         */
        fun newInstance(title: String, matchProfile: Boolean) = DoshaFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putBoolean("match_profile", matchProfile)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dosha, container, false)
        view.findViewById<TextView>(R.id.dosha_title).text = requireArguments().getString("title")
        val match = view.findViewById<View>(R.id.match_profile_button)
        // Pages built with matchProfile false hide the button, so only matching pages can open the
        // chooser.
        match.visibility = if (requireArguments().getBoolean("match_profile")) View.VISIBLE else View.GONE
        match.setOnClickListener {
            // The chooser is added on top, not replacing this page, and the step goes on the back
            // stack, so Back removes it and this page shows again.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.lyt_match_profile, ChooseProfilesFragment())
                .addToBackStack(null)
                .commit()
        }
        return view
    }
}
