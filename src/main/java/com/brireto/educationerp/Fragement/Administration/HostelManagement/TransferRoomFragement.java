/*
 * Shows a hostel student's current block, floor and room, lets staff pick a target block, floor
 * and room in separate picker activities, lists the students already in that target room, and
 * submits either a one-student transfer or a two-student exchange. Shared state lives in
 * AppController. onCreateView clears the transfer names, loads the student's placement from the
 * server and records it as the first entry of the block, room and name lists. The picker
 * activities write their choices back into AppController, and onResume reads them on return and
 * appends them, so the first entry stays the current placement and the last is the latest pick.
 * Ticking rows in the room list adds registration ids and names, and TransferRoomApiCall reads the
 * collected lists to choose and fill the request.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.Activity.TransferHostelFloorActivity;
import com.brireto.educationerp.Activity.TransferHostelRoomActivity;
import com.brireto.educationerp.Activity.TransferHostelRoomBlockActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillRoomSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.RoomAssignedStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FillRoomSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.RecyclerAssignedStudentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferRoomFragement extends Fragment {

     /**
      * Views are bound once in onCreateView and are read later by the response callbacks, onResume
      * and the submit check.
      */
     LinearLayout transfer_room,first_student_detail,second_student_Detail,backbtn;
     Spinner block_spinner,room_spinner,floor_spinner;
     TextView hostel_name,batch_txt,academic_year,section,name,student_id;
     ImageView user_image;
     EditText joining_date,block_edittext,floor_edittext,room_edittext;
     /**
      * blink_animation is the strip whose background manageBlinkEffect animates; the student/room
      * name views form the two-row summary filled by the CheckAndSet helpers.
      */
     TextView total_length_room,no_data,blink_animation,student_name_first,room_name_first,student_name_second,room_name_second,error;
     /**
      * One entry per student returned for the target room, in server order after the status
      * element; each carries the selected flag that the row click toggles.
      */
     ArrayList<RoomAssignedStudentPOJO> array_assigned_student;
     RecyclerAssignedStudentAdapter recyclerAssignedStudentAdapter;
     RecyclerView recycler_student_allocated;
    FillRoomSpinnerAdapter fillRoomSpinnerAdapter;
    ArrayList<FillRoomSpinnerPOJO> array_room;
     /**
      * Hostel registration ids of the rows currently ticked in the list; only row clicks fill it,
      * so its size (0, 1 or 2) picks the branch taken in TransferRoomApiCall.
      */
     ArrayList<String> collection_regId = new ArrayList<>();
     /**
      * First entry is the current student's name from the initial load when it is non-empty;
      * ticked students' names follow in click order.
      */
     ArrayList<String> collection_student_name = new ArrayList<>();
     /**
      * Room names in the order recorded: the current room when the initial load succeeds, then one
      * per room pick seen in onResume; only the first and last entries are shown.
      */
     ArrayList<String> collection_roomName = new ArrayList<>();
     /**
      * Block ids in recorded order; index 0 is compared with the last index to tell the original
      * block from the chosen one.
      */
     ArrayList<String> collection_blockId = new ArrayList<>();
     /**
      * Room ids kept in step with collection_roomName; index 0 against the last index tells the
      * original room from the chosen one.
      */
     ArrayList<String> collection_RoomId = new ArrayList<>();
    /**
     * Application-wide holder that the picker activities also write to; this fragment reads it on
     * resume to learn what was picked.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    TimePickerDialog timepickerdialog;
    /**
     * AM or PM suffix set by the time picker just before it is appended to the joining date text.
     */
    String format;
    /**
     * Request parameters; a new map is assigned before each server call, so the field only ever
     * holds the most recent request's values.
     */
    Map<String, String> params;
    /**
     * Kept so the previous click listener can be detached before a new one is attached on each
     * list reload; otherwise each reload would stack another listener and one tap would toggle a
     * row several times.
     */
    RecyclerView.OnItemTouchListener studentClickListener;

    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        ObjectAnimator anim = ObjectAnimator.ofInt(blink_animation, "backgroundColor", Color.WHITE, Color.RED,Color.WHITE);
        anim.setDuration(1500);
        // The ARGB evaluator blends each colour channel separately; interpolating the packed int
        // directly would flash through unrelated colours between white and red.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_transfer_room, container, false);


        // The cast relies on the application object being an AppController.
        appController = ((AppController)getActivity().getApplicationContext());
        // Clearing the block and room names stops onResume from appending a pick left over from an
        // earlier visit before the current placement is recorded.
        appController.setTransferBloackName(null);
        appController.setTransferRoomName(null);

        // Entity and branch ids for every request come from these preferences, defaulting to 0
        // when missing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        backbtn=(LinearLayout)rootview.findViewById(R.id.backbtn);

        // Empties the selection lists and replaces this fragment in the frame container with the
        // search screen.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                collection_regId.clear();
                collection_blockId.clear();
                collection_RoomId.clear();
                collection_roomName.clear();
                collection_student_name.clear();


                Fragment fragement=new SearchRegisteredStudentFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame,fragement);
                transaction.commit();

            }
        });
        blink_animation=(TextView) rootview.findViewById(R.id.blink_animation);

        manageBlinkEffect();

        user_image=(ImageView) rootview.findViewById(R.id.user_image);
        academic_year=(TextView) rootview.findViewById(R.id.academic_year);
        batch_txt=(TextView) rootview.findViewById(R.id.batch_txt);
        section=(TextView) rootview.findViewById(R.id.section);
        hostel_name=(TextView) rootview.findViewById(R.id.hostel_name);
        name=(TextView) rootview.findViewById(R.id.name);
        total_length_room=(TextView) rootview.findViewById(R.id.total_length_room);
        no_data=(TextView) rootview.findViewById(R.id.no_data);
        joining_date=(EditText) rootview.findViewById(R.id.joining_date);
        error=(TextView) rootview.findViewById(R.id.error);
        student_id=(TextView) rootview.findViewById(R.id.student_id);
        block_edittext=(EditText) rootview.findViewById(R.id.block_edittext);
        floor_edittext=(EditText)rootview.findViewById(R.id.floor_edittext);
        room_edittext=(EditText)rootview.findViewById(R.id.room_edittext);


        // Choosing a new block voids any earlier floor and room, so both names are cleared before
        // opening the block picker; on return onResume blanks those fields.
        block_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               appController.setTransferFloorName(null);
               appController.setTransferRoomName(null);
                Intent intent = new Intent(getActivity(), TransferHostelRoomBlockActivity.class);

                // NO_HISTORY keeps the picker off the back stack, so finishing or leaving it
                // returns here and triggers onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        floor_edittext.setOnClickListener(new View.OnClickListener() {
            // A new floor voids only the room choice; the block stays as picked.
            @Override
            public void onClick(View view) {
                appController.setTransferRoomName(null);
                Intent intent = new Intent(getActivity(), TransferHostelFloorActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        room_edittext.setOnClickListener(new View.OnClickListener() {
            // The room picker leaves block and floor choices untouched; its result is read in
            // onResume.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TransferHostelRoomActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });



        recycler_student_allocated=(RecyclerView)rootview.findViewById(R.id.recycler_student_allocated);

        student_name_first=(TextView) rootview.findViewById(R.id.student_name_first);
        room_name_first=(TextView) rootview.findViewById(R.id.room_name_first);
        student_name_second=(TextView) rootview.findViewById(R.id.student_name_second);
        room_name_second=(TextView) rootview.findViewById(R.id.room_name_second);


        transfer_room=(LinearLayout) rootview.findViewById(R.id.transfer_room);

        // All validation and request building happens in TransferRoomApiCall.
        transfer_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TransferRoomApiCall();


            }
        });

        first_student_detail=(LinearLayout) rootview.findViewById(R.id.first_student_detail);
        second_student_Detail=(LinearLayout) rootview.findViewById(R.id.second_student_Detail);


        // Identifies the student's hostel registration using the ids chosen on the previous screen
        // and stored in AppController.
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("studentId",appController.getSelected_studentId());
        params.put("hostelId",appController.getSelected_hostelId());
        params.put("hostelregId",appController.getSelected_hostelRegId());
        params.put("sectionId",appController.getSelected_sectionId());
        params.put("academicyearId",appController.getSelected_academicId());
        params.put("displayLength","10");
        params.put("searchkey","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResult) throws JSONException {

                try
                {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // The response array holds a status object at index 0 (StatusCode,
                    // DisplayMessage) and, on success, the student record at index 1.
                    JSONArray jsonarray=jsonObject.getJSONArray("HostelStudentInformation");

                    JSONObject status = jsonarray.getJSONObject(0);
                    String status_code = status.getString("StatusCode");

                    // The status code arrives as a string, so it is compared with the text "200".
                    if (status_code.equals("200")) {

                        String studentId= jsonarray.getJSONObject(1).getString("STUDENTID");
                        String studentname= jsonarray.getJSONObject(1).getString("NAME");
                        String hostelname= jsonarray.getJSONObject(1).getString("FULLNAME");
                        String academicname= jsonarray.getJSONObject(1).getString("ACADEMICNAME");
                        String BATCHName= jsonarray.getJSONObject(1).getString("BATCHNAME");
                        String sectionName= jsonarray.getJSONObject(1).getString("SECTIONNAME");
                        String location= jsonarray.getJSONObject(1).getString("LOCATION");


                        student_id.setText(studentId);
                        name.setText(studentname);
                        hostel_name.setText(hostelname);
                        academic_year.setText(academicname);
                        batch_txt.setText(BATCHName);
                        section.setText(sectionName);


                        // The LOCATION value serves as both floor id and floor name, so the floor
                        // field and later room-list request both use it.
                        appController.setTransferFloorId(location);
                        // Block and room come from the values selected on the previous screen,
                        // making the current placement the starting transfer target.
                        appController.setTransferBlockId(appController.getSelected_BlockId());
                        appController.setTransferBloackName(appController.getSelected_Block_Name());
                        appController.setTransferRoomId(appController.getSelected_student_RoomID());
                        appController.setTransferRoomName(appController.getSelected_student_RoomName());
                        appController.setTransferFloorName(location);

                        // Pre-fills the three pickers with the current placement so the user sees
                        // where the student is now.
                        block_edittext.setText(appController.getTransferBloackName());
                        floor_edittext.setText(appController.getTransferFloorId());
                        room_edittext.setText(appController.getTransferRoomName());


                        // Skips a name that came back as the text "null" or as empty, so it never
                        // becomes a summary entry.
                        if(!studentname.equals("null") && !studentname.isEmpty() && !studentname.equals("") ) {
                            collection_student_name.add(studentname);
                        }

                        // Only when block, room and floor are all known is the current placement
                        // recorded as entry 0 of the lists and the target room's student list
                        // loaded.
                        if(appController.getTransferBloackName() !=null && appController.getTransferRoomName() !=null && appController.getTransferFloorId() !=null ){

                            collection_blockId.add(appController.getTransferBlockId());
                            collection_RoomId.add(appController.getTransferRoomId());
                            collection_roomName.add(appController.getTransferRoomName());

                            CheckAndSetActionAddDisplayTextBox();
                            getStudentListData();
                        }




                    }
                    else {

                        // For a non-200 status the server's message is shown and nothing is
                        // recorded.
                        Toast.makeText(getActivity(), jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();


                    }
                }catch(Exception e){
                    // Any parse or missing-key error is only logged, leaving the screen without
                    // the student details.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelStudentService.asmx/GetRoomTransferDataById");


        //DatePicker
        joining_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current date and time seed the date dialog now and the time dialog that
                // follows.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                int CalendarHour = cldr.get(Calendar.HOUR_OF_DAY);
                int CalendarMinute = cldr.get(Calendar.MINUTE);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                                // DatePicker months run 0 to 11, so one is added before
                                // formatting.
                                month = month + 1;

                                String monthString = month + "";
                                String dayOfMonthString = dayOfMonth + "";

                                // Pads month and day to two digits: month 3 becomes "03", day 7
                                // becomes "07".
                                if(month < 10){
                                    monthString = "0" + month;
                                }

                                if(dayOfMonth < 10){
                                    dayOfMonthString = "0" + dayOfMonth;
                                }

                                // Final copies are needed because the nested time listener
                                // captures them.
                                final String dayOfMonth1=dayOfMonthString;
                                final String month1=monthString;
                                final int year1=year;

                                // The time dialog opens only after a date is set, so the field is
                                // written once with both parts.
                                timepickerdialog = new TimePickerDialog(getActivity(),
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                                  int minute) {


                                                // Converts the 24-hour value to 12-hour form: 0
                                                // becomes 12 AM, 12 stays 12 PM, 15 becomes 3 PM, 9
                                                // stays 9 AM.
                                                if (hourOfDay == 0) {

                                                    hourOfDay += 12;

                                                    format = "AM";
                                                }
                                                else if (hourOfDay == 12) {

                                                    format = "PM";

                                                }
                                                else if (hourOfDay > 12) {

                                                    hourOfDay -= 12;

                                                    format = "PM";

                                                }
                                                else {

                                                    format = "AM";
                                                }

                                                // Writes month/day/year then hour:minute and the
                                                // suffix; the minute is not padded, so month 3, day
                                                // 7 at 15:05 gives "03/07/", the year, then " 3:5
                                                // PM".
                                                joining_date.setText(month1 + "/"
                                                        + dayOfMonth1 + "/"
                                                        + year1 + " "
                                                        + hourOfDay + ":" + minute+" "+format);
                                            }
                                        }, CalendarHour, CalendarMinute, false);
                                timepickerdialog.show();
                            }
                        }, year, month, day);
                picker.show();
            }
        });


        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume with a block name set appends the block id again, so the list can hold
        // repeats; the transfer check only reads its first and last entries.
        if(appController.getTransferBloackName()!=null){
            block_edittext.setText(appController.getTransferBloackName());
            collection_blockId.add(appController.getTransferBlockId());
        }


        // The block picker clears the floor name, so after a block change the floor field is
        // emptied here.
        if( appController.getTransferFloorName() !=null){
            floor_edittext.setText(appController.getTransferFloorName());
        }
        else {
            floor_edittext.setText(null);
        }

        // A room pick appends its id and name, refreshes the two-row summary and reloads the list
        // for the newly chosen room.
        if(appController.getTransferRoomName()!=null){
            room_edittext.setText(appController.getTransferRoomName());
            collection_RoomId.add(appController.getTransferRoomId());
            collection_roomName.add(appController.getTransferRoomName());
            Log.e("collection_roomName",String.valueOf(collection_roomName));

            CheckAndSetActionAddDisplayTextBox();
            getStudentListData();

        }
        else {
            room_edittext.setText(null);
        }
    }

    /**
     * Checks the form in a fixed order, shows the first problem found, and sends the request that
     * matches the number of ticked students.
     */
    private void TransferRoomApiCall() {
        Log.e("collection_regId",String.valueOf(collection_regId));
        Log.e("blockId",String.valueOf(collection_blockId));
        Log.e("RoomName",String.valueOf(collection_roomName));

        // An empty picker field means it was cleared by an earlier picker and not chosen again.
        if(block_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Block");
        }
        else if(floor_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Floor");
        }
        else if(room_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Room");
        }
        else if(collection_regId.size() == 0){
            Toast.makeText(getActivity(), "No student selected for transfer", Toast.LENGTH_SHORT).show();
        }
        else if(joining_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Joining Date is Required");
        }
        else if(collection_regId.size() == 1){

            // A block list of size 1 holds only the current placement, meaning no new block has
            // been recorded yet.
            if(collection_blockId.size()==1){
                Toast.makeText(getActivity(), "Please Select BlockId Where you want to transfer this student", Toast.LENGTH_LONG).show();
            }
            else if(collection_RoomId.size()==1){
                Toast.makeText(getActivity(), "Please Select Room Where you want to transfer this student", Toast.LENGTH_LONG).show();
            }
            else if(collection_blockId.size() > 1){

                int size=collection_blockId.size();
                int size1=collection_RoomId.size();

                // Entry 0 is the current block and the last entry is the latest pick; equal ids
                // mean the block did not change, so the request is refused.
                if(collection_blockId.get(0).equals(collection_blockId.get(size-1))){
                    Toast.makeText(getActivity(), "Allocate Block and Transfer Block both are same", Toast.LENGTH_SHORT).show();
                }
                else if(collection_RoomId.get(0).equals(collection_RoomId.get(size1-1))){
                    Toast.makeText(getActivity(), "Allocate Room and Transfer Room both are same", Toast.LENGTH_SHORT).show();

                }
                else{

                    // The request carries the student's own ids from AppController, the last
                    // picked block and room, the joining date text and the employee id from
                    // preferences, defaulting to empty.
                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("studentId",appController.getSelected_studentId());
                    params.put("hostelId",appController.getSelected_hostelId());
                    params.put("hostelfeesId",appController.getSelected_feesId());
                    params.put("hostelregId",appController.getSelected_hostelRegId());
                    params.put("toblockId",collection_blockId.get(size-1));
                    params.put("toroomId",collection_RoomId.get(size1-1));
                    params.put("batchId",appController.getSelected_batchId());
                    params.put("sectionId",appController.getSelected_sectionId());
                    params.put("academicyearId",appController.getSelected_academicId());
                    params.put("joiningDate",joining_date.getText().toString());
                    params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonResult) throws JSONException {

                            try
                            {
                                JSONObject jsonObject = new JSONObject(jsonResult);
                                JSONArray jsonarray=jsonObject.getJSONArray("HostelStudentInformation");

                                JSONObject status = jsonarray.getJSONObject(0);
                                String status_code = status.getString("StatusCode");

                                // On success the server message is shown and the screen returns to
                                // the search fragment; any other status only shows the message.
                                if (status_code.equals("200")) {

                                    Toast.makeText(getActivity(), jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                    Fragment fragement=new SearchRegisteredStudentFragement();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame,fragement);
                                    transaction.commit();
                                }
                                else {

                                    Toast.makeText(getActivity(),jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();


                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageHostelStudentService.asmx/InsertRoomTransferDetail");

                }
            }
        }
        else if(collection_regId.size() == 2){

            if(collection_blockId.size()==1){
                Toast.makeText(getActivity(), "Please Select BlockId Where you wan to transfer this student", Toast.LENGTH_LONG).show();
            }
            else if(collection_RoomId.size()==1){
                Toast.makeText(getActivity(), "Please Select Room Where you wan to transfer this student", Toast.LENGTH_LONG).show();
            }
            else if(collection_blockId.size() > 1){

                int size=collection_blockId.size();
                int size1=collection_RoomId.size();
                // Same first-against-last checks as the single path before anything is sent.
                if(collection_blockId.get(0).equals(collection_blockId.get(size-1))){
                    Toast.makeText(getActivity(), "Allocate Block and Transfer Block both are same", Toast.LENGTH_SHORT).show();
                }
                else if(collection_RoomId.get(0).equals(collection_RoomId.get(size1-1))){
                    Toast.makeText(getActivity(), "Allocate Room and Transfer Room both are same", Toast.LENGTH_SHORT).show();

                }
                else{

                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("joiningDate",joining_date.getText().toString());
                    // The first ticked registration id is paired with the original block and room
                    // at index 0.
                    params.put("fromhostelregId",collection_regId.get(0));
                    params.put("fromblockId",collection_blockId.get(0));
                    params.put("fromroomId",collection_RoomId.get(0));

                    // The second ticked registration id is paired with the latest picked block and
                    // room.
                    params.put("tohostelregId",collection_regId.get(1));
                    params.put("toblockId",collection_blockId.get(size-1));
                    params.put("toroomId",collection_RoomId.get(size1-1));
                    params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonResult) throws JSONException {

                            try
                            {
                                JSONObject jsonObject = new JSONObject(jsonResult);
                                JSONArray jsonarray=jsonObject.getJSONArray("HostelStudentInformation");

                                JSONObject status = jsonarray.getJSONObject(0);
                                String status_code = status.getString("StatusCode");

                                // Success returns to the search screen; a failure leaves the form
                                // as it is and shows the server's message.
                                if (status_code.equals("200")) {

                                    Toast.makeText(getActivity(), jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                    Fragment fragement=new SearchRegisteredStudentFragement();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame,fragement);
                                    transaction.commit();
                                }
                                else {

                                    Toast.makeText(getActivity(),jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();


                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageHostelStudentService.asmx/UpdateRoomTransferDetailsForMultiStudent");

                }
            }



        }
    }

    /**
     * Loads the students assigned to the chosen target room, using the transfer block, floor and
     * room ids from AppController, and rebuilds the list and its click handling.
     */
    private void getStudentListData() {

        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId",appController.getSelected_academicId());
        params.put("hostelblockId",appController.getTransferBlockId());
        params.put("floorname",appController.getTransferFloorId());
        params.put("roomId",appController.getTransferRoomId());


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResult) throws JSONException {

                try
                {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    JSONArray jsonarray=jsonObject.getJSONArray("HostelStudentInformation");

                    // The status element also carries TotalCapacity, which is shown as the room's
                    // capacity.
                    JSONObject status = jsonarray.getJSONObject(0);
                    String status_code = status.getString("StatusCode");

                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);


                        recycler_student_allocated.setVisibility(View.VISIBLE);


                        String totallength= jsonarray.getJSONObject(0).getString("TotalCapacity");


                        total_length_room.setText(totallength);


                        array_assigned_student = new ArrayList<RoomAssignedStudentPOJO>();
                        // Starts at 1 because index 0 is the status element.
                        for(int i = 1; i<jsonarray.length(); i ++)
                        {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);

                            RoomAssignedStudentPOJO bean = new RoomAssignedStudentPOJO();


                            bean.setStudentNo( jsonobject.getString("STUDENTNO"));
                            bean.setStudentName( jsonobject.getString("NAME"));
                            bean.setAcademicId( jsonobject.getString("ACADEMICID1"));
                            bean.setAcademicName( jsonobject.getString("ACADEMICNAME"));
                            bean.setCourseId( jsonobject.getString("COURSEID"));
                            bean.setCourseName( jsonobject.getString("COURSENAME"));
                            bean.setSectionId( jsonobject.getString("SECTIONID1"));
                            bean.setSectionNAme( jsonobject.getString("SECTIONNAME"));
                            bean.setHostelRegId( jsonobject.getString("HOSTELREGIID"));

                            array_assigned_student.add(bean);
                        }

                        // A new adapter replaces the old list, so earlier ticks are not carried
                        // over.
                        recyclerAssignedStudentAdapter = new RecyclerAssignedStudentAdapter(getActivity(), array_assigned_student);
                        recycler_student_allocated.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_student_allocated.setAdapter(recyclerAssignedStudentAdapter);

                        // Detaching the previous listener before adding the new one leaves at most
                        // one click handler on the list.
                        if(studentClickListener!=null){
                            recycler_student_allocated.removeOnItemTouchListener(studentClickListener);
                        }
                        recycler_student_allocated.addOnItemTouchListener(studentClickListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {

                                // A tap toggles the row: ticked rows are unticked and removed from
                                // the lists, others are ticked and appended.
                                if(array_assigned_student.get(position).isSelected()){
                                    array_assigned_student.get(position).setSelected(false);
                                    // remove(Object) drops the first equal entry, so removing by
                                    // registration id and by name undoes one earlier add.
                                    collection_regId.remove(array_assigned_student.get(position).getHostelRegId());
                                    collection_student_name.remove(array_assigned_student.get(position).getStudentName());
                                    Log.e("remove",String.valueOf(collection_regId));

                                    // The summary panel and blinking strip stay visible while any
                                    // ticked id remains and hide when none is left.
                                    if(collection_regId.size()!=0){
                                        first_student_detail.setVisibility(View.VISIBLE);
                                        blink_animation.setVisibility(View.VISIBLE);
                                        second_student_Detail.setVisibility(View.VISIBLE);
                                        CheckAndSetActionRemoveDisplayTextBox();
                                    }
                                    else {
                                        first_student_detail.setVisibility(View.GONE);
                                        blink_animation.setVisibility(View.GONE);
                                        second_student_Detail.setVisibility(View.GONE);
                                    }


                                }
                                else {
                                    // Appending keeps click order, so the first row ticked becomes
                                    // the "from" student in a two-student exchange.
                                    array_assigned_student.get(position).setSelected(true);
                                    collection_regId.add(array_assigned_student.get(position).getHostelRegId());
                                    Log.e("Add id ",String.valueOf(collection_regId));
                                    collection_student_name.add(array_assigned_student.get(position).getStudentName());
                                    Log.e("Add name",String.valueOf(collection_student_name));

                                    if(collection_regId.size()!=0){
                                        first_student_detail.setVisibility(View.VISIBLE);
                                        blink_animation.setVisibility(View.VISIBLE);
                                        second_student_Detail.setVisibility(View.VISIBLE);
                                        CheckAndSetActionAddDisplayTextBox();
                                    }
                                    else {
                                        first_student_detail.setVisibility(View.GONE);
                                        blink_animation.setVisibility(View.GONE);
                                        second_student_Detail.setVisibility(View.GONE);
                                    }


                                }
                                // The adapter is rebuilt so the changed selected flags are
                                // redrawn.
                                recyclerAssignedStudentAdapter = new RecyclerAssignedStudentAdapter(getActivity(), array_assigned_student);
                                recycler_student_allocated.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_student_allocated.setAdapter(recyclerAssignedStudentAdapter);
                            }

                        }));



                    }
                    else {
                        // For a non-200 status the list is hidden, the empty-state text shown and
                        // the server message toasted.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_allocated.setVisibility(View.GONE);

                        String DisplayMessage = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();


                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelStudentService.asmx/GetRoomAssignedStudentList");
    }

    /**
     * Fills the two-row summary after a tick: the first row shows name and room at index 0, the
     * second shows name index 1 with the room chosen by the branch below.
     */
    private void CheckAndSetActionAddDisplayTextBox() {

        //set data for first and second student detail
        if(collection_regId.size()==1){
            // With only one room recorded no new room has been picked, so both rows show the
            // original room.
            if(collection_roomName.size()==1){
                student_name_first.setText(collection_student_name.get(0));
                room_name_first.setText(collection_roomName.get(0));
                student_name_second.setText(collection_student_name.get(1));
                room_name_second.setText(collection_roomName.get(0));
            }
            else if(collection_roomName.size() > 1){
                int size=collection_roomName.size();
                student_name_first.setText(collection_student_name.get(0));
                room_name_first.setText(collection_roomName.get(0));
                student_name_second.setText(collection_student_name.get(1));
                room_name_second.setText(collection_roomName.get(size-1));
            }

        }
        else if(collection_regId.size()==2){
            int size=collection_roomName.size();
            student_name_first.setText(collection_student_name.get(0));
            room_name_first.setText(collection_roomName.get(0));
            student_name_second.setText(collection_student_name.get(1));
            room_name_second.setText(collection_roomName.get(size-1));
        }
        else if(collection_regId.size()>2){
            Toast.makeText(getActivity(), "You can transfer only two students", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Refreshes the two-row summary after an untick; with one ticked id left, the second row
     * reuses name index 0, unlike the add variant.
     */
    private void CheckAndSetActionRemoveDisplayTextBox() {

        //set data for first and second student detail
        if(collection_regId.size()==1){
            // As in the add helper, a single recorded room means both rows show the original room.
            if(collection_roomName.size()==1){
                student_name_first.setText(collection_student_name.get(0));
                room_name_first.setText(collection_roomName.get(0));
                student_name_second.setText(collection_student_name.get(0));
                room_name_second.setText(collection_roomName.get(0));
            }
            else if(collection_roomName.size() > 1){
                int size=collection_roomName.size();
                student_name_first.setText(collection_student_name.get(0));
                room_name_first.setText(collection_roomName.get(0));
                student_name_second.setText(collection_student_name.get(0));
                room_name_second.setText(collection_roomName.get(size-1));
            }

        }
        else if(collection_regId.size()==2){
            int size=collection_roomName.size();
            student_name_first.setText(collection_student_name.get(0));
            room_name_first.setText(collection_roomName.get(0));
            student_name_second.setText(collection_student_name.get(1));
            room_name_second.setText(collection_roomName.get(size-1));
        }
        else if(collection_regId.size()>2){
            Toast.makeText(getActivity(), "You can transfer only two students", Toast.LENGTH_SHORT).show();

        }
    }



}
