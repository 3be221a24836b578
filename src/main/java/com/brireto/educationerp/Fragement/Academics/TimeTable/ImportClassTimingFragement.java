/*
 * Shows the sections whose class timings can be imported into the batch, section and, when
 * enabled, division held in AppController, lets the user pick sections, and posts the import.
 * Loading is chained: onCreateView requests the active academic year, and only a successful reply
 * triggers the section-list request that fills the rows and the adapter. Row taps and the
 * select-all box both edit the paired id lists arraydata and batchid_array and copy them into
 * AppController. The import button joins those lists into comma strings before posting them.
 * ISFROMRECYCLER stops the select-all listener from rebuilding the selection when a row tap
 * changes the box.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ImportClassTimingSectionList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.ImportClassTimingSectionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportClassTimingFragement extends Fragment {

    /**
     * Application-wide holder shared with other screens; this fragment reads the target batch,
     * section, division and course from it and writes the checked ids and joined strings back into
     * it.
     */
    AppController appController;
    ImportClassTimingSectionAdapter importClassTimingSectionAdapter;
    TextView batch_name,current_section,current_division;
    /**
     * Reassigned to a new map at the start of every request builder, so one request's parameters
     * never carry into the next.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    RecyclerView recycler_view;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    LinearLayout division_linear,import_btn,ll_selectall,backBtn;
    /**
     * ISALLOWVISION holds String.valueOf of a stored boolean, so it is always "true" or "false";
     * ISTYPE defaults to an empty string when nothing is stored.
     */
    String ISTYPE,ISALLOWVISION;
    String active_acdemicID,active_academicName;
    TextView blink_animation;
    CheckBox checkbox_selectAll;
    /**
     * True only while a row tap is setting the select-all box, so that box's listener leaves the
     * selection alone.
     */
    boolean ISFROMRECYCLER=false;
    /**
     * arraydata holds section ids and batchid_array holds batch ids of the checked rows; every
     * change adds or removes one entry from each list, so both lists always have the same size.
     */
    ArrayList<String> checked_items,checked_batchid,arraydata =new ArrayList<>(),batchid_array=new ArrayList<>();
    /**
     * Rows parsed from the section-list reply; stays null until that reply succeeds, and each row
     * carries its own selected flag, which the adapter shows.
     */
    ArrayList<ImportClassTimingSectionList> array_import_section;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Animates the label's backgroundColor property through the three given ARGB values over 1500
     * ms, then plays the same path in reverse, with no end, for as long as the view exists.
     */
    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        ObjectAnimator anim = ObjectAnimator.ofInt(blink_animation, "backgroundColor", new int[] {0xffffffff,0xffff0000,0xffffffff });
        anim.setDuration(1500);
        // Without ArgbEvaluator the animator would interpolate the packed ints as plain numbers,
        // producing unrelated colours between keyframes; this evaluator blends each channel
        // separately.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragement_import_classtiming, container, false);
        // The cast holds only if the application class is AppController; otherwise a
        // ClassCastException is thrown when the view is created.
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        blink_animation=(TextView) v.findViewById(R.id.blink_animation);
        manageBlinkEffect();
        checkbox_selectAll=(CheckBox) v.findViewById(R.id.checkbox_selectAll);
        ll_selectall=(LinearLayout) v.findViewById(R.id.ll_selectall);
        backBtn=(LinearLayout) v.findViewById(R.id.backBtn);
        // Replaces the fragment in R.id.frame with the search list without adding to the back
        // stack, so system Back does not return here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchClassTimingListFragement searchClassTimingListFragement = new SearchClassTimingListFragement();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frame,searchClassTimingListFragement);
                transaction.commit();
            }
        });

        batch_name=(TextView)v.findViewById(R.id.batch_name);
        current_section=(TextView)v.findViewById(R.id.current_section);
        current_division=(TextView)v.findViewById(R.id.current_division);
        recycler_view=(RecyclerView) v.findViewById(R.id.recycler_view);
        import_btn=(LinearLayout) v.findViewById(R.id.import_btn);
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype),""));
        // String.valueOf(boolean) only yields "true" or "false", so one of the two branches below
        // always runs.
        ISALLOWVISION  = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        division_linear=(LinearLayout) v.findViewById(R.id.division_linear);
        if (ISALLOWVISION.equals("true"))
        {
            division_linear.setVisibility(View.VISIBLE);
        }
        else if (ISALLOWVISION.equals("false"))
        {
            division_linear.setVisibility(View.GONE);
        }
        // These names are only displayed; the ids that the import sends are read from
        // AppController again when the button is pressed.
        String batchname=appController.getCLassTimingCreateBatchName();
        String section_Name=appController.getClassTimingCreateSectionName();
        String division_Name=appController.getClassTimingCreateDivName();
        batch_name.setText(batchname);
        current_section.setText(section_Name);
        current_division.setText(division_Name);
        // Starts the load chain; the section list, and so array_import_section and the buttons,
        // appear only after this reply reports status 200.
        getActiveAcademicYearList();

        checkbox_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A row tap sets ISFROMRECYCLER before changing the box, so this body runs only
                // for taps on the box itself.
                if(ISFROMRECYCLER==false)
                {
                    Log.e("CheckedChangeListener ", "check box *****");
                    // Both shared lists are replaced with new ones, so in the checked branch the
                    // result is exactly one entry per row; with 3 rows each list ends with 3 ids.
                    arraydata = new ArrayList<String>();
                    batchid_array = new ArrayList<String>();
                    if(isChecked) {
                        for (int i = 0 ;i<array_import_section.size() ;i++) {
                            (array_import_section.get(i)).setSelected(true);
                            arraydata.add((array_import_section.get(i)).getSectionID());
                            batchid_array.add((array_import_section.get(i)).getBatchId());
                        }
                        // The allow-div value is set to "1" when everything is selected; row taps
                        // also overwrite it, so it reflects the most recent change.
                        appController.setImportClassAllowDiv(1+"");
                        appController.setCheckedImportBatchId(batchid_array);
                        appController.setCheckedImportClassId(arraydata);
                        Log.e("Called ", "179 batch ID size " + appController.getCheckedImportBatchId() + "class id size " + appController.getCheckedImportClassId());
                    }else {
                        for (int i = 0 ;i<array_import_section.size() ;i++)
                        {
                            (array_import_section.get(i)).setSelected(false);
                            // These lists were created empty just above, so the removals change
                            // nothing and AppController receives two empty lists, clearing the
                            // selection.
                            arraydata.remove((array_import_section.get(i)).getSectionID());
                            batchid_array.remove((array_import_section.get(i)).getBatchId());

                        }
                        appController.setImportClassAllowDiv(0+"");
                        appController.setCheckedImportBatchId(batchid_array);
                        appController.setCheckedImportClassId(arraydata);
                        Log.e("Called ","194 batch ID size "+appController.getCheckedImportBatchId()+"class id size "+ appController.getCheckedImportClassId()
                        );
                    }
                    // A new adapter is built instead of refreshing the old one, so every row
                    // redraws with the selected flags set above.
                    importClassTimingSectionAdapter = new ImportClassTimingSectionAdapter(getActivity(),array_import_section, batch_name.getText().toString());
                    recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
                    recycler_view.setAdapter(importClassTimingSectionAdapter);
                }

            }
        });

        import_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The lists are read back from AppController, so they include whatever row
                    // taps or select-all stored last.
                    checked_items = appController.getCheckedImportClassId();
                    checked_batchid = appController.getCheckedImportBatchId();

                    // An empty or missing selection stops here with a toast and sends nothing.
                    if (appController.getCheckedImportClassId() != null && appController.getCheckedImportClassId().size() != 0) {
                        // One checked row produces a section string with a trailing comma but a
                        // batch string without one; for example, ["12"] and ["3"] become "12," and
                        // "3".
                        if (checked_items.size() == 1) {
                            String single = checked_items.get(0)+",";
                            appController.setImportedCheckedItems(single);
                            String batchid = checked_batchid.get(0);
                            appController.setImportedCheckedBatchItems(batchid);
                        } else {
                            // The prefix is empty before the first id and a comma after it, so
                            // ["12","15"] becomes "12,15" with no leading or trailing comma.
                            StringBuilder sb = new StringBuilder();
                            String prefix_items = "";
                            for (String s : checked_items) {
                                sb.append(prefix_items);
                                prefix_items = ",";
                                sb.append(s);
                            }

                            StringBuilder sb_batchid = new StringBuilder();
                            String prefix_batch_items = "";
                            for (String s1 : checked_batchid) {
                                sb_batchid.append(prefix_batch_items);
                                prefix_batch_items = ",";
                                sb_batchid.append(s1);
                            }
                            appController.setImportedCheckedItems(String.valueOf(sb));
                            appController.setImportedCheckedBatchItems(String.valueOf(sb_batchid));

                        }
                        // The target batch and section come from AppController, while the selected
                        // batch and section ids are the joined strings just stored there.
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("allowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                        params.put("batchId", appController.getClassTimingCreateBatchId());
                        params.put("sectionId", appController.getClassTimingCreateSectionId());
                        params.put("selectedbatchId",appController.getImportedCheckedBatchItems());
                        params.put("selectedsectionId",appController.getImportedCheckedItems());
                        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        Log.e("allowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                        Log.e("batchId",  appController.getClassTimingCreateBatchId());
                        Log.e("sectionId", appController.getClassTimingCreateSectionId());
                        Log.e("selectedbatchId",appController.getImportedCheckedBatchItems());
                        Log.e("selectedsectionId",appController.getImportedCheckedItems());
                        // When divisions are allowed, divisionId comes from AppController;
                        // otherwise "0" is sent.
                        if(ISALLOWVISION.equals("true"))
                        {
                            Log.e("divisionId ",appController.getClassTimingCreateDivId());
                            params.put("divisionId", appController.getClassTimingCreateDivId());
                        }
                        else if(ISALLOWVISION.equals("false"))
                        {
                            params.put("divisionId", "0");
                            Log.e("divisionId ", "0");
                        }
                        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        Log.e("userId ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        // PostCallWSTask posts the parameters and passes the raw response string
                        // to onRemoteCallComplete.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String string) throws JSONException {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(string);
                                    // The first element of ClassTimingInformation carries
                                    // StatusCode and DisplayMessage; on "200" the message is shown
                                    // and the screen returns to the search list.
                                    JSONArray jsonArray = jsonObject.getJSONArray("ClassTimingInformation");
                                    Log.e("Import response *",jsonObject.toString());
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        SearchClassTimingListFragement searchClassTimingListFragement = new SearchClassTimingListFragement();
                                        FragmentTransaction transaction = getFragmentManager()
                                                .beginTransaction();
                                        transaction.replace(R.id.frame, searchClassTimingListFragement);
                                        transaction.commit();

                                    } else {
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ClassTimingService.asmx/ImportClassTimingDivision");

                    } else {
                        Toast.makeText(getActivity(), "Select atleast one course", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        return v;
    }

    /**
     * Element 0 of AcademicYearList is the status object and element 1 the first data row; its
     * ACADEMICID and ACADEMICNAME are kept in fields before the section list is requested.
     */
    private void getActiveAcademicYearList()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String string) throws JSONException {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    JSONArray jsonArray = jsonObject.getJSONArray("AcademicYearList");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        active_acdemicID=jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName=jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Called only on success, so a failed year lookup shows its message and
                        // the section list is never loaded.
                        getSectionList();
                    }
                    else
                    {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Requests the sections for the course held in AppController; on success it fills the rows,
     * shows the import and select-all controls, and sets up row tapping.
     */
    private  void getSectionList()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("courseId", appController.getClassTimingCreateCourseId());
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        Log.e("PARam section ",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0))+"   "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0))+"   "+
        appController.getClassTimingCreateCourseId()+ "   "+    String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String string) throws JSONException {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    Log.e("REsponse section",jsonObject.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("ClassTimingInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        import_btn.setVisibility(View.VISIBLE);
                        ll_selectall.setVisibility(View.VISIBLE);
                        array_import_section = new ArrayList<ImportClassTimingSectionList>();
                        // Starts at 1 because element 0 is the status object; a reply holding only
                        // the status gives an empty list that still shows the buttons.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            ImportClassTimingSectionList classInfo = new ImportClassTimingSectionList();
                            classInfo.setSectionID(object.getString("SECTIONID"));
                            classInfo.setSectionName(object.getString("SECTIONNAME"));
                            classInfo.setBatchId(object.getString("BATCHID"));
                            classInfo.setBATCHNAME(object.getString("BATCHNAME"));
                            array_import_section.add(classInfo);
                        }

                        importClassTimingSectionAdapter = new ImportClassTimingSectionAdapter(getActivity(),array_import_section, batch_name.getText().toString());
                        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
                        recycler_view.setAdapter(importClassTimingSectionAdapter);
                        // The position indexes straight into array_import_section, which stays in
                        // step with the adapter because both use the same list.
                        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {
                                // remove(Object) deletes the first equal entry, so if two rows
                                // share a batch id, deselecting either one removes the earlier
                                // copy; the counts stay equal.
                                if( (array_import_section.get(position)).isSelected())
                                {
                                    arraydata.remove((array_import_section.get(position)).getSectionID());
                                    batchid_array.remove((array_import_section.get(position)).getBatchId());
                                    (array_import_section.get(position)).setSelected(false);
                                    // Any deselect sets the value to "0" and any select sets it to
                                    // "1", even when other rows remain checked.
                                    appController.setImportClassAllowDiv(0+"");
                                    appController.setCheckedImportBatchId(batchid_array);
                                    appController.setCheckedImportClassId(arraydata);
                                    Log.e("ID Sec Remove",String.valueOf(arraydata));
                                    Log.e("ID Class Remove", String.valueOf(batchid_array));
                                }
                                else
                                {
                                    arraydata.add((array_import_section.get(position)).getSectionID());
                                    batchid_array.add((array_import_section.get(position)).getBatchId());
                                    (array_import_section.get(position)).setSelected(true);
                                    appController.setImportClassAllowDiv(1+"");
                                    appController.setCheckedImportBatchId(batchid_array);
                                    appController.setCheckedImportClassId(arraydata);
                                }

                                // Keep the select-all box in sync without triggering its listener
                                if(appController.getCheckedImportBatchId()!=null)
                                {
                                    // setChecked calls the box's listener at once, and only when
                                    // the state actually changes, so the flag must be set before
                                    // it and cleared afterwards.
                                    ISFROMRECYCLER=true;
                                    // With 4 rows, checking the fourth makes the batch list size 4
                                    // and ticks the box; unchecking one drops it to 3 and clears
                                    // it. When no row is checked the box is left as it was.
                                    if(appController.getCheckedImportBatchId().size()!=0)
                                    {
                                        if(appController.getCheckedImportBatchId().size()==array_import_section.size())
                                            checkbox_selectAll.setChecked(true);
                                        else
                                            checkbox_selectAll.setChecked(false);
                                    }
                                }
                                ISFROMRECYCLER=false;
                            }
                        }));
                    }
                    else
                    {
                        // A non-200 reply hides both controls, so neither import nor select-all
                        // can be used without loaded rows.
                        ll_selectall.setVisibility(View.GONE);
                        import_btn.setVisibility(View.GONE);
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ClassTimingService.asmx/GetSectionListForImport");
    }

}
