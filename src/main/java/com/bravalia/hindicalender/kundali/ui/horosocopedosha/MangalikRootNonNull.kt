/*
 * Converts a nullable MangalikRoot to a non-null value; a null input throws NullPointerException.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import com.bravalia.hindicalender.kundali.data.network.models.response.MangalikRoot

internal object MangalikRootNonNull : (MangalikRoot?) -> MangalikRoot {
    override fun invoke(root: MangalikRoot?): MangalikRoot {
        return root!!
    }
}
