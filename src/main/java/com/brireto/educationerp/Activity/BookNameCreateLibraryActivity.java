/*
 * Lets the user pick one book from a list held on the server and hands the choice back through the
 * shared application object. onCreate posts the logged-in entity and branch ids with an empty
 * search key to load the whole list. Each edit in the search box posts the same ids with the typed
 * text to the same endpoint. A 200 reply in either handler rebuilds array_book_name and a fresh
 * adapter. Tapping a row stores that book's id and name in AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Library.Library.BookNAmeSpinnerData;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookNAmeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookNameCreateLibraryActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    ListView listView_book_name;

    TextView no_data;
    LinearLayout linear_Search;


    BookNAmeSpinnerAdapter bookNAmeSpinnerAdapter;
    /**
     * Books from the most recent 200 reply, in server order. The item click listener indexes this
     * list by row position, so it must stay the list the current adapter was built from.
     */
    ArrayList<BookNAmeSpinnerData> array_book_name;
    /**
     * Request body. It is replaced by a new map before each call rather than edited, so the map
     * handed to an earlier request is never changed afterwards.
     */
    Map<String, String> params;
    EditText  edt_search_by_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_name_create_library);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name) ;
        no_data = (TextView) findViewById(R.id.no_data);
        listView_book_name = (ListView) findViewById(R.id.listView_book_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

       edt_search_by_name.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               params = new HashMap<>();
               // If the login ids are missing from preferences they default to 0, which is sent as
               // the string "0".
               params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
               params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
               params.put("searchKey",  edt_search_by_name.getText().toString());



               new PostCallWSTask(BookNameCreateLibraryActivity.this, params, new GetJSONListener() {
                   @Override
                   public void onRemoteCallComplete(String result) throws JSONException {
                       try {
                           JSONObject jsonObject = new JSONObject(result);
                           // The reply is one array. Element 0 carries StatusCode and
                           // DisplayMessage, and the book rows start at element 1.
                           JSONArray jsonArray = jsonObject.getJSONArray("BookIssueStatusInformation");
                           String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                           if (statusCode.equals("200")) {
                               no_data.setVisibility(View.GONE);
                               listView_book_name.setVisibility(View.VISIBLE);
                               array_book_name = new ArrayList<>();
                               // Starting at 1 skips the status element, so an array of length 4
                               // yields 3 books, and length 1 yields an empty list shown under a
                               // visible list view.
                               for (int k = 1; k < jsonArray.length(); k++) {
                                   JSONObject bookObject = jsonArray.getJSONObject(k);
                                   BookNAmeSpinnerData bookNAmeSpinnerData = new BookNAmeSpinnerData();
                                   bookNAmeSpinnerData.setBookID(bookObject.getString("BOOKID"));
                                   bookNAmeSpinnerData.setBookName(bookObject.getString("BOOKNAME"));
                                   array_book_name.add(bookNAmeSpinnerData);
                               }

                               bookNAmeSpinnerAdapter = new BookNAmeSpinnerAdapter(BookNameCreateLibraryActivity.this, array_book_name);
                               listView_book_name.setAdapter(bookNAmeSpinnerAdapter);

                           } else {
                               // Any status other than "200" hides the list and shows the server's
                               // message. This handler leaves the search bar as it is, so the user
                               // can keep typing.
                               no_data.setVisibility(View.VISIBLE);
                               listView_book_name.setVisibility(View.GONE);
                               String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                               Toast.makeText(BookNameCreateLibraryActivity.this,DisplayMessage,Toast.LENGTH_SHORT).show();
                           }
                       } catch (Exception e) {
                           // A reply that is not JSON, or that lacks one of the expected keys,
                           // ends here and leaves the views as they were.
                           e.printStackTrace();
                       }
                   }
               }).execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/FillAllBookList");
           }
       });

        // Initial load: an empty search key asks for every book of this entity and branch.
        params = new HashMap<>();
        params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey",  "");

        new PostCallWSTask(BookNameCreateLibraryActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("BookIssueStatusInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_book_name.setVisibility(View.VISIBLE);
                        // Only this first load changes the search bar's visibility. The bar
                        // appears when the full list loads and stays hidden if that first load
                        // fails.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_book_name = new ArrayList<>();
                        for (int k = 1; k < jsonArray.length(); k++) {
                            JSONObject bookObject = jsonArray.getJSONObject(k);
                            BookNAmeSpinnerData bookNAmeSpinnerData = new BookNAmeSpinnerData();
                            bookNAmeSpinnerData.setBookID(bookObject.getString("BOOKID"));
                            bookNAmeSpinnerData.setBookName(bookObject.getString("BOOKNAME"));
                            array_book_name.add(bookNAmeSpinnerData);
                        }

                        bookNAmeSpinnerAdapter = new BookNAmeSpinnerAdapter(BookNameCreateLibraryActivity.this, array_book_name);
                        listView_book_name.setAdapter(bookNAmeSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_book_name.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(BookNameCreateLibraryActivity.this,DisplayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/FillAllBookList");


        listView_book_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row position i maps straight to array_book_name because the status element was
                // never added to it; the first row is index 0.
                appController.setFine_BookSpinner_ID(array_book_name.get(i).getBookID());
                appController.setFine_BookSpinner_NAme(array_book_name.get(i).getBookName());
                // The selected id and name stay in AppController after this screen closes.
                finish();
            }
        });
    }
}
