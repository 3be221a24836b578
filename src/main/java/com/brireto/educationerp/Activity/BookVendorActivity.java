/*
 * Lets the user pick a book vendor from a list held on the server and passes the choice back
 * through the shared application object. onCreate posts the logged-in entity and branch ids with
 * an empty search key to fetch every vendor. Each edit in the search box posts the same ids with
 * the typed text to the same endpoint. A 200 reply in either handler rebuilds array_book_vendor
 * and a fresh adapter. Tapping a row stores a position, the vendor id and the vendor name in
 * AppController, then closes the screen.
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

import com.brireto.educationerp.POJO.Library.Library.BookVendorSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookVendorSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookVendorActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    ListView listView_book_vendor;

    TextView no_data;
    LinearLayout linear_Search;
    BookVendorSpinnerAdapter bookVendorSpinnerAdapter;
    /**
     * Vendors from the most recent 200 reply, in server order. The item click listener reads it by
     * row position, so it has to match the adapter currently set on the list.
     */
    ArrayList<BookVendorSpinnerPOJO> array_book_vendor;
    /**
     * Request body. It is rebuilt as a new map before each call, so a map already given to an
     * earlier request is not modified later.
     */
    Map<String, String> params;
    EditText  edt_search_by_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_vendor);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name) ;
        no_data = (TextView) findViewById(R.id.no_data);
        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        listView_book_vendor = (ListView) findViewById(R.id.listView_book_vendor);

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
                // A missing login id defaults to 0 and is sent as "0".
                params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("searchKey",  edt_search_by_name.getText().toString());



                new PostCallWSTask(BookVendorActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Element 0 of BookInformation holds StatusCode and DisplayMessage,
                            // and vendor rows follow from element 1.
                            JSONArray jsonArray = jsonObject.getJSONArray("BookInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_book_vendor.setVisibility(View.VISIBLE);
                                array_book_vendor = new ArrayList<>();
                                // Beginning at 1 leaves out the status element, so a reply array
                                // of length 3 gives 2 vendors.
                                for (int k = 1; k < jsonArray.length(); k++) {
                                    JSONObject vendorObject = jsonArray.getJSONObject(k);
                                    BookVendorSpinnerPOJO bookVendorSpinnerPOJO = new BookVendorSpinnerPOJO();
                                    bookVendorSpinnerPOJO.setVendorId(vendorObject.getString("BOOKVENDORID"));
                                    bookVendorSpinnerPOJO.setVendorName(vendorObject.getString("VENDORNAME"));
                                    array_book_vendor.add(bookVendorSpinnerPOJO);
                                }

                                bookVendorSpinnerAdapter = new BookVendorSpinnerAdapter(BookVendorActivity.this,array_book_vendor);
                                listView_book_vendor.setAdapter(bookVendorSpinnerAdapter);

                            } else {
                                // On a status other than "200", the list stays visible with
                                // whatever adapter it already had, and only the server's message
                                // is shown.
                                no_data.setVisibility(View.GONE);
                                listView_book_vendor.setVisibility(View.VISIBLE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),DisplayMessage,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing key lands here, and the screen keeps its
                            // previous state.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBookService.asmx/FillBookVenderList");


            }
        });

        // First load: an empty search key requests all vendors for this entity and branch.
        params = new HashMap<>();
        params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey",  "");

        new PostCallWSTask(BookVendorActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("BookInformation");
                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_book_vendor.setVisibility(View.VISIBLE);
                        // Only the initial load shows or hides the search bar. It becomes visible
                        // when the full vendor list arrives and is hidden if that load returns
                        // another status.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_book_vendor = new ArrayList<>();
                        for (int k = 1; k < jsonArray.length(); k++) {
                            JSONObject vendorObject = jsonArray.getJSONObject(k);
                            BookVendorSpinnerPOJO bookVendorSpinnerPOJO = new BookVendorSpinnerPOJO();
                            bookVendorSpinnerPOJO.setVendorId(vendorObject.getString("BOOKVENDORID"));
                            bookVendorSpinnerPOJO.setVendorName(vendorObject.getString("VENDORNAME"));
                            array_book_vendor.add(bookVendorSpinnerPOJO);
                        }

                        bookVendorSpinnerAdapter = new BookVendorSpinnerAdapter(BookVendorActivity.this,array_book_vendor);
                        listView_book_vendor.setAdapter(bookVendorSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.GONE);
                        listView_book_vendor.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.GONE);
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookService.asmx/FillBookVenderList");

        listView_book_vendor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The stored position is one more than the tapped row, so tapping the first row
                // stores 1.
                appController.setLibraryBook_VenderPos(i+1);

                // Index i lines up with array_book_vendor because the status element was skipped
                // when it was filled.
                appController.setLibraryBook_VendorID(array_book_vendor.get(i).getVendorId());
                appController.setLibraryBook_VendorNAme(array_book_vendor.get(i).getVendorName());

                // Closing the screen leaves the chosen position, id and name in AppController.
                finish();
            }
        });
    }
}
