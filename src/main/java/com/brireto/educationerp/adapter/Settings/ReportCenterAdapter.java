/*
 * Drives a RecyclerView of report categories. onCreateViewHolder inflates list_academic_items, and
 * the ViewHolder finds the title, icon and container views and puts the FontAwesome font on the
 * icon once. onBindViewHolder fills in the title in SemiBold Raleway and picks the icon glyph. The
 * icon starts as the POJO's getItemicon and is replaced by a string resource when the title is one
 * of seven known report names. ViewHolder is an inner class that reads the adapter's context, so
 * holders exist only through an adapter instance.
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

import com.brireto.educationerp.POJO.Settings.ReportCenterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class ReportCenterAdapter extends RecyclerView.Adapter<ReportCenterAdapter.ViewHolder> {
    private ArrayList<ReportCenterPOJO> sliderpojo_arrayList;
    private Context context;

    public ReportCenterAdapter(Context context, ArrayList<ReportCenterPOJO> sliderpojo_arrayList) {

        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent and attachToRoot false, as RecyclerView requires, so that
        // RecyclerView can add the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportCenterAdapter.ViewHolder holder, int position) {

        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setTypeface(typeface);

        // Titles are matched exactly and case-sensitively: "Fees" maps to REPORT_FEES, but "fees"
        // or "Fee" does not, and the POJO's own icon text then stays. A null title throws here.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Employee")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_EMPLOYEE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Fees")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_FEES));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Student")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_STUDENT));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Leave")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_LEAVE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("PayRoll Report")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_PAYROLL));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Transport")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_TRANSPORT));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Hostel Report")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.REPORT_HOSTEL));
        }

    }


    @Override
    public int getItemCount() {
        // The item count follows the list given to the constructor; after that list changes, the
        // adapter must be notified for rows to update.
        return sliderpojo_arrayList.size();
    }

    /**
     * Non-static, so it uses the enclosing adapter's context to load the icon font; the font is
     * set once per holder, not once per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        LinearLayout li;
        FontAwesomeTextview icon_nav;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear);
            icon_nav.setTypeface(typeface2);
            icon_nav.setTypeface(typeface2);
        }
    }
}
