/*
 * Lets the user edit one state record. On view creation it posts the entity, branch, state and
 * country ids to the state-by-id service and fills the form from the reply. Tapping the country
 * field opens a country list screen, and onResume then shows the country name that AppController
 * holds. The update button checks both fields and posts the edited values, returning to
 * StateFragement on a 200 status. The country id sent on update is the one AppController holds,
 * which the load step first seeds from the fetched record.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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

public class EditStateFragement extends Fragment {
    LinearLayout backBtn;
    TextView error;
    /**
     * Request body for whichever call runs next; the update handler replaces it with a new map
     * rather than adding to the lookup map.
     */
    Map<String, String> params;
    EditText new_state_name, country_edittext;
    LinearLayout update_btn_state;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Ids read from the fetched record; only the country id is passed on, to AppController.
     */
    String selected_state_id,selected_country_id;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_popup_state, container, false);
        Typeface type_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application context is cast to AppController, which carries the selected state and
        // country between screens.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface font = Typeface.createFromAsset(this.getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        country_edittext = (EditText) view.findViewById(R.id.country_edittext);
        country_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Marks the country picker as opened from the edit-state screen before it
                  // starts.
                  appController.setCountrySelectFlag("EditState");
                Intent intent = new Intent(getActivity(), CreateStateCountryListActivity.class);
                // With no history, the picker is not kept on the back stack once the user leaves
                // it, so going back lands on this fragment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back swaps in a fresh StateFragement in the same frame without adding to the
                // back stack.
                Fragment fragment = null;
                fragment = new StateFragement();
                FragmentTransaction fragmentT = getFragmentManager().beginTransaction();
                fragmentT.replace(R.id.frame, fragment);
                fragmentT.commit();
            }
        });
        new_state_name = (EditText)view.findViewById(R.id.new_state_name);
        error = (TextView)view.findViewById(R.id.error);
        update_btn_state = (LinearLayout)view.findViewById(R.id.update_btn_state);
        params = new HashMap<>();
        // Stored ids are ints turned into strings: a stored 12 becomes "12", and a missing key
        // gives "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("stateId", appController.getSelected_StateID());
        params.put("countryId",appController.getSelected_CountryId());

        // Load the selected state's current details into the form
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject responsedata = new JSONObject(jsonFromNet);
                    Log.e("Response", jsonFromNet);

                    // The reply is an array: element 0 holds StatusCode and DisplayMessage, and on
                    // success element 1 holds the state's fields.
                    JSONArray jArray = responsedata.getJSONArray("StateInformation");
                    String Statuscode = jArray.getJSONObject(0).getString("StatusCode");
                    if (Statuscode.equals("200")) {

                        // Element 1 is read only when the status is "200"; any missing element or
                        // field throws, is caught below and leaves the form empty.
                        String statename = jArray.getJSONObject(1).getString("STATENAME");
                        String countryname = jArray.getJSONObject(1).getString("COUNTRYNAME");
                        selected_state_id = jArray.getJSONObject(1).getString("STATEID");
                        selected_country_id = jArray.getJSONObject(1).getString("COUNTRYID");
                        new_state_name.setText(statename);
                        // Seeding the controller's edit country id and name means an untouched
                        // country field still sends the record's current country on update, and
                        // onResume shows the same name.
                        appController.setEditStateCountryId(selected_country_id);
                        appController.setEditStateCountryName(countryname);
                        country_edittext.setText(countryname);
                    } else {

                        // A non-200 status shows the service's own message and leaves the form as
                        // it is.
                        String success_message = jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), success_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }}).execute("https://campus-portal.example/services/StateService.asmx/GetStateListById");
        update_btn_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is checked first, so with both fields blank only "Field is
                // Required" is shown.
                if (new_state_name.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Field is Required");
                }
                 else if (country_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Country is required");
                }
                 else {
                    // A new map is built so the update does not also carry the countryId key used
                    // by the load call.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("stateId", appController.getSelected_StateID());
                    // The name is trimmed here, but the empty check above uses the untrimmed text,
                    // so a name of only spaces passes the check and is sent as "".
                    params.put("statename", new_state_name.getText().toString().trim());
                     // The country id comes from the controller, not from the country field's
                     // text.
                     params.put("countryid", appController.getEditStateCountryId());
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject responsedata = new JSONObject(jsonFromNet);
                                Log.e("Response", jsonFromNet);

                                JSONArray jArray = responsedata.getJSONArray("StateInformation");
                                String Statuscode = jArray.getJSONObject(0).getString("StatusCode");
                                // Only a "200" status returns to the state list; any other status
                                // keeps the user on this form with the message shown.
                                if (Statuscode.equals("200")) {
                                    String success_message = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), success_message, Toast.LENGTH_SHORT).show();
                                    StateFragement  fragment = new StateFragement();
                                    FragmentTransaction fragmentT = getFragmentManager().beginTransaction();
                                    fragmentT.replace(R.id.frame, fragment );
                                    fragmentT.commit();
                                } else {
                                    String success_message = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), success_message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://campus-portal.example/services/StateService.asmx/InsertUpdateState");
                }
            }
        });

        return view;
    }

    /**
     * Runs after onCreateView and again whenever the fragment comes back to the foreground, such
     * as after the country picker closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps the loaded name in place until the controller has a country name.
        if(appController.getEditStateCountryName() != null)
        {
            country_edittext.setText(appController.getEditStateCountryName());

        }
    }
}
