/*
 * Loads one existing city, lets the user change its name, country and state, and posts the changes
 * to the same service the create form uses. Fetch_API_Data requests the city whose id
 * AppController holds. Its reply fills the three fields and stores the country and state ids and
 * names back on AppController under the edit keys, where onResume and the pickers' results are
 * also read. Update checks country, state and name in that order, then posts the same city id with
 * the ids held on AppController. An input filter stops digits and listed symbols from being typed
 * into the name.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateStateCountryListActivity;
import com.brireto.educationerp.Activity.StateListActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCityFragement extends Fragment {
    LinearLayout backBtn,update_btn_city;
    EditText new_city_name,country_edittext,state_edittext;
    TextView error;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String,String> params;
    /**
     * Holds the fetch task; the Update tap uses its own local task instead.
     */
    PostCallWSTask postcalltask;
    /**
     * Set from the fetched record; the Update request reads its ids from AppController, not from
     * these fields.
     */
    String selected_city_id,selected_state_id,selected_country_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        View currentView = inflater.inflate(R.layout.update_popup_city, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        new_city_name=(EditText)currentView.findViewById(R.id.new_city_name);
        error=(TextView)currentView.findViewById(R.id.error);
        // The filter writes to error, so error must be looked up before any text can be entered,
        // as it is on the line above.
        new_city_name.setFilters(new InputFilter[] { filter });
        country_edittext=(EditText)currentView.findViewById(R.id.country_edittext);
        // Unlike the create form, the fields and AppController values are not cleared here,
        // because the fetch below overwrites them with the stored record.
        state_edittext=(EditText)currentView.findViewById(R.id.state_edittext);


        backBtn=(LinearLayout)currentView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityFragement backCountryFragment = new CityFragement();
                FragmentTransaction transition = getFragmentManager().beginTransaction();
                transition.replace(R.id.frame, backCountryFragment);
                transition.commit();
            }
        });

        update_btn_city=(LinearLayout)currentView.findViewById(R.id.update_btn_city);

        country_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks the picker request as an edit, the third value used on this flag alongside
                // "CreateCity" and "CreateState".
                appController.setCountrySelectFlag("EditCity");
                Intent i2 = new Intent(getActivity(), CreateStateCountryListActivity.class);
                i2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i2);
            }
        });
        state_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setStateFlag("EditCity");
                Intent i3 = new Intent(getActivity(), StateListActivity.class);
                i3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i3);
            }
        });

        // The request runs asynchronously, so the fields stay as they are until its reply arrives,
        // which may be after onResume has run.
        Fetch_API_Data();

        update_btn_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The order differs from the create form: with all three empty, the country
                // message is shown.
                if(country_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Country is Required");
                }

                else if(state_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("State is Required");
                }
                else if(new_city_name.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("City Name is Required");
                }

                else {

                    params = new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    // Sends the same city id used by the fetch, so the service receives the
                    // existing record's id rather than "0".
                    params.put("cityId",appController.getSelctedCityId());
                    params.put("cityname",new_city_name.getText().toString().trim());
                    // The state id comes from AppController, set by the fetch reply or later
                    // replaced by a picker choice.
                    params.put("stateId",appController.getEditCityStateId());
                    // The country id is read through getEditStateCountryId, the same value the
                    // fetch reply stores with setEditStateCountryId.
                    params.put("countryId",appController.getEditStateCountryId());
                    params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                    PostCallWSTask   postcalltask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject json = new JSONObject(jsonFromNet);
                                JSONArray parentArray = json.getJSONArray("CityInformation");
                                JSONObject finalObject = parentArray.getJSONObject(0);
                                String statuscode=finalObject.getString("StatusCode");
                                // On "200" the city list replaces this form; otherwise the
                                // server's message is shown and editing can continue.
                                if(statuscode.equals("200")) {
                                    String message = finalObject.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    CityFragement backCountryFragment = new CityFragement();
                                    FragmentTransaction transition = getFragmentManager().beginTransaction();
                                    transition.replace(R.id.frame, backCountryFragment);
                                    transition.commit();
                                }
                                else{
                                    String message = finalObject.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    postcalltask.execute("https://school-erp.example/services/CityService.asmx/InsertUpdateCityMaster");
                }
            }
        });

        return currentView;
    }
    @Override
    public void onResume(){
        super.onResume();
        // Fills each field only when AppController holds a name, so a null value leaves the field
        // as it is.
        if(appController.getEditStateCountryName()!=null){
            country_edittext.setText(appController.getEditStateCountryName());
        }
        if(appController.getEditCityStateName()!=null){
            state_edittext.setText(appController.getEditCityStateName());
        }
    }

    /**
     * Posts entity, branch and city id to fetch one city; the reply is handled on completion, not
     * when this method returns.
     */
    private void Fetch_API_Data(){


        //API DATA GET
        params = new HashMap<String, String>();
        // Reuses the shared params field; the Update tap later replaces it with a new map.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("cityId",appController.getSelctedCityId());

        postcalltask=new  PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray parentArray = json.getJSONArray("CityInformation");
                    // Element 0 of "CityInformation" carries the status, and on success element 1
                    // carries the record, as in
                    // {"CityInformation":[{"StatusCode":"200",...},{"CITYID":...,"CITYNAME":...,"STATEID":...,"STATENAME":...,"COUNTRYID":...,"COUNTRYNAME":...}]}.
                    JSONObject finalObject = parentArray.getJSONObject(0);
                    String statuscode=finalObject.getString("StatusCode");

                    if(statuscode.equals("200")){

                        String STATENAME = parentArray.getJSONObject(1).getString("STATENAME");
                        String COUNTRYNAME = parentArray.getJSONObject(1).getString("COUNTRYNAME");
                        selected_state_id = parentArray.getJSONObject(1).getString("STATEID");
                        selected_country_id = parentArray.getJSONObject(1).getString("COUNTRYID");
                        String CITYNAME = parentArray.getJSONObject(1).getString("CITYNAME");
                        selected_city_id  = parentArray.getJSONObject(1).getString("CITYID");

                        // Setting this text goes through the name filter; a stored name containing
                        // a blocked character is dropped and shows the hint.
                        new_city_name.setText(CITYNAME);

                        // Storing both ids and names on AppController lets onResume and the Update
                        // request use the same values a picker would later replace.
                        appController.setEditStateCountryId(selected_country_id);
                        appController.setEditStateCountryName(COUNTRYNAME);
                        country_edittext.setText(COUNTRYNAME);
                        appController.setEditCityStateId(selected_state_id);
                        appController.setEditCityStateName(STATENAME);
                        state_edittext.setText(STATENAME);

                    }
                    else{
                        String message = finalObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        postcalltask.execute("https://school-erp.example/services/CityService.asmx/GetCityMasterListById");
    }
    /**
     * Blocked characters are the digits 0 to 9 and the listed symbols; letters and spaces pass.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    // Rejects input made of blocked characters and shows a hint
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any inserted character found in the blocked set drops the input, so a typed "5", a
            // pasted "12" and a pasted "a1" are all dropped. Returning "" discards the input and
            // returning null keeps it.
            for (int i = start; source != null && i < end; i++) {
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    // The hint stays visible after later valid input, since nothing here hides it
                    // again.
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    return "";
                }
            }
            return null;
        }

    };
}
