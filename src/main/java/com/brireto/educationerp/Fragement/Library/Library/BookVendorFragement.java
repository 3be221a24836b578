/*
 * Shows a searchable, paged list of book vendors loaded from a remote service, and lets the user
 * add a vendor through a popup form. Every request builds a parameter map from ids in the
 * "EducationERP" shared preferences and posts it with PostCallWSTask. Each callback reads the
 * "BookVendorInformation" array, where element 0 holds StatusCode and DisplayMessage and the later
 * elements are vendor rows. Paging is cumulative: the count shown on display_item_count grows or
 * shrinks by 10 and is sent as displayLength, so each request asks for every row up to that count.
 * Total counts from successful loads are written to shared preferences and read back by the Next
 * and Prev handlers.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.app.ProgressDialog;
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
import android.text.InputFilter;
import android.text.Spanned;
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
import com.brireto.educationerp.POJO.Library.Library.BookVandorPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.BookVendorAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookVendorFragement extends Fragment {
    EditText searchView;
    Button Prev,Next, create_book_vendor;
    /**
     * Shared by every request: each handler replaces it with a fresh map before posting, so no
     * keys carry over between calls.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Replaced by a new list after each successful load and then wrapped in a new adapter, so it
     * only ever holds the latest response's rows.
     */
    ArrayList<BookVandorPOJO> array_book_vendor;
    BookVendorAdapter bookVendorAdapter;
    ProgressDialog mprogress;
    ListView book_vendor_list;
    ImageView back_arrow;
    /**
     * Holds the TotalCount string from element 1 of the latest successful full or paged load;
     * search loads do not set it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * customView and dialog refer to the popup opened by the most recent click on the create
     * button, and are reassigned on every click.
     */
    View customView;
    AlertDialog dialog;
    TextView no_data;
    ImageView close;
    /**
     * Starts at 10, changes only in steps of 10, and never drops below 10 because Prev lowers it
     * only while it is above 10. Requests read the mirrored button text, not this field.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button display_item_count;
    /**
     * The popup's error label, assigned only when the popup opens; both the form validation and
     * the name input filter write to it.
     */
    TextView error;

    /**
     * Views that getBookVendorList touches (the count button, list, no_data and Next) are looked
     * up before it is called at the end of setup, because its callback updates them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_book_vendor, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // The same private preferences file supplies the entity, branch and user ids for every
        // request, and stores the total counts used for paging.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(typeface_semibold);
        searchView = (EditText) view.findViewById(R.id.searchView);

        // paging controls start at the first page
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button text starts as "10" and is what every request sends as displayLength, so it
        // must stay a plain integer string.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; a successful first load enables Next, and a
        // successful Next load enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView.setTypeface(typeface_regular);
        Prev.setTypeface(typeface_semibold);
        Next.setTypeface(typeface_semibold);
        display_item_count.setTypeface(typeface_semibold);

        create_book_vendor = (Button) view.findViewById(R.id.create_book_vendor);
        book_vendor_list = (ListView) view.findViewById(R.id.book_vendor_list);
        no_data = (TextView) view.findViewById(R.id.no_data);
        // The first load requests 10 rows with an empty search key.
        getBookVendorList();
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back by replacing this fragment in R.id.frame with a new LibraryFragement;
                // the transaction is not added to the back stack.
                LibraryFragement libraryFragement = new LibraryFragement();
                FragmentManager manager1 = getFragmentManager();
                FragmentTransaction fragmentTransaction1 = manager1.beginTransaction();
                fragmentTransaction1.replace(R.id.frame,libraryFragement);
                fragmentTransaction1.commit();
            }
        });
        create_book_vendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // A new dialog and layout are built on every click, and its child views are found
                // only after show(), from the inflated customView.
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = mInflater.inflate(R.layout.create_popup_bookvendor, null);
                alert.setView(customView);
                dialog = alert.create();
                dialog.show();
                error = (TextView) customView.findViewById(R.id.error);
                // The error label stays hidden until validation fails or the name filter rejects a
                // character.
                error.setVisibility(View.GONE);
                close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView title_popup = (TextView) customView.findViewById(R.id.title_popup);
                title_popup.setTypeface(typeface_semibold);
                TextView btn_title = (TextView) customView.findViewById(R.id.btn_title);
                btn_title.setTypeface(typeface_semibold);

                final EditText new_vendor_name = (EditText) customView.findViewById(R.id.new_vendor_name);
                final EditText address = (EditText) customView.findViewById(R.id.address);
                final EditText contact_no = (EditText) customView.findViewById(R.id.contact_no);
                final EditText email = (EditText) customView.findViewById(R.id.email);
                final LinearLayout create_btn = (LinearLayout) customView.findViewById(R.id.create_btn_vendor);


                new_vendor_name.setTypeface(typeface_regular);
                address.setTypeface(typeface_regular);
                contact_no.setTypeface(typeface_regular);
                email.setTypeface(typeface_regular);
                // Only the vendor name field gets the character filter; address, contact and email
                // accept any input.
                new_vendor_name.setFilters(new InputFilter[] { filter });
                create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Name is checked before email, so only the first missing field is
                        // reported. Address and contact number are optional. The check is for
                        // exact emptiness, so a name made only of spaces passes.
                        if(new_vendor_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Vendor name is required");
                        }
                        else if(email.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Email is required");
                        }
                        else{
                            error.setVisibility(View.GONE);
                            // The insert request sends the same fixed bookVendorId "0" as the list
                            // requests and also adds userId, which list requests leave out.
                            params = new HashMap<String, String>();
                            // An id missing from preferences is sent as "0", the getInt default.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("bookVendorId", "0");
                            params.put("vendorName",new_vendor_name .getText().toString());
                            params.put("address",address.getText().toString());
                            params.put("emailId", email.getText().toString());
                            params.put("contactNo", contact_no.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jObjTotal = new JSONObject(jsonFromNet);
                                        JSONArray BookVendorInformation = jObjTotal.getJSONArray("BookVendorInformation");
                                        // Success means the status row's StatusCode is exactly
                                        // "200"; in both branches the server's DisplayMessage is
                                        // shown as a toast.
                                        if (BookVendorInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            Toast.makeText(getActivity(), BookVendorInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            // On success the popup closes, the name, contact and
                                            // email fields are cleared, and the list reloads
                                            // through getBookVendorList, using the current row
                                            // count and an empty search key even if the search box
                                            // has text.
                                            dialog.dismiss();
                                            new_vendor_name.setText("");
                                            contact_no.setText("");
                                            email.setText("");
                                            getBookVendorList();
                                        } else {
                                            Toast.makeText(getActivity(), BookVendorInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        // A malformed or empty response only prints the stack
                                        // trace; the popup stays open and the list is unchanged.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-host.example/services/BookVendorService.asmx/InsertUpdateBookVendorData");

                        }
                    }
                });
            }
        });
        // Example: with a stored total of 25, clicks raise the count from 10 to 20 (rows 0–19,
        // scrolled to 10), then to 30 (scrolled to 20); the next click finds 25 > 30 false and
        // disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total stored by getBookVendorList. Next is enabled only after that
                // load succeeds, so the key is normally set by the time Next can be clicked.
                String updated_total_count = sharedpreferences.getString("Total_count_bookVendor","");

                if (NUM_ITEMS_PAGE >= 10) {
                    // The total is compared with the count before it is raised, so one more page
                    // is fetched while any rows remain beyond the current count.
                    if(Integer.valueOf(updated_total_count) > (Integer.valueOf(display_item_count.getText().toString()))) {
                    // The count is raised and written to the button before the request, because
                    // the request reads displayLength from the button text.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText((String.valueOf(NUM_ITEMS_PAGE)));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("bookVendorId", "0");
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jObjTotal = new JSONObject(jsonFromNet);
                                    JSONArray BookVendorInformation = jObjTotal.getJSONArray("BookVendorInformation");
                                    if (BookVendorInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_book_vendor = new ArrayList<BookVandorPOJO>();
                                        // Starts at 1 because element 0 is the status row, not a
                                        // vendor.
                                        for (int i = 1; i < BookVendorInformation.length(); i++) {
                                            JSONObject jsonObject = BookVendorInformation.getJSONObject(i);
                                            BookVandorPOJO bookVandor = new BookVandorPOJO();
                                            bookVandor.setBookVendorID(jsonObject.getString("BOOKVENDORID"));
                                            bookVandor.setVendorName(jsonObject.getString("VENDORNAME"));
                                            bookVandor.setAddress(jsonObject.getString("ADDRESS"));
                                            bookVandor.setEmaiId(jsonObject.getString("EMAILID"));
                                            bookVandor.setContactNo(jsonObject.getString("CONTACTNO"));
                                            array_book_vendor.add(bookVandor);
                                        }

                                        // TotalCount is read from the first vendor row; if a 200
                                        // response carries no vendor rows, getJSONObject(1) throws
                                        // and the catch leaves the list and Prev untouched.
                                        JSONObject jsonObject1 = BookVendorInformation.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = jsonObject1.getString("TotalCount");
                                        SharedPreferences.Editor edit = sharedpreferences.edit();
                                        // Paged loads store the total under a separate key from
                                        // the initial load; Prev reads only this key, so Prev
                                        // depends on at least one successful Next load.
                                        edit.putString("Updated_Total_count_bookVendor",TOTAL_LIST_ITEMS);
                                        edit.apply();
                                        edit.commit();
                                        Prev.setEnabled(true);




                                        bookVendorAdapter = new BookVendorAdapter(getActivity(), array_book_vendor);
                                        book_vendor_list.setAdapter(bookVendorAdapter);
                                        // Scrolls to the first row of the newly added block: at a
                                        // count of 20, the selection is 20 − 10 = 10.
                                        book_vendor_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);



                                    } else {
                                        String DisplayMessage = BookVendorInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/BookVendorService.asmx/GetBookVendorList");
                    }else{
                        // The count is left unchanged; the button is disabled and greyed to show
                        // that no rows remain.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Example: at a count of 30 with a stored total of 25, a click lowers it to 20, and since
        // 25 > 20 it reloads 20 rows, scrolls to 10 and re-enables Next. At a count of 10 the
        // click does nothing.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This total comes only from successful Next loads.
                String updated_total_count = sharedpreferences.getString("Updated_Total_count_bookVendor","");

                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered and shown before the comparison, so the else branch
                    // runs with the already reduced count.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // A reload happens only while the stored total exceeds the reduced count.
                    if(Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("bookVendorId", "0");
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchkey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jObjTotal = new JSONObject(jsonFromNet);
                                    JSONArray BookVendorInformation = jObjTotal.getJSONArray("BookVendorInformation");
                                    if (BookVendorInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_book_vendor = new ArrayList<BookVandorPOJO>();
                                        for (int i = 1; i < BookVendorInformation.length(); i++) {
                                            JSONObject jsonObject = BookVendorInformation.getJSONObject(i);
                                            BookVandorPOJO bookVandor = new BookVandorPOJO();
                                            bookVandor.setBookVendorID(jsonObject.getString("BOOKVENDORID"));
                                            bookVandor.setVendorName(jsonObject.getString("VENDORNAME"));
                                            bookVandor.setAddress(jsonObject.getString("ADDRESS"));
                                            bookVandor.setEmaiId(jsonObject.getString("EMAILID"));
                                            bookVandor.setContactNo(jsonObject.getString("CONTACTNO"));
                                            array_book_vendor.add(bookVandor);
                                        }
                                        bookVendorAdapter = new BookVendorAdapter(getActivity(), array_book_vendor);
                                        book_vendor_list.setAdapter(bookVendorAdapter);
                                        book_vendor_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Next is re-enabled and its text colour restored, because
                                        // it may have been disabled and greyed when it reached the
                                        // end.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else {
                                        String DisplayMessage = BookVendorInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/BookVendorService.asmx/GetBookVendorList");

                    }else{
                        // Reached when the reduced count is not below the stored total: no request
                        // is sent, Prev is disabled and greyed, and a toast is shown.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only afterTextChanged acts. Each edit of the search box, including every typed or
        // deleted character, sends a new request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                    // Search requests use the current row count and the box text, but store no
                    // total and leave the paging buttons alone. Next and Prev therefore keep
                    // comparing against totals from earlier unfiltered loads.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("bookVendorId", "0");
                    params.put("displayLength",display_item_count.getText().toString());
                    params.put("searchkey",searchView.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jObjTotal = new JSONObject(jsonFromNet);
                                JSONArray BookVendorInformation = jObjTotal.getJSONArray("BookVendorInformation");
                                if (BookVendorInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    // A 200 status shows the list and hides the no-data label; any
                                    // other status reverses this and toasts the server message.
                                    no_data.setVisibility(View.GONE);
                                    book_vendor_list.setVisibility(View.VISIBLE);
                                    array_book_vendor = new ArrayList<BookVandorPOJO>();
                                    for (int i = 1; i < BookVendorInformation.length(); i++) {
                                        JSONObject jsonObject = BookVendorInformation.getJSONObject(i);
                                        BookVandorPOJO bookVandor = new BookVandorPOJO();
                                        bookVandor.setBookVendorID(jsonObject.getString("BOOKVENDORID"));
                                        bookVandor.setVendorName(jsonObject.getString("VENDORNAME"));
                                        bookVandor.setAddress(jsonObject.getString("ADDRESS"));
                                        bookVandor.setEmaiId(jsonObject.getString("EMAILID"));
                                        bookVandor.setContactNo(jsonObject.getString("CONTACTNO"));
                                        array_book_vendor.add(bookVandor);
                                    }


                                    bookVendorAdapter = new BookVendorAdapter(getActivity(), array_book_vendor);
                                    // A fresh adapter replaces the old one on each search
                                    // response.
                                    book_vendor_list.setAdapter(bookVendorAdapter);






                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                    book_vendor_list.setVisibility(View.GONE);
                                    String DisplayMessage = BookVendorInformation.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // Parse failures only print the stack trace, so the list keeps
                                // showing the previous results.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-host.example/services/BookVendorService.asmx/GetBookVendorList");

            }
        });

     return view;
    }

    /**
     * Digits and these listed symbols are rejected in the vendor name; letters, spaces and other
     * punctuation such as '.' or ',' pass.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    /**
     * Created with the fragment instance, before any popup exists; it writes to the error field,
     * which is assigned when the create popup opens.
     */
    private InputFilter filter = new InputFilter() {

        // Returning "" drops the whole inserted text. The error message stays visible after later
        // valid input until a create attempt passes validation or the popup is reopened.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The filter receives only the newly inserted text. It is rejected when any of its
            // characters is in blockCharacterSet, so a typed "1" and a pasted "a1" are dropped.
            for (int i = start; source != null && i < end; i++) {
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    return "";
                }
            }
            // Returning null tells the EditText to keep the inserted text unchanged.
            return null;
        }

    };

    /**
     * Loads the unfiltered list at the current row count. It runs at startup and after a vendor is
     * created, so after paging to 30 a reload asks for 30 rows.
     */
    private void getBookVendorList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("bookVendorId", "0");
        // Reads the count from the button text, which Next and Prev keep in step with
        // NUM_ITEMS_PAGE.
        params.put("displayLength",display_item_count.getText().toString());
        params.put("searchkey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObjTotal = new JSONObject(jsonFromNet);
                    JSONArray BookVendorInformation = jObjTotal.getJSONArray("BookVendorInformation");
                    if (BookVendorInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        book_vendor_list.setVisibility(View.VISIBLE);
                        array_book_vendor = new ArrayList<BookVandorPOJO>();
                        // Index 0 is skipped because it is the status row; each later element
                        // becomes one BookVandorPOJO in response order.
                        for (int i = 1; i < BookVendorInformation.length(); i++) {
                            JSONObject jsonObject = BookVendorInformation.getJSONObject(i);
                            BookVandorPOJO bookVandor = new BookVandorPOJO();
                            bookVandor.setBookVendorID(jsonObject.getString("BOOKVENDORID"));
                            bookVandor.setVendorName(jsonObject.getString("VENDORNAME"));
                            bookVandor.setAddress(jsonObject.getString("ADDRESS"));
                            bookVandor.setEmaiId(jsonObject.getString("EMAILID"));
                            bookVandor.setContactNo(jsonObject.getString("CONTACTNO"));
                            array_book_vendor.add(bookVandor);
                        }

                        // As in the paged loads, TotalCount comes from element 1, so a 200
                        // response with no vendor rows throws here after the list has already been
                        // made visible.
                        JSONObject jsonObject1 = BookVendorInformation.getJSONObject(1);
                        TOTAL_LIST_ITEMS = jsonObject1.getString("TotalCount");
                        SharedPreferences.Editor edit = sharedpreferences.edit();
                        // This key is the one the Next handler compares against.
                        edit.putString("Total_count_bookVendor",TOTAL_LIST_ITEMS);
                        edit.apply();
                        edit.commit();
                        // Next is enabled only when a load succeeds and its total is stored, and
                        // disabled again on a non-200 status.
                        Next.setEnabled(true);
                        // The adapter is replaced only after the total is stored and Next is
                        // enabled.
                        bookVendorAdapter = new BookVendorAdapter(getActivity(), array_book_vendor);
                        book_vendor_list.setAdapter(bookVendorAdapter);


                    } else {
                        // On a non-200 status the list is hidden, the no-data label shown and Next
                        // disabled, so paging stops until a later successful load.
                        no_data.setVisibility(View.VISIBLE);
                        book_vendor_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String DisplayMessage = BookVendorInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception, such as a missing key, only prints the trace; the views keep
                    // whatever state they had before the call.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-host.example/services/BookVendorService.asmx/GetBookVendorList");
    }

}
