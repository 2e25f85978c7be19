/*
 * Converts a nullable KalaspaDetails to a non-null value; a null input throws
 * NullPointerException.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import com.bravalia.hindicalender.kundali.data.network.models.response.KalaspaDetails

internal object KalaspaDetailsNonNull : (KalaspaDetails?) -> KalaspaDetails {
    override fun invoke(details: KalaspaDetails?): KalaspaDetails = details!!
}
