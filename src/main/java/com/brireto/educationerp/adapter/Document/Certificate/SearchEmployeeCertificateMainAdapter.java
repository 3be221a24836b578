/*
 * Binds employee search results to checkbox rows in a RecyclerView, each row showing number, name,
 * email, department, designation and category under bold header labels. Selection lives as a flag
 * on each list item and is merged with the ID list held by the application-wide AppController. On
 * every bind, any row whose employee ID appears in that list is marked selected first, and then
 * the checkbox is set from the item's flag.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.SearchEmployeeCertificateMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchEmployeeCertificateMainAdapter extends RecyclerView.Adapter<SearchEmployeeCertificateMainAdapter.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    SearchEmployeeCertificateMainPOJO pojo;
    /**
     * Held by reference, not copied, so selected flags set during binding are written into the
     * caller's own objects.
     */
    ArrayList<SearchEmployeeCertificateMainPOJO> array_emplyee_list;
    ArrayList<String> arraydata = new ArrayList<>();
    AppController appController;
    ArrayList<String> stringName = new ArrayList<>();
    ArrayList<String> collection = new ArrayList<>();


    /**
     * The context must reach an application object of type AppController, because binding casts to
     * it.
     */
    public SearchEmployeeCertificateMainAdapter(Context context, ArrayList<SearchEmployeeCertificateMainPOJO> array_emplyee_list){

        this.inflater = LayoutInflater.from(context);
        this.array_emplyee_list=array_emplyee_list;
        this.context= context;
    }

    @Override
    public SearchEmployeeCertificateMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox_document, parent, false);

        return new SearchEmployeeCertificateMainAdapter.ViewHolder(view);
    }


    /**
     * t1 to t6 are the row's header labels and are styled bold; the other text views carry the
     * employee's values in the regular font.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox_id;

        TextView employee_no,employee_name,email,department,designation,category,t1,t2,t3,t4,t5,t6;



        public ViewHolder(View itemView) {
            super(itemView);

            checkbox_id               = (CheckBox) itemView.findViewById(R.id.checkbox_id);

            employee_no               = (TextView) itemView.findViewById(R.id.employee_no);
            employee_name             = (TextView) itemView.findViewById(R.id.employee_name);
            email                     = (TextView) itemView.findViewById(R.id.email);
            department                = (TextView) itemView.findViewById(R.id.department);
            designation               = (TextView) itemView.findViewById(R.id.designation);
            category                  = (TextView) itemView.findViewById(R.id.category);

            t1                        = (TextView) itemView.findViewById(R.id.t1);
            t2                        = (TextView) itemView.findViewById(R.id.t2);
            t3                        = (TextView) itemView.findViewById(R.id.t3);
            t4                        = (TextView) itemView.findViewById(R.id.t4);
            t5                        = (TextView) itemView.findViewById(R.id.t5);
            t6                        = (TextView) itemView.findViewById(R.id.t6);

            // With recycling off, each position gets its own holder, so one row's checkbox state
            // is never carried over to another row.
            setIsRecyclable(false);


        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        pojo = array_emplyee_list.get(position);
        // Looked up on every bind; the cast throws if the application class is not AppController.
        appController = (AppController) context.getApplicationContext();

        // Both fonts are read from assets on every bind, and a missing font file throws here.
        Typeface typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.t1.setTypeface(typefacebold);
        holder.t2.setTypeface(typefacebold);
        holder.t3.setTypeface(typefacebold);
        holder.t4.setTypeface(typefacebold);
        holder.t5.setTypeface(typefacebold);
        holder.t6.setTypeface(typefacebold);


        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getEmployeeName());

        holder.email.setText(pojo.getEmail());


        holder.department.setText(pojo.getDepartmentName());
        holder.designation.setText(pojo.getDesignationNAme());
        holder.category.setText(pojo.getCategoryName());

        holder.employee_no.setTypeface(typefaceregular);
        holder.employee_name.setTypeface(typefaceregular);
        holder.email.setTypeface(typefaceregular);

        holder.department.setTypeface(typefaceregular);
        holder.designation.setTypeface(typefaceregular);
        holder.category.setTypeface(typefaceregular);

        // Pre-check employees already chosen for certificate allocation
        arraydata = appController.getEmployeeCertificateAllocationId();
        // The getter is read again for the null test; when it returns null, no row is pre-checked
        // and each keeps only its own flag. Example: the stored IDs are "12" and "40" and this
        // row's employee ID is "40", so the loop checks the box and sets the item's flag to true.
        if (appController.getEmployeeCertificateAllocationId() != null) {
            String[] stringArray = arraydata.toArray(new String[arraydata.size()]);
            for (int j = 0; j < stringArray.length; j++) {
                if (stringArray[j].equals(array_emplyee_list.get(position).getEmployeeID())) {
                    holder.checkbox_id.setChecked(true);
                    array_emplyee_list.get(position).setSelected(true);
                }
            }
        }

        // The item's flag decides the final state. The merge above only ever sets the flag to
        // true, so dropping an ID from the stored list does not uncheck a row whose flag is
        // already set.
        if (array_emplyee_list.get(position).isSelected()) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the backing list, and an empty list shows no rows.
        return array_emplyee_list.size();
    }
}
