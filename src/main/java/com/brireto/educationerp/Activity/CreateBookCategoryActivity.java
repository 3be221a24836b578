/*
 * Shows a searchable list of book categories and passes the chosen one back through AppController.
 * onCreate sends an unfiltered request with an empty search key, and every edit to the search box
 * sends the same request with the typed text. Both requests parse one response shape, where array
 * element 0 holds the status and later elements hold category rows. Tapping a row stores its
 * position, ID and name in AppController and closes the screen. No academic-year lookup comes
 * first, so the first request is sent as soon as the screen is created.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Library.Library.BookCAtegorySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookCategorySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateBookCategoryActivity extends AppCompatActivity {

    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Assigned a new map before each request, so a task already started keeps the parameters it
     * was given.
     */
    Map<String, String> params;

    LinearLayout linear_Search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_book_category;

    String current_academicID, current_academicName;

    BookCategorySpinnerAdapter bookCategoryAdapter;

    /**
     * Holds the rows of the latest successful response; the click listener indexes into it by the
     * tapped position.
     */
    ArrayList<BookCAtegorySpinnerPOJO> array_book_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_book_category);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);

        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_book_category =(ListView) findViewById(R.id.listView_book_category);

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);


        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The watcher is registered before the initial request is sent. If the user types before
        // that response arrives, two requests are in flight, and the list shows whichever callback
        // runs last.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only entity, branch and the search text are sent; this lookup takes no
                // academic-year, role or employee parameters.
                params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("searchKey", edt_search_by_name.getText().toString());
                // Logs the same request parameters at error level on every edit to the search box.
                Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                Log.e("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(CreateBookCategoryActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray root_sys = root.getJSONArray("BookInformation");

                            JSONObject sysObj = root_sys.getJSONObject(0);
                            String Str_status = sysObj.getString("StatusCode");
                            if (Str_status.equals("200")) {

                                // A successful search shows the list but leaves linear_Search as
                                // it is, so searching can continue.
                                no_data.setVisibility(View.GONE);
                                listView_book_category.setVisibility(View.VISIBLE);

                                array_book_category = new ArrayList<>();

                                // Index 0 is the status entry, so categories start at 1. A
                                // response array of length 5 gives 4 categories.
                                for (int i = 1; i < root_sys.length(); i++) {
                                    JSONObject jsonObject = root_sys.getJSONObject(i);

                                    BookCAtegorySpinnerPOJO bookCAtegorySpinnerPOJO = new BookCAtegorySpinnerPOJO();
                                    bookCAtegorySpinnerPOJO.setBookCategoryID(jsonObject.getString("BOOKCATID"));
                                    bookCAtegorySpinnerPOJO.setBookCategoryNAme(jsonObject.getString("BOOKCATNAME"));

                                    array_book_category.add(bookCAtegorySpinnerPOJO);
                                }

                                // A new adapter is set over the new list, so list positions and
                                // array_book_category stay matched.
                                bookCategoryAdapter = new BookCategorySpinnerAdapter(CreateBookCategoryActivity.this, array_book_category);
                                listView_book_category.setAdapter(bookCategoryAdapter);

                            }
                            else {

                                // Only the list is hidden on a failed search. The search bar stays
                                // visible so the user can change the text and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_book_category.setVisibility(View.GONE);

                                String DisplayMsg = sysObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),DisplayMsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            // Bad JSON or a missing key prints the trace and leaves the current
                            // list on screen.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBookService.asmx/FillBookCategory");

            }
        });

        // The initial load uses an empty searchKey to fetch every category the service returns for
        // this entity and branch.
        params  = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey", "");
        new PostCallWSTask(CreateBookCategoryActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray root_sys = root.getJSONArray("BookInformation");

                    JSONObject sysObj = root_sys.getJSONObject(0);
                    String Str_status = sysObj.getString("StatusCode");
                    if (Str_status.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_book_category.setVisibility(View.VISIBLE);
                        // Success makes the search bar visible; failure hides it together with the
                        // list.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_book_category = new ArrayList<>();

                        // Rows again start after the status entry at index 0.
                        for (int i = 1; i < root_sys.length(); i++) {
                            JSONObject jsonObject = root_sys.getJSONObject(i);

                            BookCAtegorySpinnerPOJO bookCAtegorySpinnerPOJO = new BookCAtegorySpinnerPOJO();
                            bookCAtegorySpinnerPOJO.setBookCategoryID(jsonObject.getString("BOOKCATID"));
                            bookCAtegorySpinnerPOJO.setBookCategoryNAme(jsonObject.getString("BOOKCATNAME"));

                            array_book_category.add(bookCAtegorySpinnerPOJO);
                        }

                        bookCategoryAdapter = new BookCategorySpinnerAdapter(CreateBookCategoryActivity.this, array_book_category);
                        listView_book_category.setAdapter(bookCategoryAdapter);

                    }
                    else {

                        no_data.setVisibility(View.VISIBLE);
                        listView_book_category.setVisibility(View.GONE);
                        // Hiding the search bar here means a failed first load leaves no way to
                        // search, only the no-data message and a toast.
                        linear_Search.setVisibility(View.GONE);

                        String DisplayMsg = sysObj.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),DisplayMsg,Toast.LENGTH_SHORT).show();
                    }
                }

                catch (Exception e)
                {
                    // A parse failure prints the trace and leaves the views as laid out.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookService.asmx/FillBookCategory");

        listView_book_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The stored position is one more than the tapped row: tapping the first row
                // (position 0) stores 1. The ID and name are still read from array_book_category
                // at position itself.
                appController.setLibraryBookCategory_spinnerPos(position+1);
                appController.setLibraryBookCategory_spinnerID(array_book_category.get(position).getBookCategoryID());
                appController.setLibraryBookCategory_spinnerNAme(array_book_category.get(position).getBookCategoryNAme());
                // Closes without a result intent; the choice reaches other code only through the
                // three AppController setters above.
                finish();

            }
        });

    }
}
