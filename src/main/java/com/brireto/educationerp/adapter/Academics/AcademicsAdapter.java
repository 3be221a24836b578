/*
 * Supplies the Academics menu rows of a RecyclerView from a list of AcademicsPOJO. Each row is
 * inflated from list_online_testitems, and its ViewHolder binds the title and icon views once and
 * sets the icon view to the fontawesome-webfont typeface. Each bind writes the title in Raleway
 * SemiBold and the icon text, which the titles "Event Management" and "Assignment" swap for string
 * resources.
 */
package com.brireto.educationerp.adapter.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.AcademicsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class AcademicsAdapter  extends RecyclerView.Adapter<AcademicsAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference, and its size is the row count.
     */
    private ArrayList<AcademicsPOJO> sliderpojo_arrayList;

    public AcademicsAdapter(Context context, ArrayList<AcademicsPOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public AcademicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_online_testitems, parent, false);
        return new AcademicsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AcademicsAdapter.ViewHolder holder, int position) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.menu_title.setTypeface(typeface);
        // The default icon comes from the item and is overwritten below only for the two known
        // titles. Setting it on every bind keeps recycled rows from showing stale icons.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        // This is an exact, case-sensitive match on a title that must be non-null. For example,
        // "Assignment" shows academic_assign, while "assignment" keeps the item's own icon.
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Event Management")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_event));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Assignment")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_assign));
        }


    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * It needs the enclosing adapter's context, so it is a non-static inner class. The layout must
     * provide menu_title, a FontAwesomeTextview with id menu_icon, and linear2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            icon_nav.setTypeface(custom_font);
            icon_nav.setTypeface(custom_font);
        }
    }

}
