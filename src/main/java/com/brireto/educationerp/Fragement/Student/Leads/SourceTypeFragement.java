/*
 * Shows a list of lead source types fetched from a web service, and lets the user create a new
 * source type, page through the list and search it. Every request goes through PostCallWSTask with
 * a fresh params map, and every response is read the same way: the SourceTypeInformation array
 * holds a status record at index 0 and data rows from index 1. Paging sends no offset; Next and
 * Prev change only the displayLength sent, in steps of 10, keeping NUM_ITEMS_PAGE and the
 * display_item_count button text in step. Totals pass between handlers through SharedPreferences:
 * the initial load stores the one Next compares against, and Next stores the one Prev compares
 * against.
 */
package com.brireto.educationerp.Fragement.Student.Leads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Student.LeadsFragement;
import com.brireto.educationerp.POJO.Student.Leads.SourceTypePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Leads.SourceTypeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its view references, the params map and the paging counter as fields so that the many
 * anonymous listeners created in onCreateView can read and replace them.
 */
public class SourceTypeFragement extends Fragment {

    SharedPreferences sharedpreferences;
    AppController appController;
    ListView list_sourceType;
    LinearLayout ll_title;
    ImageView back_arrow;
    Button create_source_type,display_item_count,Next,Prev;
    View customView;
    AlertDialog dialog;
    TextView error,no_data;
    EditText searchView;
    ArrayList<SourceTypePOJO> array_source_type;
    SourceTypeAdapter sourceTypeAdapter;
    /**
     * Assigned a new map before each request rather than cleared, so puts for a later request
     * never touch the map handed to an earlier PostCallWSTask.
     */
    Map<String, String> params;
    /**
     * Number of rows currently requested; starts at 10 and moves in steps of 10. Its value is
     * mirrored into display_item_count's text, and that text, not this field, is what gets sent as
     * displayLength and compared with the totals.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount from the latest successful initial load or Next response; each time it is set it
     * is also written to SharedPreferences.
     */
    public String TOTAL_LIST_ITEMS;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_source_type, container, false);

        Typeface Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView sourcetypetxt =(TextView) view.findViewById(R.id.title);
        sourcetypetxt.setTypeface(Bold);

        /*Title*/
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);

        /*Back to Leads*/
        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        // Swaps the leads screen back into the R.id.frame container; no addToBackStack call is
        // made, so the transaction is not recorded on the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeadsFragement leadsFragement = new LeadsFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, leadsFragement);
                fragmentTransaction.commit();
            }
        });

        // The application context is cast to AppController, so the app's Application class must be
        // AppController or this cast throws ClassCastException.
        appController= (AppController) getActivity().getApplicationContext();
        // Login ids are later read from this file with getInt and a default of 0, so a missing key
        // sends "0" instead of failing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf" );

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button's text starts at 10 and is the value every list request sends as
        // displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled: Next is enabled only by a successful initial load,
        // and Prev only after a successful Next, which is also what writes the count Prev reads.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        /*No Data Found*/
        no_data = (TextView) view.findViewById(R.id.no_data);


        /*Search SOURCE TYPE*/
        searchView = (EditText) view.findViewById(R.id.searchView);

        /*Button to Create SOURCE TYPE*/
        create_source_type = (Button) view.findViewById(R.id.create_source_type);

        /*List for SOURCE TYPE*/
        list_sourceType = (ListView) view.findViewById(R.id.list_sourceType);


        // Called only after sharedpreferences and display_item_count are set, since the request
        // built here reads both at once; its response handler also uses no_data, ll_title and
        // Next.
        getSourceTypeList();

        /*Create SOURCE TYPE onclick*/
        create_source_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog and layout are inflated on every tap and the dialog, customView and
                // error fields are overwritten, so the inner listeners act on the most recently
                // opened dialog.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_sourcetype,null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();

                ImageView close = (ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                error = (TextView) customView.findViewById(R.id.error);

                final EditText new_source_type = (EditText) customView.findViewById(R.id.new_source_type);

                LinearLayout btnCreateSourceType = (LinearLayout) customView.findViewById(R.id.create_source_type);
                btnCreateSourceType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only an exactly empty string is rejected; text made of spaces passes and
                        // is sent as typed.
                        if(new_source_type.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("SourceType is required");
                        }
                        else {

                            params = new HashMap<>();
                            // Identifiers come from the login values in SharedPreferences,
                            // converted to strings for the form fields.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("sourceType", new_source_type.getText().toString());
                            params.put("sourceTypeId","0");
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            // The handler parses the result as JSON; a missing
                            // SourceTypeInformation key or an empty array throws inside the try
                            // and is only printed, leaving the dialog open with no message.
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {

                                    try {
                                        JSONObject jsonObj = new JSONObject(result);
                                        JSONArray jsonarray = jsonObj.getJSONArray("SourceTypeInformation");

                                        // StatusCode is compared as the string "200"; on success
                                        // the dialog closes, the input is cleared and the list is
                                        // reloaded through getSourceTypeList, which sends an empty
                                        // searchkey even if the search box has text.
                                        if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            dialog.dismiss();
                                            String displaymsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                                            new_source_type.setText("");
                                            getSourceTypeList();

                                        } else {
                                            // On any other status the dialog stays open so the
                                            // user can edit and retry, and the server's
                                            // DisplayMessage is shown.
                                            String displaymsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp.example/services/ManageSourceTypeService.asmx/InsertUpdateSourceType");

                        }

                    }
                });
            }
        });

        /*Pagination WebServices to Display Next Items*/
        Next.setOnClickListener(new View.OnClickListener() {

            // Next widens the list by ten rows per tap until the displayed count reaches the total
            // stored by the initial load.
            public void onClick(View v) {

                // Compares the total saved by getSourceTypeList with the current displayLength
                // text. Example: with a total of 25, taps go 10 to 20 (25 > 10), then 20 to 30 (25
                // > 20); the third tap finds 25 > 30 false and disables Next. Integer.valueOf
                // throws NumberFormatException on the empty default, so this depends on a prior
                // successful load having stored the count.
                if( Integer.valueOf(sharedpreferences.getString("Total_count_sourceType", "")) > Integer.valueOf(display_item_count.getText().toString())){

                    // The counter is raised before the request so displayLength carries the new
                    // size; it is not lowered again if the request fails.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE+10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("displayLength", display_item_count.getText().toString());
                    // The current search text is sent so a filtered list stays filtered while
                    // paging.
                    params.put("searchkey",searchView.getText().toString());

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {

                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                JSONArray jsonarray = jsonObj.getJSONArray("SourceTypeInformation");

                                if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                    // The whole list is rebuilt from the response and a new
                                    // adapter set, rather than rows being appended to the old one.
                                    array_source_type = new ArrayList<SourceTypePOJO>();
                                    // Rows start at index 1 because index 0 is the status record.
                                    for (int k = 1; k < jsonarray.length(); k++) {
                                        JSONObject source_type_info = jsonarray.getJSONObject(k);
                                        SourceTypePOJO pojo = new SourceTypePOJO();
                                        pojo.setSourceTypeID(source_type_info.getString("SOURCETYPEID"));
                                        pojo.setSourceTypeName(source_type_info.getString("SOURCETYPE"));
                                        array_source_type.add(pojo);
                                    }
                                    sourceTypeAdapter = new SourceTypeAdapter(getActivity(), array_source_type);
                                    list_sourceType.setAdapter(sourceTypeAdapter);

                                    // TotalCount is read from the first data row and saved under a
                                    // separate key, UPDATED_Total_count_sourceType, which only
                                    // Prev reads; Next keeps comparing against the count from the
                                    // initial load.
                                    TOTAL_LIST_ITEMS = jsonarray.getJSONObject(1).getString("TotalCount");

                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("UPDATED_Total_count_sourceType",  TOTAL_LIST_ITEMS);
                                    editor.apply();
                                    editor.commit();

                                    // Prev becomes usable only after a Next request succeeds, so
                                    // the UPDATED key has been written by the time Prev is first
                                    // tapped.
                                    Prev.setEnabled(true);
                                }
                                else {
                                    String displaymsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp.example/services/ManageSourceTypeService.asmx/GetSourceTypeList");
                }
                else {
                    // Next stays disabled and grey until a successful Prev request restores it; a
                    // reload through getSourceTypeList re-enables it but leaves the grey text
                    // colour.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                    Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                }
            }

        });

        /*Pagination WebServices to Display Previous Items*/
        Prev.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Reads the total written by the last successful Next; the empty default would
                // make Integer.valueOf throw, but Prev is only enabled after such a write.
                String TOTAL_COUNT = sharedpreferences.getString("UPDATED_Total_count_sourceType","");

                // Never shrinks below the first ten rows: at 10 the tap does nothing at all.
                if (NUM_ITEMS_PAGE > 10) {
                    // The counter is lowered before the check below, so in the else branch it
                    // keeps the lower value while the list keeps its longer contents. Example: at
                    // 30 with a total of 25, the tap sets 20, 25 > 20 holds and 20 rows are
                    // requested; the next tap sets 10 and requests 10.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // A request is sent only while the total still exceeds the new size; otherwise
                    // the end is reported and Prev is disabled and greyed.
                    if(Integer.valueOf(TOTAL_COUNT) > Integer.valueOf(display_item_count.getText().toString()) ) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {

                                try {
                                    JSONObject jsonObj = new JSONObject(result);
                                    JSONArray jsonarray = jsonObj.getJSONArray("SourceTypeInformation");

                                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_source_type = new ArrayList<SourceTypePOJO>();
                                        for (int k = 1; k < jsonarray.length(); k++) {
                                            JSONObject source_type_info = jsonarray.getJSONObject(k);
                                            SourceTypePOJO pojo = new SourceTypePOJO();
                                            pojo.setSourceTypeID(source_type_info.getString("SOURCETYPEID"));
                                            pojo.setSourceTypeName(source_type_info.getString("SOURCETYPE"));
                                            array_source_type.add(pojo);
                                        }
                                        sourceTypeAdapter = new SourceTypeAdapter(getActivity(), array_source_type);
                                        list_sourceType.setAdapter(sourceTypeAdapter);
                                        // After a successful shrink there are rows beyond the
                                        // shown count, so Next is re-enabled and its black text
                                        // restored, undoing the grey set when Next reached the
                                        // end.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String displaymsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp.example/services/ManageSourceTypeService.asmx/GetSourceTypeList");
                    }
                    else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        /*Searching SOURCE TYPE List Items*/
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
            }
            // Runs after every edit, so each keystroke, deletions included, sends its own request
            // with the current displayLength and search text.
            @Override
            public void afterTextChanged(Editable arg0) {

                params = new HashMap<>();
                params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("displayLength", display_item_count.getText().toString());
                // Clearing the field sends an empty searchkey, which matches the unfiltered
                // first load.
                params.put("searchkey",searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            JSONArray jsonarray = jsonObj.getJSONArray("SourceTypeInformation");

                            // A successful search shows the list and header and hides the no-data
                            // text; it does not touch Next or Prev, so the paging state from
                            // before the search carries over.
                            if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_sourceType.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);

                                array_source_type = new ArrayList<SourceTypePOJO>();
                                for (int k = 1; k < jsonarray.length(); k++) {
                                    JSONObject source_type_info = jsonarray.getJSONObject(k);
                                    SourceTypePOJO pojo = new SourceTypePOJO();
                                    pojo.setSourceTypeID(source_type_info.getString("SOURCETYPEID"));
                                    pojo.setSourceTypeName(source_type_info.getString("SOURCETYPE"));
                                    array_source_type.add(pojo);
                                }
                                sourceTypeAdapter = new SourceTypeAdapter(getActivity(), array_source_type);
                                list_sourceType.setAdapter(sourceTypeAdapter);
                            }
                            else {
                                // Any non-200 status hides the list and header and shows no_data
                                // along with the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                list_sourceType.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);

                                String displaymsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp.example/services/ManageSourceTypeService.asmx/GetSourceTypeList");
            }
        });

        return view;
    }
    /*Getting SOURCE TYPE List*/
    private void getSourceTypeList(){

        // Loads the list with the current displayLength and no search filter; called once from
        // onCreateView and again after a source type is created.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray jsonarray = jsonObj.getJSONArray("SourceTypeInformation");

                    // Success also enables Next, whose end-of-list check depends on the total
                    // stored below.
                    if(jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_sourceType.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);

                        array_source_type = new ArrayList<SourceTypePOJO>();
                        for (int k = 1; k < jsonarray.length(); k++) {
                            JSONObject source_type_info = jsonarray.getJSONObject(k);
                            SourceTypePOJO pojo = new SourceTypePOJO();
                            pojo.setSourceTypeID(source_type_info.getString("SOURCETYPEID"));
                            pojo.setSourceTypeName(source_type_info.getString("SOURCETYPE"));
                            array_source_type.add(pojo);
                        }
                        sourceTypeAdapter = new SourceTypeAdapter(getActivity(), array_source_type);
                        list_sourceType.setAdapter(sourceTypeAdapter);

                        // When only the status record comes back, the total is stored as "0" so
                        // Next's later Integer.valueOf still gets a number; otherwise row 1's
                        // TotalCount is used.
                        TOTAL_LIST_ITEMS = jsonarray.length() > 1 ? jsonarray.getJSONObject(1).getString("TotalCount") : "0";

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key Next compares against; it is written only here, not by
                        // Next, Prev or search.
                        editor.putString("Total_count_sourceType",  TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                    }
                    else {
                        // On failure the empty state is shown and Next is disabled, so paging
                        // stays off until a later successful load.
                        no_data.setVisibility(View.VISIBLE);
                        list_sourceType.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        Next.setEnabled(false);

                        String displaymsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/ManageSourceTypeService.asmx/GetSourceTypeList");

    }
}
