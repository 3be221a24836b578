/*
 * Shows the logged-in student's university results for a section chosen through
 * UniversityResultSectionActivity. onCreateView requests the academic-year list and keeps the
 * first year returned as the active one, while the chosen section name and ID are read from
 * AppController. ViewStudentUniversityResult posts the active year, the student's batch, the
 * section ID and the student ID, then rebuilds linear_list with each returned record as a plain
 * text block followed by a divider. The year reply and onResume can arrive in either order, so
 * both of them start the results request once the year and the section are both known.
 */
package com.brireto.educationerp.Fragement.Student;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.UniversityResultSectionActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.SearchBroadSheetAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniversityResultsFragement extends Fragment {
    EditText section_edittext,searchView;
    LinearLayout linear_list;
    ListView list_marksheet;
    Button Prev, display_item_count, Next;
    LinearLayout backBtn;
    public String TOTAL_LIST_ITEMS;
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Holds the raw JSON text of each result row from the latest successful reply; it is cleared
     * and refilled on every search.
     */
    ArrayList<String> collection_object = new ArrayList<>();
    AppController appController;
    Map<String, String> params;
    SearchBroadSheetAdapter searchBroadSheetAdapter;
    TextInputLayout txt_section_name;
    TextView no_data, error;
    SharedPreferences sharedpreferences;
    String DYNAMICLABEL, active_acdemicID, active_academicName, ExamID;
    ArrayList<String> collection_search = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_university_results, container, false);
        Typeface raleway_semiBold_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The label comes from preferences and defaults to an empty string; for example, a stored
        // label "Semester" makes the hint read "Select Semester *".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_class = new Intent(getActivity(), UniversityResultSectionActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the section picker out of the activity stack once
                // the user leaves it.
                intent_class.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent_class);
            }
        });
        no_data = (TextView) view.findViewById(R.id.no_data);
        linear_list = (LinearLayout) view.findViewById(R.id.linear_list);

        params = new HashMap<String, String>();
        // getInt returns 0 for a missing key, so the IDs are sent as "0" when the login values are
        // absent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", "" + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask academicYearTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray academicYearArray = object.getJSONArray("AcademicYearList");
                    if (academicYearArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Index 0 holds the status object, so index 1 is the first year in the
                        // list, and only that year is taken as active.
                        active_acdemicID = academicYearArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = academicYearArray.getJSONObject(1).getString("ACADEMICNAME");
                        // A section stored before the year arrived is searched now that it is known.
                        if (appController.getAllocationDivSectionNAme() != null) {
                            ViewStudentUniversityResult();
                        }
                    } else {
                        // On a non-200 status the server message is shown as a toast and
                        // active_acdemicID stays null, so onResume never starts a search.
                        String DisplayMessage = academicYearArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The call is asynchronous, so onResume can run before active_acdemicID is set. In that
        // case the results request waits for this reply, which sends it.
        academicYearTask.execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
        return view;
    }

    /**
     * Both callers run this only after active_acdemicID has been set and a section name is stored,
     * so the year and section parameters are filled.
     */
    private void ViewStudentUniversityResult() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", "" + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        // The batch comes from the student's login state held in AppController, not from anything
        // chosen on this screen.
        params.put("batchId", appController.getStudent_login_BatchID());
        params.put("semId", appController.getAllocationDivSectionID());
        // The student ID is read from preferences with an empty-string default.
        params.put("studentId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTID), "")));
        PostCallWSTask universityResultTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray resultinfoArray = object.getJSONArray("UniversityResultInformation");
                    if (resultinfoArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Old rows and views are cleared before rebuilding, so repeated resumes
                        // replace the list instead of appending to it.
                        collection_search.clear();
                        collection_object.clear();

                        linear_list.removeAllViews();
                        // Starting at 1 skips the status object at index 0, so only result records
                        // are kept.
                        for (int i = 1; i < resultinfoArray.length(); i++) {
                            JSONObject jsonObject = resultinfoArray.getJSONObject(i);
                            collection_object.add(jsonObject.toString());
                        }

                        // The raw rows are also stored in AppController, so they are still
                        // reachable after this fragment goes away.
                        appController.setCollection_saved(collection_object);
                        Log.e("collection_object.size ", collection_object.size() + " * ");
                        // Each result row is shown as its JSON text, one field per line, followed by a divider
                        for (int i = 0; i < collection_object.size(); i++) {
                            String data = collection_object.get(i);
                            // Example: {"Subject":"Maths","Grade":"A"} becomes two lines,
                            // Subject:Maths and Grade:A, once the braces and quotes are removed
                            // below; a comma inside a value also starts a new line.
                            data = data.replaceAll(",", "\n");
                            final TextView[] myTextViews = new TextView[collection_object.size()];
                            final View[] myViews = new View[collection_object.size()];
                            final TextView rowTextView = new TextView(getActivity());
                            final View rowView = new View(getActivity());
                            // This removes braces, dollar signs, pipes and apostrophes.
                            data = data.replaceAll("[$|{|}|']", "");
                            // Quotes are removed here, separately from the character class above,
                            // which does not include them.
                            data = data.replace("\"", "");
                            RelativeLayout.LayoutParams textViewparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                    RelativeLayout.LayoutParams.FILL_PARENT);
                            textViewparams.addRule(RelativeLayout.BELOW, rowTextView.getId());
                            LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The margins are in pixels, not dp, so the spacing around each block
                            // changes with screen density.
                            textviewParams.setMargins(10, 10, 10, 10);
                            rowTextView.setLayoutParams(textviewParams);
                            rowTextView.setText(data);
                            rowTextView.setTextSize(14);
                            linear_list.addView(rowTextView);
                            myTextViews[i] = rowTextView;

                            // Each divider is a plain View whose background is the theme's
                            // listDivider drawable, read through a TypedArray.
                            View view = new View(getContext());
                            view.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
                            int[] attrs = new int[] { android.R.attr.listDivider };
                            TypedArray ta = getContext().obtainStyledAttributes(attrs);
                            Drawable divider = ta.getDrawable(0);
                            // The TypedArray is recycled right after the drawable is taken from
                            // it, because it must not be used again after recycle.
                            ta.recycle();
                            view.setBackgroundDrawable(divider);
                            linear_list.addView(view);
                        }

                    }
                    else {
                        // On a non-200 reply the previous rows and views are cleared too, so no
                        // earlier results stay visible beside the server message.
                        collection_object.clear();
                        linear_list.removeAllViews();
                        String DisplayMessage=resultinfoArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parsing error is printed and swallowed, and the list keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            }
        });

        // PostCallWSTask posts params to this endpoint and passes the response text to
        // onRemoteCallComplete above.
        universityResultTask.execute("https://erp-services.example/services/ViewUniversityResultService.asmx/ViewStudentUniversityResult");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A search runs only once a section has been picked, and it runs again on every resume
        // after that, once the academic year is known.
        if (appController.getAllocationDivSectionNAme()!=null) {
            section_edittext.setText(appController.getAllocationDivSectionNAme());
            if (active_acdemicID != null) {
                ViewStudentUniversityResult();
            }
        }
        else {
            // With no stored section the field is emptied and no request is sent.
            section_edittext.setText("");
        }
    }
}
