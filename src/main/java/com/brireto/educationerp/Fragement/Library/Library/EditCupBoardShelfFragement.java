/*
 * Shows an edit form for one library shelf and sends the edited shelf back to a web service. When
 * the view is created, it posts the logged-in entity and branch IDs and the selected shelf ID
 * (from AppController) to a fetch service, then fills the form from the reply. The update button
 * checks the form and posts the edited values to an insert/update service. The cupboard is chosen
 * in a separate activity, and its ID and name pass through AppController, which onResume reads
 * back into the cupboard field. Both replies are parsed the same way: element 0 of
 * "CupBoardShelfInformation" carries StatusCode and DisplayMessage, and element 1 carries the
 * shelf record.
 */
package com.brireto.educationerp.Fragement.Library.Library;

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

import com.brireto.educationerp.Activity.CreateCupBoardShlelfActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCupBoardShelfFragement extends Fragment {
    LinearLayout backBtn;
    EditText name, cupboard_capacity, cupboard_description;
    TextView error;
    PostCallWSTask postcalltask;
    /**
     * Request body for the current service call; it is replaced with a fresh map before each
     * request, so the fetch entries and the update entries never mix.
     */
    Map<String, String> params;
    EditText cupboard_edittext;
    AppController appController;
    SharedPreferences sharedpreferences;
    LinearLayout update_popup_cupboardshelf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.update_cupboard_shelf, container, false);

        // The cast requires the application object to be an AppController, which holds the
        // selected shelf ID and the chosen cupboard.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface typeFacebold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView t = (TextView) rootView.findViewById(R.id.title_popup);
        t.setTypeface(typeFacebold);
        TextView b = (TextView) rootView.findViewById(R.id.btn_title);
        b.setTypeface(typeFace);
        cupboard_edittext = (EditText) rootView.findViewById(R.id.cupboard_edittext);
        cupboard_edittext.setTypeface(typeFace);

        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        // Back swaps the shelf list into R.id.frame without addToBackStack, so this form is not
        // kept for the system back button.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CupBoardShelfFragement fragment = new CupBoardShelfFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            }
        });


        error = (TextView) rootView.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        name = (EditText) rootView.findViewById(R.id.name);
        cupboard_capacity = (EditText) rootView.findViewById(R.id.cupboard_capacity);
        cupboard_description = (EditText) rootView.findViewById(R.id.cupboard_description);

        error.setTypeface(typeFace);
        name.setTypeface(typeFace);

        update_popup_cupboardshelf = (LinearLayout) rootView.findViewById(R.id.update_popup_cupboardshelf);

        cupboard_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag "EditCupboardShelf" is set in AppController before the picker starts.
                // The picker's choice returns through AppController and is applied in onResume.
                appController.setCupboardShelfFlag("EditCupboardShelf");

                Intent intent = new Intent(getActivity(), CreateCupBoardShlelfActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity back stack once
                // the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //call async
        params = new HashMap<>();
        // A login ID missing from the preferences defaults to 0 and is sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("shelfId", appController.getSelected_shelfId());

        // On status 200, the callback fills the form and also stores CAPBOARDID and CUPBOARDNAME
        // in AppController. An update sent without re-picking a cupboard therefore keeps the
        // shelf's current cupboard.
        postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray myjson = jsonObject.getJSONArray("CupBoardShelfInformation");
                    String StatusCode = myjson.getJSONObject(0).getString("StatusCode");
                    // StatusCode is compared as the string "200"; any other value shows element
                    // 0's DisplayMessage as a toast instead.
                    if (StatusCode.equals("200")) {
                        String SHELFID = myjson.getJSONObject(1).getString("SHELFID");
                        String SHELFNAME = myjson.getJSONObject(1).getString("SHELFNAME");
                        String CAPBOARDID = myjson.getJSONObject(1).getString("CAPBOARDID");
                        String CUPBOARDNAME = myjson.getJSONObject(1).getString("CUPBOARDNAME");
                        String CAPACITY = myjson.getJSONObject(1).getString("CAPACITY");
                        String SHELFDETAILS = myjson.getJSONObject(1).getString("SHELFDETAILS");
                        name.setText(SHELFNAME);
                        cupboard_edittext.setText(CUPBOARDNAME);
                        cupboard_capacity.setText(CAPACITY);
                        cupboard_description.setText(SHELFDETAILS);
                        appController.setUpdated_cupboardID(CAPBOARDID);
                        appController.setUpdated_cupboardName(CUPBOARDNAME);
                    } else {
                        String msg = myjson.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A reply that is not JSON, lacks a key, or has only one element despite
                    // status 200 ends up here. It is only logged, and the form stays empty.
                    e.printStackTrace();
                }
            }
        });
        String requestPath = "https://edu-services.example/services/CupBoardShelfService.asmx/GetCupBoardShelfById";
        // The fetch is started each time onCreateView runs, so recreating the view reloads the
        // shelf from the service.
        postcalltask.execute(requestPath);

        update_popup_cupboardshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only name and cupboard are required, and they are checked in that order, so an
                // empty name hides the cupboard message. Capacity and description are sent as
                // typed, even when empty.
                if (name.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Name is Required");
                } else if (cupboard_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select CupBoard");
                } else {
                    error.setVisibility(View.GONE);
                    //do web service call
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("shelfId", appController.getSelected_shelfId());
                    params.put("shelfName", name.getText().toString());
                    // The cupboard ID is taken from AppController, not from the text field. It is
                    // either the ID loaded by the fetch or the one the picker stored, so the shown
                    // name and the sent ID agree only through AppController.
                    params.put("capBoardId", appController.getUpdated_cupboardID());
                    params.put("capacity", cupboard_capacity.getText().toString());
                    params.put("shelfDetails", cupboard_description.getText().toString());
                    // userId is included in the update but not in the fetch.
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                    PostCallWSTask updateTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray myjson = jsonObject.getJSONArray("CupBoardShelfInformation");
                                String StatusCode = myjson.getJSONObject(0).getString("StatusCode");
                                // On success the message is shown and the shelf list replaces this
                                // form. On any other status the form stays, so the user can
                                // correct it and resend.
                                if (StatusCode.equals("200")) {
                                    String msg = myjson.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    CupBoardShelfFragement fragment = new CupBoardShelfFragement();
                                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    ft.replace(R.id.frame, fragment);
                                    ft.commit();
                                } else {
                                    String msg = myjson.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // As with the fetch, a malformed reply is only logged, leaving the
                                // form on screen with no message.
                                e.printStackTrace();
                            }
                        }
                    });
                    String requestPath1 = "https://edu-services.example/services/CupBoardShelfService.asmx/InsertUpdateCupBoardShelf";
                    updateTask.execute(requestPath1);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on first display and again when the picker activity closes. The null check
        // leaves the field untouched until some cupboard name has been stored. The fetch callback
        // writes the same name to both the field and AppController, so the two agree after
        // loading.
        if (appController.getUpdated_cupboardName() != null) {
            cupboard_edittext.setText(appController.getUpdated_cupboardName());
        }
    }
}
