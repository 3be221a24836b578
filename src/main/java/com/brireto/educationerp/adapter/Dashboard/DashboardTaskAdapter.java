/*
 * Turns task records into dashboard rows, inflating list_dashboard_task for each position. The
 * title is set in the semibold font, and the description and status in the regular font, both
 * loaded from assets.
 */
package com.brireto.educationerp.adapter.Dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Dashboard.DashboardTaskPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Dashboard "today's task" card: one row per task with its title, description and status.
 */
public class DashboardTaskAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<DashboardTaskPOJO> array_task_list;
    /**
     * Overwritten every time getView runs, so they reference only the latest row's views.
     */
    TextView task_title, task_desc, task_status;

    public DashboardTaskAdapter(Context context, ArrayList<DashboardTaskPOJO> array_task_list) {
        this.context = context;
        this.array_task_list = array_task_list;
    }

    @Override
    public int getCount() {
        return array_task_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the DashboardTaskPOJO; the task itself is read
        // from array_task_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is ignored; each call inflates a fresh row and creates both
        // fonts again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_dashboard_task, parent, false);
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        task_title = (TextView) itemView.findViewById(R.id.task_title);
        task_desc = (TextView) itemView.findViewById(R.id.task_desc);
        task_status = (TextView) itemView.findViewById(R.id.task_status);
        task_title.setTypeface(font_semibold);
        task_desc.setTypeface(font_regular);
        task_status.setTypeface(font_regular);

        task_title.setText(array_task_list.get(position).getTaskTitle());
        task_desc.setText(array_task_list.get(position).getTaskDesc());
        // Status text is shown as held in the POJO, with no mapping or coloring, unlike the notice
        // list's status label.
        task_status.setText(array_task_list.get(position).getTaskStatus());
        return itemView;
    }
}
