/*
 * Shows a form for editing one existing section and sends the edits back to a web service.
 * Building the view starts getActiveAcademicID, which fetches the academic year list and, only on
 * success, goes on to getDefaultDataApi. That method loads the section whose id is stored under
 * updated_sectionID and fills in the fields. The odd/even flag, the parity and the SMS status pass
 * through setters on the shared AppController, and the update handler reads them back from there
 * when it builds its request. A successful update, like the back button, replaces the frame
 * container with SectionFragement.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateSectionhFragement extends Fragment {
    AppController appController;
    TextView academic_year_createbatch, batchcourse;
    TextInputLayout txt_section_name;
    LinearLayout update_btn_section;
    EditText new_section_name, intake;
    TextView error;
    /**
     * active_acdemicID is set only by getActiveAcademicID, and selected_sectionId and
     * selected_batch_Id only by the section load in getDefaultDataApi. The update request sends
     * whatever they hold when the button is tapped.
     */
    String selected_sectionId, active_acdemicID, active_academicName, selected_batch_Id,ISOddEven;
    PostCallWSTask postcalltask;
    CheckBox checkbox;
    Switch simpleSwitch, simpleSwitch2;
    LinearLayout enable_odd_even,back;
    /**
     * Mirrors the checkbox as 1 or 0. The update request does not read this field; it takes the
     * same value back from AppController.
     */
    int oddEvenValue;
    /**
     * One field shared by all three requests. Each request builder assigns a new HashMap before
     * filling it, so a later builder never adds keys to a map already handed to an earlier task.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_updatesection, container, false);
        back = rootView.findViewById(R.id.backBtn);
        appController=(AppController)getActivity().getApplicationContext();
        // The login values read below come from this private preferences file. Each lookup falls
        // back to a default when the key is missing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Defaults to an empty string, so a missing label gives the hint " Name" and the title
        // "Update ".
        String dynamiclabel = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        ISOddEven=String.valueOf(sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
        String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        TextView title=rootView.findViewById(R.id.title);
        title.setTypeface(bold);
        TextView t1 = rootView.findViewById(R.id.t1);
        t1.setTypeface(bold);
        TextView t2 = rootView.findViewById(R.id.t2);
        t2.setTypeface(bold);
        TextView t4 = rootView.findViewById(R.id.t4);
        t4.setTypeface(bold);
        txt_section_name = rootView.findViewById(R.id.txt_section_name);
        enable_odd_even = rootView.findViewById(R.id.enable_odd_even);

        // Only the exact label "Semester" shows the odd/even panel; any other label, including an
        // empty one, hides it. For example, "Semester" gives the hint "Semester Name", the title
        // "Update Semester" and a visible panel.
        if (dynamiclabel.equals("Semester")){
            enable_odd_even.setVisibility(View.VISIBLE);
        }else {
            enable_odd_even.setVisibility(View.GONE);

        }
        academic_year_createbatch = rootView.findViewById(R.id.academic_year_createbatch);
        academic_year_createbatch.setTypeface(regular);
        batchcourse = rootView.findViewById(R.id.batchcourse);
        batchcourse.setTypeface(regular);
        update_btn_section = rootView.findViewById(R.id.update_btn_section);
        error = rootView.findViewById(R.id.error);
        // Stays hidden until a tap on update finds an empty section name.
        error.setVisibility(View.GONE);
        new_section_name = rootView.findViewById(R.id.new_section_name);
        new_section_name.setTypeface(bold);
        intake = rootView.findViewById(R.id.intake);

        checkbox = rootView.findViewById(R.id.checkbox);
        simpleSwitch = (Switch) rootView.findViewById(R.id.simpleSwitch);
        simpleSwitch2 = (Switch) rootView.findViewById(R.id.simpleSwitch2);
        txt_section_name.setHint(dynamiclabel + " Name");
        title.setText("Update " + dynamiclabel);
        Log.e("ISOddEven ", ISOddEven);

        // Leaves without saving by swapping the section list fragment into the same frame
        // container that holds this form.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            SectionFragement fragement=new SectionFragement();
                FragmentTransaction transaction=getFragmentManager().beginTransaction();
             transaction.replace(R.id.frame,fragement);
                transaction.commit();
            }
        });

        // Also fires when getDefaultDataApi calls setChecked with a changed state, so a loaded
        // section shows or hides the parity switch through this same path.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    simpleSwitch.setVisibility(View.VISIBLE);
                    oddEvenValue = 1;

                    Log.e("oddEvenValue", String.valueOf(oddEvenValue));
                    //setting global value
                    appController.setIsOddEvenUpdateSection(String.valueOf(oddEvenValue));
                } else {
                    simpleSwitch.setVisibility(View.GONE);
                    oddEvenValue = 0;
                    Log.e("oddEvenValue", String.valueOf(oddEvenValue));

                    //setting global value
                    appController.setIsOddEvenUpdateSection(String.valueOf(oddEvenValue));
                }
            }
        });
        // Called after sharedpreferences and all views are assigned, because its callbacks read
        // the preferences and write into those views.
        getActiveAcademicID();
        update_btn_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty name is rejected; a name of spaces passes. Intake is not
                // checked and may be sent empty.
                if (new_section_name.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Section name is Required");
                } else {
                    params = new HashMap<String, String>();
                    // A missing login id is sent as "0", because getInt falls back to 0.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("sectionId",selected_sectionId);
                    params.put("academicId", active_acdemicID);
                    params.put("batchId", selected_batch_Id);
                    params.put("sectionName", new_section_name.getText().toString());
                    // These three values come from AppController. The section load sets them
                    // first, and the checkbox and the two switch listeners change them afterwards.
                    params.put("smsStatus",appController.getSms_switch() );
                    params.put("oddeven",appController.getIsOddEvenUpdateSection());
                    params.put("parityType", appController.getParityswitch());
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("intake", intake.getText().toString());

                    // The response holds the array SectionInformation. Element 0 carries
                    // StatusCode and DisplayMessage, and DisplayMessage is shown as a toast in
                    // both branches.
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            JSONArray jsonarray = null;
                            try {
                                jsonarray = new JSONObject(jsonFromNet).getJSONArray("SectionInformation");
                                if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    Toast.makeText(getActivity(), jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    //go back to the section fragment
                                    new_section_name.setText("");
                                    SectionFragement frag = new SectionFragement();
                                    FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
                                    fragTransaction.replace(R.id.frame, frag);
                                    fragTransaction.commit();
                                } else {
                                    Toast.makeText(getActivity(), jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }).execute("https://campus-portal.example/services/SectionService.asmx/InsertUpdateSectionMaster");

                }

            }


        });
        return rootView;
    }

    //get active academic id api
    private void getActiveAcademicID() {
        // Replaces the shared map, so this request carries only the entity and branch ids.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONArray jsonarray = null;
                try {
                    // Element 0 holds the status and element 1 the data row. Only element 1 is
                    // read, so the first year listed after the status entry is taken as the active
                    // one.
                    jsonarray = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        active_acdemicID = jsonarray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonarray.getJSONObject(1).getString("ACADEMICNAME");
                        // Runs only after a successful response, because the section lookup needs
                        // active_acdemicID. On failure the form stays empty.
                        getDefaultDataApi();
                    } else {
                        String displayMEssage = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMEssage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    //get default data api to be displayed automatically on load
    private void getDefaultDataApi() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The section to edit is passed in through preferences under updated_sectionID. It is sent
        // as an empty string when that key is absent.
        params.put("sectionId", sharedpreferences.getString("updated_sectionID", ""));
        params.put("academicId", active_acdemicID);


        postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONArray jsonarray = null;
                try {
                    JSONObject jo = new JSONObject(jsonFromNet);
                    Log.e("REsponse ",jo.toString());
                    jsonarray = jo.getJSONArray("SectionInformation");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        String batchName = jsonarray.getJSONObject(1).getString("BATCHNAME");
                        selected_batch_Id = jsonarray.getJSONObject(1).getString("BATCHID");
                        String section_name = jsonarray.getJSONObject(1).getString("SECTIONNAME");
                        String intake_value = jsonarray.getJSONObject(1).getString("INTAKE");
                        String isOddEven = jsonarray.getJSONObject(1).getString("ISODDEVEN");
                        String isOddParity = jsonarray.getJSONObject(1).getString("PARITYTYPE");
                        // The raw PARITYTYPE value is stored first. The blocks below replace it
                        // with "1" or "0" when ISODDEVEN is "true" and the parity is "O" or "E",
                        // or when ISODDEVEN is "false".
                        appController.setParityswitch(isOddParity);
                        String smsStatus = jsonarray.getJSONObject(1).getString("SECTIONSMSEMAILSTATUS");
                        selected_sectionId = jsonarray.getJSONObject(1).getString("SECTIONID");
                        // Both switch listeners are attached before the setChecked calls below. A
                        // call that changes a switch's state fires its listener, which writes the
                        // same value the following line sets.
                        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    Log.e("checked","ODD");
                                    appController.setParityswitch("1");
                                } else {
                                    Log.e("Unchecked","EVEN");
                                    appController.setParityswitch("0");

                                }
                            }
                        });
                        // Keeps the SMS flag in AppController in step with the second switch once
                        // the section has loaded.
                        simpleSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    appController.setSms_switch("1");

                                } else {
                                    appController.setSms_switch("0");

                                }
                            }
                        });
                        academic_year_createbatch.setText(active_academicName);
                        batchcourse.setText(batchName);
                        new_section_name.setText(section_name);
                        // INTAKE is read with getString, so a JSON null becomes the text "null"
                        // here rather than an empty string.
                        intake.setText(intake_value);
                        // An empty intake is shown as the hint "Not Set". The field itself stays
                        // empty, so unless the user edits it, an empty intake is posted back.
                        if (intake_value.equals("")) {
                            intake.setHint("Not Set");
                        }
                        // Example: ISODDEVEN "true" with PARITYTYPE "E" checks the box, shows the
                        // parity switch, sets the odd/even value to "1", leaves the switch
                        // unchecked and sets parity to "0". With "O" the switch is checked and
                        // parity becomes "1".
                        if (isOddEven.equals("true")) {
                            checkbox.setChecked(true);
                            simpleSwitch.setVisibility(View.VISIBLE);
                            appController.setIsOddEvenUpdateSection("1");
                            if(isOddParity.equals("O")){
                                simpleSwitch.setChecked(true);
                                appController.setParityswitch("1");

                            }if(isOddParity.equals("E")){
                                simpleSwitch.setChecked(false);
                                appController.setParityswitch("0");
                            }



                        }
                        // Any ISODDEVEN value other than "true" or "false" matches neither block,
                        // so the checkbox and the odd/even value stay as they were and the raw
                        // PARITYTYPE stays stored.
                        if (isOddEven.equals("false")) {
                            checkbox.setChecked(false);
                            appController.setIsOddEvenUpdateSection("0");
                            appController.setParityswitch("0");
                            simpleSwitch.setVisibility(View.GONE);
                        }
                        // An SMS status other than "true" or "false" leaves the second switch
                        // untouched, and setSms_switch is not called for it here.
                        if (smsStatus.equals("true")) {
                            simpleSwitch2.setChecked(true);

                            appController.setSms_switch("1");
                        }
                        if (smsStatus.equals("false")) {
                            simpleSwitch2.setChecked(false);

                            appController.setSms_switch("0");
                        }

                    } else {
                        // A non-200 status shows the service's message and leaves every field
                        // blank.
                        String displayMEssage = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMEssage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The task is kept in postcalltask before execute is called on it. No other method in this
        // class reads that field.
        postcalltask.execute("https://campus-portal.example/services/SectionService.asmx/GetSectionListById");
    }

}
