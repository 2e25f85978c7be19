/*
 * Java reads the key as CategoryExtras.Companion.getCategoryKey(), since it isn't const.
 */
package com.bravalia.hindicalender.dailyshare.ui

/** Extras of CategoryDetailsPageActivity. */
class CategoryExtras {
    companion object {
        val categoryKey = "category"
    }
}
