/*
 * Binds a list of AdditionalSettingPOJO items into RecyclerView rows that each show a title and an
 * icon glyph. onCreateViewHolder inflates the shared list_academic_items row, and the ViewHolder
 * looks up its views and puts the icon font on the glyph view. onBindViewHolder then writes the
 * title and icon text for a position. Two known titles get their icon text replaced by a string
 * resource, so for those rows the resource takes the place of the POJO's own icon.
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

import com.brireto.educationerp.POJO.Settings.AdditionalSettingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class AdditionalSettingAdapter extends RecyclerView.Adapter<AdditionalSettingAdapter.ViewHolder> {
    private ArrayList<AdditionalSettingPOJO> sliderpojo_arrayList  ;
    private Context context;

    public AdditionalSettingAdapter(Context c, ArrayList<AdditionalSettingPOJO> sliderpojoArrayList)
    {
        this.context=c;
        this.sliderpojo_arrayList =sliderpojoArrayList;

    }

    @Override
    public AdditionalSettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // from the RecyclerView and leaves adding the row to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);

        return new AdditionalSettingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdditionalSettingAdapter.ViewHolder holder, final int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The POJO's icon text is set first as the default; the title checks below may overwrite
        // it.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());


        Typeface bold= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
     // Titles are matched exactly and case-sensitively. Any other title keeps the icon set above,
     // and a null title throws here.
     if(sliderpojo_arrayList.get(position).getItemtitle().equals("System Settings")) {
         holder.icon_nav.setText(context.getResources().getString(R.string.SETTING_SYSTEM));
     }
     else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Notification Setting")){
         holder.icon_nav.setText(context.getResources().getString(R.string.SETTING_NOTIFICATION));
     }



        holder.menu_title.setTypeface(bold);


    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * A non-static inner class, so it reads the adapter's context field; the constructor sets that
     * field before the RecyclerView can ask for any holder.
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
