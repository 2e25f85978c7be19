/*
 * Converts a nullable PitraDosha to a non-null value; a null input throws NullPointerException.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import com.bravalia.hindicalender.kundali.data.network.models.response.PitraDosha

internal object PitraDoshaNonNull : (PitraDosha?) -> PitraDosha {
    override fun invoke(dosha: PitraDosha?): PitraDosha {
        return dosha!!
    }
}
