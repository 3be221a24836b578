/*
 * Shows a form for adding a state under a country picked in a separate list screen. onCreateView
 * clears the country selection held on the shared AppController. Tapping the country field marks
 * the picker request as "CreateState" and starts the picker, and onResume copies any chosen
 * country name back into the field. Create checks the name and then the country, posts the state
 * with stateId "0" and the picked country id. On status "200" it returns to the state list, and on
 * any other status it shows the server's message.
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
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateStateFragement extends Fragment {
    LinearLayout backBtn,create_btn_state;
    EditText new_state_name,country_edittext;
    TextView error;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * A new map is built for each Create tap.
     */
    Map<String,String> params;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View currentView = inflater.inflate(R.layout.create_popup_state, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Entity, branch and user ids for the request are read from these preferences, with 0 when
        // a key is absent.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");

        country_edittext=(EditText)currentView.findViewById(R.id.country_edittext);
        // The field starts empty, and the Create check relies on empty text to mean no country was
        // chosen.
        country_edittext.setText("");
        // Clearing both values means onResume, which runs after this method, leaves the field
        // empty until a picker stores a new name.
        appController.setCreateStateSelectedCountryId(null);
        appController.setCreateStateSelectedCoutryName(null);

        country_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setCountrySelectFlag("CreateState");
                Intent i2 = new Intent(getActivity(), CreateStateCountryListActivity.class);
                // The picker is kept out of the activity history, so leaving it returns here
                // without it staying on the stack.
                i2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i2);
            }
        });

        backBtn=(LinearLayout)currentView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back swaps in a fresh state list without adding this form to the back stack.
                StateFragement backstateFragment = new StateFragement();
                FragmentTransaction transition = getFragmentManager().beginTransaction();
                transition.replace(R.id.frame, backstateFragment);
                transition.commit();
            }
        });



        new_state_name=(EditText)currentView.findViewById(R.id.new_state_name);
        error=(TextView)currentView.findViewById(R.id.error);

        create_btn_state=(LinearLayout)currentView.findViewById(R.id.create_btn_state);
        create_btn_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {

                // Checks stop at the first failure, so an empty name is reported even when the
                // country is also empty.
                if(new_state_name.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);

                    error.setText("Field is Required");
                }
                else if(country_edittext.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);

                    error.setText("Country is Required");
                }
                else {

                    params = new HashMap<String, String>();
                    // Stored ints are sent as decimal strings, so an absent login id goes out as
                    // "0".
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("stateId","0");
                    params.put("statename",new_state_name.getText().toString().trim());
                    // The key here is lowercase "countryid", unlike the "countryId" used by the
                    // city requests; the value is the id stored by the picker, not the field text.
                    params.put("countryid",appController.getCreateStateSelectedCountryId());
                    params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                    PostCallWSTask postcalltask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject json = new JSONObject(jsonFromNet);
                                JSONArray parentArray = json.getJSONArray("StateInformation");
                                JSONObject finalObject = parentArray.getJSONObject(0);
                                String statuscode=finalObject.getString("StatusCode");
                                // Only the exact text "200" counts as success; on success the list
                                // replaces this form.
                                if(statuscode.equals("200")) {
                                    String message = finalObject.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    StateFragement backstateFragment = new StateFragement();
                                    FragmentTransaction transition = getFragmentManager().beginTransaction();
                                    transition.replace(R.id.frame, backstateFragment);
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

                    postcalltask.execute("https://school-erp.example/services/StateService.asmx/InsertUpdateState");
                }
            }
        });


        return currentView;
    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs when the picker activity finishes, filling the field with the chosen country name
        // when one was stored.
        if(appController.getCreateStateSelectedCoutryName()!=null){
            country_edittext.setText(appController.getCreateStateSelectedCoutryName());
        }
    }
}
