/*
 * Shows a paged, searchable list of fees heads from a remote fees-head service and lets the user
 * add a new one through a popup. Each request builds a fresh params map from the login ids saved
 * in the "EducationERP" preferences and passes it to PostCallWSTask with a GetJSONListener that
 * parses the reply. Every reply is a FeesHeadInformation array: element 0 holds StatusCode and
 * DisplayMessage, and later elements are rows. Paging changes the requested row count in steps of
 * 10, and the totals that stop paging pass between handlers through preference keys.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.app.Activity;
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

import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.POJO.Administration.Fees.FeesHeadPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FeesHeadAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list is never fetched page by page: each request asks for the first displayLength rows, and
 * the adapter is rebuilt with everything returned.
 */
public class FeesHeadFragement extends Fragment {
    /**
     * Root view of the most recently opened create popup, replaced each time the create button is
     * pressed.
     */
    View customView;


    LinearLayout ll_title;
    /**
     * display_item_count is a button used as a label; its text, not NUM_ITEMS_PAGE, is what every
     * list request sends as displayLength.
     */
    Button create_fees_head,Next,Prev,display_item_count;
    EditText searchView;
    /**
     * error belongs to the current create popup and is looked up again each time the popup opens.
     */
    TextView error,no_data;

    ListView list_fees_head;

    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Shared by every request in this fragment and replaced with a new map just before each call,
     * so one request's keys never carry into another.
     */
    Map<String,String> params;
    /**
     * Number of rows currently requested, starting at 10. It moves in steps of 10 and is copied
     * into display_item_count whenever it changes.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TotalCount string read from a reply, taken from the second element of the
     * FeesHeadInformation array.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Dialog of the latest create popup; the submit handler dismisses this field, so it must point
     * at the popup that is showing.
     */
    AlertDialog dialog;

    FeesHeadAdapter feesHeadAdapter;
    /**
     * Rebuilt from scratch on every successful list reply; rows are never appended to an existing
     * list.
     */
    ArrayList<FeesHeadPOJO> array_fees_head;

    ImageView back_arrow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view=inflater.inflate(R.layout.fragement_fees_head,container,false);

            // The application object is cast to AppController, so the app must declare that class
            // as its application.
            appController=(AppController)getActivity().getApplicationContext();
            // Login ids are read from this file under string-resource keys. A missing key gives 0,
            // which is then sent to the service as "0".
            sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

            //*************************FONTS**************************
            Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");
            Typeface Raleway_SemiBold=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
            Typeface Raleway_Regular=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        // get all ids
            TextView toolbar=(TextView)view.findViewById(R.id.title);
            toolbar.setTypeface(Raleway_SemiBold);
            ll_title=(LinearLayout)view.findViewById(R.id.ll_title);
            Prev=(Button)view.findViewById(R.id.btn_prev);
            Next=(Button)view.findViewById(R.id.btn_next);
            display_item_count=(Button)view.findViewById(R.id.display_item_count);
            // The label starts at the initial page size, so the first load asks for 10 rows.
            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
            // Both paging buttons start disabled. Next is enabled only by a successful list reply,
            // and Prev only after a successful Next.
            Prev.setEnabled(false);
            Next.setEnabled(false);

            TextView fees_head_name=(TextView)view.findViewById(R.id.fees_head_name);
            no_data=(TextView)view.findViewById(R.id.no_data);
            searchView=(EditText)view.findViewById(R.id.searchView);

        create_fees_head=(Button)view.findViewById(R.id.create_fees_head);
            list_fees_head=(ListView)view.findViewById(R.id.list_fees_head);
            Prev.setTypeface(Raleway_SemiBold);
            Next.setTypeface(Raleway_SemiBold);
            display_item_count.setTypeface(Raleway_SemiBold);
            searchView.setTypeface(Raleway_Regular);

            back_arrow=(ImageView)view.findViewById(R.id.back_arrow);

