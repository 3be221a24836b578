/*
 * Binds a list of employees for salary slip selection into RecyclerView rows, each showing
 * employee number, name, department, designation and a checkbox. Each row's checkbox is set from
 * that item's checked flag. Every bind also sets the flag to true on any list item whose employee
 * ID is in the application-wide salary slip ID list held by AppController, so stored selections
 * carry over into the list. Fonts are loaded from assets on each bind.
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

import com.brireto.educationerp.POJO.HR.PayrollManagement.SalarySlipEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

/**
 * Payroll Management
 * */

public class SalarySlipEmployeeAdapter extends RecyclerView.Adapter<SalarySlipEmployeeAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Holds the item bound most recently; it is reassigned on every onBindViewHolder call, so it
     * only means something inside that call.
     */
    SalarySlipEmployeePOJO pojo;
    /**
     * Backing list passed in by the caller and held by reference; its size drives getItemCount,
     * and its checked flags are changed in place during binding.
     */
    ArrayList<SalarySlipEmployeePOJO> array_employee_list;
    AppController appController;
    ArrayList<String> arraydata=new ArrayList<>();
    ArrayList<String> stringName=new ArrayList<>();

    public SalarySlipEmployeeAdapter(Context context, ArrayList<SalarySlipEmployeePOJO> array_employee_list) {
        this.inflater = LayoutInflater.from(context);
        this.array_employee_list = array_employee_list;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_salary_slip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        pojo = array_employee_list.get(position);
        // The cast requires the application object to be AppController, otherwise it throws
        // ClassCastException.
        appController= (AppController) context.getApplicationContext();

        // Both typefaces are loaded from assets anew on each bind; the semi-bold one styles the
        // caption views t1 to t4 and the regular one the data values.
        Typeface typeSmall = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typecase = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.t1.setTypeface(typeSmall);
        holder.t2.setTypeface(typeSmall);
        holder.t3.setTypeface(typeSmall);
        holder.t4.setTypeface(typeSmall);

        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getEmployeeName());
        holder.department_name.setText(pojo.getDepartmentName());
        holder.designation_name.setText(pojo.getDesignationNAme());

        holder.employee_no.setTypeface(typecase);
        holder.employee_name.setTypeface(typecase);
        holder.department_name.setTypeface(typecase);
        holder.designation_name.setTypeface(typecase);

        // The checkbox shows the flag as it stands before the loop below runs. A flag set by that
        // loop appears on this row only when it is bound again, but rows bound later already see
        // it.
        if (array_employee_list.get(position).isChecked()) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }

        // Skipped when the stored ID list is null or empty, leaving all flags as they are. For
        // example, with stored IDs ["7"] and items with IDs "3" and "7", only the second item's
        // flag becomes true. This loop only ever sets flags to true.
        if (appController.getSalary_slip_employeeId()!= null && appController.getSalary_slip_employeeId().size()!=0) {

            for (int i = 0; i < array_employee_list.size(); i++) {
                for (int j = 0; j < appController.getSalary_slip_employeeId().size(); j++) {

                    // Matching uses equals on the stored ID, so an ID matches only when it equals
                    // the item's employee ID in both value and type.
                    if (appController.getSalary_slip_employeeId().get(j).equals(array_employee_list.get(i).getEmployeeID())) {
                        array_employee_list.get(i).setChecked(true);
                    }

                }

            }

        }

    }

    @Override
    public int getItemCount() {
        return array_employee_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView employee_no,employee_name,department_name,designation_name,
                t1,t2,t3,t4;
        CheckBox checkbox_id;

        public ViewHolder(View itemView) {
            super(itemView);
            checkbox_id=(CheckBox)itemView.findViewById(R.id.checkbox_id);
            employee_no=(TextView)itemView.findViewById(R.id.employee_no);
            employee_name=(TextView)itemView.findViewById(R.id.employee_name);
            department_name=(TextView)itemView.findViewById(R.id.department_name);
            designation_name=(TextView)itemView.findViewById(R.id.designation_name);

            t1=(TextView)itemView.findViewById(R.id.t1);
            t2=(TextView)itemView.findViewById(R.id.t2);
            t3=(TextView)itemView.findViewById(R.id.t3);
            t4=(TextView)itemView.findViewById(R.id.t4);

            // Holders are kept out of the recycle pool, so a row's holder is not handed to another
            // position.
            setIsRecyclable(false);

        }

    }
}
