/*
 * Reads a PersonalData extra and fills four text views from it. The person's details and both
 * numbers are formatted through string resources.
 */
package com.bravalia.hindicalender.numerology

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.hindicalender.numerology.data.PersonalData
import com.marathi.freecalender.R

/** Shows the person and the numbers that NumerologyActivity hands it as "personal_data". */
class NumerologyDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_numerology_detail)
        // A missing extra, or one of another type, closes the screen at once. return finish() ends
        // onCreate before any view is filled.
        val data = intent.getSerializableExtra("personal_data") as? PersonalData ?: return finish()
        findViewById<TextView>(R.id.detail_name).text = data.name
        findViewById<TextView>(R.id.detail_person).text =
            getString(R.string.numerology_person, data.gender, data.age, data.locationTime)
        findViewById<TextView>(R.id.detail_psychic).text = getString(R.string.psychic_number, data.phychicNumer)
        findViewById<TextView>(R.id.detail_destiny).text = getString(R.string.destiny_number, data.destinyNumber)
    }
}
