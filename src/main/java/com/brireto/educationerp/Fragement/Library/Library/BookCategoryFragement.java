/*
 * Shows a library's book categories as a list that grows in steps of ten rows, with a search box
 * and a popup for adding a new category. onCreateView wires the views and listeners and calls
 * getBookCategoryList for the first load. Next, Prev, the search box and a successful create each
 * send their own request and rebuild the adapter from the reply. Every request takes its entity
 * and branch ids from the "EducationERP" shared preferences, and every reply is a
 * BookCategoryInformation array whose element 0 carries StatusCode and DisplayMessage while later
 * elements are rows. Next and Prev share NUM_ITEMS_PAGE and the display_item_count text, and pass
 * total counts to each other through two preference keys.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.POJO.Library.Library.BookCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references and paging state that the anonymous listeners in onCreateView read and
 * reassign, so these fields act as state shared between callbacks rather than per-request values.
 */
public class BookCategoryFragement extends Fragment {


    LinearLayout ll_title;
    EditText  searchView;
    Button create,display_item_count;
    TextView  no_data,error;
    Button Next,Prev;
    /**
     * Last TotalCount string taken from a reply, set by getBookCategoryList and the Next callback;
     * the handlers read the copies saved in preferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;
    ArrayList<BookCategoryPOJO> array_book_category;
    BookCategoryAdapter bookCategoryAdapter;
    ListView book_category_list;
    /**
     * Number of rows requested, mirrored into display_item_count. It starts at 10, Next adds 10
     * and Prev subtracts 10 only while it is above 10, so it stays a multiple of 10 no lower than
     * 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ProgressDialog mprogress;
    /**
     * Replaced by a new map before each request; each PostCallWSTask is handed whichever map was
     * current when it was built.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    ImageView close,back_arrow;
    /**
     * customView and dialog hold the create popup most recently opened; the close button and the
     * create callback dismiss whatever dialog this field points to at that moment.
     */
    View customView;
    AlertDialog dialog;AppController appController;