            back_arrow.setOnClickListener(new View.OnClickListener() {
                // Swaps the container with id frame for a new FeesFragement. The transaction is
                // not added to the back stack.
                @Override
                public void onClick(View v) {
                    Fragment fees_heads_fragment = new FeesFragement();

                    FragmentManager fragmentManager = getFragmentManager();

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame, fees_heads_fragment);
                    fragmentTransaction.commit();
                }
            });


            // First load runs before the listeners below are attached. Its reply stores the total
            // row count that the Next handler compares against.
            getFeesHeadData();

        //*************************ON CLICK LISTNERS*************************************



            create_fees_head.setOnClickListener(new View.OnClickListener() {
                // Each press inflates a new popup and reassigns customView, dialog and error, so
                // only the latest popup is wired to these fields.
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                    LayoutInflater layoutInflater=(LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    customView= layoutInflater.inflate(R.layout.create_popup_feeshead,null);
                    builder.setView(customView);
                    dialog=builder.create();
                    dialog.show();

                    ImageView close_image=(ImageView)customView.findViewById(R.id.close);
                    close_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    //............................Feilds......................
                    error=(TextView)customView.findViewById(R.id.error);
                    final EditText new_fees_head=(EditText)customView.findViewById(R.id.new_fees_head);


                    LinearLayout create_fees_head=(LinearLayout)customView.findViewById(R.id.create_fees_head);
                    create_fees_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty name is stopped here with an inline message and no request
                            // is sent. Text made only of spaces is not empty and passes.
                            if (new_fees_head.getText().toString().equals("")){
                                error.setVisibility(View.VISIBLE);
                                error.setText("Fees Head is required");
                            }else {
                                params=new HashMap<String, String>();
                                // Entity, branch and user ids fall back to 0 when the login keys
                                // are absent.
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                                params.put("feeshead",new_fees_head.getText().toString());
                                // The id is always "0" for a head created from this popup.
                                params.put("feesheadId","0");
                                params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                                // Sent to the insert-update operation of the fees-head service.
                                // Only element 0 of the reply is read, for the status and the
                                // message.
                                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                                            JSONArray jsonArray = jsonObject.getJSONArray("FeesHeadInformation");
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                            String status_code = jsonObject1.getString("StatusCode");
                                            // On "200" the popup closes, the server's message is
                                            // shown, the field is cleared and the list reloads.
                                            // Any other code shows the message and leaves the
                                            // popup open so the name can be edited.
                                            if (status_code.equals("200")) {
                                                dialog.dismiss();

                                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                                new_fees_head.setText("");
                                                // The reload reuses the current display_item_count,
                                                // so after paging it still asks for the same number
                                                // of rows, now including the new head.
                                                getFeesHeadData();

                                            }else {
                                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://campus-portal.example/services/FeesHeadService.asmx/InsertUpdateFeesHead");
                            }
                        }
                    });








                }
            });


