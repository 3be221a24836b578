/*
 * Shows a help desk subject list that grows in blocks of ten, loaded from the
 * GetAllHelpDeskSubjectList web service. The initial load, Next, Prev and the search box each send
 * the same four parameters through PostCallWSTask and fully rebuild the list and adapter from the
 * JSON reply. The row count asked for is held twice, in NUM_ITEMS_PAGE and in the text of
 * display_item_count, and the request always reads it from the button text. The total row count
 * travels through SharedPreferences: the first load stores it for Next, and Next stores a second
 * copy that Prev reads. The create button and back arrow swap this fragment out of R.id.frame.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Communication.HelpDeskFragement;
import com.brireto.educationerp.POJO.Communication.HelpDesk.HelpDeskSubjectMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.HelpDesk.HelpDeskSubjectMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageHelpDeskSubjectFragement extends Fragment {
    Button create_helpdesk_subject;
    ListView list_subject_helpdesk;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    ProgressDialog mprogress;
    HelpDeskSubjectMainAdapter helpDeskSubjectMainAdapter;
    /**
     * Replaced by a new list on every successful reply rather than appended to, so each request
     * must ask for every row to be shown, not just the next block.
     */
    ArrayList<HelpDeskSubjectMainPOJO> array_subject_list;
    TextView no_data;
    AppController appController;
    View customView;
    AlertDialog dialog;

    /**
     * Rows requested so far. It starts at 10 and moves in steps of 10: Next raises it, and Prev
     * lowers it only while it is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;

    ImageView back_arrow;
    EditText searchView;
    LinearLayout ll_title;

    /**
     * display_item_count shows the current row count, and its text is what every request sends as
     * displayLength and what the Next and Prev checks parse.
     */
    Button display_item_count, Next, Prev;
    /**
     * Total from the TotalCount field of the last load or Next reply; it is only a carrier into
     * SharedPreferences and is not read anywhere else here.
     */
    public String TOTAL_LIST_ITEMS;


    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    public ManageHelpDeskSubjectFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_helpdesk_list, container, false);

        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        Typeface Raleway_Semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(Raleway_Semibold);
        TextView cat_name = (TextView) view.findViewById(R.id.cat_name);
        cat_name.setTypeface(Raleway_Semibold);

        appController = (AppController) getActivity().getApplicationContext();
        // Private preferences file holding the login entity and branch ids sent with each request,
        // and the two stored totals that gate Next and Prev.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        searchView = (EditText) view.findViewById(R.id.searchView);

        Prev = (Button) view
                .findViewById(R.id.btn_prev);

        Next = (Button) view
                .findViewById(R.id.btn_next);

        display_item_count = (Button) view
                .findViewById(R.id.display_item_count);
        // Must be set before getAllHelpDeskSubjectList runs, because that call sends this text as
        // displayLength; the first request therefore asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled; a successful first load turns Next on, and only a
        // successful Next reply turns Prev on.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) view.findViewById(R.id.no_data);

        create_helpdesk_subject = (Button) view.findViewById(R.id.create_helpdesk_subject);
        list_subject_helpdesk = (ListView) view.findViewById(R.id.list_subject_helpdesk);

        create_helpdesk_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateHelpDeskSubjectFragement createHelpDeskCategoryFragement = new CreateHelpDeskSubjectFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Replaces rather than adds, and nothing is put on the back stack, so this list is
                // rebuilt and reloaded from the first ten rows when the user returns.
                ft.replace(R.id.frame, createHelpDeskCategoryFragement);
                ft.commit();
            }
        });

        // Runs before the paging and search listeners are attached; the reply is handled
        // asynchronously, after onCreateView has returned the view.
        getAllHelpDeskSubjectList();


        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDeskFragement incidentfragement = new HelpDeskFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, incidentfragement);
                ft.commit();
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the first load, not the copy Next keeps under the
                // UPDATED key.
                String Total_List_item = sharedpreferences.getString("Total_count_help_deskSubject", "");

                if (NUM_ITEMS_PAGE >= 10)
                {
                    // Next is refused once the counter reaches the total. With a stored total of
                    // 25 and a counter of 20, one more press asks for 30 rows; at a counter of 30
                    // the check fails and Next is disabled. An empty total, which is what getString
                    // returns before the first successful load has stored one, also disables Next.
                    if (!Total_List_item.isEmpty() && Integer.valueOf(Total_List_item) > Integer.valueOf(display_item_count.getText().toString()))
                    {
                        // The counter and the button text are raised together so the request below
                        // sends the new count; from 10 the first press asks for 20 rows.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        // getInt falls back to 0 if no login id has been stored.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent too, so paging keeps any filter typed in
                        // the search box.
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObj_main = new JSONObject(jsonFromNet);
                                    JSONArray jarray = jsonObj_main.getJSONArray("HelpDeskSubjectInformation");
                                    // Element 0 of the reply array is always a status object with
                                    // StatusCode and, on failure, DisplayMessage; the rows follow
                                    // it.
                                    JSONObject status_object = jarray.getJSONObject(0);
                                    String status_code = status_object.getString("StatusCode");
                                    if (status_code.equals("200"))
                                    {
                                        array_subject_list = new ArrayList<HelpDeskSubjectMainPOJO>();
                                        // Starts at 1 to skip the status element, so a reply of n
                                        // elements yields n - 1 subjects.
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject jsonobject = jarray.getJSONObject(i);
                                            HelpDeskSubjectMainPOJO helpDeskSubjectMainPOJO = new HelpDeskSubjectMainPOJO();
                                            helpDeskSubjectMainPOJO.setHelpDeskSubjectId(jsonobject.getString("HELPDESKSUBJECTID"));
                                            helpDeskSubjectMainPOJO.setSubjectName(jsonobject.getString("SUBJECTNAME"));
                                            helpDeskSubjectMainPOJO.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                            helpDeskSubjectMainPOJO.setDeleteFlag(jsonobject.getString("DeleteFlag"));
                                            array_subject_list.add(helpDeskSubjectMainPOJO);
                                        }

                                        // TotalCount is read from the first row, not the status
                                        // element. If the reply has no rows, getJSONObject(1)
                                        // throws, the catch logs it, and the adapter lines below
                                        // never run.
                                        JSONObject count_object = jarray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = count_object.getString("TotalCount");

                                        SharedPreferences.Editor edit = sharedpreferences.edit();
                                        // Stored under a separate UPDATED key, which is the one
                                        // Prev reads; the key used by Next is only written by the
                                        // first load.
                                        edit.putString("UPDATED_Total_count_help_deskSubject", TOTAL_LIST_ITEMS);
                                        edit.apply();
                                        edit.commit();

                                        helpDeskSubjectMainAdapter = new HelpDeskSubjectMainAdapter(getActivity(), array_subject_list);
                                        list_subject_helpdesk.setAdapter(helpDeskSubjectMainAdapter);
                                        // Scrolls to the first row of the newest block: with 30
                                        // rows shown the list jumps to position 20.
                                        list_subject_helpdesk.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Prev is enabled only after a successful Next reply,
                                        // which is also when the UPDATED total has been stored for
                                        // Prev to parse.
                                        Prev.setEnabled(true);
                                    } else {
                                        String display_message = status_object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://eduportal.example/services/ManageHelpDeskSubjectService.asmx/" + "GetAllHelpDeskSubjectList");

                    }
                    else
                    {
                        Next.setEnabled(false);
                        // Greyed text marks the button as used up; a successful Prev reply
                        // re-enables Next and restores black text.
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the copy Next stores; Integer.valueOf below throws
                // NumberFormatException if this is still empty.
                String Total_List_item = sharedpreferences.getString("UPDATED_Total_count_help_deskSubject","");

                // At 10 rows nothing happens, so the list never shrinks below one block.
                if (NUM_ITEMS_PAGE > 10) {
                    // The counter is lowered before the total is checked, so it stays lowered even
                    // when the check fails and no request is sent.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // With a total of 25, dropping from 30 to 20 passes (25 > 20) and reloads 20
                    // rows; the else branch runs only when the lowered count is not below the
                    // total.
                    if (Integer.valueOf(Total_List_item) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObj_main = new JSONObject(jsonFromNet);
                                    JSONArray jarray = jsonObj_main.getJSONArray("HelpDeskSubjectInformation");
                                    JSONObject status_object = jarray.getJSONObject(0);
                                    String status_code = status_object.getString("StatusCode");
                                    if (status_code.equals("200")) {
                                        array_subject_list = new ArrayList<HelpDeskSubjectMainPOJO>();
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject jsonobject = jarray.getJSONObject(i);
                                            HelpDeskSubjectMainPOJO helpDeskSubjectMainPOJO = new HelpDeskSubjectMainPOJO();
                                            helpDeskSubjectMainPOJO.setHelpDeskSubjectId(jsonobject.getString("HELPDESKSUBJECTID"));
                                            helpDeskSubjectMainPOJO.setSubjectName(jsonobject.getString("SUBJECTNAME"));
                                            helpDeskSubjectMainPOJO.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                            helpDeskSubjectMainPOJO.setDeleteFlag(jsonobject.getString("DeleteFlag"));
                                            array_subject_list.add(helpDeskSubjectMainPOJO);
                                        }

                                        helpDeskSubjectMainAdapter = new HelpDeskSubjectMainAdapter(getActivity(), array_subject_list);
                                        list_subject_helpdesk.setAdapter(helpDeskSubjectMainAdapter);
                                        // Same scroll rule as Next: at 20 rows the list moves to
                                        // position 20 - 10 = 10.
                                        list_subject_helpdesk.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Going back always leaves room to go forward again, so
                                        // Next is re-enabled whenever this reload succeeds.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String display_message = status_object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://eduportal.example/services/ManageHelpDeskSubjectService.asmx/" + "GetAllHelpDeskSubjectList");
                    }
                    else
                    {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every single edit, so typing a word sends one request per keystroke,
                // each with the current row count and the full search text.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                // Unlike the first load, which sends an empty key, this sends whatever is in the
                // box, including an empty string after the box is cleared.
                params.put("searchKey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonObj_main = new JSONObject(jsonFromNet);
                            JSONArray jarray = jsonObj_main.getJSONArray("HelpDeskSubjectInformation");
                            JSONObject status_object = jarray.getJSONObject(0);
                            String status_code = status_object.getString("StatusCode");
                            // Search results do not touch TotalCount, the stored totals or the
                            // paging buttons, so Next and Prev keep using totals from before the
                            // search.
                            if (status_code.equals("200")){
                                no_data.setVisibility(View.GONE);
                                list_subject_helpdesk.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);

                                array_subject_list = new ArrayList<HelpDeskSubjectMainPOJO>();
                                for (int i = 1; i < jarray.length(); i++) {
                                    JSONObject jsonobject = jarray.getJSONObject(i);
                                    HelpDeskSubjectMainPOJO helpDeskSubjectMainPOJO = new HelpDeskSubjectMainPOJO();
                                    helpDeskSubjectMainPOJO.setHelpDeskSubjectId(jsonobject.getString("HELPDESKSUBJECTID"));
                                    helpDeskSubjectMainPOJO.setSubjectName(jsonobject.getString("SUBJECTNAME"));
                                    helpDeskSubjectMainPOJO.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                                    helpDeskSubjectMainPOJO.setDeleteFlag(jsonobject.getString("DeleteFlag"));
                                    array_subject_list.add(helpDeskSubjectMainPOJO);
                                }

                                helpDeskSubjectMainAdapter = new HelpDeskSubjectMainAdapter(getActivity(), array_subject_list);
                                // No setSelection here, so the list shows its first row after a
                                // search.
                                list_subject_helpdesk.setAdapter(helpDeskSubjectMainAdapter);
                            }
                            else {
                                // A non-200 status hides the list and column titles and shows the
                                // no-data text instead of leaving the old rows in place.
                                no_data.setVisibility(View.VISIBLE);
                                list_subject_helpdesk.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);

                                String display_message = status_object.getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception ex) {
                            // Any parse failure or missing field is only logged; the list keeps
                            // whatever it showed before the request.
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://eduportal.example/services/ManageHelpDeskSubjectService.asmx/" + "GetAllHelpDeskSubjectList");

            }
        });


        return view;
    }

    /**
     * Loads the first block of subjects with no search filter, stores the total count for Next,
     * and sets up the list and no-data views for the result.
     */
    private void getAllHelpDeskSubjectList() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // Sent empty rather than read from the search box, so this load is unfiltered.
        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj_main = new JSONObject(jsonFromNet);
                    JSONArray jarray = jsonObj_main.getJSONArray("HelpDeskSubjectInformation");
                    JSONObject status_object = jarray.getJSONObject(0);
                    String status_code = status_object.getString("StatusCode");
                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_subject_helpdesk.setVisibility(View.VISIBLE);
                        // Next is enabled here before the count is checked; the Next handler
                        // itself disables the button once the shown count reaches the stored
                        // total.
                        Next.setEnabled(true);
                        ll_title.setVisibility(View.VISIBLE);

                        array_subject_list = new ArrayList<HelpDeskSubjectMainPOJO>();
                        for (int i = 1; i < jarray.length(); i++) {
                            JSONObject jsonobject = jarray.getJSONObject(i);
                            HelpDeskSubjectMainPOJO helpDeskSubjectMainPOJO = new HelpDeskSubjectMainPOJO();
                            helpDeskSubjectMainPOJO.setHelpDeskSubjectId(jsonobject.getString("HELPDESKSUBJECTID"));
                            helpDeskSubjectMainPOJO.setSubjectName(jsonobject.getString("SUBJECTNAME"));
                            helpDeskSubjectMainPOJO.setEmployeeId(jsonobject.getString("EMPLOYEEID"));
                            helpDeskSubjectMainPOJO.setDeleteFlag(jsonobject.getString("DeleteFlag"));
                            array_subject_list.add(helpDeskSubjectMainPOJO);
                        }
                        // As in the Next reply, the total comes from element 1; with zero rows
                        // this throws and the adapter below is not set even though the list is
                        // already visible.
                        JSONObject count_object = jarray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = count_object.getString("TotalCount");

                        SharedPreferences.Editor edit = sharedpreferences.edit();
                        // This key is the one the Next handler compares against, so a total is
                        // only available for paging after this call succeeds.
                        edit.putString("Total_count_help_deskSubject", TOTAL_LIST_ITEMS);
                        edit.apply();
                        // apply() queues the write and commit() then writes the same editor's
                        // changes synchronously on this thread.
                        edit.commit();

                        helpDeskSubjectMainAdapter = new HelpDeskSubjectMainAdapter(getActivity(), array_subject_list);
                        list_subject_helpdesk.setAdapter(helpDeskSubjectMainAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_subject_helpdesk.setVisibility(View.GONE);
                        // On failure Next is disabled, so paging stays unavailable until the
                        // fragment is recreated and loads again.
                        Next.setEnabled(false);
                        ll_title.setVisibility(View.GONE);
                        String display_message = status_object.getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // A malformed reply is only logged; the views keep the visibility they had
                    // before, with Prev and Next still disabled from onCreateView.
                    ex.printStackTrace();
                }
            }
        }).execute("https://eduportal.example/services/ManageHelpDeskSubjectService.asmx/" + "GetAllHelpDeskSubjectList");

    }

}
