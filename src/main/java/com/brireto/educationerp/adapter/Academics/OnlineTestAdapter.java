/*
 * Backs a RecyclerView listing online-test menu entries from OnlineTestPOJO items. Rows are
 * inflated from list_online_testitems, and the inner ViewHolder caches the title and icon views
 * and gives the icon the Font Awesome typeface once per holder. On each bind the title is written
 * in Raleway SemiBold and every title is logged. The icon text is taken from the item unless the
 * title is one of seven known entries, which map to string resources.
 */
package com.brireto.educationerp.adapter.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTestPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class OnlineTestAdapter  extends RecyclerView.Adapter<OnlineTestAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy; positions passed to onBindViewHolder index straight
     * into it.
     */
    private ArrayList<OnlineTestPOJO> sliderpojo_arrayList;

    public OnlineTestAdapter(Context context, ArrayList<OnlineTestPOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public OnlineTestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares list_online_testitems with the Academics and attendance menus, so layout edits
        // affect them as well.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_online_testitems, parent, false);
        return new OnlineTestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineTestAdapter.ViewHolder holder, int position) {
        // Fonts are read from assets on each bind, a cost paid for every row bound as the list
        // scrolls.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        holder.menu_title.setTypeface(typeface);
        // Assigned before the title checks so unmatched titles keep the item's icon and reused
        // holders are overwritten.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        // Error-level log of every bound title under the tag "Title ". The title must also be
        // non-null for the comparisons below.
        Log.e("Title ",sliderpojo_arrayList.get(position).getItemtitle());

        // The first exact match wins. For example, "Re-Generate Exam" with its hyphen maps to
        // academic_onlinetest_RE_EXAM, while "Regenerate Exam" matches nothing and keeps the
        // default icon.
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Question Category")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_Question));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Grading System")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_Grading));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Questions Bank")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_Bank));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Online Exam")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_Exam));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Student Results")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_Results));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Import Question")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_IMP));
        }else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Re-Generate Exam")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.academic_onlinetest_RE_EXAM));
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return sliderpojo_arrayList.size();
    }

    /**
     * This inner class reads the adapter's context for the font. It requires menu_title, a
     * FontAwesomeTextview with id menu_icon, and linear2 in the layout.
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
