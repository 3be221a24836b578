/*
 * Lists the students matching the academic year, course, batch and section ids stored in
 * AppController, lets the user tick students, and passes the ticked ids on to the allocation
 * screen. onCreateView wires the back, row-tap and Allocate actions, then starts the student list
 * request. The reply fills array_student_list, and the inner BusAllocationStudentAdapter draws
 * that same list. Each tap flips a row's selected flag and redraws. Allocate reads the flags back,
 * stores the ticked student ids in AppController, and replaces the fragment in R.id.frame with
 * AllocateBusStudentFragement. Back clears that stored selection before returning to
 * ManageBusAllocationFragement.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Transport.ManageBusAllocationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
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
 * Students of the academic year, course, batch and section chosen on ManageBusAllocationFragement,
 * each with a checkbox. A tap ticks a student; Allocate hands the ticked students' ids to
 * AllocateBusStudentFragement through AppController, where route, pickup point, dates and fees are
 * chosen.
 */
public class SearchManageBusAllocationFragement extends Fragment {

    /**
     * allocate is the Allocate action; error_msg shows under it when nothing is ticked.
     */
    LinearLayout backbtn, allocate;
    TextView error_msg, no_data;
    RecyclerView recycler_student_list;
    /**
     * Stays null until a reply with StatusCode "200" arrives; the Allocate handler checks for that
     * before reading it.
     */
    ArrayList<ManageBusAllocationPOJO> array_student_list;
    BusAllocationStudentAdapter busAllocationStudentAdapter;
    /**
     * Read only for the logged-in entity and branch ids.
     */
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout needs the ids error_msg, no_data, recycler_student_list, backbtn and
        // allocate, or the casts and listeners below fail.
        View v = inflater.inflate(R.layout.fragement_search_manage_bus_allocation, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        error_msg = (TextView) v.findViewById(R.id.error_msg);
        no_data = (TextView) v.findViewById(R.id.no_data);
        recycler_student_list = (RecyclerView) v.findViewById(R.id.recycler_student_list);
        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        backbtn = (LinearLayout) v.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the stored selection first means the filter screen is reached with no
                // students carried over.
                appController.setManageBusselected_student(null);
                Fragment fragment = new ManageBusAllocationFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        // RecyclerItemClickListener reports taps by adapter position, so the whole row, not only
        // the checkbox, toggles the student.
        recycler_student_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // The adapter draws this same list object, so flipping the flag here is enough;
                // notifyDataSetChanged then rebinds every row, and each checkbox reads the new
                // flag.
                array_student_list.get(position).setSelected(!array_student_list.get(position).isSelected());
                busAllocationStudentAdapter.notifyDataSetChanged();
            }
        }));

        allocate = (LinearLayout) v.findViewById(R.id.allocate);
        allocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are gathered in list order. For example, ticking rows 0 and 2 of five stores
                // the STUDENTID values of those two rows, in that order.
                ArrayList<String> selected = new ArrayList<>();
                if (array_student_list != null) {
                    for (int i = 0; i < array_student_list.size(); i++) {
                        if (array_student_list.get(i).isSelected()) {
                            selected.add(array_student_list.get(i).getStudentID());
                        }
                    }
                }
                // With nothing ticked, or before any list has loaded, the user stays here and sees
                // the message.
                if (selected.size() == 0) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText("Select atleast One Student");
                } else {
                    // The error text is hidden again once a valid selection is made.
                    error_msg.setVisibility(View.GONE);
                    appController.setManageBusselected_student(selected);
                    Fragment fragment = new AllocateBusStudentFragement();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                }
            }
        });

        getAllStudentList();
        return v;
    }

    /**
     * Posts the four stored filter ids plus the login ids, and rebuilds the list and adapter from
     * the BusAllocationInformation array of the reply.
     */
    private void getAllStudentList() {
        params = new HashMap<>();
        // A missing stored login id is sent as "0", the getInt default.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getManageBusAcademicID());
        params.put("courseId", appController.getManageBusCourseID());
        params.put("batchId", appController.getManageBusBatchID());
        params.put("sectionId", appController.getManageBusSectionId());
        // No search box exists on this screen, so the key is always the empty string.
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // The reply's top-level value is a single array: element 0 holds StatusCode
                    // and DisplayMessage, and the student rows follow from index 1.
                    JSONArray array = new JSONObject(jsonFromNet).getJSONArray("BusAllocationInformation");
                    // Any code other than "200" is handled as no data, with the server's
                    // DisplayMessage shown.
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_student_list.setVisibility(View.VISIBLE);
                        // A new list means any ticks from an earlier load are gone after a reload.
                        array_student_list = new ArrayList<>();
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject row = array.getJSONObject(i);
                            ManageBusAllocationPOJO pojo = new ManageBusAllocationPOJO();
                            pojo.setStudentID(row.getString("STUDENTID"));
                            pojo.setStudentNo(row.getString("STUDENTNO"));
                            pojo.setStudentName(row.getString("STUDENTNAME"));
                            pojo.setGuardianMobileNo(row.getString("DISPLAYGUARDIANMOBILENO"));
                            pojo.setBatchID(row.getString("BATCHID"));
                            pojo.setBatchName(row.getString("BATCHNAME"));
                            pojo.setCourseName(row.getString("COURSENAME"));
                            pojo.setSectionName(row.getString("SECTIONNAME"));
                            // BUSALLOCATEID is kept only so the adapter can mark already allocated
                            // students.
                            pojo.setBusAllocateID(row.getString("BUSALLOCATEID"));
                            pojo.setAcademicId(row.getString("ACADEMICID"));
                            array_student_list.add(pojo);
                        }
                        // The adapter gets the same list reference the tap handler flips flags on.
                        busAllocationStudentAdapter = new BusAllocationStudentAdapter(getActivity(), array_student_list);
                        recycler_student_list.setAdapter(busAllocationStudentAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A missing field in any row aborts the whole parse, and no list is shown; the
                    // error is only printed.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/ManageBusAllocationService.asmx/GetAllStudentListForBusAllocation");
    }

    /**
     * Checkbox rows on the assign-fees student row layout; the checkbox mirrors each item's
     * selected flag, and a student who already has a bus allocation is marked "Allocated".
     */
    public class BusAllocationStudentAdapter extends RecyclerView.Adapter<BusAllocationStudentAdapter.ViewHolder> {
        private LayoutInflater inflater;
        /**
         * Has the same name as the fragment's field and is given the same list object, so flag
         * changes made by the fragment show here.
         */
        ArrayList<ManageBusAllocationPOJO> array_student_list;

        public BusAllocationStudentAdapter(Context ctx, ArrayList<ManageBusAllocationPOJO> array_student_list) {
            inflater = LayoutInflater.from(ctx);
            this.array_student_list = array_student_list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the assign-fees row layout; onBindViewHolder repurposes or hides the fields
            // that do not apply to bus allocation.
            return new ViewHolder(inflater.inflate(R.layout.list_student_assignfees, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ManageBusAllocationPOJO pojo = array_student_list.get(position);
            holder.student_no.setText(pojo.getStudentNo());
            holder.student_name.setText(pojo.getStudentName());
            holder.course_name.setText(pojo.getCourseName());
            holder.batch_name.setText(pojo.getBatchName());
            holder.section_name.setText(pojo.getSectionName());
            // An empty guardian number is shown as "Not Set" in red.
            if (pojo.getGuardianMobileNo().equals("")) {
                holder.guardian_mobileno.setText("Not Set");
                holder.guardian_mobileno.setTextColor(Color.RED);
            } else {
                holder.guardian_mobileno.setText(pojo.getGuardianMobileNo());
            }
            // A student counts as allocated when BUSALLOCATEID is neither "" nor "0". For example,
            // "0" leaves the label blank, while "17" shows "Allocated".
            boolean allocated = !pojo.getBusAllocateID().equals("") && !pojo.getBusAllocateID().equals("0");
            holder.view_fees.setText(allocated ? "Allocated" : "");
            // The assign-fees action of the shared row layout has no use here.
            holder.assign_fees.setVisibility(View.GONE);
            // Set on every bind, so a recycled row never keeps the tick of the student it showed
            // before.
            holder.checkbox_id.setChecked(pojo.isSelected());
        }

        @Override
        public int getItemCount() {
            // Counts the list given at construction; a reload builds a new adapter, not a new list
            // in this one.
            return array_student_list.size();
        }

        /**
         * Looks up the row's views once per created row, so binding only sets values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView student_no, student_name, guardian_mobileno, course_name, batch_name, section_name, view_fees, assign_fees;
            CheckBox checkbox_id;

            public ViewHolder(View itemView) {
                super(itemView);
                student_no = (TextView) itemView.findViewById(R.id.student_no);
                checkbox_id = (CheckBox) itemView.findViewById(R.id.checkbox_id);
                student_name = (TextView) itemView.findViewById(R.id.student_name);
                guardian_mobileno = (TextView) itemView.findViewById(R.id.guardian_mobileno);
                course_name = (TextView) itemView.findViewById(R.id.course_name);
                batch_name = (TextView) itemView.findViewById(R.id.batch_name);
                section_name = (TextView) itemView.findViewById(R.id.section_name);
                view_fees = (TextView) itemView.findViewById(R.id.view_fees);
                assign_fees = (TextView) itemView.findViewById(R.id.assign_fees);
            }
        }
    }
}
