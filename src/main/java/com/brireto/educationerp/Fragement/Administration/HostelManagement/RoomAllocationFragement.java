/*
 * Runs a screen for allocating a hostel room to a student picked earlier. It shows the student's
 * academic year, batch, section and hostel, which it reads from the shared AppController. Three
 * spinners cascade from block to floor to room. Each level is filled by a POST to the hostel
 * service, and each selection loads the next level; choosing a room also loads the students
 * already placed in it. The chosen positions and ids are kept in AppController, and the create
 * button reads them back to validate the form and build the allocation request. On success the
 * screen returns to SearchRegisteredStudentFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFloorSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelBlockSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillRoomSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.RoomAssignedStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FillRoomSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFloorSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelBlockSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.RoomAssignedStudentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is split: server lists and the joining date live in fields here, while spinner
 * positions and selected ids are written to AppController. Code that reads a selection must
 * therefore look in AppController, not at the spinners.
 */
public class RoomAllocationFragement extends Fragment {

    LinearLayout backBtn, create_btn;
    TextView txt_section_name, academic_year_txt, batch_txt,
            section_txt, hostel_name_txt;
    Spinner block_spinner, floor_spinner, room_spinner;
    DatePickerDialog picker;
    TimePickerDialog timepickerdialog;
    /**
     * Holds "AM" or "PM" as set by the time picker callback; it is read only when the joining date
     * string is built in that callback.
     */
    String format;
    EditText joining_date;
    AppController appController;

    SharedPreferences sharedpreferences;
    String DYNAMICLABEL;
    /**
     * Each request method assigns a new map here rather than clearing the old one. The map handed
     * to an earlier PostCallWSTask is never modified by a later call.
     */
    Map<String, String> params;

    /**
     * Index 0 is the "--Select Floor--" placeholder, so floor spinner position i is list index i.
     */
    ArrayList<FillFloorSpinnerPOJO> array_room_floor;
    FillFloorSpinnerAdapter fillFloorSpinnerAdapter;

    /**
     * Index 0 is the room placeholder. This is set to null when a room lookup fails, so it is only
     * indexed when the spinner offers real rooms.
     */
    ArrayList<FillRoomSpinnerPOJO> array_room;
    FillRoomSpinnerAdapter fillRoomSpinnerAdapter;

    ArrayList<RoomAssignedStudentPOJO> array_assigned_student;
    RoomAssignedStudentAdapter roomAssignedStudentAdapter;

    /**
     * api_joining_date is the "MM/dd/yyyy h:m a" string sent to the server. long_display_date is
     * the pattern used only to display that value in joining_date.
     */
    String api_joining_date = "", long_display_date = "";
    ListView list_student_allocated;
    TextView total_length_room, no_data, error;

