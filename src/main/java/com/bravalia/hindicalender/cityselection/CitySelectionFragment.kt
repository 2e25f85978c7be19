/*
 * A search dialog over a fixed place list: typing filters the list, and tapping an entry looks up
 * that place and reports it before closing. Each newInstance sets only one of the two listener
 * fields, and report calls whichever is set. The Geocoder lookup runs inside the tap handler, on
 * the main thread, before anything is reported.
 */
package com.bravalia.hindicalender.cityselection

import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.bravalia.hindicalender.cityselection.data.GeoData
import com.marathi.freecalender.R

/**
 * Lets the user search the place list of the city screen (R.array.india_top_places) and pick a
 * place. The place is located with the Geocoder for its coordinates and district (it gives no
 * taluk), and reported through the listener the caller gave.
 */
class CitySelectionFragment : DialogFragment() {

    interface CityListener {
        fun onCitySelected(data: GeoData)
        fun onLocationSelected(district: String, taluk: String, city: String)
    }

    interface CitySelectionListener {
        fun onCitySelected(data: GeoData?)
        fun onLocationDetails(district: String?, taluk: String?, city: String?)
    }

    /**
     * At most one of these is set, by the factory that was used; with neither set, a pick only
     * closes the dialog.
     */
    private var cityListener: CityListener? = null
    private var selectionListener: CitySelectionListener? = null

    companion object {
        /**
         * The listener is kept in a plain field, not in the arguments bundle, so only the instance
         * made here has it.
         */
        fun newInstance(listener: CityListener): CitySelectionFragment? =
            CitySelectionFragment().apply { cityListener = listener }

        fun newInstance(listener: CitySelectionListener): CitySelectionFragment? =
            CitySelectionFragment().apply { selectionListener = listener }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_city_selection, container, false)
        // The full list is kept apart from the adapter, so each search filters all places, not the
        // last result.
        val places = resources.getStringArray(R.array.india_top_places)
        // The adapter gets a mutable copy because clear and addAll change its backing list.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, places.toMutableList())
        val list = view.findViewById<ListView>(R.id.city_list)
        list.adapter = adapter
        // The place is read from the adapter, so the position names an entry in the filtered list
        // shown, not in the full array.
        list.setOnItemClickListener { _, _, position, _ -> report(locate(adapter.getItem(position)!!)) }
        view.findViewById<EditText>(R.id.search_city).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.clear()
                // Substring match that ignores case; an empty query keeps every place.
                adapter.addAll(places.filter { it.contains(s.toString(), true) })
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        return view
    }

    private fun locate(place: String): GeoData {
        // The place name is always set; the coordinates and district only when the Geocoder finds
        // a match.
        val data = GeoData()
        data.city = place
        val address = try {
            // Asks for at most one result; a null list, an empty list or any thrown exception all
            // end as no address.
            Geocoder(requireContext()).getFromLocationName(place, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        // Without both coordinates nothing from the address is used, not even its district.
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            data.latitude = address.latitude.toString()
            data.longitude = address.longitude.toString()
            // subAdminArea may itself be null, which leaves the district unset.
            data.district = address.subAdminArea
        }
        return data
    }

    private fun report(data: GeoData) {
        cityListener?.run {
            onCitySelected(data)
            // Nulls become empty strings here; taluk is always empty, as locate never sets it.
            onLocationSelected(data.district ?: "", data.taluk ?: "", data.city ?: "")
        }
        selectionListener?.run {
            // This listener's caller reads the coordinates as numbers, so a place that could not
            // be located comes to it as no selection.
            onCitySelected(if (data.latitude != null) data else null)
            // Gets the raw values, nulls included, even when onCitySelected was given null.
            onLocationDetails(data.district, data.taluk, data.city)
        }
        // Runs even when neither listener is set.
        dismiss()
    }
}
