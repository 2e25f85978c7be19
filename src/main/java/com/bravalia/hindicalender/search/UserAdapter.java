/*
 * Shows user search results in a RecyclerView, one platform two-line row per UserResponse with the
 * user name on the first line and the city on the second. The adapter keeps the list it is given
 * by reference and reads it when binding. A tap on a row passes that row's user to the
 * UserClickListener given at construction.
 */
package com.bravalia.hindicalender.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.search.data.UserResponse;

import java.util.ArrayList;

/** The people found: name and city; a tap selects the user. */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {

    public interface UserClickListener {
        void onUserSelected(UserResponse user);
    }

    private final Context context;
    private ArrayList<UserResponse> users;
    private final UserClickListener listener;

    public UserAdapter(Context context, ArrayList<UserResponse> users, UserClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    /**
     * Swaps the list reference only and sends no change notification, so the rows show the new
     * list only after the RecyclerView is told of a change.
     */
    public void updateUsers(ArrayList<UserResponse> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform simple_list_item_2 layout supplies the text1 and text2 views that Holder
        // looks up.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserResponse user = users.get(position);
        holder.name.setText(user.getUserName());
        holder.place.setText(user.getCity());
        // The lambda captures the user bound here, so a row that is rebound reports its new user,
        // not the old one.
        holder.itemView.setOnClickListener(v -> listener.onUserSelected(user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView place;

        Holder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            place = view.findViewById(android.R.id.text2);
        }
    }
}
