/*
 * Fills a RecyclerView with one row per employee record (number, name, email, designation,
 * category and mobile) and ticks each row's checkbox from a selection kept on the application-wide
 * AppController. On every bind it reads AppController's send type. For "Email" it compares the
 * row's email against AppController's email list, and for "SMS" it compares the row's mobile
 * number against AppController's mobile list. A match ticks the box and also sets the record's own
 * selected flag. That flag then decides the final checkbox state, so flags set on the same record
 * objects elsewhere show up too.
 */
package com.brireto.educationerp.adapter.Communication.Email;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.Email.SearchEmployeeEmailMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchEmployeeEmailMainAdapter extends RecyclerView.Adapter<SearchEmployeeEmailMainAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Overwritten with the record being bound on each onBindViewHolder call, so it only refers to
     * the current row during that call.
     */
    SearchEmployeeEmailMainPOJO pojo;
    ArrayList<SearchEmployeeEmailMainPOJO> array_employee_list;
    AppController appController;
    /**
     * Replaced by whatever AppController returns when an Email match pass runs; the empty list
     * made here is discarded at that point.
     */
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> array_mobile = new ArrayList<String>();
    String flag;

    public SearchEmployeeEmailMainAdapter(Context context, ArrayList<SearchEmployeeEmailMainPOJO> array_employee_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The list is kept by reference, so the setSelected calls made during binding change the
        // caller's record objects.
        this.array_employee_list = array_employee_list;


    }


    @Override
    public SearchEmployeeEmailMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while leaving RecyclerView to attach the view itself.
        View v = inflater.inflate(R.layout.list_employee_emil_checkbox, parent, false);
        return new SearchEmployeeEmailMainAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchEmployeeEmailMainAdapter.ViewHolder holder, int i) {

        pojo = array_employee_list.get(i);
        // The cast requires the application class to be AppController; it is fetched again on
        // every bind.
        appController = (AppController) context.getApplicationContext();


        // Both faces are loaded from assets on every bind: the semibold one for the label views t1
        // to t6 and the regular one for the value views.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.t1.setTypeface(face);
        holder.t2.setTypeface(face);
        holder.t3.setTypeface(face);
        holder.t4.setTypeface(face);
        holder.t5.setTypeface(face);
        holder.t6.setTypeface(face);


        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getEmployeeName());
        holder.email.setText(pojo.getEmail());
        holder.designation.setText(pojo.getDesignationName());
        holder.category.setText(pojo.getCategoryName());
        holder.mobile.setText(pojo.getMobileNo());


        holder.employee_no.setTypeface(face1);
        holder.employee_name.setTypeface(face1);
        holder.email.setTypeface(face1);
        holder.designation.setTypeface(face1);
        holder.category.setTypeface(face1);
        holder.mobile.setTypeface(face1);

        // A null mobile number arrives as the literal text "null" and is shown as "Not Set" in red
        // italic.
        if (holder.mobile.getText().equals("null")) {
            holder.mobile.setText("Not Set");
            holder.mobile.setTextColor(Color.RED);
            holder.mobile.setTypeface(null, Typeface.ITALIC);
        }


        // The returned send type has equals called on it, so it must be set before the list binds.
        // Any value other than "Email" or "SMS" skips both match passes, leaving only the record's
        // flag to decide.
        if (appController.getSendtype_selected_employee().equals("Email")) {
            if (appController.getEmployee_sendEmailID() != null) {
                arraydata = appController.getEmployee_sendEmailID();
                String[] stringArray = arraydata.toArray(new String[arraydata.size()]);

                for (int j = 0; j < stringArray.length; j++) {
                    // Every entry is compared without breaking early, so duplicates only set the
                    // same state again; entries must be non-null. Example: stored ["a@x", "b@x"]
                    // and row email "b@x" match at j = 1.
                    if (stringArray[j].equals(array_employee_list.get(i).getEmail())) {
                        holder.checkbox_id.setChecked(true);
                        // Nothing here ever clears the flag, so a row that matched once stays
                        // ticked on later binds even if its email leaves AppController's list.
                        array_employee_list.get(i).setSelected(true);
                    }
                }

            }
        } else if (appController.getSendtype_selected_employee().equals("SMS")) {

            if (appController.getEmployee_send_mobile() != null) {
                array_mobile = appController.getEmployee_send_mobile();
                String[] stringArray_mobile = array_mobile.toArray(new String[array_mobile.size()]);

                for (int j = 0; j < stringArray_mobile.length; j++) {
                    if (stringArray_mobile[j].equals(array_employee_list.get(i).getMobileNo())) {
                        holder.checkbox_id.setChecked(true);
                        array_employee_list.get(i).setSelected(true);
                    }
                }

            }
        }


        // The record flag overrides the checkbox, so rows that neither matched nor were flagged
        // are explicitly shown unticked.
        if (array_employee_list.get(i).isSelected()) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        return array_employee_list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView employee_no, employee_name, email, designation, category, mobile, t1, t2, t3, t4, t5, t6;
        CheckBox checkbox_id;

        public ViewHolder(View itemView) {
            super(itemView);


            checkbox_id = (CheckBox) itemView.findViewById(R.id.checkbox_id);
            employee_no = (TextView) itemView.findViewById(R.id.employee_no);
            employee_name = (TextView) itemView.findViewById(R.id.employee_name);
            email = (TextView) itemView.findViewById(R.id.email);
            designation = (TextView) itemView.findViewById(R.id.designation);
            category = (TextView) itemView.findViewById(R.id.category);
            mobile = (TextView) itemView.findViewById(R.id.mobile);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);
            t5 = (TextView) itemView.findViewById(R.id.t5);
            t6 = (TextView) itemView.findViewById(R.id.t6);

            // Holders marked non-recyclable are never reused for another position, so one row's
            // checkbox state cannot show up in another row.
            setIsRecyclable(false);

        }
    }
}
