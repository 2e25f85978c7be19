/*
 * Converts a nullable SandeshasticurrentDetails to a non-null value as a reusable function object;
 * passing null throws NullPointerException from the !! assertion.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import com.bravalia.hindicalender.kundali.data.network.models.response.SandeshasticurrentDetails

internal object SandeshasticurrentDetailsNonNull : (SandeshasticurrentDetails?) -> SandeshasticurrentDetails {
    override fun invoke(details: SandeshasticurrentDetails?): SandeshasticurrentDetails {
        return details!!
    }
}
