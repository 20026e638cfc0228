/*
 * Fills a vertical RecyclerView with copies of the contacts returned by
 * Fragment_Content.getContacts. It uses Adapter_Fragment, so rows, extra slots and taps behave as
 * on the contacts screen. visitedContact reveals the "no data" view through rootView, and this
 * depends on onCreateView assigning rootView before the adapter is built.
 */
package com.zentavo.threewhatstrack.All_Frag_s;

import android.os.Bundle;
import android.util.Log;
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

public class They_Visited_Fragment extends Fragment {

    public They_Visited_Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_visited_tracker, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.contact);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A failure while building the list or the adapter is only printed, and the view is still
        // returned without an adapter.
        try {
            Adapter_Fragment adapter = new Adapter_Fragment(getContext(), visitedContact());
            recyclerView.setAdapter(adapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        return rootView;
    }
    /**
     * Copies name and number into a new model for each source entry and logs each name at error
     * level. An empty source makes the "no data" view visible and returns an empty list, which
     * gives the adapter a count of zero.
     */
    private ArrayList<ContactModel_Tracker> visitedContact() {
        ArrayList<ContactModel_Tracker> list = Fragment_Content.getContacts(getContext());
        ArrayList<ContactModel_Tracker> arrayList = new ArrayList<>();
        if(list.isEmpty())
        {
            rootView.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
        }
        else{
            for (int i = 0; i <list.size(); i++) {
                ContactModel_Tracker model = new ContactModel_Tracker();
                model.setName(list.get(i).getName());
                Log.e("TAG", "visitedContact: "+list.get(i).getName());
                model.setNumber(list.get(i).getNumber());
                arrayList.add(model);
            }
        }

        return arrayList;
    }
}
