/*
 * Converts a nullable SandeshastiLifeDetailsBase to a non-null value as a reusable function
 * object; passing null throws NullPointerException from the !! assertion.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import com.bravalia.hindicalender.kundali.data.network.models.response.SandeshastiLifeDetailsBase

internal object SandeshastiLifeDetailsBaseNonNull : (SandeshastiLifeDetailsBase?) -> SandeshastiLifeDetailsBase {
    override fun invoke(base: SandeshastiLifeDetailsBase?): SandeshastiLifeDetailsBase {
        return base!!
    }
}
