/*
 * Binds student search results to checkbox rows in a RecyclerView, showing number, name, guardian
 * mobile, course, batch, section and status under bold header labels. On each bind it also reads a
 * label from shared preferences into one header. It colours the status cell and marks a missing
 * guardian number. Selection works as in the employee adapter: IDs held by AppController are
 * merged into each item's selected flag, and then the checkbox follows that flag.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.SearchStudentCertificateMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchStudentCertificateMainAdapter extends RecyclerView.Adapter<SearchStudentCertificateMainAdapter.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    SearchStudentCertificateMainPOJO pojo;
    /**
     * Held by reference; binding writes selected flags back into these caller-owned items.
     */
    ArrayList<SearchStudentCertificateMainPOJO> array_student_list;
    ArrayList<String> arraydata = new ArrayList<>();
    AppController appController;
    ArrayList<String> stringName = new ArrayList<>();
    ArrayList<String> collection = new ArrayList<>();
    String DYNAMICLABEL;
    SharedPreferences sharedpreferences;

    public SearchStudentCertificateMainAdapter(Context context, ArrayList<SearchStudentCertificateMainPOJO> array_student_list){

        this.inflater = LayoutInflater.from(context);
        this.array_student_list=array_student_list;
        this.context= context;
    }

    @Override
    public SearchStudentCertificateMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_student_checkbox_document, parent, false);

        return new SearchStudentCertificateMainAdapter.ViewHolder(view);
    }


    /**
     * t1 to t7 are header labels styled bold. t6 also receives the label stored in preferences.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox_id;

        TextView student_no,student_name,guardian_mobile_no,batch,course
                ,section,status,t1,t2,t3,t4,t5,t6,t7;



        public ViewHolder(View itemView) {
            super(itemView);

            checkbox_id               = (CheckBox) itemView.findViewById(R.id.checkbox_id);

            student_no                = (TextView) itemView.findViewById(R.id.student_no);
            student_name              = (TextView) itemView.findViewById(R.id.student_name);
            guardian_mobile_no        = (TextView) itemView.findViewById(R.id.guardian_mobile_no);
            batch                     = (TextView) itemView.findViewById(R.id.batch);
            course                    = (TextView) itemView.findViewById(R.id.course);
            section                   = (TextView) itemView.findViewById(R.id.section);
            status                    = (TextView) itemView.findViewById(R.id.status);

            t1                        = (TextView) itemView.findViewById(R.id.t1);
            t2                        = (TextView) itemView.findViewById(R.id.t2);
            t3                        = (TextView) itemView.findViewById(R.id.t3);
            t4                        = (TextView) itemView.findViewById(R.id.t4);
            t5                        = (TextView) itemView.findViewById(R.id.t5);
            t6                        = (TextView) itemView.findViewById(R.id.t6);
            t7                        = (TextView) itemView.findViewById(R.id.t7);

            // Recycling is disabled, so colours, italics and checkbox state set on one row never
            // leak onto another position.
            setIsRecyclable(false);


        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        pojo = array_student_list.get(position);
        // Looked up on every bind; the cast requires the application class to be AppController.
        appController = (AppController) context.getApplicationContext();

        Typeface typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // Opened privately under the name "EducationERP" on each bind.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The key comes from the DYNAMICLABEL string resource, and when nothing is stored the
        // label is empty text.
        DYNAMICLABEL  = sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), "");
        DYNAMICLABEL = String.valueOf(DYNAMICLABEL);

        holder.t1.setTypeface(typefacebold);
        holder.t2.setTypeface(typefacebold);
        holder.t3.setTypeface(typefacebold);
        holder.t4.setTypeface(typefacebold);
        holder.t5.setTypeface(typefacebold);
        holder.t6.setTypeface(typefacebold);
        holder.t7.setTypeface(typefacebold);


        holder.student_no.setText(pojo.getStudentNo());
        holder.student_name.setText(pojo.getStudentName());

        holder.guardian_mobile_no.setText(pojo.getGuardianMobNo());


        holder.course.setText(pojo.getCourseName());
        holder.batch.setText(pojo.getBatchName());
        holder.section.setText(pojo.getSectionName());
        holder.status.setText(pojo.getStudentStatus());

        // Overrides whatever text the layout gives the sixth header label.
        holder.t6.setText(DYNAMICLABEL);

        holder.student_no.setTypeface(typefaceregular);
        holder.student_name.setTypeface(typefaceregular);
        holder.guardian_mobile_no.setTypeface(typefaceregular);

        holder.course.setTypeface(typefaceregular);
        holder.batch.setTypeface(typefaceregular);
        holder.section.setTypeface(typefaceregular);
        holder.status.setTypeface(typefaceregular);

        // Compares the shown status text. "Active" gets a green background and "In-Active" gets
        // red, while any other value keeps the layout's background.
        if(holder.status.getText().equals("Active"))
        {
            holder.status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if(holder.status.getText().equals("In-Active")){
            holder.status.setBackgroundColor(Color.RED);
        }

        // Catches the literal text "null" coming from the item. It is replaced by a red italic
        // "Not Set", and the italic style overrides the regular font set just above.
        if(holder.guardian_mobile_no.getText().equals("null"))
        {
            holder.guardian_mobile_no.setText("Not Set");
            holder.guardian_mobile_no.setTextColor(Color.RED);
            holder.guardian_mobile_no.setTypeface(null,Typeface.ITALIC);
        }

        // Pre-check students already chosen for certification
        arraydata = appController.getStudentCertificationselectedId();
        // When the stored ID list is null, nothing is pre-checked. Example: the stored IDs are "7"
        // and "9" and this student's ID is "9", so the box is checked and the item's flag becomes
        // true.
        if (appController.getStudentCertificationselectedId() != null) {
            String[] stringArray = arraydata.toArray(new String[arraydata.size()]);
            for (int j = 0; j < stringArray.length; j++) {
                if (stringArray[j].equals(array_student_list.get(position).getStudentId())) {
                    holder.checkbox_id.setChecked(true);
                    array_student_list.get(position).setSelected(true);
                }
            }
        }

        // The final state comes from the item's flag. The merge only ever sets the flag to true
        // and never clears it.
        if (array_student_list.get(position).isSelected()) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // Row count equals the backing list size, so an empty list shows nothing.
        return array_student_list.size();
    }
}
