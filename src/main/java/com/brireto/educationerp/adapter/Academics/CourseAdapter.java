/*
 * Fills a RecyclerView with course-setup menu rows from ChildMenuListPOJO items, relabelling some
 * rows from a label stored in shared preferences. The constructor reads that label once from the
 * "EducationERP" preferences file. onCreateViewHolder inflates list_academic_items, and the inner
 * ViewHolder caches the title and icon views with the Font Awesome typeface. onBindViewHolder sets
 * the title, renames the "Section Allocation" and "Section" rows from the label, and then picks an
 * icon string by the item's original title.
 */
package com.brireto.educationerp.adapter.Academics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.ChildMenuListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private Context context;
    SharedPreferences sharedpreferences;
    private ArrayList<ChildMenuListPOJO> sliderpojo_arrayList;
    /**
     * Read once in the constructor, so a change to the stored preference is seen only by an
     * adapter built afterwards. It holds the empty string when nothing is stored.
     */
    String DYNAMICLABEL;
    public CourseAdapter(Context context, ArrayList<ChildMenuListPOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The preference key is the text of the DYNAMICLABEL string resource, not the literal
        // word, and the default "" keeps the field non-null.
        DYNAMICLABEL= String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));

    }

    @Override
    public CourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);
        return new CourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseAdapter.ViewHolder holder, int position) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // Logged at error level on every bind; the trailing "**" makes an empty label or trailing
        // spaces visible in the log.
        Log.e("DYNAMICLABELD  ",DYNAMICLABEL+"**");
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The title is first set from the item, then replaced for this row. A label of "Year" in
        // any case (it is lower-cased) gives "Professor Allocation", and any other label,
        // including the empty default, gives "Teacher Allocation".
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Section Allocation")) {

              if (DYNAMICLABEL.toLowerCase().equals("year")){
                  holder.menu_title.setText("Professor Allocation");
              }else{
                  holder.menu_title.setText("Teacher Allocation");
              }
          }

        holder.menu_title.setTypeface(typeface);
        // The icon tests below read the item's title, not the text now on screen, so the rename
        // above does not stop "Section Allocation" from matching COURSE_SECTION_ALLOW.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());

        // These are exact, case-sensitive comparisons. A title outside these ten keeps the item's
        // icon, and a null title throws at the first equals.
        if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Academic Year")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_ACADEMIC_YEAR));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Course")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Year Wise Course")) {
              holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_YEAR));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Batch")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_BATCH));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Section")) {
            // The "Section" row shows the stored label as its title; for example, a label of
            // "Year" shows "Year". With nothing stored, the title is blank.
            holder.menu_title.setText(DYNAMICLABEL);
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_SECTION));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Class Division")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_DIVISION));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Subject Master")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_SUBJECT_MASTER));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Import Subjects")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_IMPORT_SUB));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Section Allocation")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_SECTION_ALLOW));
        } else if ((sliderpojo_arrayList.get(position).getItemtitle()).equals("Subject Allocation")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.COURSE_SUBJECT_ALLOW));
        }
    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * Non-static so it can reach the adapter's context. This layout's container id is linear,
     * unlike the linear2 used by the other menu layouts.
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
            // The cast requires the menu_icon view in list_academic_items to be a
            // FontAwesomeTextview.
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear);
            icon_nav.setTypeface(custom_font);
            icon_nav.setTypeface(custom_font);
        }
    }

}
