/*
 * Shows city names as single-line text rows and reports a tapped name to the CityPickListener
 * given at construction.
 */
package com.bravalia.hindicalender.account.profile.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Lists city names; a tapped city goes to the CityPickListener. */
class CityListAdapter(private var cities: ArrayList<String>, private val listener: CityPickListener) :
    RecyclerView.Adapter<CityListAdapter.Holder>() {

    interface CityPickListener {
        fun onCityPicked(city: String)
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    /** Shows the given list itself (not a copy), as the search dialog refills it. */
    fun updateList(list: ArrayList<String>) {
        /**
         * Replacing the reference and notifying redraws all rows. Changes to that same list made
         * later need another notify call to show.
         */
        cities = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val city = cities[position]
        holder.name.text = city
        // Each bind sets a fresh listener that captures this row's name, so a recycled row never
        // reports the city it showed before.
        holder.name.setOnClickListener { listener.onCityPicked(city) }
    }

    override fun getItemCount() = cities.size
}
