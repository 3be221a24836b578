/*
 * Lets the user pick one copy code of a book chosen on an earlier screen, whose id is read from
 * the shared AppController. On open it posts that book id with an empty search key to the
 * book-code list service and fills the list from the response. Every edit of the search box sends
 * the same request again with the typed text and rebuilds the list. Both responses are read the
 * same way: element 0 of BookIssueStatusInformation carries the status and any later elements
 * carry the codes. Tapping a row writes its BOOKID, BOOKCODE and SECCODEID values back into
 * AppController and closes the screen, so the caller reads the choice from there.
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

import com.brireto.educationerp.POJO.Library.Library.BookCodeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookCodeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCodeCreateLibraryActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    LinearLayout linear_Search;
    TextView no_data;
    ListView listView_book_code;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * A new map is assigned before each request instead of clearing this one, so a map already
     * handed to an earlier task is not altered by a later keystroke.
     */
    Map<String, String> params;
    BookCodeSpinnerAdapter bookCodeSpinnerAdapter;
    /**
     * Replaced by each successful response and read by the item click handler; a row position
     * indexes straight into it because the adapter is built from this same list.
     */
    ArrayList<BookCodeSpinnerPOJO> book_code_array;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_code_create_library);


        Typeface font_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // AppController is the application object: the selected book id comes in through it and
        // the chosen code goes out through it.
        appController = (AppController)
                getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        listView_book_code=(ListView) findViewById(R.id.listView_book_code);
        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);

        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //Search by name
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
                // Uses the same book id as the initial load; linear_Search is made visible only by
                // a successful initial load, and hidden when no book is selected or that load
                // fails.
                params.put("bookId", appController.getFine_BookSpinner_ID());
                // The typed text is sent as the search key, so each keystroke fetches the
                // filtered code list.
                params.put("searchKey", editable.toString());
                PostCallWSTask task = new PostCallWSTask(BookCodeCreateLibraryActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            // A response that is not JSON, lacks the array or has it empty throws
                            // here or on the next lines; the catch below prints the trace and
                            // leaves the list as it was.
                            JSONObject json_Response = new JSONObject(result);
                            JSONArray BookIssueStatusInformationn_Json = json_Response.getJSONArray("BookIssueStatusInformation");
                            JSONObject json = BookIssueStatusInformationn_Json.getJSONObject(0);

                            String StatusCode=    json.getString("StatusCode");
                            // The status is compared as the string "200"; every other value takes
                            // the no-data branch.
                            if (StatusCode.equals("200")){
                                no_data.setVisibility(View.GONE);

                                listView_book_code.setVisibility(View.VISIBLE);
                                book_code_array = new ArrayList<>();
                                // Starts at 1 because element 0 is the status record, so a
                                // response of four elements yields three codes; with only the
                                // status element the list is shown with an empty adapter.
                                for (int i = 1; i < BookIssueStatusInformationn_Json.length(); i++) {
                                    JSONObject jsonObject = BookIssueStatusInformationn_Json.getJSONObject(i);

                                    BookCodeSpinnerPOJO bookCodeSpinnerPOJO = new BookCodeSpinnerPOJO();
                                    bookCodeSpinnerPOJO.setBookCode(jsonObject.getString("BOOKCODE"));
                                    bookCodeSpinnerPOJO.setBookID(jsonObject.getString("BOOKID"));
                                    bookCodeSpinnerPOJO.setSecCodeId(jsonObject.getString("SECCODEID"));
                                    book_code_array.add(bookCodeSpinnerPOJO);
                                }
                                // A new adapter is built for each response, replacing the previous
                                // one, so the rows always match the current book_code_array.
                                bookCodeSpinnerAdapter = new BookCodeSpinnerAdapter(BookCodeCreateLibraryActivity.this, book_code_array);
                                listView_book_code.setAdapter(bookCodeSpinnerAdapter);
                            }else{
                                // Unlike the failed initial load, this path leaves the search bar
                                // visible so the user can change the text and search again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_book_code.setVisibility(View.GONE);
                                // The message comes from the same status element that carried the
                                // non-200 code.
                                String DisplayMessage = BookIssueStatusInformationn_Json.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(BookCodeCreateLibraryActivity.this,DisplayMessage,Toast.LENGTH_SHORT).show();
                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // The response text is delivered to onRemoteCallComplete above.
                task.execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/FillBookCodeList");
            }
        });


        // Load the book codes of the selected book
        if (appController.getFine_BookSpinner_ID()!=null) {
            params = new HashMap<>();
            params.put("bookId", appController.getFine_BookSpinner_ID());
            params.put("searchKey", "");
            PostCallWSTask task = new PostCallWSTask(BookCodeCreateLibraryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {

                        JSONObject json_Response = new JSONObject(result);
                        JSONArray BookIssueStatusInformationn_Json = json_Response.getJSONArray("BookIssueStatusInformation");
                        JSONObject json = BookIssueStatusInformationn_Json.getJSONObject(0);

                        String StatusCode=    json.getString("StatusCode");
                        if (StatusCode.equals("200")){
                            no_data.setVisibility(View.GONE);

                            listView_book_code.setVisibility(View.VISIBLE);
                            // Only this successful initial load reveals the search bar.
                            linear_Search.setVisibility(View.VISIBLE);
                            book_code_array = new ArrayList<>();
                            for (int i = 1; i < BookIssueStatusInformationn_Json.length(); i++) {
                                JSONObject jsonObject = BookIssueStatusInformationn_Json.getJSONObject(i);

                                BookCodeSpinnerPOJO bookCodeSpinnerPOJO = new BookCodeSpinnerPOJO();
                                bookCodeSpinnerPOJO.setBookCode(jsonObject.getString("BOOKCODE"));
                                bookCodeSpinnerPOJO.setBookID(jsonObject.getString("BOOKID"));
                                bookCodeSpinnerPOJO.setSecCodeId(jsonObject.getString("SECCODEID"));
                                book_code_array.add(bookCodeSpinnerPOJO);
                            }
                            bookCodeSpinnerAdapter = new BookCodeSpinnerAdapter(BookCodeCreateLibraryActivity.this, book_code_array);
                            listView_book_code.setAdapter(bookCodeSpinnerAdapter);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                            listView_book_code.setVisibility(View.GONE);
                            // When the book has no codes the search bar is hidden as well, since
                            // there is nothing to filter.
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = BookIssueStatusInformationn_Json.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(BookCodeCreateLibraryActivity.this,DisplayMessage,Toast.LENGTH_SHORT).show();
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            task.execute("https://school-portal.example/services/ManageBookIssueStatusService.asmx/FillBookCodeList");
        }else{
            Toast.makeText(BookCodeCreateLibraryActivity.this,"First Select Book Name",Toast.LENGTH_SHORT).show();
            linear_Search.setVisibility(View.GONE);
        }

        // Rows exist only after an adapter has been set from book_code_array, so the list is
        // filled by the time a row can be tapped.
        listView_book_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // All three values come from the same POJO, which keeps the id, code and SECCODEID
                // of one copy together; finish() then returns to the caller.
                appController.setCreate_fine_BookCodeId( book_code_array.get(position).getBookID());
                appController.setCreate_fine_BookCodeName( book_code_array.get(position).getBookCode());
                appController.setCreate_fine_SecCodeID(book_code_array.get(position).getSecCodeId());

                finish();




            }
        });




    }
}
