/*
 * RecyclerView adapter for the promote screen that binds each student's details, status colour,
 * section label and checkbox. Selection comes from two sources: the AppController's promote list
 * of student id strings, and each row object's selected flag. During a bind, an id match in the
 * promote list sets the flag to true. The checkbox is then set from the flag alone. Holders are
 * marked non-recyclable, so each row keeps its own views.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.PromoteStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class PromoteStudentListAdapter extends RecyclerView.Adapter<PromoteStudentListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    ArrayList<PromoteStudentListPOJO> array_promote_list;
    Context context;
    PromoteStudentListPOJO pojo;
    AppController appController;
    SharedPreferences sharedpreferences;
    String DYNAMICLABEL;
    /**
     * Replaced by the AppController's promote list on every bind. The empty list set here only
     * exists until the first bind.
     */
    ArrayList<String> arraydata = new ArrayList<String>();

    public PromoteStudentListAdapter(Context context, ArrayList<PromoteStudentListPOJO> array_promote_list) {
        // The inflater is created once from the constructor's context and reused by
        // onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.array_promote_list=array_promote_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_student_checkbox_promote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // This field holds the item of the most recent bind only.
        pojo = array_promote_list.get(position);

        appController = (AppController) context.getApplicationContext();

        Typeface typeface= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences =context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));

        holder.student_no.setText(pojo.getStudentNo());
        holder.student_name.setText(pojo.getStudentName());
        holder.guardian_mobile_no.setText(pojo.getGuardianMobileNo());
        holder.course.setText(pojo.getCourseName());
        holder.batch.setText(pojo.getBAtchNAme());
        holder.section.setText(pojo.getSectionNAme());
        holder.status.setText(pojo.getStudentStatus());

        // The caption takes the dynamic label from preferences plus a colon, as in the manage
        // list.
        holder.txt_section_name.setText(DYNAMICLABEL+": ");

        // "Active" gives a green background and "In-Active" a red one; any other text keeps the
        // button's default.
        if (holder.status.getText().equals("Active")) {
            holder.status.setBackgroundColor(Color.parseColor("#5cb85c")); // green
        }
        else if  (holder.status.getText().equals("In-Active")) {
            holder.status.setBackgroundColor(Color.parseColor("#ff0000")); // red
        }

        // Only the literal text "null" is replaced; an empty mobile stays blank. A null family
        // with ITALIC gives the default typeface in italic.
        if (holder.guardian_mobile_no.getText().equals("null"))
        {
            holder.guardian_mobile_no.setText("Not Set");
            holder.guardian_mobile_no.setTextColor(Color.parseColor("#ff0000")); // red
            holder.guardian_mobile_no.setTypeface(null, Typeface.ITALIC);
        }


        arraydata = appController.getPromoteStudent_list();

        // When the promote list is null, the id matching is skipped and the checkbox depends on
        // the flag alone.
        if(appController.getPromoteStudent_list()!=null){
            String str_list[] = new String[arraydata.size()];
            arraydata.toArray(str_list);
            // Each stored id string is compared with this row's student id. A match checks the box
            // and sets the flag; nothing here ever sets the flag back to false.
            for(int i=0;i<str_list.length;i++){
                if(str_list[i].equals(array_promote_list.get(position).getStudentId()))
                {
                    holder.checkbox_id.setChecked(true);
                    array_promote_list.get(position).setSelected(true);
                }
            }
        }


                // The final checkbox state comes from the flag. For example, with a promote list
                // of ["12"], row "12" is flagged and checked, and row "15" is checked only if its
                // flag was already true.
                if(array_promote_list.get(position).isSelected())
                holder.checkbox_id.setChecked(true);
                else
                holder.checkbox_id.setChecked(false);

    }

    @Override
    public int getItemCount() {
        return array_promote_list.size();
    }


    /**
     * Looks up the row's views once when the holder is created; onBindViewHolder only sets their
     * contents.
     */
    class ViewHolder  extends RecyclerView.ViewHolder{
        TextView student_no , student_name, guardian_mobile_no,course,batch,section,txt_section_name;
        CheckBox checkbox_id;
        /**
         * The status is shown on a Button whose text and background are set during the bind.
         */
        Button status;


        public ViewHolder(View itemview)
        {
            super(itemview);

            checkbox_id=(CheckBox)itemview.findViewById(R.id.checkbox_id);

            student_no=(TextView)itemview.findViewById(R.id.student_no);
            student_name=(TextView)itemview.findViewById(R.id.student_name);
            guardian_mobile_no=(TextView)itemview.findViewById(R.id.guardian_mobile_no);
            batch=(TextView)itemview.findViewById(R.id.batch);
            course=(TextView)itemview.findViewById(R.id.course);
            section=(TextView)itemview.findViewById(R.id.section);
            txt_section_name=(TextView)itemview.findViewById(R.id.txt_section_name);

            status=(Button)itemview.findViewById(R.id.status);

            // A non-recyclable holder is never reused for another position, so a checkbox state
            // cannot carry over into another student's row.
            setIsRecyclable(false); // used to get changes while use check box
        }
    }


}
