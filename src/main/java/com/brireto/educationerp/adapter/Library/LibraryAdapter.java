/*
 * Binds library menu entries to RecyclerView rows, each showing a title and a Font Awesome icon
 * glyph. onCreateViewHolder inflates list_academic_items, and the ViewHolder looks up its views
 * and sets the glyph font once. onBindViewHolder then writes the title and the record's own icon,
 * and replaces the icon with a string resource when the title is one of eight fixed labels.
 */
package com.brireto.educationerp.adapter.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.LibraryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder>{
    /**
     * The list is held by reference, so getItemCount and each bind read the caller's current
     * contents.
     */
    private ArrayList<LibraryPOJO> sliderpojo_arrayList;
    private Context context;
    public LibraryAdapter(Context context, ArrayList<LibraryPOJO> sliderpojo_arrayList){
        this.context=context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView   menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;
        public ViewHolder(View v) {
            super(v);
            Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");

            menu_title = (TextView) v.findViewById(R.id.menu_title);
            icon_nav= (FontAwesomeTextview) v.findViewById(R.id.menu_icon);
            li = (LinearLayout) v.findViewById(R.id.linear);
            // The glyph typeface is set when the holder is created, and because RecyclerView
            // reuses holders, each bind only has to change the text.
            icon_nav.setTypeface(font);
            icon_nav.setTypeface(font);
        }
    }
    @Override
    public LibraryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_academic_items, parent, false);

        // The context given to the constructor is used for the assets, while the inflater comes
        // from the parent's context.
        return new LibraryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LibraryAdapter.ViewHolder holder, int position) {

        // The record's own icon is written first, so a title outside the eight matches below keeps
        // it.
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // The regular font is loaded from assets again on every bind.
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setTypeface(typeface_regular);
        // Title checks are exact and case-sensitive. For example, "Books" matches only its own
        // branch and never "Book Vendor". A null title throws a NullPointerException here.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Book Category")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.LIBRARY_BOOK_CATEGORY));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Cup Board")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.LIBRATY_CUPBOARD));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Cup Board Shelf")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.CUPBOARD_SHELF));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Book Vendor")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.BOOK_VENDOR));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Books")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.BOOKS));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Issue Book")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.ISSUE_BOOK));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Return/Renew Book")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.RETURN_BOOK));
        }
        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Fine")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.FINE));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is read live from the list, so rows appear only for entries present when
        // RecyclerView asks.
        return sliderpojo_arrayList.size();
    }

}
