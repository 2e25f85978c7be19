/*
 * create ignores modelClass and returns the lambda's result without a checked cast, so a
 * mismatched class fails later with ClassCastException where the result is used.
 */
package com.bravalia.hindicalender.kundali.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates a view model with the function it is given. */
class ViewModelFactory<VM : ViewModel>(private val creator: () -> VM) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
}
