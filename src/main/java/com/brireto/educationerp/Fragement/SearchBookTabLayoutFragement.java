/*
 * Hosts a two-tab library screen in which the search and assign tabs each place their own child
 * fragment into library_frame. The selected tab's label turns red and its indicator view is shown,
 * while the other label turns gray and its indicator is hidden. onCreateView opens on the search
 * tab, and every tab click builds a new instance of the matching child fragment.
 */
package com.brireto.educationerp.Fragement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class SearchBookTabLayoutFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String,String> params;

    TextView search_book,assign_book;
    View searh_view,assign_view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragement_tab_search_book, container, false);
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface booksemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface bookregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        search_book=(TextView)v.findViewById(R.id.search_book);
        assign_book=(TextView)v.findViewById(R.id.assign_book);
        searh_view=v.findViewById(R.id.searh_view);
        assign_view=v.findViewById(R.id.assign_view);
        // This starting state matches what the search-tab click handler sets, so the screen opens
        // exactly as if search had been tapped.
        searh_view.setVisibility(View.VISIBLE);
        assign_view.setVisibility(View.GONE);
        search_book.setTextColor(Color.RED);
        assign_book.setTextColor(Color.GRAY);
        SearchBookQuickMenuFragement assignBookQuickMenuFragement = new SearchBookQuickMenuFragement();
        FragmentTransaction transactionsearchbook=getChildFragmentManager().beginTransaction();
        // replace, as in the tab clicks below, so only one child stays in the frame.
        transactionsearchbook.replace(R.id.library_frame,assignBookQuickMenuFragement);
        transactionsearchbook.commit();


        // Tapping the tab that is already selected still creates and commits a new child fragment,
        // replacing the current one and its state.
        search_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_book.setTextColor(Color.RED);
                assign_book.setTextColor(Color.GRAY);
                searh_view.setVisibility(View.VISIBLE);
                assign_view.setVisibility(View.GONE);
                SearchBookQuickMenuFragement assignBookQuickMenuFragement = new SearchBookQuickMenuFragement();
                FragmentTransaction transactionsearchbook=getChildFragmentManager().beginTransaction();
                transactionsearchbook.replace(R.id.library_frame,assignBookQuickMenuFragement);
                transactionsearchbook.commit();
            }
        });

        // Mirrors the search handler with the label colors and indicator visibility swapped.
        assign_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_book.setTextColor(Color.GRAY);
                assign_book.setTextColor(Color.RED);
                searh_view.setVisibility(View.GONE);
                assign_view.setVisibility(View.VISIBLE);
                AssignBookQuickMenuFragement assignBookQuickMenuFragement = new AssignBookQuickMenuFragement();
                FragmentTransaction transactionassignbook=getChildFragmentManager().beginTransaction();
                // Uses the child fragment manager, so the new child is placed in this fragment's
                // own library_frame and not in the activity's containers.
                transactionassignbook.replace(R.id.library_frame,assignBookQuickMenuFragement);
                transactionassignbook.commit();
            }
        });
        return v;
    }
}