// next functionality

            Next.setOnClickListener(new View.OnClickListener() {
                // Next compares the total saved by the first load with the rows shown now. With a
                // total of 25: 10 becomes 20, 20 becomes 30, and at 30 the check 25 > 30 fails, so
                // the button is disabled.
                @Override
                public void onClick(View v) {
                    // Integer.valueOf throws on text that is not a number. The default "0" covers
                    // a missing key, and then any shown count ends paging at once.
                    String total_records = sharedpreferences.getString("Total_count_fees_head_admin", "0");
                    if(Integer.valueOf(total_records) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count grows before the request is sent, so a failed or non-200 reply
                        // still leaves the label showing the larger number.
                        NUM_ITEMS_PAGE = (NUM_ITEMS_PAGE + 10);
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params=new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("FeesHeadInformation");
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    String status_code = jsonObject1.getString("StatusCode");
                                    if (status_code.equals("200")) {
                                        array_fees_head=new ArrayList<FeesHeadPOJO>();
                                        // Starts at 1 because element 0 is the status object, not
                                        // a row.
                                        for (int i=1;i<jsonArray.length();i++){
                                            JSONObject jsonObject2=jsonArray.getJSONObject(i);
                                            FeesHeadPOJO feesHeadPOJO=new FeesHeadPOJO();
                                            feesHeadPOJO.setFeesHeadID(jsonObject2.getString("FEESHEADID"));
                                            feesHeadPOJO.setFeesHeadNAme(jsonObject2.getString("FEESHEADNAME"));
                                            array_fees_head.add(feesHeadPOJO);
                                        }

                                        feesHeadAdapter=new FeesHeadAdapter(getActivity(),array_fees_head);
                                        list_fees_head.setAdapter(feesHeadAdapter);
                                        // Scrolls to the first row that was not shown before. When
                                        // 20 rows are requested, the selection is position 10, the
                                        // eleventh row.
                                        list_fees_head.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // Saved under a key separate from the one the first load
                                        // writes; the Prev handler reads this updated total.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor_total = sharedpreferences.edit();
                                        editor_total.putString("UPDATED_Total_count_fees_head_admin", TOTAL_LIST_ITEMS);
                                        editor_total.apply();
                                        editor_total.commit();
                                        // Prev can only be used once at least one Next request has
                                        // succeeded.
                                        Prev.setEnabled(true);

                                    }else{
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://campus-portal.example/services/FeesHeadService.asmx/GetFeesHeadList");
                    }else{
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Prev reads the total that a successful Next stored. A successful Next is also what
            // enables this button, so in that order the key already holds a number.
            Prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String total_records = sharedpreferences.getString("UPDATED_Total_count_fees_head_admin", "");
                    // At 10 rows nothing happens. Above 10 the count drops by 10 before the total
                    // is checked, and it stays lower even if no request follows.
                    if (NUM_ITEMS_PAGE > 10) {
                        NUM_ITEMS_PAGE = (NUM_ITEMS_PAGE - 10);
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // With a total of 25 and 30 rows shown, the count drops to 20 and 25 > 20
                        // sends a request for 20 rows. If the total were 15, the count would drop
                        // to 20 and only disable Prev.
                        if(Integer.valueOf(total_records) > Integer.valueOf(display_item_count.getText().toString())) {

                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchkey", searchView.getText().toString());

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonObject.getJSONArray("FeesHeadInformation");
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                        String status_code = jsonObject1.getString("StatusCode");
                                        if (status_code.equals("200")) {
                                            array_fees_head=new ArrayList<FeesHeadPOJO>();
                                            for (int i=1;i<jsonArray.length();i++){
                                                JSONObject jsonObject2=jsonArray.getJSONObject(i);
                                                FeesHeadPOJO feesHeadPOJO=new FeesHeadPOJO();
                                                feesHeadPOJO.setFeesHeadID(jsonObject2.getString("FEESHEADID"));
                                                feesHeadPOJO.setFeesHeadNAme(jsonObject2.getString("FEESHEADNAME"));
                                                array_fees_head.add(feesHeadPOJO);
                                            }

                                            feesHeadAdapter=new FeesHeadAdapter(getActivity(),array_fees_head);
                                            list_fees_head.setAdapter(feesHeadAdapter);
                                            // Uses the same offset rule as Next: with 20 rows,
                                            // selection goes to position 10, so the view stays at
                                            // the last block of 10.
                                            list_fees_head.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                            // Shrinking the list means more rows are left to load,
                                            // so Next is enabled again and given back its normal
                                            // colour.
                                            Next.setEnabled(true);
                                            Next.setTextColor(Color.parseColor("#000000"));
                                        }else{
                                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://campus-portal.example/services/FeesHeadService.asmx/GetFeesHeadList");
                        }else{
                            // No request is sent here, yet the label already shows the lowered
                            // count.
                            Prev.setEnabled(false);
                            Prev.setTextColor(Color.parseColor("#e9e9e9"));
                            Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


            //search functionality

            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // A request is sent after every single edit, with the current text as searchkey
                // and the current row count as displayLength. Replies that arrive out of order can
                // leave an older result on screen.
                @Override
                public void afterTextChanged(Editable s) {

                    params=new HashMap<String, String>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("displayLength",display_item_count.getText().toString());
                    // The row count is not reset on search, so the search asks for as many rows as
                    // paging has reached.
                    params.put("searchkey",searchView.getText().toString());

                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = jsonObject.getJSONArray("FeesHeadInformation");
                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                String status_code = jsonObject1.getString("StatusCode");
                                // A match restores the list and header and enables Next. No total
                                // is stored here, so Next still compares against the total from
                                // the last full load.
                                if (status_code.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    list_fees_head.setVisibility(View.VISIBLE);
                                    Next.setEnabled(true);
                                    ll_title.setVisibility(View.VISIBLE);
                                    array_fees_head=new ArrayList<FeesHeadPOJO>();
                                    for (int i=1;i<jsonArray.length();i++){
                                        JSONObject jsonObject2=jsonArray.getJSONObject(i);
                                        FeesHeadPOJO feesHeadPOJO=new FeesHeadPOJO();
                                        feesHeadPOJO.setFeesHeadID(jsonObject2.getString("FEESHEADID"));
                                        feesHeadPOJO.setFeesHeadNAme(jsonObject2.getString("FEESHEADNAME"));
                                        array_fees_head.add(feesHeadPOJO);
                                    }

                                    feesHeadAdapter=new FeesHeadAdapter(getActivity(),array_fees_head);
                                    list_fees_head.setAdapter(feesHeadAdapter);
                                    
                                }else{
                                    // Any non-200 status, including a search with no matches,
                                    // hides the list and header, shows the empty-state view and
                                    // disables Next.
                                    no_data.setVisibility(View.VISIBLE);
                                    list_fees_head.setVisibility(View.GONE);
                                    Next.setEnabled(false);
                                    ll_title.setVisibility(View.GONE);
                                    String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://campus-portal.example/services/FeesHeadService.asmx/GetFeesHeadList");
                }
            });



            return view;
    }


    /**
     * Loads the unfiltered list with an empty searchkey and as many rows as the label shows. The
     * reply drives the empty or filled state, and the total it saves is what the Next handler
     * compares against.
     */
    private void getFeesHeadData(){
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("displayLength",display_item_count.getText().toString());
        // The search box is ignored here, so a reload after creating a head shows the full list
        // even when search text is present.
        params.put("searchkey","");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("FeesHeadInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String status_code = jsonObject1.getString("StatusCode");
                    if (status_code.equals("200")) {
                        ll_title.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        list_fees_head.setVisibility(View.VISIBLE);
                        // Enabled on every successful load, even when the total is not above the
                        // row count; in that case the first Next press disables it again.
                        Next.setEnabled(true);
                        array_fees_head=new ArrayList<FeesHeadPOJO>();
                        for (int i=1;i<jsonArray.length();i++){
                            JSONObject jsonObject2=jsonArray.getJSONObject(i);
                            FeesHeadPOJO feesHeadPOJO=new FeesHeadPOJO();
                            feesHeadPOJO.setFeesHeadID(jsonObject2.getString("FEESHEADID"));
                            feesHeadPOJO.setFeesHeadNAme(jsonObject2.getString("FEESHEADNAME"));
                            array_fees_head.add(feesHeadPOJO);
                        }

                        feesHeadAdapter=new FeesHeadAdapter(getActivity(),array_fees_head);
                        list_fees_head.setAdapter(feesHeadAdapter);
                        // The total is taken from element 1, the first row. A reply with status
                        // 200 and no rows throws here, after the list has already been set.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor_total = sharedpreferences.edit();
                        // This key is read by the Next handler and stays until the next successful
                        // full load overwrites it.
                        editor_total.putString("Total_count_fees_head_admin", TOTAL_LIST_ITEMS);
                        editor_total.apply();
                        editor_total.commit();
                        
                    }else{
                        // A non-200 status replaces the list with the empty-state view and shows
                        // the server's message; paging stays off until a later load succeeds.
                        no_data.setVisibility(View.VISIBLE);
                        list_fees_head.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        ll_title.setVisibility(View.GONE);
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/FeesHeadService.asmx/GetFeesHeadList");
    }


}
