/*
 * Binds a list of ConfigurationPOJO items into RecyclerView rows that each show a title and an
 * icon glyph. onCreateViewHolder inflates the shared list_academic_items row, and the ViewHolder
 * finds the title and glyph views and gives the glyph the icon font. onBindViewHolder writes the
 * POJO's title and icon text. Seven fixed titles, from Country to Loan Type, then swap that icon
 * text for a matching string resource, and the title is drawn in the regular face.
 */
package com.brireto.educationerp.adapter.Settings;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.ConfigurationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ConfigurationAdapter extends RecyclerView.Adapter<ConfigurationAdapter.ViewHolder> {
    private ArrayList<ConfigurationPOJO> sliderpojo_arrayList  ;
    private Context context;

    public ConfigurationAdapter(Context c, ArrayList<ConfigurationPOJO> sliderpojoArrayList)
    {
        this.context=c;
        this.sliderpojo_arrayList =sliderpojoArrayList;

    }

    @Override
    public ConfigurationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);

        return new ConfigurationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConfigurationAdapter.ViewHolder holder, final int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The POJO's icon acts as the fallback for any title the chain below does not recognise.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        Typeface bold= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
      // The chain tests titles in order with exact, case-sensitive equals and stops at the first
      // match. For example, "City/Town" fails the first two tests and gets the CITY string, while
      // "city/town" matches nothing and keeps the POJO icon. A null title throws on this first
      // test.
      if(sliderpojo_arrayList.get(position).getItemtitle().equals("Country")){
          holder.icon_nav.setText(context.getResources().getString(R.string.Country));
      }
      else if(sliderpojo_arrayList.get(position).getItemtitle().equals("State/Province")){
          holder.icon_nav.setText(context.getResources().getString(R.string.STATE));
      }
      else if(sliderpojo_arrayList.get(position).getItemtitle().equals("City/Town")){
          holder.icon_nav.setText(context.getResources().getString(R.string.CITY));
      }
      else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Languages")){
          holder.icon_nav.setText(context.getResources().getString(R.string.LANGUAGE));
      }
      else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Nationality")){
          holder.icon_nav.setText(context.getResources().getString(R.string.NATIONALITY));
      }
      else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Institute")){
          holder.icon_nav.setText(context.getResources().getString(R.string.INSTITUTE));
      }
      else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Loan Type")){
          holder.icon_nav.setText(context.getResources().getString(R.string.LOAN_TYPE));
      }


        // Titles in this list use the regular face, not the semibold one loaded just above.
        holder.menu_title.setTypeface(regular);


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list held by reference, so a caller that changes the
        // list must notify the adapter before the RecyclerView shows the change.
        return sliderpojo_arrayList.size();
    }

    /**
     * Each holder loads the icon font from assets once, when it is created, so that cost comes per
     * created row rather than per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        LinearLayout li;
        FontAwesomeTextview icon_nav;
        public ViewHolder(View itemView) {
            super(itemView);
            Typeface bold= Typeface.createFromAsset(context.getAssets(),
                    "fonts/Raleway-SemiBold.ttf");
            Typeface icons= Typeface.createFromAsset(context.getAssets(),
                    "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView)itemView.findViewById(R.id.menu_title);
            icon_nav=(FontAwesomeTextview)itemView.findViewById(R.id.menu_icon);
            li=(LinearLayout)itemView.findViewById(R.id.linear);
            icon_nav.setTypeface(icons);

            icon_nav.setTypeface(icons);



        }


    }

}
