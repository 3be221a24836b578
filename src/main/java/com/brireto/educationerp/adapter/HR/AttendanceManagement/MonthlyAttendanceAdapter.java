/*
 * For each employee, getView inflates list_monthly_attendance and fills the number and name. It
 * then creates one TextView per day column inside attendance_linear. The column count comes from
 * the AppController's monthly attendance array when one is set, otherwise from the employee's own
 * value count. Missing values are padded with "-". The adapter only reads that shared array and
 * never writes it.
 */
package com.brireto.educationerp.adapter.HR.AttendanceManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.MonthlyAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

/**
 * One row per employee of the monthly attendance: employee number and name, then one cell per
 * entry of the employee's comma-separated DATEARRAY. The number of cells is the length of the
 * day array the screen stored in AppController, so every row has the same columns.
 */
public class MonthlyAttendanceAdapter extends BaseAdapter {
    Context context;
    ArrayList<MonthlyAttendancePOJO> array_monthly_list;
    LayoutInflater inflater;
    AppController appController;

    public MonthlyAttendanceAdapter(Context context, ArrayList<MonthlyAttendancePOJO> array_monthly_list) {
        this.context = context;
        this.array_monthly_list = array_monthly_list;
    }

    @Override
    public int getCount() {
        return array_monthly_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_monthly_attendance, parent, false);
        // The application object is cast to AppController, which holds only when the manifest
        // registers that class as the application.
        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        TextView employee_no = (TextView) itemView.findViewById(R.id.employee_no);
        TextView employee_name = (TextView) itemView.findViewById(R.id.employee_name);
        LinearLayout attendance_linear = (LinearLayout) itemView.findViewById(R.id.attendance_linear);
        employee_no.setTypeface(typeface_semibold);
        employee_name.setTypeface(typeface_regular);
        employee_no.setText(array_monthly_list.get(position).getEmployeeNo());
        employee_name.setText(array_monthly_list.get(position).getEmployeeName());

        String dateArray = array_monthly_list.get(position).getDateArray();
        // A null DATEARRAY gives zero values, so the row shows only dashes. split drops trailing
        // empty strings, so "P,A,," yields two values and the remaining cells pad with dashes.
        String[] values = dateArray == null ? new String[0] : dateArray.split("\\,");
        // For example, a shared array of 30 days and a DATEARRAY of "P,A,P" give 30 cells: P, A,
        // P, then 27 dashes. With no shared array the same row gets 3 cells. Values beyond the
        // shared length are not shown.
        int columns = appController.getMonthly_attendance_Array() == null ? values.length : appController.getMonthly_attendance_Array().length;
        for (int i = 0; i < columns; i++) {
            TextView cell = new TextView(context);
            cell.setTypeface(typeface_regular);
            cell.setPadding(8, 4, 8, 4);
            cell.setText(i < values.length ? values[i] : "-");
            // Cells go into a row inflated moments ago, so they never stack onto the cells of an
            // earlier row.
            attendance_linear.addView(cell);
        }
        return itemView;
    }
}
