/*
 * Binds a list of contacts to a RecyclerView, inflating the same row layout for every position and
 * showing the contact's name in it. Tapping a row opens ConactDetailActivity_Tracker with that
 * contact's name and number as extras. The item count adds one extra slot per five entries once
 * the list passes five, and getRealPosition maps each adapter position back to a list index. Both
 * fragments that show contacts in a RecyclerView in this package use this adapter.
 */
package com.zentavo.threewhatstrack.All_Frag_s;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.threewhatstrack.Content.ConactDetailActivity_Tracker;
import com.zentavo.threewhatstrack.Content.ContactModel_Tracker;
import com.zentavo.threewhatstrack.R;

import java.util.ArrayList;

public class Adapter_Fragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ContactModel_Tracker> contacts;

    Context context;

    Adapter_Fragment(Context context, ArrayList<ContactModel_Tracker> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    /**
     * Subtracts one index for every full five positions below this one. Position 7 gives 7 - 7/5 =
     * 6, and position 13 gives 13 - 2 = 11.
     */
    private int getRealPosition(int position) {
        return position - ((position) / 5);
    }

    @Override
    public int getItemCount() {
        // Zero contacts gives 0, and one to five contacts give exactly the list size. Above five
        // it adds (size + size/5)/5, so 12 contacts give 12 + (12 + 2)/5 = 14 positions, and the
        // last one maps to index 11.
        return (contacts.size() + (contacts.size() > 0 ? (contacts.size() > 5 ? (contacts.size() + (contacts.size() / 5)) / 5 : 0) : 0));
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 4, 9, 14 and so on report type 4, and the rest report 0, or 2 for an empty
        // list. onCreateViewHolder ignores the type.
        if (position > 0 && (position + 1) % 5 == 0) {
            return 4;
        }
        return contacts.size() > 0 ? 0 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.program_list_tracker, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // The contact is fetched through getRealPosition, so every slot, the extra ones included,
        // shows a list entry.
        final ContactModel_Tracker contact = contacts.get(getRealPosition(position));
        categoryHolder.nameText.setText(contact.getName() + "");
        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ConactDetailActivity_Tracker.class);
                intent.putExtra("personName", contact.getName());
                intent.putExtra("personNumber", contact.getNumber());
                // NEW_TASK lets startActivity work when the stored context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView image;

        public CategoryHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.user_name);
            image = itemView.findViewById(R.id.user_image);

        }
    }
}
