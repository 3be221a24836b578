/*
 * Feeds a RecyclerView with one row per employee entry, showing employee number, name, mobile
 * number and offered salary next to a checkbox. onCreateViewHolder inflates the row layout and the
 * ViewHolder looks its views up once; onBindViewHolder then fills them from the list entry at the
 * bound position. The checkbox state is copied from each entry's checked flag on every bind, so
 * the list entries, not the views, carry the selection. The list is kept by reference, so later
 * binds read whatever the caller has since put in it.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.AssignedSalaryHeadEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class AssignedSalaryHeadEmployeeAdapter extends RecyclerView.Adapter<AssignedSalaryHeadEmployeeAdapter.ViewHolder> {
    /**
     * Overwritten on every bind, so it only ever refers to the entry most recently bound.
     */
    AssignedSalaryHeadEmployeePOJO pojo;
    AppController appController;
    ArrayList<AssignedSalaryHeadEmployeePOJO> array_employee_list;
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> stringName = new ArrayList<String>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * The inflater is created once here and reused by every onCreateViewHolder call; the list must
     * be non-null because getItemCount reads its size.
     */
    public AssignedSalaryHeadEmployeeAdapter(Context context, ArrayList<AssignedSalaryHeadEmployeePOJO> array_employee_list) {
        inflater = LayoutInflater.from(context);
        this.array_employee_list = array_employee_list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox_salaryhead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        pojo = array_employee_list.get(position);
        // The context's application object is cast to AppController, so this throws
        // ClassCastException if the app runs with a different Application class.
        appController = (AppController) context.getApplicationContext();

        Typeface fontface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getEmployeeName());
        holder.mobile_no.setText(pojo.getMobileNo());
        holder.offer_salary.setText(pojo.getOfferSalary());

        holder.t1.setTypeface(fontface_semibold);
        holder.t2.setTypeface(fontface_semibold);
        holder.t3.setTypeface(fontface_semibold);
        holder.t4.setTypeface(fontface_semibold);

        holder.employee_no.setTypeface(fontface_regular);
        holder.employee_name.setTypeface(fontface_regular);
        holder.mobile_no.setTypeface(fontface_regular);
        holder.offer_salary.setTypeface(fontface_regular);

        // Both branches matter: clearing as well as setting makes the checkbox always mirror the
        // entry, e.g. an entry whose isChecked is false shows unchecked whatever the view showed
        // before.
        if (!array_employee_list.get(position).isChecked()) {
            holder.checkbox_id.setChecked(false);
        } else {
            holder.checkbox_id.setChecked(true);
        }
    }

    @Override

    public int getItemCount() {
        return array_employee_list.size();
    }



    /**
     * Looks up each row view once when the holder is created, so binding only assigns text,
     * typefaces and the checkbox state.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView category, designation;
        CheckBox checkbox_id;
        TextView employee_no, employee_name, mobile_no, offer_salary;
        TextView t1, t2, t3, t4;

        public ViewHolder(View itemView) {
            super(itemView);

            checkbox_id = (CheckBox) itemView.findViewById(R.id.checkbox_id);
            employee_no = (TextView) itemView.findViewById(R.id.employee_no);
            employee_name = (TextView) itemView.findViewById(R.id.employee_name);
            mobile_no = (TextView) itemView.findViewById(R.id.mobile_no);
            offer_salary = (TextView) itemView.findViewById(R.id.offer_salary);

            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);

            // A non-recyclable holder is not handed to another position, so each row keeps its own
            // views and checkbox rather than showing a reused one.
            setIsRecyclable(false);
        }
    }
}
