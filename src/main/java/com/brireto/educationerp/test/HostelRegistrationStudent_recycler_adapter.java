/*
 * Shows each hostel-registered student as a row with their details, plus four action icons: take
 * fees, allocate room, transfer room and leave room. Binding a row fills the text views, replaces
 * the literal string "null" with a red italic "Not Set", and greys out the actions the record's
 * flags mark "Disable". Each action copies the row's ids and names into the application-wide
 * AppController, then replaces whatever fragment sits in R.id.frame with the matching screen. The
 * target fragment reads its selection back from AppController, so the setters must run before the
 * transaction is committed.
 */
package com.brireto.educationerp.test;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;

public class HostelRegistrationStudent_recycler_adapter extends RecyclerView.Adapter<HostelRegistrationStudent_recycler_adapter.viewholder> {
    /**
     * Used for assets, toasts and the application object, and cast to AppCompatActivity for
     * fragment transactions, so callers must pass an AppCompatActivity.
     */
    Context context;
    /**
     * Backing list read by position on every bind and click; getItemCount returns its size, so an
     * empty list shows no rows.
     */
    ArrayList<HostelRegisteredStudentMainPOJO> array_registered_student;
    /**
     * Set on each bind from the application context and shared by every click listener created
     * afterwards.
     */
    AppController appController;
    /**
     * Stores the list reference as given, so later changes to that list show up once the adapter
     * is notified.
     */
    public HostelRegistrationStudent_recycler_adapter(Context context, ArrayList<HostelRegisteredStudentMainPOJO> array_registered_student) {
        this.context=context;
        this.array_registered_student=array_registered_student;

    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Row layout is inflated with no parent view group, and each view holder looks up its
        // widgets once.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_hostel_registered, null);
        return new viewholder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder viewholder, final int position) {
        // The icon font is loaded from assets on every bind and applied to the four action views,
        // which draw their icons as glyphs.
        Typeface font_awsome=Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        appController=(AppController)context.getApplicationContext();
        viewholder.take_fees.setTypeface(font_awsome);
        viewholder.room_allocation.setTypeface(font_awsome);
        viewholder.transfer_room.setTypeface(font_awsome);
        viewholder.leave_room.setTypeface(font_awsome);
        viewholder.student_no.setText(array_registered_student.get(position).getStudentNo());
        viewholder.student_name.setText(array_registered_student.get(position).getStudentName());
        viewholder.email.setText(array_registered_student.get(position).getEmail());
        // Shows a 1-based serial number, so the row at position 0 shows "1".
        viewholder.txt_no.setText(String.valueOf(position+1));
        // The data carries a missing value as the text "null", which is shown as "Not Set" in
        // italic red; the other branch only sets the text.
        if(array_registered_student.get(position).getGuardisnMobileNo().equals("null"))
        {
            viewholder.guardian_mobileno.setText("Not Set");
            viewholder.guardian_mobileno.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            viewholder.guardian_mobileno.setTextColor(Color.RED);
        }
        else
        {
            viewholder.guardian_mobileno.setText(array_registered_student.get(position).getGuardisnMobileNo());
        }

        // Same "null" placeholder handling as the guardian number, applied to the hostel block
        // name.
        if(array_registered_student.get(position).getHostelBlockName().equals("null"))
        {
            viewholder.block_name.setText("Not Set");
            viewholder.block_name.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            viewholder.block_name.setTextColor(Color.RED);
        }
        else
        {
            viewholder.block_name.setText(array_registered_student.get(position).getHostelBlockName());
        }

        // Same "null" placeholder handling, applied to the room name.
        if(array_registered_student.get(position).getRoomName().equals("null"))
        {
            viewholder.room_txt.setText("Not Set");
            viewholder.room_txt.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            viewholder.room_txt.setTextColor(Color.RED);
        }
        else
        {
            viewholder.room_txt.setText(array_registered_student.get(position).getRoomName());
        }


        // Fee collection needs only the four core ids: student, hostel registration, hostel and
        // academic year.
        viewholder.take_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners read the record at the position captured when this row was bound, not
                // at click time.
                appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());
                TakeHostelFeesStudentFragement takeHostelFeesStudentFragement =new TakeHostelFeesStudentFragement();
                // The context cast would throw ClassCastException if the adapter were built with a
                // non-AppCompatActivity context.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replace removes the current list fragment from R.id.frame, and no back-stack
                // entry is added.
                fragmentTransaction.replace(R.id.frame,takeHostelFeesStudentFragement);
                fragmentTransaction.commit();
            }
        });

        // Transferring a room copies the widest selection: the core ids, the fee, batch, section,
        // block and room ids, and display names for the academic year, batch, section, block and
        // room. This listener does not check the transfer flag itself and depends on the view
        // being disabled.
        viewholder.transfer_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());

                // Extra context beyond the core ids, used by the transfer screen.
                appController.setSelected_hostelFullName(array_registered_student.get(position).getHostelFullName());
                appController.setSelected_feesId(array_registered_student.get(position).getFeesStructureId());
                appController.setSelected_batchId(array_registered_student.get(position).getBatchId());
                appController.setSelected_sectionId(array_registered_student.get(position).getSectionID());
                appController.setSeleted_studentName(array_registered_student.get(position).getStudentName());
                appController.setSelected_BlockId(array_registered_student.get(position).getHostelBlockID());
                appController.setSelected_Block_Name(array_registered_student.get(position).getHostelBlockName());
                appController.setSelected_student_RoomID(array_registered_student.get(position).getHostelRoomID());

                // Display names go to AppController alongside the ids, so the transfer screen
                // receives ready-made labels.
                appController.setSelected_Academic_name(array_registered_student.get(position).getAcademicName());
                appController.setSelected_Batch_name(array_registered_student.get(position).getBatchName());
                appController.setSelected_section_name(array_registered_student.get(position).getSectionNAme());
                appController.setSelected_student_RoomName(array_registered_student.get(position).getRoomName());

                TransferRoomFragement transferRoomFragement =new TransferRoomFragement();
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,transferRoomFragement);
                fragmentTransaction.commit();
            }
        });
        // A flag of exactly "Disable" turns the action off; any other value, including unexpected
        // text, leaves it enabled. The disabled colour has the same RGB with an 0x80 alpha prefix,
        // so it draws at about half opacity (128 of 255).
        if(array_registered_student.get(position).getRoomAllocationFlag().equals("Disable"))
        {
            viewholder.room_allocation.setEnabled(false);
            viewholder.room_allocation.setTextColor(Color.parseColor("#803ea49d"));
        }
        else
        {
            // Both branches set enabled state and colour, so a recycled row never keeps a previous
            // student's state.
            viewholder.room_allocation.setEnabled(true);
            viewholder.room_allocation.setTextColor(Color.parseColor("#3ea49d"));
        }

        // Same flag-to-state mapping as room allocation, applied to the leave-room action, in a
        // red tone.
        if(array_registered_student.get(position).getLeaveRoomFlag().equals("Disable"))
        {
            viewholder.leave_room.setEnabled(false);
            viewholder.leave_room.setTextColor(Color.parseColor("#80b20000"));
        }
        else
        {
            viewholder.leave_room.setEnabled(true);
            viewholder.leave_room.setTextColor(Color.parseColor("#b20000"));
        }


        // Same mapping for the transfer action, in a dark green tone.
        if(array_registered_student.get(position).getTransferFlag().equals("Disable"))
        {
            viewholder.transfer_room.setEnabled(false);
            viewholder.transfer_room.setTextColor(Color.parseColor("#800C3D15"));
        }
        else
        {
            viewholder.transfer_room.setEnabled(true);
            viewholder.transfer_room.setTextColor(Color.parseColor("#0C3D15"));
        }

        // Checks the flag again at click time; "Disable" means the student already has a room, so
        // a toast is shown instead of navigating.
        viewholder.room_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(array_registered_student.get(position).getRoomAllocationFlag().equals("Disable"))
                {
                    Toast.makeText(context, "Room is already allocated for this student", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Room allocation takes the core ids plus hostel name, fee structure, batch
                    // and section, but no block or room, since none is assigned yet.
                    appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                    appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                    appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                    appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());

                    appController.setSelected_hostelFullName(array_registered_student.get(position).getHostelFullName());
                    appController.setSelected_feesId(array_registered_student.get(position).getFeesStructureId());
                    appController.setSelected_batchId(array_registered_student.get(position).getBatchId());
                    appController.setSelected_sectionId(array_registered_student.get(position).getSectionID());
                    RoomAllocationFragement roomAllocationFragement=new RoomAllocationFragement();
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame,roomAllocationFragement);
                    fragmentTransaction.commit();
                }


            }
        });

        // Unlike room allocation, this check requires the exact value "Enable"; any other flag
        // text shows the "not enable" toast.
        viewholder.leave_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(array_registered_student.get(position).getLeaveRoomFlag().equals("Enable"))
                {
                    // Leaving a room passes the fee structure id along with the core ids.
                    appController.setSelected_studentId(array_registered_student.get(position).getStudentId());
                    appController.setSelected_hostelRegId(array_registered_student.get(position).getHostelRegisterId());
                    appController.setSelected_hostelId(array_registered_student.get(position).getHostelId());
                    appController.setSelected_academicId(array_registered_student.get(position).getAcademicId());
                    appController.setSelected_feesId(array_registered_student.get(position).getFeesStructureId());
                    LeaveRoomStudentFragement leaveRoomStudentFragement =new LeaveRoomStudentFragement();
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame,leaveRoomStudentFragement);
                    fragmentTransaction.commit();
                }
                else {
                    Toast.makeText(context, "Leave Room is not enable for this student", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return array_registered_student.size();
    }

    /**
     * Holds the seven detail text views and the four icon-font action views, looked up once per
     * inflated row and reused as rows scroll.
     */
    public class viewholder extends RecyclerView.ViewHolder
    {
        TextView student_no,student_name,guardian_mobileno,email,block_name,room_txt,txt_no;
        /**
         * These use the FontAwesomeTextview type and receive the icon typeface in
         * onBindViewHolder.
         */
        FontAwesomeTextview take_fees,room_allocation,transfer_room,leave_room;
        public viewholder(@NonNull View itemView) {
            super(itemView);
            student_no=(TextView)itemView.findViewById(R.id.student_no);
            student_name=(TextView)itemView.findViewById(R.id.student_name);
            guardian_mobileno=(TextView)itemView.findViewById(R.id.guardian_mobileno);
            email=(TextView)itemView.findViewById(R.id.email);
            block_name=(TextView)itemView.findViewById(R.id.block_name);
            room_txt=(TextView)itemView.findViewById(R.id.room_txt);
            txt_no=(TextView)itemView.findViewById(R.id.txt_no);
            take_fees=(FontAwesomeTextview)itemView.findViewById(R.id.take_fees);
            room_allocation=(FontAwesomeTextview)itemView.findViewById(R.id.room_allocation);
            transfer_room=(FontAwesomeTextview)itemView.findViewById(R.id.transfer_room);
            leave_room=(FontAwesomeTextview)itemView.findViewById(R.id.leave_room);
        }
    }
}
