/*
 * Lets the user choose an academic year, exam name, room category and hall number, then swaps in
 * the hall arrangement search fragment. Academic years come from a POST web call whose reply fills
 * the spinner. The other three choices are made in separate picker activities that exchange values
 * with this fragment through the shared application object, and onResume copies the stored names
 * back into the text fields. Clicking a field clears the stored names of that choice and the
 * choices after it. The search button checks the choices in a fixed order and reports the first
 * one missing.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.HallArrangementExamNameActivity;
import com.brireto.educationerp.Activity.HallArrangementHallNoActivity;
import com.brireto.educationerp.Activity.HallArrangementRoomCatActivity;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallArrangementFragement extends Fragment {
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    Spinner academic_spinner,exam_name_spinner,exam_class_room_spinner,exam_hall_no_spinner;
    /**
     * Holds the academic year rows with a placeholder at index 0, so spinner positions match list
     * indices. It stays null until a successful reply arrives.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SharedPreferences sharedpreferences;
    TextView error;
    LinearLayout search_hall_arrangement;
    AppController appController;
    Map<String,String> params;
    EditText exam_edittext,roomcategory_edittext,hallno_edittext;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_hall_arrangement, container, false);
        // The application object holds the selections and flags that this fragment and the picker
        // activities read and write.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences =  this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Log.e("In","*************");
        Typeface myfontSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface myfontregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface myfontawesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        academic_spinner=view.findViewById(R.id.academic_spinner);
        error=view.findViewById(R.id.error);
        search_hall_arrangement = (LinearLayout) view.findViewById(R.id.search_hall_arrangement);
        search_hall_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SearchHallArrangement();

            }
        });
        // The call is asynchronous, so the spinner has no adapter until the reply has been parsed.
        getAcademicYearList();

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int Position, long id) {
                // The position is stored even when it is 0, so SearchHallArrangement can treat the
                // placeholder as "no year chosen".
                appController.setHall_arrangement_academicPOS(Position);

                // Position 0 is the placeholder, which has no ID. If the user goes back to it, the
                // earlier ID and name stay stored, but the stored position 0 still blocks the
                // search.
                if(Position>0){
                    appController.setHall_arrangement_academicID(array_academic_spinner_list.get(Position).getYwc_academic_id());
                    appController.setHall_arrangement_academicName(array_academic_spinner_list.get(Position).getYwc_academic_name());
                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        exam_edittext=view.findViewById(R.id.exam_edittext);
        roomcategory_edittext=view.findViewById(R.id.roomcategory_edittext);
        hallno_edittext=view.findViewById(R.id.hallno_edittext);
        // Each new view starts empty. onResume runs after this and reads the names just cleared,
        // so the fields stay blank until a picker stores a value.
        exam_edittext.setText("");
        roomcategory_edittext.setText("");
        hallno_edittext.setText("");
        appController.setExam_name_ID(null);
        appController.setExam_name_NAme(null);

        exam_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExam_name_NAme(null);
                appController.setHall_arrangement_roomcatID(null);
                appController.setHall_arrangement_roomcatName(null);

                appController.setExam_hall_noNAme(null);
                appController.setExam_hall_noID(null);
                // The flag string is placed on the shared object before the activity starts, so it
                // is already set when the picker runs.
                appController.setHallArrExamNameFlag("ExamHallArrangement");
                Intent intent = new Intent(getActivity(),HallArrangementExamNameActivity.class);
                // With NO_HISTORY the picker is not kept on the back stack once the user leaves
                // it. Returning therefore lands back here and triggers onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        // Clears any room category left from an earlier visit, so a stale value cannot show up in
        // onResume.
        appController.setHall_arrangement_roomcatID(null);
        appController.setHall_arrangement_roomcatName(null);
        roomcategory_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setHall_arrangement_roomcatID(null);
                appController.setHall_arrangement_roomcatName(null);
                // A new room category makes the hall number chosen under the old one invalid, so
                // the hall number is cleared as well.
                appController.setExam_hall_noNAme(null);
                appController.setExam_hall_noID(null);
                appController.setHallArraRoomCategoryFlag("HallArrangementRoomCat");
                Intent intent = new Intent(getActivity(),HallArrangementRoomCatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Same reset for the hall number, done before its listener is attached.
        appController.setExam_hall_noID(null);
        appController.setExam_hall_noNAme(null);
        hallno_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExam_hall_noNAme(null);
                appController.setExam_hall_noID(null);
                appController.setHallArrangementHallNoFLAg("HallArrangementHallNO");
                Intent intent = new Intent(getActivity(),HallArrangementHallNoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        return view;


    }

    @Override
    public void onResume() {
        super.onResume();


        // onResume runs on first display and after each picker closes. A null name becomes an
        // empty field, which the search check reports as missing.
        if(appController.getExam_name_NAme()!=null){
            exam_edittext.setText(appController.getExam_name_NAme());
        }else {
            exam_edittext.setText("");
        }

        if(appController.getHall_arrangement_roomcatName()!=null){
            roomcategory_edittext.setText(appController.getHall_arrangement_roomcatName());
        }else {
            roomcategory_edittext.setText("");
        }

        if(appController.getExam_hall_noNAme()!=null){
            hallno_edittext.setText(appController.getExam_hall_noNAme());
        }else {
            hallno_edittext.setText("");
        }


    }

    private void SearchHallArrangement(){
        // Only the first missing choice is reported. For example, with a year chosen but the exam,
        // room and hall fields all empty, the message is "Select Exam Name".
        if(appController.getHall_arrangement_academicPOS()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }else if(exam_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Exam Name");
        }else if(roomcategory_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Room Category");
        }else if(hallno_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Exam Hall No");
        }
        else {

            error.setVisibility(View.GONE);
            SearchHallArrangementFragement fragement = new SearchHallArrangementFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The search fragment replaces this one inside hall_allocation_frame, using the
            // manager this fragment is attached to.
            transaction.replace(R.id.hall_allocation_frame,fragement);
            transaction.commit();

        }

    }

    private void getAcademicYearList() {
        params = new HashMap<>();
        // The entity and branch IDs saved at login are sent as strings. Either one becomes "0" if
        // it is missing from preferences.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");
                    // Element 0 of the reply array is a status record, not an academic year.
                    JSONObject status_jsonObject = jsonArray.getJSONObject(0);
                    if (status_jsonObject.getString("StatusCode").equals("200")) {

                        //Array for Items spinner

                        array_academic_spinner_list = new ArrayList<>();
                        // Starts at 1 to skip the status record at index 0.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject_academic = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO pojo = new YWCAcademicSpinnerPOJO();
                            pojo.setYwc_academic_id(jsonObject_academic.getString("ACADEMICID"));
                            pojo.setYwc_academic_name(jsonObject_academic.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(pojo);

                        }
                        // Inserting the header at index 0 shifts every year up by one. For
                        // example, a reply of status, Y1 and Y2 gives the list [header, Y1, Y2],
                        // so spinner position 2 maps to Y2.
                        YWCAcademicSpinnerPOJO pojo_head = new YWCAcademicSpinnerPOJO();
                        pojo_head.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, pojo_head);

                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

                    } else {
                        // For any status other than "200", the server's message is shown and the
                        // spinner is left without an adapter.
                        String DisplayMessage = status_jsonObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Sends the entity and branch parameters to the academic year service. The listener above
        // handles the reply.
        postCallWSTask.execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }

}
