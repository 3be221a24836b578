/*
 * Lists the students for the academic year, batch, section and division held in AppController, and
 * lets the user tick some of them and put them in one class batch. onCreateView clears any earlier
 * class batch pick, sets the flag to "First", wires the listeners and calls getStudentList.
 * getStudentList posts the search values and builds array_student_list and its adapter from the
 * response. The class batch picker is a separate activity that writes the picked id and name into
 * AppController. onResume reads them back when this fragment shows again, switches the flag to
 * "Second" and rebuilds the adapter over the same list. allocateClassBatch sends the ticked
 * students and, on success, replaces this fragment with a new instance, which loads the list
 * again.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocateClassBatchActivity;
import com.brireto.educationerp.POJO.Academics.TimeTable.AllocationClassBatchStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.AllocationClassBatchStudentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Students of the academic year, batch, section and division chosen on the class batch allocation
 * screen. The user picks a class batch and ticks students; allocate puts the ticked students in
 * that class batch. Rows also offer updating or deleting one student's allocation.
 */
public class SearchClassBatchAllocationFragement extends Fragment {
    /**
     * Shared application object: the search values are read from it, and the class batch id, name
     * and flag are written here and by the picker activity.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Both requests start with a new map, so values from the list request never leak into the
     * allocate request.
     */
    Map<String, String> params;
    LinearLayout backBtn, allocate_btn;
    TextView academic_name, batch_name, section_name, no_data, error;
    EditText classbatch_edittext;
    RecyclerView recycler_student_list;
    /**
     * Null until a 200 response has been parsed. Each entry's selected flag is the only record of
     * the ticks that allocateClassBatch reads.
     */
    ArrayList<AllocationClassBatchStudentPOJO> array_student_list;
    AllocationClassBatchStudentAdapter allocationClassBatchStudentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_classbatch_allocation, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // The login entity, branch and user ids and the division setting sent in the requests come
        // from this preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");

        backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen replaces this one in R.id.frame; the transaction is not added
                // to the back stack.
                AllocationClassBatchFragement fragement = new AllocationClassBatchFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        academic_name = view.findViewById(R.id.academic_name);
        batch_name = view.findViewById(R.id.batch_name);
        section_name = view.findViewById(R.id.section_name);
        no_data = view.findViewById(R.id.no_data);
        error = view.findViewById(R.id.error);
        classbatch_edittext = view.findViewById(R.id.classbatch_edittext);
        recycler_student_list = view.findViewById(R.id.recycler_student_list);
        allocate_btn = view.findViewById(R.id.allocate_btn);
        error.setVisibility(View.GONE);
        no_data.setTypeface(semibold);

        academic_name.setText(appController.getAllocationBatchAcademicNAme());
        batch_name.setText(appController.getAllocationBatchName());
        section_name.setText(appController.getAllocationBatchSectionName());

