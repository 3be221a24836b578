/*
 * Lists the employees chosen for a certificate on a confirm screen, inflating a new
 * list_confirm_employee_certi row per entry. getView fills six data views from the
 * SelectedEmployeePOJO at that position in Raleway Regular and gives t1 to t6 Raleway SemiBold;
 * the faces are loaded from assets on each call. isEnabled turns off position 0, so the first
 * entry is still counted and drawn but cannot be tapped.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.SelectedEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class ConfirmSelectedEmployeeListviewAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SelectedEmployeePOJO> array_selected_employee;
    SelectedEmployeePOJO pojo;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView employee_no,name_employee,email,department,designation,category;
    TextView t1,t2,t3,t4,t5,t6;
    ConfirmSelectedEmployeeListviewAdapter adapter;
    ArrayList<String> collection = new ArrayList<>();
    /**
     * The list is held by reference, and getCount reads its size on every call. Changes made by
     * the caller show once notifyDataSetChanged is called; a null list throws on the first
     * getCount.
     */
    public ConfirmSelectedEmployeeListviewAdapter(Context applicationContext, ArrayList<SelectedEmployeePOJO> array_confirm_employee) {
        this.context = applicationContext;
        this.array_selected_employee = array_confirm_employee;
    }

    @Override
    public int getCount() {
        return array_selected_employee.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer rather than the employee, matching getItemId,
        // so callers index array_confirm_employee themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_confirm_employee_certi, parent, false);
        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesomeFont = Typeface.createFromAsset( context.getAssets(), "fonts/fontawesome-webfont.ttf" );
        // The cast needs the application object to be an AppController; any other Application
        // class throws ClassCastException here on the first row.
        appController = (AppController) context.getApplicationContext();


        employee_no = view.findViewById(R.id.employee_no);
        name_employee = view.findViewById(R.id.name_employee);
        email = view.findViewById(R.id.email);
        department = (TextView) view.findViewById(R.id.department);
        designation = (TextView) view.findViewById(R.id.designation);
        category = (TextView) view.findViewById(R.id.category);


        t1 =  view.findViewById(R.id.t1);
        t1.setTypeface(raleway_semibold);
        t2 =  view.findViewById(R.id.t2);
        t2.setTypeface(raleway_semibold);
        t3 =  view.findViewById(R.id.t3);
        t3.setTypeface(raleway_semibold);
        t4 =  view.findViewById(R.id.t4);
        t4.setTypeface(raleway_semibold);
        t5 =  view.findViewById(R.id.t5);
        t5.setTypeface(raleway_semibold);
        t6 =view.findViewById(R.id.t6);
        t6.setTypeface(raleway_semibold);




        employee_no.setTypeface(raleway_regular);
        name_employee.setTypeface(raleway_regular);
        email.setTypeface(raleway_regular);
        department.setTypeface(raleway_regular);
        designation.setTypeface(raleway_regular);
        category.setTypeface(raleway_regular);




        // Each getter result goes straight to setText on the row built above, so the row shows the
        // employee at the same position in the list.
        employee_no.setText(array_selected_employee.get(position).getEmployeeNo());
        name_employee.setText(array_selected_employee.get(position).getNAme());
        email.setText(array_selected_employee.get(position).getEmail());
        department.setText(array_selected_employee.get(position).getDepartment());
        designation.setText(array_selected_employee.get(position).getDesignation());
        category.setText(array_selected_employee.get(position).getCategory());







        return view;
    }
    @Override
    public boolean isEnabled(int position) {
        // ListView ignores taps on a disabled row and does not highlight it. Every other index
        // returns true, including values past the end, since the list size is never checked.
        if(position == 0)
        {
            // Disable the first item
            return false;
        }
        else
        {
            return true;
        }
    }
}
