/*
 * Binds a list of follow entries into RecyclerView rows, each row a platform single-line TextView
 * that shows the entry's user name.
 */
package com.bravalia.hindicalender.account.profile.connection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.hindicalender.account.rest.user.ResponseFollow

/** Lists follow entries by user name, one row each. */
class FollowersAdapter(list: List<ResponseFollow>?, val type: FollowersListType) :
    RecyclerView.Adapter<FollowersAdapter.Holder>() {

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    private var items: List<ResponseFollow> = list ?: emptyList()

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun setItems(list: List<ResponseFollow>) {
        // Keeps the given list itself and redraws every row. Later changes to that list appear
        // only after another notify call.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = items[position].userName
    }

    override fun getItemCount() = items.size
}
