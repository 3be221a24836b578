/*
 * Shows a form for adding a city whose country and state are picked in separate list screens.
 * Tapping the country or state field stores a flag on the shared AppController and starts a picker
 * activity. onResume then copies any country and state names held in AppController into the
 * fields. onCreateView first clears those values, so a choice left from an earlier visit is not
 * shown. Create checks the three fields in order, posts the city with cityId "0" and, when the
 * response status is "200", returns to the city list.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

public class CreateCityFragement extends Fragment{
    LinearLayout backBtn,create_btn_city;
    EditText new_city_name,country_edittext,state_edittext;
    TextView error;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Rebuilt from scratch on each Create tap, so no key is left over from an earlier attempt.
     */
    Map<String,String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        View currentView = inflater.inflate(R.layout.create_popup_city, container, false);

        // Login ids for the request are read from these preferences; getInt falls back to 0 when a
        // key is absent.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries the selections between this fragment and the picker
        // activities, which run outside this fragment.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        new_city_name=(EditText)currentView.findViewById(R.id.new_city_name);
        error=(TextView)currentView.findViewById(R.id.error);
        country_edittext=(EditText)currentView.findViewById(R.id.country_edittext);
        // Starting empty matters because the Create check treats an empty field as "not chosen".
        country_edittext.setText("");
        state_edittext=(EditText)currentView.findViewById(R.id.state_edittext);
        state_edittext.setText("");


        backBtn=(LinearLayout)currentView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button replaces the frame's contents with a new list fragment; with no
                // addToBackStack call, system Back will not return to this form.
                CityFragement backCountryFragment = new CityFragement();
                FragmentTransaction transition = getFragmentManager().beginTransaction();
                transition.replace(R.id.frame, backCountryFragment);
                transition.commit();
            }
        });

        create_btn_city=(LinearLayout)currentView.findViewById(R.id.create_btn_city);

        // Cleared before any picker can run; onResume, which follows onCreateView, then finds null
        // and leaves the field empty.
        appController.setCreateCityCountryId(null);
        appController.setCreateCityCountryName(null);
        country_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same flag is set to other values by CreateStateFragement and
                // EditCityFragement before they start the same picker.
                appController.setCountrySelectFlag("CreateCity");
                Intent i2 = new Intent(getActivity(), CreateStateCountryListActivity.class);
                // NO_HISTORY keeps the picker out of the activity stack once it is left, so Back
                // from here does not reopen it.
                i2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i2);
            }
        });

        appController.setCreateCityStateId(null);
        appController.setCreateCityStateName(null);
        state_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setStateFlag("CreateCity");
                Intent i3 = new Intent(getActivity(), StateListActivity.class);
                i3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i3);
            }
        });


        create_btn_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Only the first failing check is shown: with both name and country empty, the
                // message is about the name.
                if(new_city_name.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText("City name is Required");
                }
               else if(country_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);

                    error.setText("Country is Required");
                }
              else if(state_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);

                    error.setText("State is Required");
                }
                else {
                params = new HashMap<String, String>();
                // Each id is stored as an int and sent as its decimal string, so a missing key is
                // sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("cityId", "0");
                params.put("cityname", new_city_name.getText().toString().trim());
                // Ids come from AppController and not from the text fields, which hold only the
                // names shown to the user.
                params.put("stateId", appController.getCreateCityStateId());
                params.put("countryId", appController.getCreateCityCountryId());
                params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray parentArray = json.getJSONArray("CityInformation");
                            JSONObject finalObject = parentArray.getJSONObject(0);
                            String statuscode = finalObject.getString("StatusCode");
                            // The status is compared as text; any other value shows the server
                            // message and keeps the form open.
                            if (statuscode.equals("200")) {
                                String message = finalObject.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                CityFragement backCountryFragment = new CityFragement();
                                FragmentTransaction transition = getFragmentManager().beginTransaction();
                                transition.replace(R.id.frame, backCountryFragment);
                                transition.commit();


                            } else {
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
        // Runs again when the picker activity closes, so the names picked there show up in the
        // fields.
        if(appController.getCreateCityCountryName()!=null){
            country_edittext.setText(appController.getCreateCityCountryName());
        }
        if (appController.getCreateCityStateName()!=null){
            state_edittext.setText(appController.getCreateCityStateName());
        }
    }
}
