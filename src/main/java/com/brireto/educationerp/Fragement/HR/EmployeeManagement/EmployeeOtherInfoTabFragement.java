/*
 * Loads, shows and saves an employee's other details (attendance card, bank account, mother's
 * name, reference, specialization, languages, hobbies, qualification). When the view is built, it
 * picks an employee id and calls getDefaultDataById. That call fills the text fields and only then
 * calls getLanguagesRecyclerData, which lists every language and pre-marks the employee's. This
 * order matters because the marking reads selected_Languages, which the first response sets. Taps
 * on the list toggle IDs in collection_language, which is also pushed to AppController. Saving
 * checks the fields, posts them all and then swaps in a fresh copy of this fragment so the saved
 * data is fetched again. Each server reply is a JSON object whose "EmployeeInformation" array
 * holds a status row at index 0 and data rows after it.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LanguageRecyclerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.LanguageRecyclerAdapter;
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
 * Fragment for the other-info tab; it is placed in, and on save replaces itself within, the
 * container with id employee_profile_frame.
 */
public class EmployeeOtherInfoTabFragement extends Fragment {
    AppController appController;
    EditText attendance_card_id, account_no, mother_name, reference, specialization, languages, hobbies, qualification;
    /**
     * Raw values from data row 1 of the GetEmployeeOtherInfo reply. selected_Languages is a
     * comma-separated list of language IDs that is used only to pre-mark the language list, not to
     * fill an EditText.
     */
    String selected_attendance_cardId, selected_BankAccountNo, selected_MotherName, selected_Reference, selected_Specialization, selected_Hobbies, selected_Qualification, selected_Languages;
    TextView no_languages_data, error;
    RecyclerView recycler_view_languages;
    LanguageRecyclerAdapter languageRecyclerAdapter;
    /**
     * Every language offered by the server, each carrying its own selected flag that the adapter
     * draws.
     */
    ArrayList<LanguageRecyclerPOJO> array_languages_list;
    /**
     * Request body shared by all three calls and rebuilt as a new map before each request.
     */
    Map<String, String> params;
    LinearLayout update_employee_other;
    /**
     * IDs of the currently chosen languages. It is filled when the server selection is matched,
     * changed by taps, must be non-empty to save, and is cleared at the start of each load.
     */
    ArrayList<String> collection_language = new ArrayList<>();
    /**
     * Comma-joined form of collection_language, rebuilt from empty on each save.
     */
    String newLanguageString = "";
    SharedPreferences sharedpreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_employee_otherinfo_tab, container, false);
        // Login data is read from this preference file, with defaults 0 (entity and branch) and
        // "0" (employee id) when a key is absent.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object carries the quick-menu flag, the profile employee id and the
        // language values shared with other screens.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        attendance_card_id = (EditText) view.findViewById(R.id.attendance_card_id);
        account_no = (EditText) view.findViewById(R.id.account_no);
        mother_name = (EditText) view.findViewById(R.id.mother_name);
        reference = (EditText) view.findViewById(R.id.reference);
        specialization = (EditText) view.findViewById(R.id.specialization);
        hobbies = (EditText) view.findViewById(R.id.hobbies);
        qualification = (EditText) view.findViewById(R.id.qualification);
        no_languages_data = (TextView) view.findViewById(R.id.no_languages_data);
        recycler_view_languages = (RecyclerView) view.findViewById(R.id.recycler_view_languages);
        error = (TextView) view.findViewById(R.id.error);
        update_employee_other = (LinearLayout) view.findViewById(R.id.update_employee_other);
        // The save button resolves the employee id the same way as the initial load below, so it
        // updates the record that was shown.
        update_employee_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appController.getQuickMenuFlag()) {
                    UpdateEMployeeApicallData(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
                } else {
                    UpdateEMployeeApicallData(appController.getEmployee_Profile_EmployeeID());
                }
            }
        });
        // With the quick-menu flag set, the logged-in employee's own id from preferences is used;
        // otherwise the id of the profile chosen elsewhere in the app, held by AppController.
        if (appController.getQuickMenuFlag()) {
            getDefaultDataById(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid), "0")));
        } else {
            getDefaultDataById(appController.getEmployee_Profile_EmployeeID());
        }

        return view;
    }

    /*Load language list data*/
    private void getLanguagesRecyclerData() {
        // Only entity and branch are sent, since the language list is not tied to one employee.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject Object = new JSONObject(jsonFromNet);
                    JSONArray getArray = Object.getJSONArray("EmployeeInformation");
                    // Row 0 is a status row; its StatusCode decides whether the remaining rows
                    // hold data.
                    JSONObject getObj = getArray.getJSONObject(0);
                    String statusCode = getObj.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        no_languages_data.setVisibility(View.GONE);
                        recycler_view_languages.setVisibility(View.VISIBLE);
                        array_languages_list = new ArrayList<LanguageRecyclerPOJO>();
                        // Starts at 1 to skip the status row. For example, an array of length 4
                        // yields 3 languages taken from indexes 1, 2 and 3.
                        for (int i = 1; i < getArray.length(); i++) {
                            JSONObject getI = getArray.getJSONObject(i);
                            LanguageRecyclerPOJO singleRow = new LanguageRecyclerPOJO();
                            singleRow.setLanguageID(getI.getString("LANGUAGEID"));
                            singleRow.setLanguageName(getI.getString("LANGUAGENAME"));
                            array_languages_list.add(singleRow);
                        }

                        // The regex also trims spaces around each comma, so "2, 5 ,7" becomes
                        // ["2","5","7"]. Matching against LANGUAGEID is then exact string
                        // equality.
                        String[] selectedLangaugesArray = selected_Languages.split("\\s*,\\s*");
                        // For each language, every saved ID is compared. A match both marks the
                        // row selected and records the ID in collection_language, so the list and
                        // the set start out in agreement.
                        for (int i = 0; i < array_languages_list.size(); i++) {
                            int j = 0, length;
                            length = selectedLangaugesArray.length;
                            while (j < length) {
                                if (array_languages_list.get(i).getLanguageID().equals(selectedLangaugesArray[j])) {
                                    collection_language.add(selectedLangaugesArray[j]);
                                    array_languages_list.get(i).setSelected(true);
                                }
                                j++;
                            }
                        }
                        languageRecyclerAdapter = new LanguageRecyclerAdapter(getActivity(), array_languages_list);
                        recycler_view_languages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view_languages.setAdapter(languageRecyclerAdapter);
                        // Tapping a row flips its selection. The set and the row flag change
                        // together, and the new set is copied to AppController each time.
                        recycler_view_languages.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {
                                if (array_languages_list.get(position).isSelected()) {
                                    // remove(Object) removes by ID value, not by position, so the
                                    // position from the tap is used only to find the row.
                                    collection_language.remove(array_languages_list.get(position).getLanguageID());
                                    array_languages_list.get(position).setSelected(false);
                                    appController.setEmployee_language_profile(collection_language);
                                    Log.e("language_Remove", String.valueOf(collection_language));
                                } else {
                                    collection_language.add(array_languages_list.get(position).getLanguageID());
                                    array_languages_list.get(position).setSelected(true);
                                    appController.setEmployee_language_profile(collection_language);
                                    Log.e("language_Add", String.valueOf(collection_language));
                                }
                                // A new adapter is built from the same list so the changed
                                // selected flag is redrawn.
                                languageRecyclerAdapter = new LanguageRecyclerAdapter(getActivity(), array_languages_list);
                                recycler_view_languages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_view_languages.setAdapter(languageRecyclerAdapter);
                            }
                        }));
                    } else {
                        // On a non-200 status the list is not shown, and the server's
                        // DisplayMessage is shown as a toast.
                        String Message = getObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillLanguageList");
    }

    /*Update employee Other api call*/
    private void UpdateEMployeeApicallData(String emp_id) {
        // Fields are checked in screen order. Only the first empty one is reported in the error
        // view, and no request is sent until all pass.
        if (attendance_card_id.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Card Id is Required");
        } else if (account_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Account No is Required");
        } else if (mother_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Mother Name is Required");
        } else if (reference.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Reference No is Required");
        } else if (specialization.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Specialization is Required");
        } else if (collection_language.size() == 0 || collection_language.isEmpty()) {
            error.setVisibility(View.VISIBLE);
            error.setText("Language is Required");
        } else if (hobbies.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Hobbies is Required");
        } else if (qualification.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Qualification is Required");
        } else {
            error.setVisibility(View.GONE);
            // The IDs are joined with a trailing comma, so ["3","7"] gives "3,7,". AppController
            // is updated after each append, so after the loop it holds the full string that
            // languageIds reads below.
            newLanguageString = "";
            for (int i = 0; i < collection_language.size(); i++) {
                newLanguageString = newLanguageString + collection_language.get(i) + ",";
                appController.setUpdate_Employee_LangaugeRecycler(newLanguageString);
                Log.e("newLanguageString", newLanguageString);
            }
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The id passed in by the click handler, chosen by the quick-menu flag.
            params.put("employeeId", emp_id);
            params.put("attendancecardId", attendance_card_id.getText().toString());
            params.put("accountNo", account_no.getText().toString());
            params.put("mothername", mother_name.getText().toString());
            params.put("reference", reference.getText().toString());
            params.put("specialization", specialization.getText().toString());
            params.put("languageIds", appController.getUpdate_Employee_LangaugeRecycler());
            params.put("hobbies", hobbies.getText().toString());
            params.put("qualification", qualification.getText().toString());
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject Object = new JSONObject(jsonFromNet);
                        JSONArray getArray = Object.getJSONArray("EmployeeInformation");
                        JSONObject getObj = getArray.getJSONObject(0);
                        String statusCode = getObj.getString("StatusCode");
                        // On success the fragment is replaced by a new instance. Its onCreateView
                        // runs again and re-fetches the record, so the screen shows what the
                        // server stored.
                        if (statusCode.equals("200")) {
                            String Message = getArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                            Fragment dbFragment = new EmployeeOtherInfoTabFragement();
                            FragmentTransaction fm = getFragmentManager().beginTransaction();
                            fm.replace(R.id.employee_profile_frame, dbFragment);
                            fm.commit();
                        } else {
                            // On failure the form is left as typed, so the user can correct it and
                            // save again.
                            String Message = getObj.getString("DisplayMessage");
                            Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/InsertUpdateEmployeeOtherInfo");
        }
    }

    /**
     * Fetches one employee's saved details and fills the form with them. It then triggers the
     * language list load, which depends on selected_Languages being set here.
     */
    private void getDefaultDataById(String emp_id) {
        // Clearing here keeps IDs from an earlier load from carrying into this one.
        collection_language.clear();
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", emp_id);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject Object = new JSONObject(jsonFromNet);
                    JSONArray getArray = Object.getJSONArray("EmployeeInformation");
                    JSONObject getObj = getArray.getJSONObject(0);
                    String statusCode = getObj.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        // Data row 1 holds the employee's record; row 0 is the status row checked
                        // above.
                        selected_attendance_cardId = getArray.getJSONObject(1).getString("ATTENDANCECARDID");
                        selected_BankAccountNo = getArray.getJSONObject(1).getString("BANKACCOUNTNO");
                        selected_MotherName = getArray.getJSONObject(1).getString("MOTHERNAME");
                        selected_Reference = getArray.getJSONObject(1).getString("REFERENCE");
                        selected_Specialization = getArray.getJSONObject(1).getString("SPECIALIZATION");
                        selected_Languages = getArray.getJSONObject(1).getString("LANGUAGES");
                        selected_Hobbies = getArray.getJSONObject(1).getString("HOBBIES");
                        selected_Qualification = getArray.getJSONObject(1).getString("QUALIFICATION");
                        // A JSON null read with getString comes back as the text "null". Such
                        // fields are skipped, so they stay empty and fail validation until filled.
                        if (!selected_attendance_cardId.equals("null")) {
                            attendance_card_id.setText(selected_attendance_cardId);
                        }
                        if (!selected_BankAccountNo.equals("null")) {
                            account_no.setText(selected_BankAccountNo);
                        }
                        if (!selected_MotherName.equals("null")) {
                            mother_name.setText(selected_MotherName);
                        }
                        if (!selected_Reference.equals("null")) {
                            reference.setText(selected_Reference);
                        }
                        if (!selected_Specialization.equals("null")) {
                            specialization.setText(selected_Specialization);
                        }
                        if (!selected_Hobbies.equals("null")) {
                            hobbies.setText(selected_Hobbies);
                        }
                        if (!selected_Qualification.equals("null")) {
                            qualification.setText(selected_Qualification);
                        }
                        // Cleared again right before the list load, since that load re-adds the
                        // server-selected IDs; keeping older entries would leave IDs that no row
                        // shows as selected.
                        collection_language.clear();
                        getLanguagesRecyclerData();
                    } else {
                        String Message = getObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/GetEmployeeOtherInfo");
    }
}