    /**
     * Builds the screen, starts the first load and attaches the listeners; all later work happens
     * in those listeners and in the request callbacks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragement_book_category, container, false);
        // Both typefaces are loaded from assets on each call and captured by the listeners below
        // for styling the popup views.
        Typeface typeface = Typeface.createFromAsset( getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf" );
        Typeface typeface_regular = Typeface.createFromAsset( getActivity().getAssets(), "fonts/Raleway-Regular.ttf" );

        ((TextView) rootView.findViewById(R.id.title)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.title_book_category)).setTypeface(typeface_regular);

        ll_title = (LinearLayout)rootView.findViewById(R.id.ll_title);
        // The cast requires the application object to be an AppController, otherwise it throws
        // ClassCastException.
        appController = (AppController)getActivity().getApplicationContext();
        // The ids sent in each request below come from this preferences file; a missing int key is
        // sent as 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        searchView =(EditText)rootView.findViewById(R.id.searchView);
        Prev =  (Button)rootView.findViewById(R.id.btn_prev);
        Next =  (Button)rootView.findViewById(R.id.btn_next);
        display_item_count = (Button)rootView.findViewById(R.id.display_item_count);
        // This text is what gets sent as displayLength and parsed back with Integer.valueOf, so it
        // must stay a plain number.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled; a successful load enables Next, and a successful
        // Next reply enables Prev.
        Prev.setEnabled(false);Next.setEnabled(false);

        searchView.setTypeface(typeface_regular);Prev.setTypeface(typeface);Next.setTypeface(typeface);display_item_count.setTypeface(typeface);

        back_arrow = (ImageView)rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Replaces whatever is in R.id.frame with LibraryFragement; there is no
                // addToBackStack call, so the transaction is not added to the back stack.
                Fragment fragement = new LibraryFragement();
                FragmentManager  fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragement);
                fragmentTransaction.commit();
            }
        });

        create = (Button)rootView.findViewById(R.id.create);
        book_category_list = (ListView)rootView.findViewById(R.id.book_category_list);
       no_data = (TextView)rootView.findViewById(R.id.no_data);

        // Runs before the listeners below are attached; its result is applied in its callback,
        // which fills the list and saves the total that Next reads.
        getBookCategoryList();

        create.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each create click inflates a fresh popup and replaces the customView, dialog and
                // error fields.
                customView = inflater.inflate(R.layout.create_popup_bookcategory, null);
                dialogBuilder.setView(customView);

                dialog =dialogBuilder.create();
                dialog.show();

                error = (TextView)customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                close = (ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                    dialog.dismiss();
                }});

                ((TextView)customView.findViewById(R.id.title_popup)).setTypeface(typeface_regular);
                final EditText category_name = (EditText)customView.findViewById(R.id.category_name);
                final LinearLayout create_popup = (LinearLayout)customView.findViewById(R.id.create_btn_bookcategory);
                category_name.setTypeface(typeface_regular);

                ((TextView)customView.findViewById(R.id.btn_title)).setTypeface(typeface);

                 create_popup.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick( View v) {

                         // Only an exactly empty name is rejected here; a name made of spaces is
                         // sent to the server as typed.
                         if(category_name.getText().toString().equals("")){

                             error.setVisibility(View.VISIBLE);
                             error.setText("Category name is required");

                         } else{
                             error.setVisibility(View.GONE);

                             params= new HashMap<String,String>();

                             params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                             params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                             // categoryId "0" is sent along with the typed name and the user id
                             // from preferences.
                             params.put("categoryId","0");
                             params.put("categoryName",category_name.getText().toString());
                             params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                             PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(),params, new GetJSONListener(){
                                 @Override
                                 public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                     try {
                                         JSONObject jsonObj = new JSONObject(jsonFromNet);
                                         JSONArray eduERP_array = jsonObj.getJSONArray("BookCategoryInformation");

                                         // Element 0 of the reply is the status record, not a
                                         // category row.
                                         JSONObject jsonObject1 = eduERP_array.getJSONObject(0);

                                         String StatusCode = jsonObject1.getString("StatusCode");

                                         // On "200" the popup closes, the field clears and the
                                         // list reloads with the current displayLength and an
                                         // empty search key, so text in the search box is not
                                         // applied to that reload.
                                         if (StatusCode.equals("200")){

                                             Toast.makeText(getActivity(),eduERP_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                             dialog.dismiss();
                                             category_name.setText("");

                                             //get list of data on create button
                                             getBookCategoryList();

                                         } else {
                                             // Any other status keeps the popup open and shows the
                                             // server's message.
                                             Toast.makeText(getActivity(),eduERP_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                                         }

                                     } catch (Exception e) { e.printStackTrace(); }
                                 }
                             });

                             // The reply goes to onRemoteCallComplete above; a JSON error there is
                             // printed by the catch and the popup is left as it was.
                             postCallWSTask.execute("https://erp-service.example/services/BookCategoryService.asmx/InsertUpdateBookCategory");

                         }
                     }
                 });
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                // Reads the total saved by getBookCategoryList; Next never reads the key its own
                // callback writes.
                String Total_count = sharedpreferences.getString("Total_count_bookcategory","");

                // Holds for every value this class gives NUM_ITEMS_PAGE, which starts at 10 and is
                // never lowered below it.
                if(NUM_ITEMS_PAGE >= 10){

                    // Paging grows a single list rather than fetching a separate page. The server
                    // is asked for the first displayLength rows, which go up by 10 each step. If
                    // Total_count is "" (no list loaded yet), Next is disabled.
                    if(!Total_count.equals("") && Integer.valueOf(Total_count) > Integer.valueOf(display_item_count.getText().toString())){

                        // Example: with a saved total of 35 and 20 shown, 35 > 20, so the count
                        // becomes 30 and 30 rows are requested.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params= new HashMap<String,String>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("bookCatId","0");
                        // Taken from the text just set, so it equals NUM_ITEMS_PAGE.
                        params.put("displayLength",display_item_count.getText().toString());
                        // The current search text is sent so that growing the list stays within
                        // the filtered results.
                        params.put("searchkey",searchView.getText().toString());

                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(),params, new GetJSONListener(){
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {

                                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                                    JSONArray eduERP_array = jsonObj.getJSONArray("BookCategoryInformation");

                                    JSONObject jsonObject3 = eduERP_array.getJSONObject(0);

                                    String StatusCode = jsonObject3.getString("StatusCode");

                                    if (StatusCode.equals("200")){

                                        array_book_category = new ArrayList<BookCategoryPOJO>();
                                        // Rows start at index 1 because index 0 is the status
                                        // record; the whole list is rebuilt from the reply rather
                                        // than appended to.
                                        for(int i=1; i<eduERP_array.length(); i++){

                                            JSONObject jsonobject = eduERP_array.getJSONObject(i);

                                            BookCategoryPOJO pojo = new BookCategoryPOJO();
                                            pojo.setBookcategoryID(jsonobject.getString("BOOKCATID"));
                                            pojo.setBookcategoryName(jsonobject.getString("BOOKCATNAME"));

                                            array_book_category.add(pojo);
                                        }

                                        // Read from the first row; a reply holding only the status
                                        // record makes this throw, the catch prints it, and the
                                        // preference, Prev and the adapter stay unchanged.
                                        TOTAL_LIST_ITEMS = eduERP_array.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate key that only the Prev handler
                                        // reads.
                                        editor.putString("Updated_Total_count_bookcategory",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev is enabled only after a successful Next reply,
                                        // which is also what writes the total Prev compares
                                        // against.
                                        Prev.setEnabled(true);

                                        bookCategoryAdapter = new BookCategoryAdapter(getActivity(),array_book_category);
                                        book_category_list.setAdapter(bookCategoryAdapter);
                                        // Scrolls to the first newly added row: with 30 rows
                                        // requested this selects position 20.
                                        book_category_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                    } else{
                                        String displayMsg = eduERP_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) { e.printStackTrace(); }

                            }
                        });

                        postCallWSTask.execute("https://erp-service.example/services/BookCategoryService.asmx/GetBookCategoryList");


                    } else{
                        // Reached when the saved total does not exceed the shown count, e.g. a
                        // total of 18 with 20 shown; Next stays grey and disabled until a later
                        // reply enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Reads the total saved by the Next callback, so it is only present once a Next
                // reply has succeeded.
                String Total_count = sharedpreferences.getString("Updated_Total_count_bookcategory","");

                // At 10 the click does nothing, which keeps the count from going below 10.
                if(NUM_ITEMS_PAGE > 10) {

                    // The count is lowered before the comparison and stays lowered even when the
                    // else branch below runs.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Example: a count of 30 drops to 20; with a saved total of 25, 25 > 20 and 20
                    // rows are requested.
                    if(Integer.valueOf(Total_count) > Integer.valueOf(display_item_count.getText().toString())){

                        params= new HashMap<String,String>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("bookCatId","0");
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());

                        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(),params, new GetJSONListener(){
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {

                                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                                    JSONArray eduERP_array = jsonObj.getJSONArray("BookCategoryInformation");

                                    JSONObject jsonObject3 = eduERP_array.getJSONObject(0);

                                    String StatusCode = jsonObject3.getString("StatusCode");

                                    if (StatusCode.equals("200")){

                                        array_book_category = new ArrayList<BookCategoryPOJO>();
                                        // Same row parsing as in Next; TotalCount is not read
                                        // here, so both saved totals keep their earlier values.
                                        for(int i=1; i<eduERP_array.length(); i++){

                                            JSONObject jsonobject = eduERP_array.getJSONObject(i);

                                            BookCategoryPOJO pojo = new BookCategoryPOJO();
                                            pojo.setBookcategoryID(jsonobject.getString("BOOKCATID"));
                                            pojo.setBookcategoryName(jsonobject.getString("BOOKCATNAME"));

                                            array_book_category.add(pojo);
                                        }

                                        bookCategoryAdapter = new BookCategoryAdapter(getActivity(),array_book_category);
                                        book_category_list.setAdapter(bookCategoryAdapter);
                                        // With 20 rows requested this selects position 10; with 10
                                        // rows it selects position 0.
                                        book_category_list.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // After shrinking, more rows exist than are shown, so Next
                                        // is enabled again and its grey text colour reset to
                                        // black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else{
                                        String displayMsg = eduERP_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                                    }

                                }

                                catch (Exception e) { e.printStackTrace(); }
                                }
                        });

                        postCallWSTask.execute("https://erp-service.example/services/BookCategoryService.asmx/GetBookCategoryList");

                    } else{
                        // Disables and greys Prev when the saved total does not exceed the lowered
                        // count, and tells the user there are no more records.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!",Toast.LENGTH_SHORT).show();
                    }

                }

        }});

        // Only afterTextChanged does any work; the other two callbacks are empty.
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged( Editable s) {

                // Sends a request on every edit with the current row count and the full search
                // text, without resetting NUM_ITEMS_PAGE; each reply replaces the list when its
                // callback runs.
                params= new HashMap<String,String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("bookCatId","0");
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchkey",searchView.getText().toString());

                PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(),params, new GetJSONListener(){
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray eduERP_array = jsonObj.getJSONArray("BookCategoryInformation");

                            JSONObject jsonObject1 = eduERP_array.getJSONObject(0);

                            String StatusCode = jsonObject1.getString("StatusCode");

                            // TotalCount is not read on this path, so Next and Prev keep comparing
                            // against totals saved by earlier loads.
                            if (StatusCode.equals("200")){

                                no_data.setVisibility(View.GONE);
                                book_category_list.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                array_book_category = new ArrayList<BookCategoryPOJO>();
                                for(int i=1; i<eduERP_array.length(); i++){

                                    JSONObject jsonobject = eduERP_array.getJSONObject(i);

                                    BookCategoryPOJO pojo = new BookCategoryPOJO();
                                    pojo.setBookcategoryID(jsonobject.getString("BOOKCATID"));
                                    pojo.setBookcategoryName(jsonobject.getString("BOOKCATNAME"));

                                    array_book_category.add(pojo);
                                }

                                bookCategoryAdapter = new BookCategoryAdapter(getActivity(), array_book_category);
                                book_category_list.setAdapter(bookCategoryAdapter);

                            } else{

                                // Any status other than "200" hides the list and its header, shows
                                // the no-data text and disables Next.
                                no_data.setVisibility(View.VISIBLE);
                                book_category_list.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                String displayMsg = eduERP_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) { e.printStackTrace(); }
                        }
                });

                postCallWSTask.execute("https://erp-service.example/services/BookCategoryService.asmx/GetBookCategoryList");

            }});

        return rootView;
    }
    /**
     * Loads the unfiltered list at the current displayLength; it serves both the first load and
     * the reload after a create, and on success saves TotalCount under the key Next reads.
     */
    private void getBookCategoryList( ){

        params= new HashMap<String,String>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("bookCatId","0");
        params.put("displayLength",display_item_count.getText().toString());
        // The search key is always empty here, whatever the search box holds.
        params.put("searchkey","");

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(),params, new GetJSONListener(){
        @Override
        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

            try {

                JSONObject jsonObj = new JSONObject(jsonFromNet);
                JSONArray eduERP_array = jsonObj.getJSONArray("BookCategoryInformation");

                JSONObject jsonObject3 = eduERP_array.getJSONObject(0);

                String StatusCode = jsonObject3.getString("StatusCode");

                if (StatusCode.equals("200")){

                no_data.setVisibility(View.GONE);
                book_category_list.setVisibility(View.VISIBLE);
                ll_title.setVisibility(View.VISIBLE);
                // Next is enabled on success; Prev is left in whatever state it had.
                Next.setEnabled(true);

                array_book_category = new ArrayList<BookCategoryPOJO>();
                for(int i=1; i<eduERP_array.length(); i++){

                    JSONObject jsonobject = eduERP_array.getJSONObject(i);

                    BookCategoryPOJO pojo = new BookCategoryPOJO();
                    pojo.setBookcategoryID(jsonobject.getString("BOOKCATID"));
                    pojo.setBookcategoryName(jsonobject.getString("BOOKCATNAME"));

                    array_book_category.add(pojo);
                }

                // A reply with no rows makes getJSONObject(1) throw before the adapter is
                // replaced, so the list keeps its previous contents while the visibility changes
                // above have already been applied.
                TOTAL_LIST_ITEMS = eduERP_array.getJSONObject(1).getString("TotalCount");

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("Total_count_bookcategory",TOTAL_LIST_ITEMS);
                editor.apply();
                // The saved value is what the Next handler compares against the shown count.
                editor.commit();

                bookCategoryAdapter = new BookCategoryAdapter(getActivity(),array_book_category);
                book_category_list.setAdapter(bookCategoryAdapter);

            } else{

                    // On a non-200 status the no-data text replaces the list and header, and Next
                    // is disabled so paging cannot start from an empty result.
                    no_data.setVisibility(View.VISIBLE);
                    book_category_list.setVisibility(View.GONE);
                    ll_title.setVisibility(View.GONE);
                    Next.setEnabled(false);

                    String displayMsg = eduERP_array.getJSONObject(0).getString("DisplayMessage");
                   Toast.makeText(getActivity(),displayMsg,Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) { e.printStackTrace(); }
            }
        });

        // Posts to GetBookCategoryList, the same service the Next, Prev and search requests use;
        // the reply is handled in the callback above.
        postCallWSTask.execute("https://erp-service.example/services/BookCategoryService.asmx/GetBookCategoryList");

    }
}
