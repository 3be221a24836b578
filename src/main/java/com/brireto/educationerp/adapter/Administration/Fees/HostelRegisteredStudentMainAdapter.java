/*
 * Builds one list row per hostel-registered student, showing number, name, guardian mobile, email,
 * block and room, and sets up four icon actions: take fees, room allocation, transfer room and
 * leave room. Each action copies fields of the tapped student into setters on the application-wide
 * AppController, then swaps a new fragment into R.id.frame of the hosting activity. The setters
 * must therefore run before the transaction commits. Room allocation and leave room first check a
 * per-student flag string and show a toast instead of navigating when the flag blocks the action.
 * Rows are inflated fresh on every getView call, so no view state carries over from one student to
 * another.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.HostelManagement.LeaveRoomStudentFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.RoomAllocationFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.TakeHostelFeesStudentFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.TransferRoomFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelRegisteredStudentMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class HostelRegisteredStudentMainAdapter extends BaseAdapter {
    /**
     * Set in getView from the application context. The listeners only run after getView has
     * assigned it, since they are attached there.
     */
    AppController appController;
    LayoutInflater inflater;
    Context context;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    /**
     * Backing data for the list. A row's position indexes straight into this list, both in getView
     * and in every click listener.
     */
    ArrayList<HostelRegisteredStudentMainPOJO> array_registered_student;

    TextView t1,t2,t3,t4,t5,t6,t7;
    /**
     * These view fields are overwritten on each getView call, so they hold only the most recently
     * built row. The click listeners never read them.
     */
    TextView student_no,student_name,guardian_mobileno,email,block_name,room_txt;
    FontAwesomeTextview take_fees,room_allocation,transfer_room,leave_room;
    SharedPreferences sharedpreferences;


    /**
     * Must be built with an AppCompatActivity as context, because every action casts context to
     * reach the support fragment manager.
     */
    public HostelRegisteredStudentMainAdapter(Context c,ArrayList<HostelRegisteredStudentMainPOJO> array) {
        this.context = c;
        // The list is stored by reference and must not be null, since getCount reads its size.
        this.array_registered_student=array;
    }
    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    @Override
    public int getCount() {
        return array_registered_student.size();
    }

    /**
     * Returns the position boxed as an Integer, not the student object. The listeners read the
     * list directly instead.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: a new row is inflated each time, so every row starts with the
        // layout's default text styles and colours.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflates UI layout
        View v = inflater.inflate(R.layout.list_hostel_registered, parent, false);
        sharedpreferences=context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Three typefaces are loaded from assets on every call: fontawesome for the four action
        // icons, Raleway SemiBold for t1 to t7, and Raleway Regular for the six value fields.
        Typeface fontawesome_font = Typeface.createFromAsset(context.getAssets(),  "fonts/fontawesome-webfont.ttf");
        // The cast requires the application class to be AppController. The same object receives
        // the selection setters in the listeners below.
        appController=(AppController)context.getApplicationContext();
        Typeface text_typeface=Typeface.createFromAsset(context.getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface text_bodyfont=Typeface.createFromAsset(context.getAssets(),  "fonts/Raleway-Regular.ttf");

        student_no=(TextView)v.findViewById(R.id.student_no);
        student_name=(TextView)v.findViewById(R.id.student_name);
        guardian_mobileno=(TextView)v.findViewById(R.id.guardian_mobileno);
        email=(TextView)v.findViewById(R.id.email);
        block_name=(TextView)v.findViewById(R.id.block_name);
        room_txt=(TextView)v.findViewById(R.id.room_txt);


        student_no.setTypeface(text_bodyfont);
        student_name.setTypeface(text_bodyfont);
        guardian_mobileno.setTypeface(text_bodyfont);
        email.setTypeface(text_bodyfont);
        block_name.setTypeface(text_bodyfont);
        room_txt.setTypeface(text_bodyfont);

        take_fees=(FontAwesomeTextview)v.findViewById(R.id.take_fees);
        room_allocation=(FontAwesomeTextview)v.findViewById(R.id.room_allocation);
        transfer_room=(FontAwesomeTextview)v.findViewById(R.id.transfer_room);
        leave_room=(FontAwesomeTextview)v.findViewById(R.id.leave_room);

        take_fees.setTypeface(fontawesome_font);
        room_allocation.setTypeface(fontawesome_font);
        transfer_room.setTypeface(fontawesome_font);
        leave_room.setTypeface(fontawesome_font);

        // These three values are shown as they are, with no "null" check, unlike the three fields
        // below.
        student_no.setText(array_registered_student.get(position).getStudentNo());
        student_name.setText(array_registered_student.get(position).getStudentName());
        email.setText(array_registered_student.get(position).getEmail());

        t1=(TextView)v.findViewById(R.id.t1);
        t1.setTypeface(text_typeface);
        t2=(TextView)v.findViewById(R.id.t2);
        t2.setTypeface(text_typeface);
        t3=(TextView)v.findViewById(R.id.t3);
        t3.setTypeface(text_typeface);
        t4=(TextView)v.findViewById(R.id.t4);
        t4.setTypeface(text_typeface);
        t5=(TextView)v.findViewById(R.id.t5);
        t5.setTypeface(text_typeface);
        t6=(TextView)v.findViewById(R.id.t6);
        t6.setTypeface(text_typeface);
        t7=(TextView)v.findViewById(R.id.t7);
        t7.setTypeface(text_typeface);


        // missing values arrive as the text "null"
        if (array_registered_student.get(position).getGuardisnMobileNo().equals("null")){
            // Any value other than the exact text "null" is shown unchanged, so an empty string
            // shows as a blank field rather than Not Set. The getter must return a non-null
            // String, because equals is called on its result.
            guardian_mobileno.setText("Not Set");
            guardian_mobileno.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            guardian_mobileno.setTextColor(Color.RED);
        }else {
            guardian_mobileno.setText(array_registered_student.get(position).getGuardisnMobileNo());
        }
        // Block and room follow the same rule as the guardian mobile. Each field is checked on its
        // own, so a row can show a block while its room reads Not Set in red italics.
        if (array_registered_student.get(position).getHostelBlockName().equals("null")){
            block_name.setText("Not Set");
            block_name.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            block_name.setTextColor(Color.RED);
        }else {
            block_name.setText(array_registered_student.get(position).getHostelBlockName());
        }
        if (array_registered_student.get(position).getRoomName().equals("null")){
            room_txt.setText("Not Set");
            room_txt.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            room_txt.setTextColor(Color.RED);
        }else {
            room_txt.setText(array_registered_student.get(position).getRoomName());
        }




        // position is final so each anonymous listener captures the row it was created for; a tap
        // always acts on that row's list entry at the time of the tap.
        transfer_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Transfer sets the widest selection: sixteen values, including the current block
               // and room ids and the display names of academic, batch, section, block and room.
               appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());
                appController.setSelected_hostelFullName(array_registered_student.get(position).getHostelFullName());
                appController.setSelected_feesId(array_registered_student.get(position).getFeesStructureId());
                appController.setSelected_batchId(array_registered_student.get(position).getBatchId());
                appController.setSelected_sectionId(array_registered_student.get(position).getSectionID());
                appController.setSeleted_studentName(array_registered_student.get(position).getStudentName());
                appController.setSelected_BlockId(array_registered_student.get(position).getHostelBlockID());
                appController.setSelected_Block_Name(array_registered_student.get(position).getHostelBlockName());
                appController.setSelected_student_RoomID(array_registered_student.get(position).getHostelRoomID());

                appController.setSelected_Academic_name(array_registered_student.get(position).getAcademicName());
                appController.setSelected_Batch_name(array_registered_student.get(position).getBatchName());
                appController.setSelected_section_name(array_registered_student.get(position).getSectionNAme());
                appController.setSelected_student_RoomName(array_registered_student.get(position).getRoomName());

                // The fragment is created with no arguments, so the AppController setters above
                // are the only data this adapter hands it.
                TransferRoomFragement secondFragement=new TransferRoomFragement();
                // Any context that is not an AppCompatActivity throws ClassCastException here when
                // the icon is tapped.
                FragmentTransaction t = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();

                // replace removes whatever fragment sits in R.id.frame. With no addToBackStack
                // call, the back button does not return to this list.
                t.replace(R.id.frame, secondFragement);
                t.commit();

            }
        });
        take_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fee collection sets only the student, hostel registration, hostel and academic
                // ids. Other selection values keep whatever an earlier action left in
                // AppController.
                appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());

                TakeHostelFeesStudentFragement secondFragement=new TakeHostelFeesStudentFragement();
                FragmentTransaction t = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                t.replace(R.id.frame, secondFragement);
                t.commit();
            }
        });
        room_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Only the exact text "Disable" blocks allocation. Any other flag value, such
                    // as "Enable" or an empty string, goes ahead.
                    if (array_registered_student.get(position).getRoomAllocationFlag().equals("Disable")){
                        Toast.makeText(context, "Room is already allocated for this student", Toast.LENGTH_SHORT).show();
                    }else {
                        // Allocation sets seven ids and the hostel full name, but no block or room
                        // values, unlike transfer.
                        appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                        appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                        appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                        appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());
                        appController.setSelected_hostelFullName(array_registered_student.get(position).getHostelFullName());
                        appController.setSelected_feesId(array_registered_student.get(position).getFeesStructureId());
                        appController.setSelected_batchId(array_registered_student.get(position).getBatchId());
                        appController.setSelected_sectionId(array_registered_student.get(position).getSectionID());

                        RoomAllocationFragement secondFragement=new RoomAllocationFragement();
                        FragmentTransaction t = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                        t.replace(R.id.frame, secondFragement);
                        t.commit();
                    }
            }
        });

        leave_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // This check is the reverse of allocation's: only the exact text "Enable"
                    // proceeds. "Disable", an empty string or any other spelling shows the toast
                    // instead.
                    if (array_registered_student.get(position).getLeaveRoomFlag().equals("Enable")){
                        // Leaving sets the fee structure id on top of the four ids that fee
                        // collection uses.
                        appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                        appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                        appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                        appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());
                        appController.setSelected_feesId(array_registered_student.get(position).getFeesStructureId());

                        LeaveRoomStudentFragement secondFragement=new LeaveRoomStudentFragement();
                        FragmentTransaction t = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                        t.replace(R.id.frame, secondFragement);
                        t.commit();
                    }else
                        {
                        Toast.makeText(context, "Leave Room is not enable for this student", Toast.LENGTH_SHORT).show();
                    }
            }
        });




        // The returned row is new on every call. Its listeners keep references to the adapter's
        // list and context for as long as the row exists.
        return v;
    }
}
