/*
 * Lets the user pick a city from a bundled list of place names, filtered as they type in a dialog,
 * and stores it in the profile kept in preferences. initViews reads the profile JSON saved under
 * "profileobj" into user and creates an empty Location. Tapping tvCity opens the search dialog,
 * and a tap on a row there calls onCityPicked. That leads to saveCity, which adds coordinates,
 * rewrites the same preference, closes the dialog and reveals Continue. The user, location and
 * cityDialog fields carry state between these steps, so initViews must run before any pick.
 */
package com.bravalia.hindicalender.account.profile.location

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.account.rest.user.Location
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.marathi.freecalender.R
import databinding.ActivitySelectCityBinding
import databinding.DialogSelectCityBinding

class SelectCityActivity : AppCompatActivity() , View.OnClickListener,
    CityListAdapter.CityPickListener{
    private var binding: ActivitySelectCityBinding? = null
    private var user = UserBeeen()
    private val gson = Gson()
    private var progressDialog: ProgressDialog? = null
    val topPlaces = ArrayList<String>()
    var filteredCities = ArrayList<String>()
    private fun initViews() {
        // The stored JSON is parsed into UserBeeen, and the greeting is the hello string plus a
        // space and firstName when firstName is set, or the hello string alone otherwise.
        user = gson.fromJson(PreferenceUtills.getInstance(this).getStringPreference("profileobj"), UserBeeen::class.java)
        if (user.firstName != null) binding!!.tvName.text =
            getString(R.string.hello) + " " + user.firstName else binding!!.tvName.text =
            getString(R.string.hello)
        // One Location is created here and reused for every pick, so a later pick replaces the
        // coordinates of an earlier one before the profile is saved again.
        location = Location()
        // Filled from the india_top_places string array. The dialog filters a copy of its entries
        // into filteredCities and leaves this list unchanged.
        topPlaces.addAll(resources.getStringArray(R.array.india_top_places))
        binding!!.tvCity.setOnClickListener(this)
        binding!!.tvContinue.setOnClickListener(this)
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
    }

    private var cityDialog: AlertDialog? = null
    /**
     * Each call builds and shows a new dialog and stores it in cityDialog for saveCity to dismiss.
     * The adapter starts with every entry of topPlaces and reports taps to this activity.
     */
    private fun showCitySearchDialog() = with(AlertDialog.Builder(this)){
        val dialogBinding=DialogSelectCityBinding.inflate(layoutInflater)
        setView(dialogBinding.root)
        cityDialog=this.create()
        cityDialog!!.show()

        val topPlaces = topPlaces
        val adapter=CityListAdapter(topPlaces,this@SelectCityActivity)
        dialogBinding.rvCities.layoutManager= LinearLayoutManager(this@SelectCityActivity,
            RecyclerView.VERTICAL, false)
        dialogBinding.rvCities.adapter=adapter


        dialogBinding.searchCity.addTextChangedListener(object : TextWatcher,
            CityListAdapter.CityPickListener {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.e("nothing","nothing")
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The filter rebuilds filteredCities from scratch on every change. For example,
                // typing "del" would keep an entry named "New Delhi", because the match is a
                // case-insensitive substring test.
                filteredCities.clear()
                for (i in topPlaces.indices) {
                    // Keeps each place that contains the typed text, ignoring case.
                    if (topPlaces[i].contains(s.toString(), true)) {
                        filteredCities.add(topPlaces[i])
                    }
                }
                adapter.updateList(filteredCities)
            }

            override fun afterTextChanged(p0: Editable?) {
                Log.e("nothing","nothing")
            }
            override fun onCityPicked(city: String) {
                saveCity(city)
            }
        })
    }

    private var location: Location? = null
    /**
     * The city name is looked up through Utils.getLocationFromAddress, and the returned latitude
     * and longitude are stored in the shared location, which is then attached to user with the
     * city name.
     */
    private fun saveCity(city: String) {
        binding!!.tvSelectedCity.text = city
        val address = Utils.getLocationFromAddress(city)
        val lat = address.latitude
        val lon = address.longitude
        // Array order follows lat then lon, so coordinates[0] holds the latitude.
        location?.setCoordinates(listOf(lat, lon))
        Log.e("geopositios", "in : " + location?.coordinates!![0])
        user.city = city
        user.location = location
        // Serializes the whole user back to JSON under the same key that initViews reads,
        // replacing the earlier profile, so the next read sees the new city and location.
        PreferenceUtills.getInstance(this).setStringPreference("profileobj", gson.toJson(user).toString())
        cityDialog!!.dismiss()
        binding!!.tvContinue.visibility = View.VISIBLE
    }

    /**
     * CityListAdapter calls this when a row in the dialog is tapped, and it hands the name
     * straight to saveCity.
     */
    override fun onCityPicked(city: String) {
        saveCity(city)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySelectCityBinding>(this, R.layout.activity_select_city)
        initViews()
    }

    /**
     * Only tvCity and tvContinue get this listener in initViews. Continue only finishes, because
     * saveCity has already stored the choice.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvCity -> {
                showCitySearchDialog()
            }
            R.id.tvContinue -> {
                finish()
            }
        }
    }
}
