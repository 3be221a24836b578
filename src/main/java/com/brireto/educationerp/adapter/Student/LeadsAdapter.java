/*
 * Turns each LeadsPOJO into one list_academic_items row that shows the item's title in Raleway
 * SemiBold beside its icon string in the Font Awesome font. Holder creation fixes the icon font,
 * while binding sets the title font and both texts, so reusing a holder carries over nothing from
 * its previous item. There is no click listener in this class.
 */
package com.brireto.educationerp.adapter.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.LeadsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

/**
 * Lists Leads menu entries with the shared list_academic_items row layout, one icon and one title per item.
 */
public class LeadsAdapter extends RecyclerView.Adapter<LeadsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<LeadsPOJO> sliderpojo_arrayList;


    public LeadsAdapter(Context context, ArrayList<LeadsPOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public LeadsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeadsAdapter.ViewHolder holder, int position) {
        // The title typeface is built from assets every time a row is bound.
        Typeface txt_sub_title = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.menu_title.setTypeface(txt_sub_title);
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The glyph is the item's own icon value from the menu service.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
    }

    @Override
    public int getItemCount() {
        // This count comes straight from the list, so the list must be non-null, and changes to it
        // need a notify call on the adapter.
        return sliderpojo_arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;

        public ViewHolder(View itemView) {
            super(itemView);
            // The icon font is loaded once per holder; later binds only change the icon's text.
            Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear);
            icon_nav.setTypeface(iconFont);
        }
    }
}
