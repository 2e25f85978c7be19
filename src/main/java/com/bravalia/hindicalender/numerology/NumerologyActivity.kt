/*
 * Collects a user's name, gender, birth date, birth time and birth city through a form whose
 * fields must be filled in order, stores them in one PersonalData instance, and opens
 * NumerologyDetail with it. Each field's click handler checks the earlier fields in sequence
 * (name, gender, date, time) and shows a snackbar for the first missing one instead of opening its
 * picker. The activity is its own date and time callback. onDateSet derives the age and both
 * numbers, while onTimeSet and the city listener write the birth time and location. On calculate,
 * isFormValid checks the stored data, then location and time are joined and the object is put into
 * the Intent under personalDataKey.
 */
package com.bravalia.hindicalender.numerology

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.cityselection.CitySelectionFragment
import com.bravalia.hindicalender.cityselection.data.GeoData
import com.bravalia.hindicalender.numerology.data.PersonalData
import com.marathi.freecalender.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import databinding.ActivityNumerologyBinding

class NumerologyActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    lateinit var binding: ActivityNumerologyBinding
    /**
     * Extra name under which the PersonalData object is passed to NumerologyDetail.
     */
    private val personalDataKey = "personal_data"
    /**
     * The single record that every handler writes through getPersonalData; fields accumulate
     * across taps until calculate sends it.
     */
    private var personalData = PersonalData()

    companion object {
        // Prompt shown when the birth time is missing and a city field is tapped; unlike the other
        // prompts, it is a literal rather than a string resource.
        private const val LOCATION_INPUT = "Set Time of Birth First"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before applyGradientTitle and setupClickListeners, because
        // both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_numerology)
        applyGradientTitle()
        setupClickListeners()
    }
    private fun applyGradientTitle() {
        // The gradient runs diagonally from the top-left to the measured text width and the text
        // size, so it spans exactly the title's glyphs; null positions space the three colours
        // evenly, and CLAMP repeats the end colours beyond that box.
        val textWidth = binding.titleText.paint.measureText(binding.titleText.text.toString())
        val gradient = LinearGradient(
            0f, 0f, textWidth, binding.titleText.textSize,
            intArrayOf(
                Color.parseColor("#F131BB"),
                Color.parseColor("#5F82FF"),
                Color.parseColor("#895FFF")
            ), null, Shader.TileMode.CLAMP
        )
        binding.titleText.paint.shader = gradient
    }

    private fun setupClickListeners() {
        // Each input has an icon, a label and a text view wired to equivalent handlers, so tapping
        // any part of a row behaves the same.
        binding.apply {
            backButton.setOnClickListener(::onBackClicked)
            calculateButton.setOnClickListener(::onCalculateClicked)
            maleOption.setOnClickListener(::onMaleSelected)
            femaleOption.setOnClickListener(::onFemaleSelected)

            dobIcon.setOnClickListener(::onDobIconClick)
            dobLabel.setOnClickListener(::onDobLabelClick)
            dobText.setOnClickListener(::onDobFieldClick)

            timeIcon.setOnClickListener(::onTimeIconClick)
            timeText.setOnClickListener(::onTimeFieldClick)
            timeLabel.setOnClickListener(::onTimeLabelClick)

            placeIcon.setOnClickListener(::onCityIconClick)
            placeButton.setOnClickListener(::onCityButtonClick)
            placeText.setOnClickListener(::onCityFieldClick)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * isFormValid checks the stored PersonalData, while the else branch's validateInput checks the
     * displayed text, so the snackbar names the first field that looks empty on screen.
     */
    private fun onCalculateClicked(view: View) {
        if (isFormValid()) {
            Analytics.getInstance().logClick(0, "fa_get_numerology", "numerology_activity")
            // Builds a combined line such as "Pune • 09:30 AM"; the name is read from the field
            // only now, so edits made after choosing a gender are still picked up.
            getPersonalData().locationTime = "${getPersonalData().birthLocation} \u2022 ${getPersonalData().birthTime}"
            getPersonalData().name = binding.nameInput.text.toString()

            Intent(this, NumerologyDetail::class.java).apply {
                putExtra(personalDataKey, getPersonalData())
                startActivity(this)
            }
        } else {
            validateInput()
        }
    }

    private fun onMaleSelected(view: View) {
        // A gender cannot be chosen before a name; the option is unchecked again so its checked
        // state matches the still-empty gender.
        if (TextUtils.isEmpty(binding.nameInput.text)) {
            binding.maleOption.isChecked = false
            showSnackbar(resources.getString(R.string.enter_name))
        } else {
            // The chosen option is darkened and the other one is greyed and unchecked, which keeps
            // the two options mutually exclusive.
            binding.maleOption.setTextColor(ContextCompat.getColor(this, R.color.secondary_black))
            binding.femaleOption.setTextColor(ContextCompat.getColor(this, R.color.hint))
            binding.femaleOption.isChecked = false
            // Gender is stored as the localized resource text, and validateInput then prompts for
            // the next missing field.
            getPersonalData().gender = getString(R.string.male)
            validateInput()
        }
    }

    private fun onFemaleSelected(view: View) {
        if (TextUtils.isEmpty(binding.nameInput.text)) {
            binding.femaleOption.isChecked = false
            showSnackbar(resources.getString(R.string.enter_name))
        } else {
            binding.femaleOption.setTextColor(ContextCompat.getColor(this, R.color.secondary_black))
            binding.maleOption.setTextColor(ContextCompat.getColor(this, R.color.hint))
            binding.maleOption.isChecked = false
            getPersonalData().gender = getString(R.string.female)
            validateInput()
        }
    }

    /**
     * A birth date requires a name and gender first.
     */
    private fun onDobIconClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            else -> showDatePicker()
        }
    }

    private fun onDobLabelClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            else -> showDatePicker()
        }
    }

    private fun onDobFieldClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            else -> showDatePicker()
        }
    }

    /**
     * A birth time additionally requires age, which only onDateSet sets, so this gate effectively
     * means "date chosen".
     */
    private fun onTimeIconClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(getPersonalData().age) -> showSnackbar(resources.getString(R.string.select_dob))
            else -> showTimePicker()
        }
    }

    private fun onTimeLabelClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(getPersonalData().age) -> showSnackbar(resources.getString(R.string.select_dob))
            else -> showTimePicker()
        }
    }

    private fun onTimeFieldClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(getPersonalData().age) -> showSnackbar(resources.getString(R.string.select_dob))
            else -> showTimePicker()
        }
    }

    /**
     * A city also requires birthTime, which only onTimeSet sets.
     */
    private fun onCityIconClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(getPersonalData().age) -> showSnackbar(resources.getString(R.string.select_dob))
            TextUtils.isEmpty(getPersonalData().birthTime) -> showSnackbar(LOCATION_INPUT)
            else -> showCitySelection()
        }
    }
    private fun onCityButtonClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(getPersonalData().age) -> showSnackbar(resources.getString(R.string.select_dob))
            TextUtils.isEmpty(getPersonalData().birthTime) -> showSnackbar(LOCATION_INPUT)
            else -> showCitySelection()
        }
    }

    private fun onCityFieldClick(view: View) {
        when {
            TextUtils.isEmpty(binding.nameInput.text) -> showSnackbar(resources.getString(R.string.enter_name))
            TextUtils.isEmpty(getPersonalData().gender) -> showSnackbar(resources.getString(R.string.select_gender))
            TextUtils.isEmpty(getPersonalData().age) -> showSnackbar(resources.getString(R.string.select_dob))
            TextUtils.isEmpty(getPersonalData().birthTime) -> showSnackbar(LOCATION_INPUT)
            else -> showCitySelection()
        }
    }

    private fun showDatePicker() {
        // validateInput runs before the picker opens, so a snackbar for a later missing field can
        // appear behind the dialog.
        validateInput()
        // Forces the English default locale so the later formatDate call produces English month
        // names.
        applyEnglishLocale()
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Uses the same order as the click gates, but for date, time and place it checks the visible
     * text views rather than PersonalData; only the first missing item is reported, and nothing is
     * shown when all are filled.
     */
    private fun validateInput() {
        val validationMessage = when {
            TextUtils.isEmpty(binding.nameInput.text) -> resources.getString(R.string.enter_name)
            TextUtils.isEmpty(getPersonalData().gender) -> resources.getString(R.string.select_gender)
            binding.dobText.text.isNullOrEmpty() -> resources.getString(R.string.select_dob)
            binding.timeText.text.isNullOrEmpty() -> getString(R.string.set_time_of_birth_first)
            binding.placeText.text.isNullOrEmpty() -> resources.getString(R.string.select_place)
            else -> null
        }

        if (validationMessage != null) {
            showSnackbar(validationMessage)
        }
    }

    private fun showSnackbar(message: String) {
        // A positive duration is taken by Snackbar as milliseconds, so each message stays up for
        // half a second.
        Snackbar.make(binding.root, message, 500).show()
    }

    private fun showTimePicker() {
        validateInput()
        applyEnglishLocale()
        // The dialog always starts at 00:00 in 24-hour mode, not at a previously chosen time.
        val timePickerDialog = TimePickerDialog(this, this, 0, 0, true)
        timePickerDialog.show()
    }

    private fun showCitySelection() {
        val citySelectionFragment = CitySelectionFragment.newInstance(object : CitySelectionFragment.CityListener {
            override fun onCitySelected(data: GeoData) {
                // A GeoData whose city is null leaves both the field and birthLocation unchanged.
                data.city?.let {
                    binding.placeText.setTextColor(ContextCompat.getColor(this@NumerologyActivity, R.color.secondary_black))
                    binding.placeText.text = it
                    getPersonalData().birthLocation = it
                }
            }

            override fun onLocationSelected(district: String, taluk: String, city: String) {

            }
        })
        // newInstance may return null, and a fragment that is already visible is not shown again.
        citySelectionFragment?.let {
            if (!it.isVisible) {
                it.show(supportFragmentManager, "citySelectionFragment")
            }
        }
    }

    /**
     * DatePicker months are zero-based, like Calendar's, so calculateAge and formatDate get
     * monthOfYear unchanged, while the destiny number gets the 1-based month. For example, 25 Dec
     * 1990 arrives as month 11; phychicNumer = 2+5 = 7, and the destiny number = sumOfDigits(7 + 3
     * + 19) = sumOfDigits(29) = 11.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calculatedAge = calculateAge(year, monthOfYear, dayOfMonth)
        with(getPersonalData()) {
            age = calculatedAge.toString()
            phychicNumer = sumOfDigits(dayOfMonth)
            destinyNumber = calculateDestinyNumber(dayOfMonth, monthOfYear + 1, year)
        }
        binding.dobText.setTextColor(ContextCompat.getColor(this, R.color.secondary_black))
        binding.dobText.text = formatDate(year, monthOfYear, dayOfMonth)
    }

    /**
     * For example, 14:05 is shown and stored as "02:05 PM" under the English default locale.
     */
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        binding.timeText.setTextColor(ContextCompat.getColor(this, R.color.secondary_black))
        binding.timeText.text = formatTime(hour, minute)
        getPersonalData().birthTime = formatTime(hour, minute)
    }

    /**
     * Locale.setDefault changes the process default locale, which formatDate and formatTime read
     * through Locale.getDefault(), so month names and AM/PM come out in English after any picker
     * opens.
     */
    private fun applyEnglishLocale() {
        val locale = Locale("en")
        Locale.setDefault(locale)
        val config = baseContext.resources.configuration
        config.setLocale(locale)
        createConfigurationContext(config)
    }

    /**
     * All conditions read stored data except the name, which is read from the input field.
     */
    private fun isFormValid(): Boolean {
        return binding.nameInput.text.toString().isNotEmpty() &&
                !getPersonalData().age.isNullOrEmpty() &&
                getPersonalData().birthTime.toString().isNotEmpty() &&
                getPersonalData().phychicNumer != null &&
                getPersonalData().destinyNumber != null &&
                !getPersonalData().gender.isNullOrEmpty() &&
                !getPersonalData().birthLocation.isNullOrEmpty()
    }

    /**
     * Makes one pass only, so the result can have more than one digit (1990 gives 19); zero or
     * negative input gives 0.
     */
    private fun sumOfDigits(number: Int): Int {
        var sum = 0
        var num = number
        while (num > 0) {
            sum += num % 10
            num /= 10
        }
        return sum
    }

    /**
     * The month is zero-based, as from Calendar. The year difference is reduced by one if this
     * year's birthday has not yet come. For example, on 10 Mar 2024 (month 2), a birth on 25 Dec
     * 1990 (month 11) gives 34 - 1 = 33.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH)
        val currentDay = today.get(Calendar.DAY_OF_MONTH)

        var age = currentYear - year
        if (currentMonth < month || (currentMonth == month && currentDay < day)) {
            age--
        }
        return age
    }

    // Digit sum of the summed digit sums of day, month and year
    private fun calculateDestinyNumber(day: Int, month: Int, year: Int): Int {
        // The day, month and year are each reduced separately first, and the month must be 1-based
        // here, so October (10) contributes 1.
        val sumDay = sumOfDigits(day)
        val sumMonth = sumOfDigits(month)
        val sumYear = sumOfDigits(year)
        return sumOfDigits(sumDay + sumMonth + sumYear)
    }

    private fun formatDate(year: Int, month: Int, day: Int): String? {
        return try {
            val calendar = Calendar.getInstance()
            // Only year, month and day are set, so the current time of day stays in the Calendar,
            // but it is not part of the output pattern; for example, this gives "25 Dec, 1990".
            calendar.set(year, month, day)
            val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
            dateFormat.format(calendar.time)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sets the hour and minute on today's Calendar and formats them in 12-hour form with a marker,
     * even though the picker uses 24-hour mode; any exception yields null text.
     */
    private fun formatTime(hour: Int, minute: Int): String? {
        return try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            timeFormat.format(calendar.time)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Always returns the same instance, so changes made by different handlers accumulate in one
     * object.
     */
    fun getPersonalData(): PersonalData = personalData

}
