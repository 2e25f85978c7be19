/*
 * Every property has a default, so Candidate() builds an empty one, and a default LatLng reads
 * 0.0, 0.0, which can't be told apart from a real point there; the nested classes are Serializable
 * too, so a whole Candidate fits in a Bundle.
 */
package com.bravalia.hindicalender.kundali.data.network.models.response

import java.io.Serializable

/** A place found by the place search: its address and where it lies. */
data class Candidate(val formatted_address: String? = null, val geometry: Geometry? = null) : Serializable {
    data class Geometry(val location: LatLng? = null) : Serializable
    data class LatLng(val lat: Double = 0.0, val lng: Double = 0.0) : Serializable
}
