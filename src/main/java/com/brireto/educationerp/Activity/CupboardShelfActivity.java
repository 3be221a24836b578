/*
 * Lists the shelves of the cupboard picked earlier and lets the user filter them and choose one.
 * onCreate reads the cupboard id that CupboardSpinnerActivity stores in the shared AppController.
 * It posts that id with the login entity and branch ids to FillCupBoardShelfList and fills the
 * list from the reply; with no stored id it hides the search row and asks for a cupboard instead.
 * Each edit of the search box repeats the same request with the typed text as searchKey. Tapping a
 * row writes the shelf's position, id and name back to AppController and closes the screen, so the
 * caller reads the choice from there.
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

import com.brireto.educationerp.POJO.Library.Library.CupBoardShelfSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.CupboardShelfSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CupboardShelfActivity extends AppCompatActivity
{
    /**
     * Request body for the latest call; it is rebuilt from an empty map before each request, so no
     * key carries over between the first load and a search.
     */
    Map<String, String> params;
    LinearLayout linear_Search;
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    /**
     * Shelves from the latest successful reply, in reply order; the item click indexes into it, so
     * it must be the same list the current adapter was given.
     */
    ArrayList<CupBoardShelfSpinnerPOJO> array_cupboard_shelf;
    CupboardShelfSpinnerAdapter cupboardShelfSpinnerAdapter;

    //Shelf List View
    ListView listView_cupboard_shelf;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cupboard_shelf);
        final Typeface face_medium = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface face_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface icon_Font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        no_data =  (TextView)findViewById(R.id.no_data);
        listView_cupboard_shelf = (ListView)findViewById(R.id.listView_cupboard_shelf);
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

        // afterTextChanged runs after every change to the box, each keystroke or deletion
        // included, and sends one request per change.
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

                // A login id missing from preferences reads as 0 and is sent as the string "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Read when the request is sent, so a search uses whatever cupboard id
                // AppController holds at that moment.
                params.put("cupboardId", appController.getLibraryCupboard_Spinner_Id());
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CupboardShelfActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Element 0 of BookInformation is a status row rather than a shelf,
                            // and StatusCode "200" marks success; an empty array makes
                            // getJSONObject(0) throw, which lands in the catch below.
                            JSONArray cupboard_shelf_Array = jsonObject.getJSONArray("BookInformation");

                            if (cupboard_shelf_Array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_cupboard_shelf.setVisibility(View.VISIBLE);

                                array_cupboard_shelf = new ArrayList<>();

                                // Starts at 1 to skip the status row: a reply of three elements
                                // yields two shelves, taken from indexes 1 and 2.
                                for (int i_attendence = 1; i_attendence < cupboard_shelf_Array.length(); i_attendence++) {
                                    JSONObject jsonObject_attendence = cupboard_shelf_Array.getJSONObject(i_attendence);
                                    CupBoardShelfSpinnerPOJO cupBoardShelfSpinnerPOJO = new CupBoardShelfSpinnerPOJO();

                                    cupBoardShelfSpinnerPOJO.setShelfID(jsonObject_attendence.getString("SHELFID"));
                                    cupBoardShelfSpinnerPOJO.setShelfNAme(jsonObject_attendence.getString("SHELFNAME"));

                                    array_cupboard_shelf.add(cupBoardShelfSpinnerPOJO);
                                }
                                // A new adapter over the new list replaces the previous rows
                                // entirely rather than adding to them.
                                cupboardShelfSpinnerAdapter = new CupboardShelfSpinnerAdapter(CupboardShelfActivity.this, array_cupboard_shelf);
                                listView_cupboard_shelf.setAdapter(cupboardShelfSpinnerAdapter);
                            } else {
                                // Unlike the first load, this branch leaves the search row shown,
                                // so the user can change the term after a search finds nothing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_cupboard_shelf.setVisibility(View.GONE);
                                String message_Part_2 = cupboard_shelf_Array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message_Part_2, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A non-JSON reply or a missing key is only logged; the list and the
                            // visibility of each view keep what the last handled reply set.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBookService.asmx/FillCupBoardShelfList");
            }
        });

        // A null id means no cupboard has been picked in CupboardSpinnerActivity yet, so there is
        // nothing to load.
        if(appController.getLibraryCupboard_Spinner_Id()!=null)
        {
            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("cupboardId", appController.getLibraryCupboard_Spinner_Id());
            // An empty searchKey asks for the cupboard's full shelf list.
            params.put("searchKey", "");

            new PostCallWSTask(CupboardShelfActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray cupboard_shelf_Array = jsonObject.getJSONArray("BookInformation");

                        if (cupboard_shelf_Array.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_cupboard_shelf.setVisibility(View.VISIBLE);
                            // The search row is shown only once a load succeeds.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_cupboard_shelf = new ArrayList<>();

                            for (int i_attendence = 1; i_attendence < cupboard_shelf_Array.length(); i_attendence++) {
                                JSONObject jsonObject_attendence = cupboard_shelf_Array.getJSONObject(i_attendence);
                                CupBoardShelfSpinnerPOJO cupBoardShelfSpinnerPOJO = new CupBoardShelfSpinnerPOJO();

                                cupBoardShelfSpinnerPOJO.setShelfID(jsonObject_attendence.getString("SHELFID"));
                                cupBoardShelfSpinnerPOJO.setShelfNAme(jsonObject_attendence.getString("SHELFNAME"));

                                array_cupboard_shelf.add(cupBoardShelfSpinnerPOJO);
                            }
                            cupboardShelfSpinnerAdapter = new CupboardShelfSpinnerAdapter(CupboardShelfActivity.this, array_cupboard_shelf);
                            listView_cupboard_shelf.setAdapter(cupboardShelfSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_cupboard_shelf.setVisibility(View.GONE);
                            // Hiding the search row here leaves the user only the back button or a
                            // fresh cupboard choice.
                            linear_Search.setVisibility(View.GONE);
                            String message_Part_2 = cupboard_shelf_Array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message_Part_2, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageBookService.asmx/FillCupBoardShelfList");
        }
        else
        {
            // With the search row gone the box cannot be typed into, so the watcher does not send
            // requests without a cupboard id.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(this, "First Select Cuboard", Toast.LENGTH_SHORT).show();
        }
        listView_cupboard_shelf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the list index plus one: tapping the first row stores 1, the third row
                // stores 3.
                appController.setLibraryCupboard_Shelf_Pos(i+1);
                // Position i matches array_cupboard_shelf because the adapter was built on that
                // same list; the list is replaced on each successful load, so the click reads the
                // rows on screen.
                appController.setLibraryCupboard_Shelf_ID(array_cupboard_shelf.get(i).getShelfID());
                appController.setLibraryCupboard_Shelf_NAme(array_cupboard_shelf.get(i).getShelfNAme());
                finish();
            }
        });
    }
}