        // "First" lists the students as they are; after a class batch is picked the adapter runs
        // in "Second" mode and ticks the students already in that class batch.
        appController.setAllocationClassBatchFlag("First");
        // Both are cleared so that a class batch picked on an earlier visit is not reused:
        // onResume only rebuilds when an id is set, and allocateClassBatch refuses a null id.
        appController.setAllocationClassBatchID(null);
        appController.setAllocationClassBatchName(null);
        classbatch_edittext.setText("");
        classbatch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllocateClassBatchActivity.class);
                // The picked value does not come back as an activity result. The picker stores it
                // in AppController, and onResume reads it when this fragment resumes.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A tap flips the student's tick; the tapped row's checkbox is set directly, since a
        // rebind in "Second" mode would tick by class batch again.
        recycler_student_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // A negative position does not index the list, so it is ignored.
                if (position < 0) {
                    return;
                }
                boolean selected = !array_student_list.get(position).isSelected();
                array_student_list.get(position).setSelected(selected);
                ((CheckBox) view.findViewById(R.id.checkbox_id)).setChecked(selected);
            }
        }));

        allocate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allocateClassBatch();
            }
        });

        getStudentList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on the first show, before the list has loaded, and then both checks
        // fail. A picked class batch and a loaded list are both needed. A new adapter is set
        // instead of notifying the old one, so every row binds again.
        if (appController.getAllocationClassBatchID() != null && array_student_list != null) {
            classbatch_edittext.setText(appController.getAllocationClassBatchName());
            // The flag is set before the adapter is attached, so the rows it binds see "Second"
            // from the start.
            appController.setAllocationClassBatchFlag("Second");
            allocationClassBatchStudentAdapter = new AllocationClassBatchStudentAdapter(getActivity(), array_student_list);
            recycler_student_list.setAdapter(allocationClassBatchStudentAdapter);
        }
    }

    private void getStudentList() {
        params = new HashMap<>();
        // The login ids are stored as ints and default to 0 when absent; they are sent as decimal
        // strings.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getAllocationBatchAcademicID());
        params.put("batchId", appController.getAllocationBAtchID());
        params.put("sectionId", appController.getAllocationBatchSectionId());
        params.put("divisionId", divisionId());
        // The search key is always sent empty here.
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // Element 0 of the array is a status record holding StatusCode and
                    // DisplayMessage; student rows follow from index 1. For example, an array of 4
                    // objects gives 3 students.
                    JSONArray jarray = new JSONObject(result).getJSONArray("ClassBatchCategoryInformation");
                    if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_student_list.setVisibility(View.VISIBLE);
                        allocate_btn.setVisibility(View.VISIBLE);
                        // A new list on each load, so every student starts unticked until the
                        // adapter or a tap sets the flag.
                        array_student_list = new ArrayList<>();
                        for (int i = 1; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);
                            AllocationClassBatchStudentPOJO pojo = new AllocationClassBatchStudentPOJO();
                            pojo.setStudentID(object.getString("STUDENTID"));
                            pojo.setStudentNo(object.getString("STUDENTNO"));
                            pojo.setStudentName(object.getString("FULLNAME"));
                            pojo.setGuardianMobileNo(object.getString("GUARDIANMOBILENO"));
                            pojo.setEmail(object.getString("EMAILID"));
                            pojo.setLabID(object.getString("LABID"));
                            pojo.setLabCatName(object.getString("LABCATEGORYNAME"));
                            pojo.setLabAllocationID(object.getString("LABALLOCATIONID"));
                            pojo.setAllocationDeleteFlag(object.getString("ALLOCATIONDELETEFLAG"));
                            array_student_list.add(pojo);
                        }
                        allocationClassBatchStudentAdapter = new AllocationClassBatchStudentAdapter(getActivity(), array_student_list);
                        recycler_student_list.setAdapter(allocationClassBatchStudentAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.GONE);
                        allocate_btn.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), jarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure, a missing key or an empty array ends here and is only
                    // printed; the views keep their previous state.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/ClassBatchCategoryService.asmx/GetClassBatchAllocationStudentList");
    }

    /**
     * Puts the ticked students in the picked class batch; the list is loaded again on success.
     */
    private void allocateClassBatch() {
        // Ids are collected in list order. The list null check covers a press before the load has
        // finished.
        ArrayList<String> studentIds = new ArrayList<>();
        if (array_student_list != null) {
            for (int i = 0; i < array_student_list.size(); i++) {
                if (array_student_list.get(i).isSelected()) {
                    studentIds.add(array_student_list.get(i).getStudentID());
                }
            }
        }
        // The class batch is checked first, so when nothing is picked and nothing is ticked, only
        // the class batch message shows.
        if (appController.getAllocationClassBatchID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Class Batch is Required");
        } else if (studentIds.size() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select atleast one Student");
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId", appController.getAllocationBatchAcademicID());
            params.put("batchId", appController.getAllocationBAtchID());
            params.put("sectionId", appController.getAllocationBatchSectionId());
            params.put("divisionId", divisionId());
            // The picked class batch id is sent under the labId key.
            params.put("labId", appController.getAllocationClassBatchID());
            // Ids are joined with commas, e.g. ticked ids "12" and "15" give "12,15". The list is
            // never empty here, because the size check above ran first.
            params.put("studentIds", TextUtils.join(",", studentIds));
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONArray jarray = new JSONObject(result).getJSONArray("ClassBatchCategoryInformation");
                        // The server message is toasted whatever the status; only "200" reloads
                        // the screen.
                        Toast.makeText(getActivity(), jarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // A fresh instance goes through onCreateView again, which clears the
                            // class batch pick and the ticks and fetches the list anew.
                            SearchClassBatchAllocationFragement fragement = new SearchClassBatchAllocationFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, fragement);
                            ft.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp.example/services/ClassBatchCategoryService.asmx/InsertClassBatchAllocationData");
        }
    }

    /**
     * The division chosen on the allocation screen, or "0" where divisions are not used.
     */
    private String divisionId() {
        // The boolean preference is compared as text; it defaults to false when unset, which gives
        // "0".
        if (String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)).equals("true")) {
            return appController.getAllocationBatchDivID();
        }
        return "0";
    }
}
