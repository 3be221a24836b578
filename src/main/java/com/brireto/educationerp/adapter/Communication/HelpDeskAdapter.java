/*
 * Binds HelpDeskPOJO entries to RecyclerView rows inflated from list_academic_items, giving one
 * row per list element. Each ViewHolder resolves the title and icon views once and sets the
 * FontAwesome face on the icon. onBindViewHolder fills in the title and the entry's icon text and
 * applies Raleway SemiBold to the title. The two titles "Inquiry Subjects" and "Inquiry Tickets"
 * get their icon text replaced by a string resource.
 */
package com.brireto.educationerp.adapter.Communication;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.HelpDeskPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class HelpDeskAdapter extends RecyclerView.Adapter<HelpDeskAdapter.ViewHolder>{

    private Context context;
    private ArrayList<HelpDeskPOJO> sliderpojo_arrayList;


    /**
     * Holds the caller's list directly; structural changes must be followed by a notify call on
     * the adapter for the rows to update.
     */
    public HelpDeskAdapter(Context context, ArrayList<HelpDeskPOJO> sliderpojo_arrayList){
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // Written before the title checks so that any title without a fixed glyph still shows the
        // entry's icon, and a recycled holder loses its old one.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.menu_title.setTypeface(font);
        // Only exact, case-sensitive titles match: "Inquiry Tickets" gets HELP_INQUIRY_TICKETS,
        // while "Inquiry tickets" keeps the entry's icon; a null title throws NullPointerException
        // here.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Inquiry Subjects")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HELP_INQUIRY_SUBJECT));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Inquiry Tickets")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HELP_INQUIRY_TICKETS));
        }
    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * Non-static so its constructor can reach the adapter's context for the font asset; instances
     * therefore require an enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav=  (FontAwesomeTextview)itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear);
            
            // Set once when the holder is created, since the typeface stays on the view across
            // rebinds.
            icon_nav.setTypeface(customFont);
            icon_nav.setTypeface(customFont);
        }
    }
}
