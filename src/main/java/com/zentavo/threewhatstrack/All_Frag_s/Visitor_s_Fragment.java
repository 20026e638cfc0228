/*
 * Lists contact names as "visitors" in a ListView. Every entry starts as private, and gets either
 * a name lock or a time lock the first time getView builds its row. Tapping a private entry that
 * has a name lock writes the name in black, clears the lock and opens ShareAppActivity_Tracker
 * with the name under "b10". A time lock is just cleared. Either way the entry stops being
 * private, so later taps on it do nothing. The click listener and the adapter work on the same
 * list object, so the lock flags the adapter sets are the ones the listener reads.
 */
package com.zentavo.threewhatstrack.All_Frag_s;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zentavo.threewhatstrack.Content.ContactModel_Tracker;
import com.zentavo.threewhatstrack.Content.ShareAppActivity_Tracker;
import com.zentavo.threewhatstrack.Content.SharedPref_Tracker;
import com.zentavo.threewhatstrack.R;

import java.util.ArrayList;

public class Visitor_s_Fragment extends Fragment {
    View rootView;
    String selectedName;

    public Visitor_s_Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedPref_Tracker is initialised with the activity here, and again in onCreateView.
        SharedPref_Tracker.init(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_visitor_tracker, container, false);
        SharedPref_Tracker.init(getActivity());
        ListView visitorContact = rootView.findViewById(R.id.visitor_contact);

        // The listener reads this list, and it is the same object the adapter holds, so flags
        // changed in getView are seen on tap.
        ArrayList<ContactModel_Tracker> list = getTopVisitorContact();
        try {
            VisitorAdapter adapter = new VisitorAdapter(getContext(), list);
            visitorContact.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        visitorContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView relatedVisitor = view.findViewById(R.id.visitor_name);
                // Entries already tapped are no longer private, so they are ignored here.
                if (!list.get(position).isPrivates()) {
                    return;
                }
                // A name lock is checked first. An entry with both flags loses only its name lock,
                // then becomes non-private.
                if (list.get(position).isNameLock()) {


                    selectedName = list.get(position).getName();
                    relatedVisitor.setText(selectedName);
                    relatedVisitor.setTextColor(Color.BLACK);
                    list.get(position).setNameLock(false);

                    startActivity(new Intent(getContext(), ShareAppActivity_Tracker.class).putExtra("b10", selectedName));


                } else if (list.get(position).isTimeLock()) {
                    list.get(position).setTimeLock(false);
                }
                list.get(position).setPrivates(false);

            }
        });


        return rootView;
    }

    /**
     * Copies only the names into new models marked private, so the numbers are dropped. On an
     * empty source it shows the "no data" view, which needs rootView to be assigned first.
     */
    private ArrayList<ContactModel_Tracker> getTopVisitorContact() {
        ArrayList<ContactModel_Tracker> list = Fragment_Content.getContacts(getActivity());
        ArrayList<ContactModel_Tracker> arrayList = new ArrayList<>();

        if (list.isEmpty()) {
            rootView.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                ContactModel_Tracker model = new ContactModel_Tracker();
                model.setName(list.get(i).getName());
                model.setPrivates(true);
                arrayList.add(model);
            }
        }
        return arrayList;
    }

    private class VisitorAdapter extends BaseAdapter {
        ArrayList<ContactModel_Tracker> contacts;
        LayoutInflater inflater;
        Context context;

        VisitorAdapter(Context context, ArrayList<ContactModel_Tracker> contacts) {
            this.contacts = contacts;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Each position is its own view type, so ListView only hands back a recycled view for the
         * same position. The lock setup therefore runs once per position, and a reused view keeps
         * the text it was given.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                // Inflating without a parent means the row's root layout parameters from XML are
                // not applied.
                convertView = inflater.inflate(R.layout.item_visitors_tracker, null);
                holder.card = convertView.findViewById(R.id.visitor_item);
                holder.image = convertView.findViewById(R.id.image_visitor);
                holder.name = convertView.findViewById(R.id.visitor_name);

                // Positions 3, 7, 11, 15 and 19 get a time lock and show the name. Every other
                // position, including all those past 19 through default, gets a name lock and
                // green text with no name set. For example, position 2 shows an empty green row
                // until it is tapped.
                switch (position) {
                    case 3:
                    case 7:
                    case 11:
                    case 15:
                    case 19:
                        contacts.get(position).setTimeLock(true);
                        holder.name.setText(contacts.get(position).getName());
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                    case 17:
                    case 18:
                    default:
                        contacts.get(position).setNameLock(true);

                        holder.name.setTextColor(Color.parseColor("#197230"));
                        break;

                }
                // A freshly built row returns here without storing its holder as the tag.
                return convertView;

            } else {
                // On the reuse path the view comes back unchanged.
                holder = (Holder) convertView.getTag();

            }

            convertView.setTag(holder);
            return convertView;

        }

        class Holder {
            CardView card;
            TextView name;
            ImageView image;
        }
    }
}
