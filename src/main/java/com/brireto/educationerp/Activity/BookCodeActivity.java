/*
 * Lists the book codes returned for the book id held in AppController and lets the user pick one.
 * On start it requests the list with an empty search key. Each edit of the search box sends the
 * typed text as searchKey to the same service and rebuilds the list from the reply. Both replies
 * are parsed the same way: element 0 is a status header and rows follow. Tapping a row writes that
 * row's book code and section code id into AppController and closes the screen.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Library.Library.FillBookCodePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.FillBookCodeSpinneAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCodeActivity extends AppCompatActivity {

    ListView listView_book_code;
    /**
     * Replaced on each successful reply. List positions index into it, so it must always match the
     * adapter currently set.
     */
    ArrayList<FillBookCodePOJO> array_book_code;
    FillBookCodeSpinneAdapter bookCodeSpinneAdapter;


    /**
     * Reassigned to a new map before each request, so earlier requests keep their own parameters.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    AppController appController;

    EditText edt_search_by_name;

    TextView no_data;

    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_code);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_edt = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        listView_book_code = (ListView) findViewById(R.id.listView_book_code);

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);

        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        no_data = (TextView)findViewById(R.id.no_data);

        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {

                // There is no check on the book id here; whatever AppController holds, null
                // included, is put into the map as is.
                params = new HashMap<>();
                params.put("bookId", appController.getSelected_available_bookId());
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(BookCodeActivity.this,params,new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // Element 0 carries StatusCode and DisplayMessage; book-code rows
                            // start at element 1.
                            JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("BookIssueInformation");

                            String str_status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                            if (str_status_code.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_book_code.setVisibility(View.VISIBLE);

                                array_book_code = new ArrayList<>();

                                // Starts at 1 to skip the header. A reply of length 1 yields an
                                // empty list with the no-data text hidden.
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    FillBookCodePOJO pojo = new FillBookCodePOJO();
                                    pojo.setBookCode(jsonObject.getString("BOOKCODE"));
                                    pojo.setSecCodeID(jsonObject.getString("SECCODEID"));

                                    array_book_code.add(pojo);

                                }

                                bookCodeSpinneAdapter = new FillBookCodeSpinneAdapter(BookCodeActivity.this, array_book_code);
                                listView_book_code.setAdapter(bookCodeSpinneAdapter);

                            } else {
                                // A failed search hides the list but leaves the search bar visible
                                // so the text can be changed.
                                no_data.setVisibility(View.VISIBLE);
                                listView_book_code.setVisibility(View.GONE);

                                String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(BookCodeActivity.this, Message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/ManageBookIssueService.asmx/FillBookCodeList");
            }
        });


        // The initial load uses an empty searchKey, which returns the unfiltered list.
        params = new HashMap<>();
        params.put("bookId", appController.getSelected_available_bookId());
        params.put("searchKey", "");

        new PostCallWSTask(BookCodeActivity.this,params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("BookIssueInformation");

                    String str_status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (str_status_code.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_book_code.setVisibility(View.VISIBLE);
                        // The search bar becomes visible only after a successful first load.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_book_code = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            FillBookCodePOJO pojo = new FillBookCodePOJO();
                            pojo.setBookCode(jsonObject.getString("BOOKCODE"));
                            pojo.setSecCodeID(jsonObject.getString("SECCODEID"));

                            array_book_code.add(pojo);

                        }

                        bookCodeSpinneAdapter = new FillBookCodeSpinneAdapter(BookCodeActivity.this, array_book_code);
                        listView_book_code.setAdapter(bookCodeSpinneAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_book_code.setVisibility(View.GONE);
                        // If the first load fails, the search bar is hidden, so the screen offers
                        // only the back button.
                        linear_Search.setVisibility(View.GONE);

                        String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(BookCodeActivity.this, Message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageBookIssueService.asmx/FillBookCodeList");


        listView_book_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The setter named for an id receives the row's BOOKCODE value, and SECCODEID goes
                // to setIssue_SecCodeID. Both come from the same list entry the tapped row was
                // built from.
                appController.setIssue_book_bookCodEID(array_book_code.get(position).getBookCode());
                appController.setIssue_SecCodeID(array_book_code.get(position).getSecCodeID());
                finish();
            }
        });


    }
}
