/*
 * Shows a list of cities fetched from a GetCityList web service. Next and Prev grow or shrink the
 * requested row count in steps of ten, and each edit in the search box fetches the list again.
 * getCityListview runs the first request from onCreateView, every request goes through
 * PostCallWSTask, and each callback rebuilds the list adapter from the response rows.
 * NUM_ITEMS_PAGE and the display_item_count button text change together and act as the requested
 * row count. Shared preferences hold two totals: the first load stores one that Next reads, and
 * each Next response stores another that Prev reads. The back arrow and the create button replace
 * this fragment in the frame container.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Settings.ConfigurationFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.CityPOJO;
import com.brireto.educationerp.POJO.Settings.Configuration.CountryListForCity;
import com.brireto.educationerp.POJO.Settings.Configuration.StateListForCity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.adapter.Settings.Configuration.CityAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four callbacks read the response the same way: the "CityInformation" array holds a status
 * object at index 0 and city rows from index 1, and the first row also carries the total count.
 */
public class CityFragement extends Fragment {
    View customView;
    /**
     * Request parameters, rebuilt as a new map before each call and shared by the first load,
     * Next, Prev and search.
     */
    Map<String, String> params;
    EditText new_city_name,search;
    ListView city_list;
    TextView no_data,error;
   /**
    * Total row count from the first successful load, also copied to shared preferences under
    * "Total_count_city".
    */
   public String TOTAL_LIST_ITEMS;
    CityAdapter cityAdapter;
     ArrayList<CityPOJO> array_city_list;
    ImageView back_arrow;
     ArrayList<CountryListForCity> country_spinner_city;
    ArrayList<StateListForCity> state_spinner_city;
    Spinner country_spinner,state_spinner;
    Button Prev, Next, create_city,display_item_count;
   /**
    * Row count sent as displayLength; it starts at 10 and moves in steps of 10, and Prev only
    * subtracts when the count is above 10, so it never drops below 10.
    */
   public int NUM_ITEMS_PAGE = 10;
    LinearLayout create_btn_city;
    AlertDialog dialog;
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor1;
    /**
     * Characters refused by the filter below; digits are in the set, so numbers are refused too.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    //REJECTS BLOCKED CHARACTERS AND SHOWS AN ERROR
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // contains checks whether the whole inserted text is a substring of the blocked set,
            // so a single typed "5" or "#" is refused, while an insertion such as "a#" passes
            // because it is not a run inside the set.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                // Returning an empty string drops the insertion; returning null below keeps the
                // source text as typed.
                return "";
            }
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_city, container, false);
        city_list = (ListView) rootView.findViewById(R.id.city_list);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigurationFragement configurationFragement = new ConfigurationFragement();
                // The replace in R.id.frame swaps this screen for the configuration screen, and no
                // back stack entry is added.
                android.support.v4.app.FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.frame, configurationFragement);
                fragmentManager.commit();
            }
        });
        TextView title= (TextView) rootView.findViewById(R.id.title);
        title.setTypeface(tf);

        // Opened before getCityListview runs so the request can read the login entity and branch
        // ids, and so Next and Prev can read the stored totals.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface tf_b = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        ((TextView) rootView.findViewById(R.id.city_name)).setTypeface(tf_b);
        ((TextView) rootView.findViewById(R.id.state_name)).setTypeface(tf_b);
        ((TextView) rootView.findViewById(R.id.country_name)).setTypeface(tf_b);
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        //TO FIND BUTTONS
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);


        //STATIC CONTENT IN THE BUTTON
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        //DISABLE FIRST BUTTON TO AVOID PREVIOUS CLICK
        Prev.setEnabled(false);
        //DISABLE NEXT BUTTON UNTIL THE LIST IS LOADED
        Next.setEnabled(false);

        // Next stays disabled until this request's success callback enables it, so paging cannot
        // start before a total has been stored.
        getCityListview();

        //LISTENER FOR NEXT BUTTON
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next always compares against the total stored by getCityListview, not the one
                // its own responses store.
                String data = sharedpreferences.getString("Total_count_city", "");
                Log.e("total_count_from_API", data);

                // Neither button takes NUM_ITEMS_PAGE below 10, so in practice only the stored
                // total gates this branch.
                if (NUM_ITEMS_PAGE >= 10 && !data.isEmpty()) {
                    // Compares the total stored by getCityListview with the rows now shown. Until
                    // that load stores the count, the empty default makes the press do nothing.
                    if (Integer.valueOf(data)>Integer.valueOf(display_item_count.getText().toString())) {
                        //INCREMENT CLICK FOR EVERY SWIPE
                        NUM_ITEMS_PAGE += 10;

                        // Example with a total of 35: presses take the count from 10 to 20, from
                        // 20 to 30, and from 30 to 40, since 35 is above 30. At 40 the next press
                        // fails the check and disables Next.
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // Every list request here sends cityId 0; searchkey does the filtering and
                        // displayLength sets the row count.
                        params.put("cityId", "0");
                        // The request asks for all rows up to the new count, not only the next
                        // ten, so the adapter below is rebuilt with the whole list.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent, so paging stays within the filtered
                        // results.
                        params.put("searchkey", search.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {

                                try {

                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray data = jsonObject.getJSONArray("CityInformation");

                                    // Index 0 is the status object, not a city, which is why the
                                    // row loop below starts at 1.
                                    JSONObject status_check = data.getJSONObject(0);
                                    String satus_responce = status_check.getString("StatusCode");

                                    if (satus_responce.equals("200")) {
                                        array_city_list = new ArrayList<CityPOJO>();
                                        for (int i = 1; i < data.length(); i++) {
                                            JSONObject cityjson = data.getJSONObject(i);
                                            CityPOJO city = new CityPOJO();

                                            city.setCountry_id(cityjson.getString("COUNTRYID"));
                                            city.setCountry_name(cityjson.getString("COUNTRYNAME"));
                                            city.setState_id(cityjson.getString("STATEID"));
                                            city.setState_name(cityjson.getString("STATENAME"));

                                            city.setCity_id(cityjson.getString("CITYID"));
                                            city.setCity_name(cityjson.getString("CITYNAME"));

                                            array_city_list.add(city);
                                        }

                                        cityAdapter = new CityAdapter(getActivity(), array_city_list);

                                        city_list.setAdapter(cityAdapter);

                                        // Scrolls to the first newly added row: with a count of 20
                                        // the list jumps to position 10, the eleventh row.
                                        city_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                        // Index 1 is the first city row. If the response has no
                                        // city rows, this call throws and the catch only logs it,
                                        // after the list has already been replaced.
                                        JSONObject data_count = data.getJSONObject(1);

                                        String total_count = data_count.getString("TotalCount");

                                        SharedPreferences.Editor editor=sharedpreferences.edit();
                                        // Stored under a separate key from the first load's total,
                                        // and this is the value Prev compares against.
                                        editor.putString("updated_total_count_city", total_count);
                                        editor.apply();
                                        editor.commit();
                                        // This is the only place Prev is enabled, and it runs
                                        // after the key Prev reads has been written, so Prev's
                                        // Integer.valueOf never sees the empty default.
                                        Prev.setEnabled(true);
                                    } else {

                                        // Failure responses carry their message in the same status
                                        // object at index 0.
                                        JSONObject display_message = data.getJSONObject(0);

                                        String response = display_message.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }

                        }).execute("https://erp-portal.example/services/CityService.asmx/GetCityList");

                    }
                    else {
                        // Greyed and disabled once the stored total is not above the shown count;
                        // only Prev's success callback enables it again and resets its color.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        //LISTENER FOR PREVIOUS BUTTON
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total from the latest Next response, not from the first load.
                String data= sharedpreferences.getString("updated_total_count_city","");

                // At a count of 10 the press does nothing, which keeps the count at or above one
                // page.
                if (NUM_ITEMS_PAGE > 10) {

                    //DECREMENT CLICK FOR EVERY SWIPE
                    NUM_ITEMS_PAGE -= 10;

                    //DISPLAY TOTAL ITEMS PER PAGE
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // The check runs after the decrement. Example with a total of 35 at a count of
                    // 40: the press lowers the count to 30, and since 35 is above 30 it fetches 30
                    // rows. If the check fails, the count and button text stay lowered but the
                    // list is not fetched again.
                    if (Integer.valueOf(data)>Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("cityId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", search.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {

                                try {

                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray data = jsonObject.getJSONArray("CityInformation");

                                    JSONObject status_check = data.getJSONObject(0);
                                    String satus_responce = status_check.getString("StatusCode");

                                    if (satus_responce.equals("200")) {
                                        array_city_list = new ArrayList<CityPOJO>();
                                        for (int i = 1; i < data.length(); i++) {
                                            JSONObject cityjson = data.getJSONObject(i);
                                            CityPOJO city = new CityPOJO();

                                            city.setCountry_id(cityjson.getString("COUNTRYID"));
                                            city.setCountry_name(cityjson.getString("COUNTRYNAME"));
                                            city.setState_id(cityjson.getString("STATEID"));
                                            city.setState_name(cityjson.getString("STATENAME"));

                                            city.setCity_id(cityjson.getString("CITYID"));
                                            city.setCity_name(cityjson.getString("CITYNAME"));

                                            array_city_list.add(city);
                                        }

                                        cityAdapter = new CityAdapter(getActivity(), array_city_list);

                                        city_list.setAdapter(cityAdapter);
                                       // As in Next, positions the list ten rows before the
                                       // requested count, for example position 10 for a count of
                                       // 20.
                                       city_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // Undoes the disabled, greyed state Next sets when it
                                        // reaches the total. Unlike Next, Prev's callback stores
                                        // no new total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        JSONObject display_message = data.getJSONObject(0);

                                        String response = display_message.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }

                        }).execute("https://erp-portal.example/services/CityService.asmx/GetCityList");
                    }

                    else
                    {
                        // Once disabled here, Prev is enabled again only by a later successful
                        // Next response.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Looked up after the Next and Prev listeners are set, which works because they read the
        // box only when pressed.
        search=(EditText) rootView.findViewById(R.id.searchView);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including each typed or deleted character, and sends one
                // request per change with no delay between them.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("cityId", "0");
                // Keeps the current page size, so a search returns up to as many rows as are
                // currently requested.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", search.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray data = jsonObject.getJSONArray("CityInformation");

                            JSONObject status_check = data.getJSONObject(0);
                            String satus_responce = status_check.getString("StatusCode");

                            // Unlike the first load, this callback does not touch Next, Prev or
                            // the stored totals.
                            if (satus_responce.equals("200")) {

                                // Needed because an earlier search or the first load may have
                                // hidden the list and shown the empty-state text.
                                no_data.setVisibility(View.GONE);
                                city_list.setVisibility(View.VISIBLE);

                                array_city_list = new ArrayList<CityPOJO>();
                                for (int i = 1; i < data.length(); i++) {
                                    JSONObject cityjson = data.getJSONObject(i);
                                    CityPOJO city = new CityPOJO();

                                    city.setCountry_id(cityjson.getString("COUNTRYID"));
                                    city.setCountry_name(cityjson.getString("COUNTRYNAME"));
                                    city.setState_id(cityjson.getString("STATEID"));
                                    city.setState_name(cityjson.getString("STATENAME"));

                                    city.setCity_id(cityjson.getString("CITYID"));
                                    city.setCity_name(cityjson.getString("CITYNAME"));

                                    array_city_list.add(city);
                                }

                                cityAdapter = new CityAdapter(getActivity(), array_city_list);

                                city_list.setAdapter(cityAdapter);

                            } else {

                                // A non-200 status hides the list and shows the empty-state text
                                // along with the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                city_list.setVisibility(View.GONE);

                                JSONObject display_message = data.getJSONObject(0);

                                String response = display_message.getString("DisplayMessage");
                                Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                }).execute("https://erp-portal.example/services/CityService.asmx/GetCityList");

            }
        });


        create_city = (Button) rootView.findViewById(R.id.create_city);
        create_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city creation screen in the same frame container, replacing this list,
                // with no back stack entry added.
                CreateCityFragement createCityFragement = new CreateCityFragement();
                android.support.v4.app.FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.frame, createCityFragement);
                fragmentManager.commit();
            }
        });
        return rootView;
    }

    /**
     * Loads the first rows with the current count and is the only place that sets TOTAL_LIST_ITEMS
     * and the "Total_count_city" value Next depends on.
     */
    private void getCityListview() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("cityId", "0");
        params.put("displayLength", display_item_count.getText().toString());
        // Empty because the search box has not yet been looked up when this runs from
        // onCreateView.
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray data = jsonObject.getJSONArray("CityInformation");

