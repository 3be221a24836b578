/*
 * Loads one existing class division from a web service, shows its academic year, batch and section
 * as fixed labels, and lets the user edit the division name and alias before posting the changes
 * back. onCreateView styles the views, then sends the login entity and branch ids plus the
 * academic-year and division ids that other screens stored in SharedPreferences. Its callback
 * fills the labels and edit boxes and keeps the record's ids in fields. The update button runs
 * UpdateClassDivisionDataApi, which checks the shown values, posts the kept ids with the edited
 * text, and on success swaps the frame back to ClassDivisionFragement; the close icon does that
 * swap without saving.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateClassDivisionFragement  extends Fragment {


    /**
     * t1, t2 and t3 are headings set in the semi-bold face; t3 shows the stored dynamic label
     * text.
     */
    TextView text_academic_year,text_section_name,text_batch_name,t1,t2,t3;

    LinearLayout create_btn_classdivision,update_btn_classdivision;

    Spinner section_spinner;

    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;

    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AcademicSpinnerAdapter academicSpinnerAdapter;

    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;


    SharedPreferences sharedpreferences;
    String DYNAMICLABEL;
    AppController appController;

    TextView error;
    EditText division_name,division_alias;
    /**
     * Holds the request body of the fetch and is then replaced by a new map when an update is
     * sent.
     */
    Map<String,String> params;

    ImageView close;

    /**
     * Filled only by the fetch callback when it gets status "200"; until then every one is null,
     * and the update request reuses the academic, batch and section ids from here.
     */
    String selected_academicid,selected_batchID,selected_sectionId,selected_divName,selected_divAlias,selected_batchName,selcted_sectionNAme,selected_divID,selected_academicName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.update_class_division,container,false);

        // The "EducationERP" preferences supply both the login ids and the record ids chosen
        // before this screen opened.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController=(AppController)getActivity().getApplicationContext();

        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf =Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Falls back to an empty string when no label has been stored, so t3 is then blank.
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        t1=view.findViewById(R.id.t1);
        t1.setTypeface(font1);

        t2=view.findViewById(R.id.t2);
        t2.setTypeface(font1);

        t3=view.findViewById(R.id.t3);
        t3.setTypeface(font1);
        t3.setText(DYNAMICLABEL);

        TextView btn_title=view.findViewById(R.id.btn_title);
        btn_title.setTypeface(font1);

        TextView title=view.findViewById(R.id.title);
        title.setTypeface(font1);

        close=view.findViewById(R.id.close);
        // Leaves without saving by replacing the fragment in R.id.frame with the division list.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new ClassDivisionFragement();
                FragmentTransaction ft =getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            }
        });


        text_academic_year=view.findViewById(R.id.text_academic_year);
        text_academic_year.setTypeface(tf);

        text_batch_name=view.findViewById(R.id.text_batch_name);
        text_batch_name.setTypeface(tf);

        section_spinner=view.findViewById(R.id.section_spinner);

        error=view.findViewById(R.id.error);
        division_name=view.findViewById(R.id.division_name);
        division_alias=view.findViewById(R.id.division_alias);


        text_section_name=view.findViewById(R.id.text_section_name);
        text_section_name.setTypeface(tf);

        update_btn_classdivision=view.findViewById(R.id.update_btn_classdivision);
        update_btn_classdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateClassDivisionDataApi();
            }
        });

        // Missing login ints become "0" and missing selected ids become "", so the request is
        // still sent, just with those values.
        params=new HashMap<String,String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId",sharedpreferences.getString("selected_update_academicID",""));
        params.put("classdivisionId",sharedpreferences.getString("selected_update_divisionID",""));

        // PostCallWSTask takes the params, the listener and the URL given to execute, and hands
        // the raw response text to onRemoteCallComplete.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try
                {
                    JSONObject jsonObject =  new JSONObject(result);
                    // The response array keeps the status and message in element 0 and the record
                    // itself in element 1.
                    JSONArray jsonArry= jsonObject.getJSONArray("ClassDivisionInformation");

                    // StatusCode is read as a string, so only the exact text "200" counts as
                    // success.
                    if(jsonArry.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        selected_academicid=jsonArry.getJSONObject(1).getString("ACADEMICID");
                        selected_academicName=jsonArry.getJSONObject(1).getString("ACADEMICNAME");

                        selected_batchID=jsonArry.getJSONObject(1).getString("BATCHID");
                        selected_batchName=jsonArry.getJSONObject(1).getString("BATCHNAME");

                        selected_sectionId=jsonArry.getJSONObject(1).getString("SECTIONID");
                        selcted_sectionNAme=jsonArry.getJSONObject(1).getString("SECTIONNAME");

                        selected_divID=jsonArry.getJSONObject(1).getString("DIVISIONID");
                        selected_divName=jsonArry.getJSONObject(1).getString("DIVISIONNAME");
                        selected_divAlias=jsonArry.getJSONObject(1).getString("DIVISIONALIAS");

                        text_academic_year.setText(selected_academicName);
                        text_batch_name.setText(selected_batchName);

                        // org.json returns the text "null" from getString for a JSON null, so a
                        // division with no section gets a red italic "Not Set" label instead of
                        // the word null.
                        if(selcted_sectionNAme.equals("null"))
                        {
                            text_section_name.setText("Not Set");
                            text_section_name.setTextColor(Color.RED);
                            text_section_name.setTypeface(null, Typeface.ITALIC);
                        }else
                        {
                            text_section_name.setText(selcted_sectionNAme);
                        }

                        // Only these two fields are editable; the other values are shown as plain
                        // text.
                        division_name.setText(selected_divName);
                        division_alias.setText(selected_divAlias);

                    }else
                    {
                        // On any other status the server's DisplayMessage is toasted and all
                        // fields stay empty.
                        String codeStatus= jsonArry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), codeStatus, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex)
                {
                    ex.printStackTrace();

                }

            }
        }).execute("https://erp-services.example/services/ClassDivisionService.asmx/GetClassDivisionDataById");
        return view;

    }
    /**
     * Checks the shown values in a fixed order and reports only the first gap; for example, if the
     * fetch has not filled the form yet, the academic year label is still empty and "Academic Year
     * is Required" appears even when both edit boxes have text.
     */
    private void UpdateClassDivisionDataApi(){
        if(text_academic_year.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic Year is Required");
        }
       else if(text_batch_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }
       else if(text_section_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Section is Required");
        }
        else if(division_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Division is Required");
        }
        else if(division_alias.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Division Alias is Required");
        }else {
            // Clears any earlier error before the request goes out.
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // These ids come from the loaded record, not from the labels, so the labels only gate
            // the request.
            params.put("academicId", selected_academicid);
            params.put("batchId", selected_batchID);
            params.put("sectionId",selected_sectionId );
            params.put("divisionName", division_name.getText().toString());
            params.put("divisionAlias", division_alias.getText().toString());
            // The division to update is named by the stored preference id rather than the
            // DIVISIONID from the response.
            params.put("classdivisionId",sharedpreferences.getString("selected_update_divisionID","") );
            // The logged-in user's id goes with the change; it is "0" if none is stored.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArry =jsonObject.getJSONArray("ClassDivisionInformation");
                        // On "200" the server's message is shown and the screen returns to the
                        // division list.
                        if (jsonArry.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jsonArry.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            Fragment fragment=new ClassDivisionFragement();
                            FragmentTransaction ft =getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, fragment);
                            ft.commit();
                        }
                        else{
                            // A failure keeps the user on the form with their edits, showing the
                            // server's message.
                            String codeStatus = jsonArry.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), codeStatus, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // A bad response is only logged, so the form stays as it was and no
                        // message is shown.
                        ex.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ClassDivisionService.asmx/InsertUpdateClassDivisionData");
        }
    }
}
