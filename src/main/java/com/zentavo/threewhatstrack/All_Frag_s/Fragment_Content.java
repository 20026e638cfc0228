/*
 * Shows every phone row that the contacts provider files under the account type "com.whatsapp" in
 * a vertical RecyclerView, or makes the "no data" view visible when there are none. getContacts is
 * static and is also the source list for They_Visited_Fragment and Visitor_s_Fragment. It runs a
 * fresh query on each call, so a non-empty result here means the provider is queried twice.
 */
package com.zentavo.threewhatstrack.All_Frag_s;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.threewhatstrack.Content.ContactModel_Tracker;
import com.zentavo.threewhatstrack.R;

import java.util.ArrayList;

public class Fragment_Content extends Fragment {
View rootView;
    public Fragment_Content() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_contact_tracker,container,false);
        RecyclerView recyclerView=rootView.findViewById(R.id.contact);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's own size is declared not to change with its contents, which skips
        // relayout on item changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
       // On an empty result no adapter is set, so only the "no data" view shows.
       if(getContacts(getActivity()).isEmpty())
       {
           rootView.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
       }
       else{
           // Any exception while building or attaching the adapter is printed, and the list is
           // left empty.
           try {
               Adapter_Fragment adapter = new Adapter_Fragment(getContext(), getContacts(getActivity()));
               recyclerView.setAdapter(adapter);
           }
           catch (Exception e) {
               e.printStackTrace();
           }
       }
        return rootView;
    }
    /**
     * Walks the phone data rows filtered by account_type and builds a new model for each one,
     * holding its display name and number. Phone.CONTENT_URI returns one row per phone number, so
     * a contact with two numbers appears twice. The list returned is newly created on each call.
     */
    public static ArrayList<ContactModel_Tracker> getContacts(Context context) {
        ArrayList<ContactModel_Tracker> contactObjects = new ArrayList<>();
        ContentResolver cr= context.getContentResolver();
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                "account_type= ?", new String[]{"com.whatsapp"}, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            ContactModel_Tracker contactObject = new ContactModel_Tracker();
            contactObject.setName(name);
            contactObject.setNumber(number);
            contactObjects.add(contactObject);
        }
        // Closing the cursor after the loop releases the query's resources.
        cursor.close();
        return contactObjects;
    }
}
