/*
 * Lists the cupboards of the logged-in entity and branch and lets the user filter them and choose
 * one. onCreate posts the login ids with an empty searchKey to FillCupboardList and fills the list
 * from the reply. Each edit of the search box repeats the call with the typed text. Tapping a row
 * stores the cupboard's position, id and name in the shared AppController and closes the screen;
 * CupboardShelfActivity reads that id to load shelves, so this choice has to come first.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Library.Library.CupBoardSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.CupBoardSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CupboardSpinnerActivity extends AppCompatActivity
{
    /**
     * Request body for the latest call, rebuilt from an empty map before each request so keys
     * never carry over between calls.
     */
    Map<String, String> params;
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    LinearLayout linear_Search;
    /**
     * Cupboards from the latest successful reply, in reply order; item clicks index into it, so it
     * must match the list held by the current adapter.
     */
    ArrayList<CupBoardSpinnerPOJO> array_cupboard_spinner;
    CupBoardSpinnerAdapter cupBoardSpinnerAdapter;

    //Cupboard List View
    ListView listView_cupboard;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cupboard_spinner);
        final Typeface face_medium = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface face_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface icon_Font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        no_data =  (TextView)findViewById(R.id.no_data);
        listView_cupboard = (ListView)findViewById(R.id.listView_cupboard);
        edt_search_by_name.setTypeface(face_medium);
        no_data.setTypeface(face_medium);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        //Click of Back Button
        btn_back.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                finish();

            }
        });

        // afterTextChanged fires after every edit of the box, so each keystroke or deletion sends
        // its own request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();

                // A login id missing from preferences reads as 0 and is sent as the string "0"; no
                // cupboard id is sent because this screen is what picks one.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CupboardSpinnerActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray cupboard_spinner_Array = jsonObject.getJSONArray("BookInformation");

                            // Element 0 of BookInformation is a status row and StatusCode "200"
                            // marks success; an empty array makes getJSONObject(0) throw and ends
                            // in the catch.
                            if (cupboard_spinner_Array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_cupboard.setVisibility(View.VISIBLE);

                                array_cupboard_spinner = new ArrayList<>();

                                // Starts at 1 to skip the status row: a reply of four elements
                                // yields three cupboards, taken from indexes 1 to 3.
                                for (int i_attendence = 1; i_attendence < cupboard_spinner_Array.length(); i_attendence++) {
                                    JSONObject jsonObject_attendence = cupboard_spinner_Array.getJSONObject(i_attendence);
                                    CupBoardSpinnerPOJO cupBoardSpinnerPOJO = new CupBoardSpinnerPOJO();

                                    cupBoardSpinnerPOJO.setCupboardID(jsonObject_attendence.getString("CUPBOARDID"));
                                    cupBoardSpinnerPOJO.setCupboardNAme(jsonObject_attendence.getString("CUPBOARDNAME"));


                                    array_cupboard_spinner.add(cupBoardSpinnerPOJO);
                                }
                                // A new adapter over the new list replaces all previous rows.
                                cupBoardSpinnerAdapter = new CupBoardSpinnerAdapter(CupboardSpinnerActivity.this, array_cupboard_spinner);
                                listView_cupboard.setAdapter(cupBoardSpinnerAdapter);
                            } else {
                                // The search row is left as it is here, so after a search that
                                // finds nothing the user can still edit the term.
                                no_data.setVisibility(View.VISIBLE);
                                listView_cupboard.setVisibility(View.GONE);
                                String message_Part_2 = cupboard_spinner_Array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message_Part_2, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A non-JSON reply or a missing key is only logged; the screen keeps
                            // the state the last handled reply set.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBookService.asmx/FillCupboardList");
            }
        });

        // First load, sent once from onCreate with no filter; the watcher is attached before it,
        // but an edit only fires it once the user types.
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // An empty searchKey asks for every cupboard of the entity and branch.
        params.put("searchKey", "");

        new PostCallWSTask(CupboardSpinnerActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException
            {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray cupboard_spinner_Array = jsonObject.getJSONArray("BookInformation");

                    if (cupboard_spinner_Array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_cupboard.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);

                        array_cupboard_spinner = new ArrayList<>();

                        for (int i_attendence = 1; i_attendence < cupboard_spinner_Array.length(); i_attendence++) {
                            JSONObject jsonObject_attendence = cupboard_spinner_Array.getJSONObject(i_attendence);
                            CupBoardSpinnerPOJO cupBoardSpinnerPOJO = new CupBoardSpinnerPOJO();

                            cupBoardSpinnerPOJO.setCupboardID(jsonObject_attendence.getString("CUPBOARDID"));
                            cupBoardSpinnerPOJO.setCupboardNAme(jsonObject_attendence.getString("CUPBOARDNAME"));

                            array_cupboard_spinner.add(cupBoardSpinnerPOJO);
                        }
                        cupBoardSpinnerAdapter = new CupBoardSpinnerAdapter(CupboardSpinnerActivity.this, array_cupboard_spinner);
                        listView_cupboard.setAdapter(cupBoardSpinnerAdapter);
                        // The search row stays shown after a successful load, so the box can be
                        // typed into and the watcher runs from user input.
                        linear_Search.setVisibility(View.VISIBLE);
                    } else {
                        // On a failed first load this branch leaves the search row with whatever
                        // visibility it already had, and shows the no-data text with the server's
                        // message.
                        no_data.setVisibility(View.VISIBLE);
                        listView_cupboard.setVisibility(View.GONE);
                        String message_Part_2 = cupboard_spinner_Array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), message_Part_2, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookService.asmx/FillCupboardList");

        listView_cupboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the list index plus one: tapping the first row stores 1, the second
                // stores 2.
                appController.setLibraryCupboard_Spinner_Pos(i+1);
                // This id is what CupboardShelfActivity sends as cupboardId; setting it is what
                // lets that screen load shelves instead of asking for a cupboard.
                appController.setLibraryCupboard_Spinner_Id(array_cupboard_spinner.get(i).getCupboardID());
                appController.setLibraryCupboard_Spinner_Name(array_cupboard_spinner.get(i).getCupboardNAme());
                finish();
            }
        });
    }
}
