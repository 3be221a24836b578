/*
 * Shows a form for creating a hostel detail record and sends it to the hostel-details service.
 * When the view is built it clears any warden choice left from an earlier form and sets a starting
 * status and type position in AppController. It then loads hostel types into the spinner, with a
 * placeholder at position 0. The switch and spinner listeners keep AppController up to date, so
 * the submit handler reads the status and type from there rather than from the widgets. Submit
 * checks name, address and type in that order, posts the record, and on StatusCode "200" returns
 * to HostelDetailFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.SelectHostelWarden;
import com.brireto.educationerp.MainActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create screen for a hostel-detail record, the counterpart of UpdateHostelDetailsFragment: name,
 * hostel type, address, status and wardens. The warden picker is started for result 5000 on the
 * host activity, which hands the chosen names back through setTextView and the ids through
 * MainActivity.newstrWardenId.
 */
public class CreateHostelDetailsFragment extends Fragment {

    SharedPreferences sharedpreferences;
    TextView error;
    /**
     * Backs the type spinner, so a spinner position is also an index into this list; index 0 is
     * the placeholder, which has no id.
     */
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_hosteltype;
    HostelTypeSpinnerAdapter hostelTypeAdapter;
    /**
     * A new map is built for each request, so the submit request does not carry anything left over
     * from the type-list request.
     */
    Map<String, String> params;
    /**
     * Static, as on the update screen, so setTextView on another instance reaches the field.
     */
    public static EditText edt_wardenname;
    ImageView close;
    /**
     * The application object through which this form, the warden picker and other screens share
     * the type choice, the status string and the warden lists.
     */
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.create_hostel_detail, container, false);
        // The same preferences file holds the login ids, which are read as ints with 0 as the
        // default when missing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        close = (ImageView) v.findViewById(R.id.close);
        // Close leaves without saving anything and puts the hostel-detail list back in the shared
        // frame.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HostelDetailFragement hostelDetailFragement = new HostelDetailFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, hostelDetailFragement);
                transaction.commit();
            }
        });

        error = (TextView) v.findViewById(R.id.error);
        final EditText create_name = (EditText) v.findViewById(R.id.create_name);
        final Spinner create_hostel_type = (Spinner) v.findViewById(R.id.create_hostel_type);
        final EditText create_address = (EditText) v.findViewById(R.id.create_address);
        Switch Switch_hostel = (Switch) v.findViewById(R.id.Switch_hostel);
        edt_wardenname = (EditText) v.findViewById(R.id.edt_wardenname);
        LinearLayout create_popup_hosteldetail = (LinearLayout) v.findViewById(R.id.create_popup_hosteldetail);

        // Wardens picked for an earlier form are not carried over.
        MainActivity.newstrWardenId = "";
        // The warden lists in AppController are cleared together with the id string, so old names
        // and old ids cannot be mixed.
        appController.setArraylist_wardenlist(null);
        appController.setArraylist_wardenlist_name(null);

        // Same mapping as the update screen: checked is sent as status "0", unchecked as "1".
        appController.setHostelDetail_Switch(Switch_hostel.isChecked() ? "0" : "1");
        // Later toggles overwrite the same AppController value, so submit always sends the
        // switch's latest state.
        Switch_hostel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appController.setHostelDetail_Switch(isChecked ? "0" : "1");
            }
        });

        edt_wardenname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set again on every click, so each time the picker opens it sees 0
                // and not a value another screen left behind.
                appController.setwardenFlag(0);
                Intent i = new Intent(getActivity(), SelectHostelWarden.class);
                // Because the request goes through the activity and not the fragment, result 5000
                // is delivered to the activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(i, 5000);
            }
        });

        // Starting at 0 makes validation treat the type as not chosen until a real row is picked;
        // setting the adapter later reports position 0, which stores the same value.
        appController.setSelected_hostelTypePos(0);
        create_hostel_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setSelected_hostelTypePos(position);
                // Only real rows have an id. If the user picks the placeholder after a real type,
                // the old id stays in AppController, but position 0 still blocks submit.
                if (position > 0) {
                    appController.setSelected_hostelTypeID(array_spinner_hosteltype.get(position).getHostelTypeID());
                    appController.setSelected_hostelTypeName(array_spinner_hosteltype.get(position).getHostelTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        params = new HashMap<String, String>();
        // Both ids fall back to "0" when the login values are missing from preferences.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray m_jArry = new JSONObject(jsonFromNet).getJSONArray("HostelDetailsInformation");
                    // Element 0 of the reply is a status row that holds StatusCode and
                    // DisplayMessage; hostel types start at element 1.
                    if (m_jArry.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_spinner_hosteltype = new ArrayList<HostelTypeSpinnerPOJO>();
                        // For a reply of four elements, this loop adds the three type rows at list
                        // indices 0 to 2.
                        for (int i = 1; i < m_jArry.length(); i++) {
                            HostelTypeSpinnerPOJO hostelTypeSpinnerPOJO = new HostelTypeSpinnerPOJO();
                            hostelTypeSpinnerPOJO.setHostelTypeID(m_jArry.getJSONObject(i).getString("HOSTELTYPEID"));
                            hostelTypeSpinnerPOJO.setHostelTypeName(m_jArry.getJSONObject(i).getString("HOSTELTYPENAME"));
                            array_spinner_hosteltype.add(hostelTypeSpinnerPOJO);
                        }
                        HostelTypeSpinnerPOJO hostelTypeSpinnerPOJO = new HostelTypeSpinnerPOJO();
                        hostelTypeSpinnerPOJO.setHostelTypeName("Select Hostel Type *");
                        // Inserting the placeholder at index 0 moves each type up one place, so
                        // reply element i ends up at list index i. For example, reply element 1
                        // ends up at index 1.
                        array_spinner_hosteltype.add(0, hostelTypeSpinnerPOJO);
                        hostelTypeAdapter = new HostelTypeSpinnerAdapter(getActivity(), array_spinner_hosteltype);
                        create_hostel_type.setAdapter(hostelTypeAdapter);
                    } else {
                        String DisplayMessage = m_jArry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/FillHostelType");

        create_popup_hosteldetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check is shown. A field counts as empty only when it
                // equals "", so a field holding spaces passes.
                if (create_name.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Name is Required");
                } else if (create_address.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Address is Required");
                } else if (appController.getSelected_hostelTypePos() == 0) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Hostel Type");
                } else {
                    error.setVisibility(View.GONE);
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_branchid), 0)));
                    // A new record goes out with hosteldetailId "0".
                    params.put("hosteldetailId", "0");
                    params.put("hosteldetail", create_name.getText().toString());
                    params.put("hosteladdress", create_address.getText().toString());
                    // Sends the id stored the last time a real row was selected.
                    params.put("hosteltypeId", appController.getSelected_hostelTypeID());
                    params.put("status", appController.getHostelDetail_Switch());
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_userid), 0)));
                    // No warden picked, or a null id string, is sent as an empty list.
                    params.put("hostedwardenList", MainActivity.newstrWardenId == null ? "" : MainActivity.newstrWardenId);
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONArray m_jArry = new JSONObject(jsonFromNet).getJSONArray("HostelDetailsInformation");
                                // The server message is shown whether the insert succeeded or
                                // failed.
                                String DisplayMessage = m_jArry.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                if (m_jArry.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    HostelDetailFragement hostelDetailFragement = new HostelDetailFragement();
                                    // Goes through the activity's support fragment manager, which
                                    // needs the host to be an AppCompatActivity or the cast fails.
                                    FragmentTransaction transaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame, hostelDetailFragement);
                                    transaction.commit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/InsertUpdateHostelDetail");
                }
            }
        });
        return v;
    }

    /**
     * Shows the picked warden names; a null argument leaves the field as it is.
     */
    public void setTextView(String id) {
        // edt_wardenname is static and stays null until a view has been built, so this check lets
        // the call be made before that without effect.
        if (id != null && edt_wardenname != null) {
            edt_wardenname.setText(id);
        }
    }
}
