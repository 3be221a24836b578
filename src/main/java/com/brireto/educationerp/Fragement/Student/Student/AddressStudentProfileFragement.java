/*
 * Shows and edits one student's address on a profile tab. When the view is created it posts to the
 * address web service through PostCallWSTask, and the listener fills the text fields. That
 * listener also writes the country, state and city id and name into the shared AppController.
 * Tapping a country, state or city field opens a picker activity, and onResume copies the names
 * from AppController back into those fields. Saving validates the fields, posts the text values
 * together with the ids held in AppController, and on success swaps in a fresh copy of this
 * fragment, which loads the address again. Three spinner loaders build country, state and city
 * lists, each with a placeholder entry at index 0.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.EmployeeProfileCityActivity;
import com.brireto.educationerp.Activity.EmployeeProfileCountryActivity;
import com.brireto.educationerp.Activity.EmployeeProfileStateActivity;
import com.brireto.educationerp.POJO.Student.Student.CitySpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Student.CountrySpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Student.StateSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.CitySpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Student.CountrySpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Student.StateSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressStudentProfileFragement extends Fragment {

    ArrayList<CountrySpinnerPOJO> array_country_list;
    ArrayList<StateSpinnerPOJO> array_state_list;
    ArrayList<CitySpinnerPOJO> array_city_list;
    /**
     * Each request method assigns a new HashMap here before filling it, so a later call never
     * clears a map already handed to an earlier PostCallWSTask.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    /**
     * Raw strings from the last address response; the ids are later compared with "null" and "0",
     * which both mean no value was stored.
     */
    String selected_houseno,selected_countryID,selected_stateId,selected_cityId,selected_pincode,selected_phone_no,selected_address,selected_country_name,selected_stateName,selected_cityNAme;
    /**
     * Only the three spinner loaders use these; each loader sets an adapter on its spinner and
     * then moves the selection to the stored id.
     */
    Spinner country_spinner,state_spinner,city_spinner;
    CountrySpinnerAdapter countrySpinnerAdapter;
    StateSpinnerAdapter stateSpinnerAdapter;
    CitySpinnerAdapter citySpinnerAdapter;
    /**
     * These fields act as buttons that open picker activities, and they show the chosen name;
     * UpdateStudentAddressData checks their text against the "Select ..." placeholders.
     */
    EditText country_edittext,state_edittext,city_edittext;
    /**
     * Application-wide object. This fragment reads and writes the selected country, state and city
     * ids and names on it, so those values outlive any one fragment instance.
     */
    AppController appController;
    EditText pincode,house_no,mob_num,address;
    LinearLayout update_student_address;
    /**
     * Shows the message for the first validation rule that fails; it is hidden again once every
     * field passes.
     */
    TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_student_address_tab, container, false);
        Typeface tf_fontsemibold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface tf_fontregular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        pincode = (EditText) view.findViewById(R.id.pincode);
        house_no = (EditText) view.findViewById(R.id.house_no);
        mob_num = (EditText) view.findViewById(R.id.mob_num);
        address = (EditText) view.findViewById(R.id.address);
        country_edittext = (EditText) view.findViewById(R.id.country_edittext);
        state_edittext = (EditText) view.findViewById(R.id.state_edittext);
        city_edittext = (EditText) view.findViewById(R.id.city_edittext);
        error = (TextView) view.findViewById(R.id.error);
        // Defaults to "0" when nothing is stored, which falls into the final else branch below and
        // loads the selected student profile id.
        final String usertype = sharedpreferences.getString(getString(R.string.key_login_usertype), "0").trim();
        if(usertype.equals("S")){
            // Every view the response listener writes to is bound above this call, so the
            // asynchronous reply never finds an unbound field.
            getDefaultAcademicsData(appController.getLogin_studentID());
        }else if(usertype.equals("P")){
            getDefaultAcademicsData(appController.getLogin_studentID());
        }else{
            getDefaultAcademicsData(appController.getSelected_student_profileID());
        }
        update_student_address = (LinearLayout) view.findViewById(R.id.update_student_address);
        // Only user types other than "S" and "P" see the save control, so students and parents get
        // a read-only tab.
        if(usertype.equals("S") || usertype.equals("P")){
            update_student_address.setVisibility(View.GONE);
        }else{
            update_student_address.setVisibility(View.VISIBLE);
        }

        update_student_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same id choice as the load, so the save targets the same student that
                // was shown.
                if(usertype.equals("S")){
                    UpdateStudentAddressData(appController.getLogin_studentID());
                }else if(usertype.equals("P")){
                    UpdateStudentAddressData(appController.getLogin_studentID());
                }else{
                    UpdateStudentAddressData(appController.getSelected_student_profileID());
                }
            }
        });

        country_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on AppController before the activity starts, so it is already
                // set when the picker runs.
                appController.setCountryProfileFlag("StudentCountry");
                Intent intent = new Intent(getActivity(), EmployeeProfileCountryActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is finished as soon as the user leaves
                // it, so it never stays in the back stack above this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        state_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the country field, with its own flag on AppController.
                appController.setStateProfileFlag("StudentState");
                Intent intent = new Intent(getActivity(), EmployeeProfileStateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        city_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, for the city picker.
                appController.setCityProfileFlag("StudentCity");
                Intent intent = new Intent(getActivity(), EmployeeProfileCityActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Runs after onCreateView and again whenever a picker activity closes. Only names are
        // copied into the fields; the ids stay in AppController and are read directly when saving.
        super.onResume();
        // A null name leaves the current text as it is, for example the "Select Country"
        // placeholder set by the loader.
        if (appController.getAddressStudentProfile_CountryName() != null) {
            country_edittext.setText(appController.getAddressStudentProfile_CountryName());
        }
        if (appController.getAddressStudentProfile_StateName() != null) {
            state_edittext.setText(appController.getAddressStudentProfile_StateName());
        }
        if (appController.getAddressStudentProfile_CityName() != null) {
            city_edittext.setText(appController.getAddressStudentProfile_CityName());
        }
    }

    /**
     * Posts entityId and branchId to the web service, both ints from preferences sent as strings
     * (0 when absent), together with the student id. The reply's StudentInformation array carries
     * the status at index 0 and the address row at index 1.
     */
    private void getDefaultAcademicsData(String studentid) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId",studentid);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray studentArray = obj.getJSONArray("StudentInformation");
                    // Status and message are read only from element 0. Any status other than "200"
                    // skips the address row and shows the server's DisplayMessage instead.
                    String status_code = studentArray.getJSONObject(0).getString("StatusCode");
                    if(status_code.equals("200")){

                        // With org.json, getString on a JSON null returns the text "null", which
                        // is why the id checks below compare against "null" as a string.
                        selected_countryID = studentArray.getJSONObject(1).getString("DISPLAYCOUNTRYID");
                        selected_country_name = studentArray.getJSONObject(1).getString("DISPLAYCOUNTRYNAME");
                        selected_stateId = studentArray.getJSONObject(1).getString("DISPLAYSTATEID");
                        selected_stateName = studentArray.getJSONObject(1).getString("DISPLAYSTATENAME");
                        selected_cityId = studentArray.getJSONObject(1).getString("DISPLAYCITYID");
                        selected_cityNAme = studentArray.getJSONObject(1).getString("DISPLAYCITYNAME");
                        selected_pincode = studentArray.getJSONObject(1).getString("DISPLAYPINCODE");
                        selected_houseno = studentArray.getJSONObject(1).getString("DISPLAYHOUSENO");
                        selected_phone_no = studentArray.getJSONObject(1).getString("DISPLAYPHONENO");
                        selected_address = studentArray.getJSONObject(1).getString("DISPLAYADDRESS");

                        // For example, DISPLAYCOUNTRYID "0" clears both AppController country
                        // fields and shows "Select Country", which the save validation then
                        // rejects as unset.
                        if(!selected_countryID.equals("null") && !selected_countryID.equals("0")){
                            appController.setAddressStudentProfile_CountryID(selected_countryID);
                            appController.setAddressStudentProfile_CountryName(selected_country_name);
                            country_edittext.setText(selected_country_name);
                        }else{
                            appController.setAddressStudentProfile_CountryID(null);
                            appController.setAddressStudentProfile_CountryName(null);
                            country_edittext.setText("Select Country");
                        }

                        // Same rule as the country: "null" or "0" clears the AppController state
                        // fields and shows the placeholder text.
                        if(!selected_stateId.equals("null") && !selected_stateId.equals("0")){
                            appController.setAddressStudentProfile_StateID(selected_stateId);
                            appController.setAddressStudentProfile_StateName(selected_stateName);
                            state_edittext.setText(selected_stateName);
                        }else{
                            appController.setAddressStudentProfile_StateID(null);
                            appController.setAddressStudentProfile_StateName(null);
                            state_edittext.setText("Select State");
                        }

                        // Follows the same rule; note that the city id accessors are spelled
                        // setAddressStuentProfile_CityId and getAddressStuentProfile_CityId.
                        if(!selected_cityId.equals("null") && !selected_cityId.equals("0")){
                            appController.setAddressStuentProfile_CityId(selected_cityId);
                            appController.setAddressStudentProfile_CityName(selected_cityNAme);
                            city_edittext.setText(selected_cityNAme);
                        }else{
                            appController.setAddressStuentProfile_CityId(null);
                            appController.setAddressStudentProfile_CityName(null);
                            city_edittext.setText("Select City");
                        }

                        // An empty or JSON null value is written as "" explicitly, so a field
                        // refilled on a later load never keeps older text.
                        if (!selected_pincode.equals("") && !studentArray.getJSONObject(1).isNull("DISPLAYPINCODE")) {
                            pincode.setText(selected_pincode);
                        }else{
                            pincode.setText("");
                        }

                        // A JSON null comes back from getString as the text "null", which the
                        // empty-string test alone would display; the isNull test catches that
                        // case.
                        if (!selected_houseno.equals("") && !studentArray.getJSONObject(1).isNull("DISPLAYHOUSENO")) {
                            house_no.setText(selected_houseno);
                        }else{
                            house_no.setText("");
                        }

                        if (!selected_phone_no.equals("") && !studentArray.getJSONObject(1).isNull("DISPLAYPHONENO")) {
                            mob_num.setText(selected_phone_no);
                        }else{
                            mob_num.setText("");
                        }

                        if (!selected_address.equals("") && !studentArray.getJSONObject(1).isNull("DISPLAYADDRESS")) {
                            address.setText(selected_address);
                        }else{
                            address.setText("");
                        }

                    }else{
                        // The server's message is shown as is, and the fields keep whatever text
                        // they had before.
                        String displaymessage = studentArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error or a missing key is only logged. This includes an array with
                    // no element at index 1. No field is reset in that case.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentListService.asmx/GetStudentAddressDetail");
    }

    /**
     * Validates the fields in a fixed order and stops at the first failure, so only one message
     * shows at a time. Country, state and city are checked by their visible text, but the ids sent
     * come from AppController. The fields and the stored ids therefore have to be set together, as
     * the loader does.
     */
    private void UpdateStudentAddressData(String studentId) {
        // For example, a country field still reading "Select Country" shows that same message, and
        // no request is sent; the later fields are not checked at all.
        if(country_edittext.getText().toString().equals("") || country_edittext.getText().toString().equals("Select Country")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Country");
        }else if(state_edittext.getText().toString().equals("") || state_edittext.getText().toString().equals("Select State")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select State");
        }else if(city_edittext.getText().toString().equals("") || city_edittext.getText().toString().equals("Select City")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select City");
        }else if(pincode.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Pincode");
        }else if(house_no.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter House No");
        }else if(mob_num.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Mobile No");
        }else if(address.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Address");
        }else {
            // The error view is hidden before the request is sent, so a message from an earlier
            // attempt does not stay on screen while the save runs.
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Ids and free text go in as separate keys. The location ids below come from
            // AppController, not from the edit texts.
            params.put("studentId", studentId);
            params.put("address", address.getText().toString());
            params.put("cityId", appController.getAddressStuentProfile_CityId());
            params.put("stateId", appController.getAddressStudentProfile_StateID());
            params.put("countryId", appController.getAddressStudentProfile_CountryID());
            params.put("houseno", house_no.getText().toString());
            params.put("pincode", pincode.getText().toString());
            params.put("phoneno", mob_num.getText().toString());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray studentArray = obj.getJSONArray("StudentInformation");
                        String status_code = studentArray.getJSONObject(0).getString("StatusCode");
                        // The save reply uses the same StudentInformation shape as the load, with
                        // status and DisplayMessage at index 0; the message is shown on success
                        // and on failure alike.
                        if (status_code.equals("200")) {
                            String displaymessage = studentArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                            // Reload this tab so it shows the saved address
                            final Fragment fragment = new AddressStudentProfileFragement();
                            FragmentManager manager = getFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            // The new instance runs onCreateView again, which repeats the address
                            // request and refills every field from the server rather than from
                            // this instance's text.
                            transaction.replace(R.id.student_profile_frame, fragment);
                            transaction.commit();
                        } else {
                            String displaymessage = studentArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A malformed reply is only logged; the tab stays as it was, and no toast
                        // is shown.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageStudentListService.asmx/UpdateStudentAddressDeatil");
        }
    }

    /**
     * Posts entityId and branchId and turns the reply into the country spinner's list. The
     * placeholder sits at index 0, and the spinner is then moved to the entry whose id matches
     * selected_countryID.
     */
    private void getCountrySpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray studentArray = obj.getJSONArray("StudentInformation");
                    String status_code = studentArray.getJSONObject(0).getString("StatusCode");
                    if(status_code.equals("200")){
                        JSONObject row;
                        array_country_list = new ArrayList<CountrySpinnerPOJO>();
                        // Starts at 1 because element 0 is the status object. For example, a reply
                        // of length 4 yields three countries, and with the placeholder the list
                        // holds four items.
                        for(int i=1;i<studentArray.length();i++)
                        {
                            row = studentArray.getJSONObject(i);
                            CountrySpinnerPOJO sp = new CountrySpinnerPOJO();

                            sp.setCountryId(row.getString("COUNTRYID"));
                            sp.setCountryNAme(row.getString("COUNTRYNAME"));

                            array_country_list.add(sp);
                        }
                        CountrySpinnerPOJO defaultTitle = new CountrySpinnerPOJO();
                        defaultTitle.setCountryNAme("--Select Country--");
                        // The placeholder is inserted after the loop, which shifts the real
                        // entries to 1..n; its id is never set.
                        array_country_list.add(0, defaultTitle);

                        countrySpinnerAdapter = new CountrySpinnerAdapter(getActivity(), array_country_list);
                        country_spinner.setAdapter(countrySpinnerAdapter);
                        if(!selected_countryID.equals("") || !selected_countryID.equals("null") || !selected_countryID.equals(null)) {
                            // The scan starts at 1 so the placeholder is never compared. If
                            // several rows share the id, the last match wins; if none match, the
                            // spinner stays on the placeholder.
                            for (int i = 1; i < array_country_list.size(); i++) {
                                if (selected_countryID.equals(array_country_list.get(i).getCountryId())) {
                                    country_spinner.setSelection(i);
                                }
                            }
                        }
                    }else{
                        // A non-"200" status leaves the spinner unchanged and shows the server's
                        // message.
                        String displaymessage = studentArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentListService.asmx/FillCountryList");
    }

    /**
     * Same flow as the country loader, but the request is filtered by the country id held in
     * AppController, so the list follows whichever country was last stored there.
     */
    private void getStateSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // If the loader cleared the country, this value is null when the request is built.
        params.put("countryId", appController.getAddressStudentProfile_CountryID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray studentArray = obj.getJSONArray("StudentInformation");
                    String status_code = studentArray.getJSONObject(0).getString("StatusCode");
                    if(status_code.equals("200")){
                        JSONObject row;
                        array_state_list = new ArrayList<StateSpinnerPOJO>();
                        // As with countries, index 0 of the reply is the status and the state rows
                        // start at 1.
                        for(int i=1;i<studentArray.length();i++)
                        {
                            row = studentArray.getJSONObject(i);
                            StateSpinnerPOJO sp = new StateSpinnerPOJO();

                            sp.setStateID(row.getString("STATEID"));
                            sp.setStateName(row.getString("STATENAME"));

                            array_state_list.add(sp);
                        }
                        StateSpinnerPOJO defaultTitle = new StateSpinnerPOJO();
                        defaultTitle.setStateName("--Select State--");
                        array_state_list.add(0, defaultTitle);

                        stateSpinnerAdapter = new StateSpinnerAdapter(getActivity(), array_state_list);
                        state_spinner.setAdapter(stateSpinnerAdapter);
                        if(!selected_stateId.equals("") || !selected_stateId.equals("null") || !selected_stateId.equals(null)) {
                            for (int i = 1; i < array_state_list.size(); i++) {
                                // The match is on STATEID against selected_stateId from the last
                                // address load, not against the AppController state id.
                                if (selected_stateId.equals(array_state_list.get(i).getStateID())) {
                                    state_spinner.setSelection(i);
                                }
                            }
                        }
                    }else{
                        String displaymessage = studentArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentListService.asmx/FillStateList");
    }

    /**
     * Same flow again, for cities, filtered by the state id held in AppController, so it depends
     * on the state being stored before it is called.
     */
    private void getCitySpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("stateId", appController.getAddressStudentProfile_StateID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray studentArray = obj.getJSONArray("StudentInformation");
                    String status_code = studentArray.getJSONObject(0).getString("StatusCode");
                    if(status_code.equals("200")){
                        JSONObject row;
                        array_city_list = new ArrayList<CitySpinnerPOJO>();
                        // City rows start at index 1; the placeholder "--Select City--" then goes
                        // in front of them at index 0.
                        for(int i=1;i<studentArray.length();i++)
                        {
                            row = studentArray.getJSONObject(i);
                            CitySpinnerPOJO sp = new CitySpinnerPOJO();

                            sp.setCityId(row.getString("CITYID"));
                            sp.setCityName(row.getString("CITYNAME"));

                            array_city_list.add(sp);
                        }
                        CitySpinnerPOJO defaultTitle = new CitySpinnerPOJO();
                        defaultTitle.setCityName("--Select City--");
                        array_city_list.add(0, defaultTitle);

                        citySpinnerAdapter = new CitySpinnerAdapter(getActivity(), array_city_list);
                        city_spinner.setAdapter(citySpinnerAdapter);
                        if(!selected_cityId.equals("") || !selected_cityId.equals("null") || !selected_cityId.equals(null)) {
                            for (int i = 1; i < array_city_list.size(); i++) {
                                // The comparison uses selected_cityId from the address load; an id
                                // missing from the reply leaves the spinner on the placeholder.
                                if (selected_cityId.equals(array_city_list.get(i).getCityId())) {
                                    city_spinner.setSelection(i);
                                }
                            }
                        }
                    }else{
                        String displaymessage = studentArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any error while building the list is only logged, and the spinner keeps its
                    // previous adapter.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentListService.asmx/FillCityList");
    }
}