                    JSONObject status_check=data.getJSONObject(0);
                    String satus_responce=status_check.getString("StatusCode");

                    if (satus_responce.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        city_list.setVisibility(View.VISIBLE);

                        // Enabled before the rows are parsed; a press can only be handled after
                        // this callback returns, by which time the total below is stored.
                        Next.setEnabled(true);

                        array_city_list = new ArrayList<CityPOJO>();
                        // Starts at 1 to skip the status object at index 0.
                        for (int i = 1; i < data.length(); i++) {
                            JSONObject cityjson = data.getJSONObject(i);
                            CityPOJO city = new CityPOJO();

                            city.setCountry_id(cityjson.getString("COUNTRYID"));
                            city.setCountry_name(cityjson.getString("COUNTRYNAME"));
                            city.setState_id(cityjson.getString("STATEID"));
                            city.setState_name(cityjson.getString("STATENAME"));

                            city.setCity_id(cityjson.getString("CITYID"));
                            city.setCity_name(cityjson.getString("CITYNAME"));

                            array_city_list.add(city);
                        }

                        cityAdapter = new CityAdapter(getActivity(), array_city_list);

                        city_list.setAdapter(cityAdapter);

                        JSONObject data_count = data.getJSONObject(1);

                        // Read from the first city row at index 1 rather than from the status
                        // object.
                        TOTAL_LIST_ITEMS = data_count.getString("TotalCount");

                        SharedPreferences.Editor editor=sharedpreferences.edit();
                        editor.putString("Total_count_city", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                    }
                    else
                    {

                        no_data.setVisibility(View.VISIBLE);
                        city_list.setVisibility(View.GONE);
                        // After a failed first load, Next stays disabled and Prev is still
                        // disabled from onCreateView, so paging is not possible from this screen.
                        Next.setEnabled(false);

                        JSONObject display_message=data.getJSONObject(0);

                        String response= display_message.getString("DisplayMessage");
                        Toast.makeText(getActivity(),response,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }

        }).execute("https://erp-portal.example/services/CityService.asmx/GetCityList");

    }

}