    /**
     * Block list with the "--Select Block--" placeholder at index 0, filled by
     * getBlockSpinnerData.
     */
    ArrayList<FillHostelBlockSpinnerPOJO> array_hostel_block;
    FillHostelBlockSpinnerAdapter fillHostelBlockSpinnerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_room_allocation, container, false);

        // This cast succeeds only if the application object is an AppController. All selection
        // state on this screen depends on that shared instance.
        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface ralewaybold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Label prefix for the section row, read from preferences; it is an empty string when
        // unset.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        txt_section_name = view.findViewById(R.id.txt_section_name);
        txt_section_name.setText(DYNAMICLABEL + ": ");

        backBtn = view.findViewById(R.id.backBtn);
        // The back button swaps the R.id.frame content for the search fragment without adding to
        // the back stack. This is the same transaction used after a successful allocation.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchRegisteredStudentFragement searchRegisteredStudentFragement = new SearchRegisteredStudentFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, searchRegisteredStudentFragement);
                ft.commit();
            }
        });

        academic_year_txt = view.findViewById(R.id.academic_year_txt);
        batch_txt = view.findViewById(R.id.batch_txt);
        section_txt = view.findViewById(R.id.section_txt);
        hostel_name_txt = view.findViewById(R.id.hostel_name_txt);
        block_spinner = view.findViewById(R.id.block_spinner);
        floor_spinner = view.findViewById(R.id.floor_spinner);
        room_spinner = view.findViewById(R.id.room_spinner);
        total_length_room = view.findViewById(R.id.total_length_room);
        no_data = view.findViewById(R.id.no_data);
        list_student_allocated = view.findViewById(R.id.list_student_allocated);
        list_student_allocated.setNestedScrollingEnabled(true);
        joining_date = view.findViewById(R.id.joining_date);
        error = view.findViewById(R.id.error);
        create_btn = view.findViewById(R.id.create_btn);
        // The create button only triggers validation; CreateRoomAllocationApiCall decides whether
        // a request is sent.
        create_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CreateRoomAllocationApiCall();

            }
        });

        Log.e("year ", appController.getRegisteredStudentAcademicName());

        academic_year_txt.setText(appController.getRegisteredStudentAcademicName());
        batch_txt.setText(appController.getAssignFeesBatchName());
        section_txt.setText(appController.getAssignFeesSectionName());
        hostel_name_txt.setText(appController.getSelected_hostelFullName());

        // Display pattern for the joining date, taken from preferences with "dd/MM/yyyy" as the
        // fallback.
        long_display_date = String.valueOf(sharedpreferences.getString(getString(R.string.long_display_date), "dd/MM/yyyy"));

        // The block request is asynchronous, so the block spinner stays empty until the response
        // sets its adapter.
        getBlockSpinnerData();

        // Until a block is chosen, the floor and room spinners hold a single placeholder item.
        // Their selection stays at position 0, which the create check treats as "not chosen".
        String[] floor_arr = new String[1];
        floor_arr[0] = "--Select Floor--";
        ArrayAdapter aa1 = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, floor_arr);
        floor_spinner.setAdapter(aa1);

        String[] room_arr = new String[1];
        room_arr[0] = "--Select Room--";
        ArrayAdapter aa2 = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, room_arr);
        room_spinner.setAdapter(aa2);

        // The position is stored for every selection, including 0, so validation sees the
        // placeholder. Ids are stored and floors reloaded only for real blocks. Choosing the
        // placeholder leaves the previously stored block id in AppController. Because Android
        // fires onItemSelected when a spinner receives a new adapter, each reload of a lower
        // spinner records position 0 for it again.
        block_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                appController.setRoomAllocatedBlockPos(i);

                if (i > 0) {
                    // Position i maps straight to the list because the placeholder occupies index
                    // 0; for example, position 2 is the second block the server returned.
                    appController.setRoomAllocationBlockId(array_hostel_block.get(i).getHostelBlockId());
                    appController.setRoomAllocationBlockName(array_hostel_block.get(i).getHostelBlockName());

                    FillFloorSpinnerData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same pattern as the block spinner: position 0 is recorded, and only a real floor stores
        // its id and triggers the room request for the current block and floor.
        floor_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                appController.setFloorSpinnerRoomPos(i);

                if (i > 0) {
                    appController.setFloorSpinnerRoomID(array_room_floor.get(i).getFloorId());

                    FillRoomSpinnerData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Choosing a real room stores its id and name and shows its CAPACITY at once. The student
        // list request that follows may replace that text with the server's TotalCapacity.
        room_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                appController.setRoomSpinnerPos(i);

                if (i > 0) {
                    appController.setRoomSpinnerId(array_room.get(i).getHostelRoomId());
                    appController.setRoomSpinnerName(array_room.get(i).getRoomName());

                    total_length_room.setText(array_room.get(i).getCAPACITY());

                    getStudentListData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens a date picker seeded with today; once a date is set, a time picker opens. The
        // joining date is only written after both have been confirmed.
        joining_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mDate = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                int CalendarHour = c.get(Calendar.HOUR_OF_DAY);
                int CalendarMinute = c.get(Calendar.MINUTE);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so 1 is added. Single digits
                                // are then zero-padded; for example, monthOfYear 2 and day 5
                                // become "03" and "05".
                                int ct = monthOfYear + 1;
                                String c = ct + "";
                                String da = dayOfMonth + "";

                                if (ct < 10) {
                                    c = "0" + ct;
                                }
                                if (dayOfMonth < 10) {
                                    da = "0" + dayOfMonth;
                                }

                                // Copied into final locals so the inner time listener can capture
                                // them.
                                final String finalC = c;
                                final String finalDa = da;

                                timepickerdialog = new TimePickerDialog(getActivity(),
                                        new TimePickerDialog.OnTimeSetListener() {

                                            @Override
                                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                                // convert the 24-hour value to a 12-hour clock with AM/PM
                                                if (hour == 0) {
                                                    // Worked cases: 0:xx becomes 12 AM, 12:xx stays 12
                                                    // PM, 15:xx becomes 3 PM, and 9:xx stays 9 AM.
                                                    hour += 12;
                                                    format = "AM";
                                                } else if (hour == 12) {
                                                    format = "PM";
                                                } else if (hour > 12) {
                                                    hour -= 12;
                                                    format = "PM";
                                                } else {
                                                    format = "AM";
                                                }

                                                // Hour and minute are appended without padding, so
                                                // 15:07 becomes "3:7 PM" at the end of the string.
                                                // This raw string is what the allocation request
                                                // sends as joiningDatetime.
                                                api_joining_date = finalC + "/" + finalDa + "/" + year + " " + hour + ":" + minute + " " + format;

                                                // Only the displayed text is reformatted, through
                                                // AppController.ConvertDate, from the "MM/dd/yyyy
                                                // hh:mm a" input pattern to long_display_date. The
                                                // empty check in CreateRoomAllocationApiCall looks
                                                // at this text.
                                                joining_date.setText(appController.ConvertDate(api_joining_date,
                                                        "MM/dd/yyyy hh:mm a",
                                                        long_display_date));
                                            }
                                        }, CalendarHour, CalendarMinute, false);
                                timepickerdialog.show();
                            }
                        }, mYear, mMonth, mDate);
                picker.show();
            }
        });

        return view;
    }

    /**
     * Loads the students already assigned to the selected room. Block, floor and room ids are read
     * from AppController, so this must run after the room listener has stored them. The response
     * array's element 0 carries StatusCode, DisplayMessage and TotalCapacity; each later element
     * is one student.
     */
    private void getStudentListData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelblockId", appController.getRoomAllocationBlockId());
        params.put("floorname", appController.getFloorSpinnerRoomID());
        params.put("roomId", appController.getRoomSpinnerId());
        params.put("academicyearId", appController.getRegisteredStudentAcademicId());

        GetJSONListener listener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = root.getJSONArray("HostelStudentInformation");

                    // An empty array or a missing key throws here. The exception is caught below,
                    // so the list and no_data views keep their previous state.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_student_allocated.setVisibility(View.VISIBLE);

                        // Overwrites the room CAPACITY shown by the room listener.
                        // CreateRoomAllocationApiCall sends whichever value is on screen.
                        String capacity = jsonArray.getJSONObject(0).getString("TotalCapacity");
                        total_length_room.setText(capacity);

                        array_assigned_student = new ArrayList<>();
                        // The loop starts at 1 because element 0 is the status header, not a
                        // student.
                        for (int index = 1; index < jsonArray.length(); index++) {
                            JSONObject person = jsonArray.getJSONObject((index));

                            RoomAssignedStudentPOJO roomAssignedStudentPOJO = new RoomAssignedStudentPOJO();

                            roomAssignedStudentPOJO.setStudentNo(person.getString("STUDENTNO"));
                            roomAssignedStudentPOJO.setStudentName(person.getString("NAME"));
                            roomAssignedStudentPOJO.setAcademicId(person.getString("ACADEMICID1"));
                            roomAssignedStudentPOJO.setAcademicName(person.getString("ACADEMICNAME"));
                            roomAssignedStudentPOJO.setCourseId(person.getString("COURSEID"));
                            roomAssignedStudentPOJO.setCourseName(person.getString("COURSENAME"));
                            roomAssignedStudentPOJO.setSectionId(person.getString("SECTIONID1"));
                            roomAssignedStudentPOJO.setSectionNAme(person.getString("SECTIONNAME"));

                            array_assigned_student.add(roomAssignedStudentPOJO);
                        }
                        roomAssignedStudentAdapter = new RoomAssignedStudentAdapter(getActivity(), array_assigned_student);
                        list_student_allocated.setAdapter(roomAssignedStudentAdapter);

                    } else {
                        // A non-200 status hides the list and shows the no_data view along with
                        // the server's message.
                        no_data.setVisibility(View.VISIBLE);
                        list_student_allocated.setVisibility(View.GONE);

                        String responseMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        final PostCallWSTask task = new PostCallWSTask(getActivity(), params, listener);
        task.execute("https://erp-services.example/services/ManageHostelStudentService.asmx/GetRoomAssignedStudentList");
    }

    /**
     * Fetches the rooms on the chosen floor. The floor is sent as floorname using the LOCATION
     * text that FillFloorSpinnerData stored as its id.
     */
    private void FillRoomSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelblockId", appController.getRoomAllocationBlockId());
        params.put("floorname", appController.getFloorSpinnerRoomID());
        params.put("searchKey", "");

        GetJSONListener listener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = root.getJSONArray("HostelStudentInformation");

                    // As with the other calls, element 0 is the status header and the remaining
                    // elements are rooms.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_room = new ArrayList<>();
                        for (int index = 1; index < jsonArray.length(); index++) {
                            JSONObject person = jsonArray.getJSONObject((index));

                            FillRoomSpinnerPOJO fillRoomSpinnerPOJO = new FillRoomSpinnerPOJO();

                            fillRoomSpinnerPOJO.setHostelRoomId(person.getString("HOSTELROOMID"));
                            fillRoomSpinnerPOJO.setRoomName(person.getString("ROOMNAME"));
                            fillRoomSpinnerPOJO.setCAPACITY(person.getString("CAPACITY"));

                            array_room.add(fillRoomSpinnerPOJO);
                        }

                        // The placeholder is inserted at index 0 after the loop, which shifts
                        // every room up by one so spinner positions match list indexes. It has
                        // only a name, no id or capacity.
                        FillRoomSpinnerPOJO fillRoomSpinnerPOJO = new FillRoomSpinnerPOJO();
                        fillRoomSpinnerPOJO.setRoomName("--Select Room--");
                        array_room.add(0, fillRoomSpinnerPOJO);

                        fillRoomSpinnerAdapter = new FillRoomSpinnerAdapter(getActivity(), array_room);
                        room_spinner.setAdapter(fillRoomSpinnerAdapter);

                    } else {
                        // On failure the room spinner drops back to a single placeholder, the list
                        // is cleared and the stored position is set to 0. The create check then
                        // rejects the form until a room is picked again.
                        String[] room_arr = new String[1];
                        room_arr[0] = "--Select Room--";
                        room_spinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, room_arr));
                        array_room = null;
                        appController.setRoomSpinnerPos(0);

                        String responseMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        final PostCallWSTask task = new PostCallWSTask(getActivity(), params, listener);
        task.execute("https://erp-services.example/services/ManageHostelStudentService.asmx/FillRoomList");
    }

    /**
     * Fetches the floors of the chosen block. Floors have no separate id: the LOCATION value
     * serves as both id and display name.
     */
    private void FillFloorSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelblockId", appController.getRoomAllocationBlockId());

        GetJSONListener listener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = root.getJSONArray("HostelStudentInformation");

                    // On a non-200 status only a toast is shown. The floor spinner keeps whatever
                    // adapter it already had, including floors from a previously chosen block.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_room_floor = new ArrayList<>();
                        for (int index = 1; index < jsonArray.length(); index++) {
                            JSONObject person = jsonArray.getJSONObject((index));

                            FillFloorSpinnerPOJO fillFloorSpinnerPOJO = new FillFloorSpinnerPOJO();

                            fillFloorSpinnerPOJO.setFloorId(person.getString("LOCATION"));
                            fillFloorSpinnerPOJO.setFlorrName(person.getString("LOCATION"));

                            array_room_floor.add(fillFloorSpinnerPOJO);
                        }

                        // The placeholder is added at index 0 after the loop, matching the
                        // position-equals-index rule the floor listener relies on.
                        FillFloorSpinnerPOJO fillFloorSpinnerPOJO = new FillFloorSpinnerPOJO();
                        fillFloorSpinnerPOJO.setFlorrName("--Select Floor--");
                        array_room_floor.add(0, fillFloorSpinnerPOJO);

                        fillFloorSpinnerAdapter = new FillFloorSpinnerAdapter(getActivity(), array_room_floor);
                        floor_spinner.setAdapter(fillFloorSpinnerAdapter);

                    } else {
                        String responseMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        final PostCallWSTask task = new PostCallWSTask(getActivity(), params, listener);
        task.execute("https://erp-services.example/services/ManageHostelStudentService.asmx/FillFloorList");
    }

    /**
     * Fetches the blocks of the hostel selected earlier, whose id is read from AppController; this
     * is the first request made when the view is created.
     */
    private void getBlockSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("hostelId", appController.getSelected_hostelId());
        params.put("searchKey", "");

        GetJSONListener listener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = root.getJSONArray("HostelStudentInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_hostel_block = new ArrayList<>();
                        for (int index = 1; index < jsonArray.length(); index++) {
                            JSONObject person = jsonArray.getJSONObject((index));

                            FillHostelBlockSpinnerPOJO hostelBlockSpinnerPOJO = new FillHostelBlockSpinnerPOJO();

                            hostelBlockSpinnerPOJO.setHostelBlockId(person.getString("HOSTELBLOCKID"));
                            hostelBlockSpinnerPOJO.setHostelBlockName(person.getString("BLOCKNAME"));

                            array_hostel_block.add(hostelBlockSpinnerPOJO);
                        }

                        // The placeholder has a name only, so position 0 never supplies a block id
                        // to the listener.
                        FillHostelBlockSpinnerPOJO hostelBlockSpinnerPOJO1 = new FillHostelBlockSpinnerPOJO();

                        hostelBlockSpinnerPOJO1.setHostelBlockName("--Select Block--");

                        array_hostel_block.add(0, hostelBlockSpinnerPOJO1);

                        fillHostelBlockSpinnerAdapter = new FillHostelBlockSpinnerAdapter(getActivity(), array_hostel_block);
                        block_spinner.setAdapter(fillHostelBlockSpinnerAdapter);
                    } else {
                        String responseMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        final PostCallWSTask task = new PostCallWSTask(getActivity(), params, listener);
        task.execute("https://erp-services.example/services/ManageHostelStudentService.asmx/FillHostelBlockList");
    }

    /**
     * Validation checks block, floor, room and date in that order and shows only the first missing
     * item in the error view. A request is built only when all four pass.
     */
    private void CreateRoomAllocationApiCall() {

        // A stored position of 0 means the placeholder is selected. After a reload, the adapter
        // reset also sets this back to 0.
        if (appController.getRoomAllocatedBlockPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Block");
        } else if (appController.getFloorSpinnerRoomPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Floor");
        } else if (appController.getRoomSpinnerPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Room");
        } else if (joining_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Joining Date is Required");
        } else {
            error.setVisibility(View.GONE);

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Student, batch, section, registration and fees ids come from selections stored in
            // AppController before this screen opened. Only the block, floor, room and date come
            // from this screen.
            params.put("hostelId", appController.getSelected_hostelId());
            params.put("academicyearId", appController.getSelected_academicId());
            params.put("batchId", appController.getSelected_batchId());
            params.put("sectionId", appController.getSelected_sectionId());
            params.put("studentId", appController.getSelected_studentId());
            params.put("hostelregId", appController.getSelected_hostelRegId());
            params.put("hostelblockId", appController.getRoomAllocationBlockId());
            params.put("hostelfeesId", appController.getSelected_feesId());
            params.put("floorname", appController.getFloorSpinnerRoomID());
            params.put("roomId", appController.getRoomSpinnerId());
            params.put("joiningDatetime", api_joining_date);
            // Sends the capacity as displayed: the room's CAPACITY, or TotalCapacity if the
            // student list call has since replaced it.
            params.put("totalcapacity", total_length_room.getText().toString());
            // Unlike entityId and branchId, which are stored as ints, the employee id is read as a
            // string and defaults to "".
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            GetJSONListener listener = new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject root = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = root.getJSONArray("HostelStudentInformation");

                        // On a 200 status the server message is shown as a long toast and the
                        // screen returns to student search. Otherwise the user stays on this
                        // screen with the message.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_LONG).show();

                            SearchRegisteredStudentFragement searchRegisteredStudentFragement = new SearchRegisteredStudentFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, searchRegisteredStudentFragement);
                            ft.commit();

                        } else {
                            String responseMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            final PostCallWSTask task = new PostCallWSTask(getActivity(), params, listener);
            task.execute("https://erp-services.example/services/ManageHostelStudentService.asmx/AllocateRoomToStudent");
        }
    }
}
