/*
 * Loads the copy codes of the selected book from a web service and shows each copy as an editable
 * row, so the codes can be changed or a copy deleted. The fetch posts the entity, branch and book
 * ids, and its callback builds one horizontal row per copy with a code field, a status icon and a
 * delete icon, then appends a Submit button. Submit joins the field texts with each row's stored
 * id and status into one pipe-separated string, stores it and some flags on the AppController, and
 * swaps in EditBookFragement. Delete asks for confirmation, posts a Volley request, and on success
 * opens ManageBooksFragement. The callbacks share array_copy_code, allEds and the fields id, et,
 * l2, index and Main_Selected_Size.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.TooltipCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.BookCopyCodePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditBookCopyItemsFragement extends Fragment {

    String data = "";
    LinearLayout backBtn;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned for every row built, so once the fetch callback finishes it refers to the code
     * field of the last row; the submit handler clears its focus and reads its text.
     */
    EditText et;
    /**
     * l2 is likewise the row built last, and the delete success handler removes it from ll; ll is
     * the vertical container that receives every row and then the Submit button.
     */
    LinearLayout l2, ll;
    /**
     * Row position of the code field whose focus changed most recently, written by the focus
     * listener, read by the submit handler and lowered by one after a delete.
     */
    int id;

    Typeface typeface_regular, typeface_semibold;
    /**
     * Code fields in creation order; on submit their live texts become the codes that are sent.
     */
    List<EditText> allEds = new ArrayList<EditText>();
    List<LinearLayout> allLinear = new ArrayList<>();
    /**
     * Gets two icons per row, the status icon and then the delete icon.
     */
    List<ImageView> allDelete = new ArrayList<>();

    ArrayList<String> empty_edit = new ArrayList<>();

    /**
     * Row entries are appended here during submit, each in the form code,id,status|.
     */
    String Enter_data = "";
    /**
     * One entry per row, in the same order as allEds, holding SECCODEID as id, the loaded code as
     * title, and "Available" or "Issued" as status.
     */
    ArrayList<BookCopyCodePOJO> array_copy_code = new ArrayList<>();
    /**
     * Main_Selected_Size is the number of copy rows to read, and index ends up as the response
     * position of the last row built.
     */
    int Main_Selected_Size, index;
    Map<String, String> params;
    TextView delete;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_book_copy, container, false);
        // The "EducationERP" preferences hold the login entity and branch ids read by both
        // requests.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Going back replaces this screen in R.id.frame with a fresh EditBookFragement without
        // adding to the back stack, so nothing typed here is carried over.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditBookFragement editBook = new EditBookFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, editBook);
                fragmentTransaction.commit();
            }
        });

        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        ScrollView s = (ScrollView) view.findViewById(R.id.scrollview);
        ll = (LinearLayout) view.findViewById(R.id.linear_dynamic);
        // ll gets FrameLayout parameters that fill its parent, and its vertical orientation stacks
        // the rows one under another.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(layoutParams);
        // The request runs asynchronously, so the view is returned empty and the rows appear only
        // when the response arrives.
        getDefaultDataById();
        return view;
    }

    /**
     * Posts the book lookup through PostCallWSTask and builds the whole editing UI inside the
     * listener callback once the JSON reply comes back.
     */
    private void getDefaultDataById() {

        params = new HashMap<>();
        // The ids are stored under keys taken from string resources; a missing key sends "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The book id is the one already chosen on the AppController by the screen that opened
        // this one.
        params.put("bookId", appController.getSelectedBookId());

        GetJSONListener getJSONListener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                // Any failure here, such as a missing JSON key, a short array or a non-numeric id
                // in parseInt, is caught and printed, leaving the rows already added on screen and
                // no Submit button.
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("BookInformation");
                    // Element 0 of BookInformation carries the status; any StatusCode other than
                    // the string "200" only shows its DisplayMessage.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_copy_code = new ArrayList<>();

                        // The row count comes from the AppController, not from the length of the
                        // response array.
                        Main_Selected_Size = Integer.parseInt(appController.getLibraryBook_CopyId());
                        // Copy rows start at index 2 of the response
                        int i = Main_Selected_Size + 2;
                        // For example, a count of 3 gives i = 5, so count takes 2, 3 and 4 and
                        // reads three response elements; if the array is shorter, getJSONObject
                        // throws and the catch below ends the build.
                        for (int count = 2; count < i; count++) {
                                Toast.makeText(appController, "" + count, Toast.LENGTH_SHORT).show();
                                final String SECCODEID = jsonArray.getJSONObject(count).getString("SECCODEID");
                                Log.d("SECCODEID", SECCODEID);
                                final String finalBOOKID = jsonArray.getJSONObject(count).getString("BOOKID");
                                String bookCode = jsonArray.getJSONObject(count).getString("BOOKCODE");
                                // false maps to "Available" with a green icon, true to "Issued"
                                // with a black icon.
                                final Boolean BOOKSTATUS = jsonArray.getJSONObject(count).getBoolean("BOOKSTATUS");
                                LinearLayout.LayoutParams layoutParametersLabel1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                                BookCopyCodePOJO copyCodePOJO = new BookCopyCodePOJO();
                                l2 = new LinearLayout(getActivity());
                                l2.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                l2.setLayoutParams(layoutParams1);
                                allLinear.add(l2);
                                // Each field is added to allEds before it is filled, so allEds
                                // order matches row order.
                                et = new EditText(getActivity());

                                allEds.add(et);
                                et.setText(bookCode);
                                // Weight 2 lets the code field take the space the two icons leave
                                // in the row.
                                et.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
                                et.setHint("Book Code");
                                // The tag is the zero-based row position. array_copy_code gets one
                                // entry per row in the same iteration, so the tag doubles as the
                                // index into array_copy_code used by the focus listener.
                                et.setTag(count - 2);
                                // SECCODEID becomes the view id of the field and of both icons in
                                // the row, so the three share one id.
                                et.setId(Integer.parseInt(SECCODEID));
                                et.setSingleLine(true);
                                String StatusType = "";
                                if (BOOKSTATUS == false) {
                                    StatusType = "Available";
                                } else {
                                    StatusType = "Issued";
                                }
                                // The POJO id is therefore SECCODEID as a string, read back from
                                // the view id.
                                copyCodePOJO.setId(String.valueOf(et.getId()));
                                copyCodePOJO.setTitle(et.getText().toString());
                                copyCodePOJO.setStatus(StatusType);
                                array_copy_code.add(copyCodePOJO);
                                // "First" marks rows as freshly loaded; a successful delete sets
                                // "Second", and the submit handler checks for both values.
                                appController.setEditGetDataDynamicFlag("First");
                                et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        // For example, the third field has tag 2, so id becomes 2
                                        // whether the field gains or loses focus.
                                        id = (int) v.getTag();
                                        appController.setEdittextIdGetText(id);
                                        if (!hasFocus) {
                                            // The typed text is copied into array_copy_code only
                                            // when the field loses focus. Edits in the field that
                                            // still has focus are picked up later by the submit
                                            // handler.
                                            array_copy_code.get(id).setTitle(((EditText) v).getText().toString());
                                        }
                                    }
                                });
                                l2.addView(et);

                                // Status icon; its background color is the only visible sign of
                                // whether the copy is out.
                                final ImageView imageavailabe = new ImageView(getActivity());
                                imageavailabe.setImageResource(R.drawable.ic_available);
                                LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParameters.setMargins(0, 0, 5, 0);
                                allDelete.add(imageavailabe);
                                if (BOOKSTATUS == false) {
                                    imageavailabe.setBackgroundColor(Color.parseColor("#34bf05"));
                                } else {
                                    imageavailabe.setBackgroundColor(Color.parseColor("#000000"));
                                }
                                imageavailabe.setLayoutParams(layoutParameters);
                                // The tag holds the copy's BOOKID; the view id set next holds
                                // SECCODEID.
                                imageavailabe.setTag(finalBOOKID);
                                imageavailabe.setId(Integer.parseInt(SECCODEID));
                                imageavailabe.setPadding(3, 2, 2, 3);
                                // A click only assigns the tooltip text, chosen from the
                                // BOOKSTATUS captured for this row; it shows no message by itself.
                                imageavailabe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (BOOKSTATUS == false) {
                                            TooltipCompat.setTooltipText(imageavailabe, "Availble");
                                        } else {
                                            TooltipCompat.setTooltipText(imageavailabe, "Issued");
                                        }

                                    }
                                });
                                l2.addView(imageavailabe);

                                // Red delete icon, tagged with the same BOOKID and SECCODEID as
                                // the status icon.
                                final ImageView et_delete = new ImageView(getActivity());
                                et_delete.setImageResource(R.drawable.ic_delete_white_24dp);

                                LinearLayout.LayoutParams layoutParametersDelete = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                allDelete.add(et_delete);
                                et_delete.setLayoutParams(layoutParametersDelete);
                                et_delete.setTag(finalBOOKID);
                                et_delete.setId(Integer.parseInt(SECCODEID));
                                et_delete.setBackgroundColor(Color.RED);
                                et_delete.setPadding(3, 2, 2, 3);
                                // After the loop index keeps the last count, e.g. 4 when three
                                // rows start at position 2; DeleteBookCode compares against this
                                // value.
                                index = count;

                                // Opens a custom confirmation dialog; the close icon and Cancel
                                // only dismiss it, and Okay deletes the copy whose BOOKID and
                                // SECCODEID this row's final locals captured.
                                et_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int indexDelete = v.getId();
                                        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                                        // The inflater comes from the application context and the
                                        // dialog is built on the activity.
                                        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View mView = inflater.inflate(R.layout.delete_item_country, null);
                                        alert.setView(mView);
                                        final AlertDialog alertDialog = alert.create();
                                        alertDialog.show();
                                        ImageView cancel = (ImageView) mView.findViewById(R.id.closepopup);
                                        Button cancel_btn = (Button) mView.findViewById(R.id.cancel);
                                        Button Okay_btn = (Button) mView.findViewById(R.id.okay_delete_item);
                                        TextView title = (TextView) mView.findViewById(R.id.title);
                                        TextView description = (TextView) mView.findViewById(R.id.description);
                                        title.setTypeface(typeface_semibold);
                                        description.setTypeface(typeface_regular);
                                        cancel_btn.setTypeface(typeface_semibold);
                                        Okay_btn.setTypeface(typeface_semibold);
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.dismiss();
                                            }
                                        });
                                        cancel_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.dismiss();
                                            }
                                        });
                                        Okay_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // DeleteBookCode only queues the request, so the
                                                // dialog closes before the server answers.
                                                DeleteBookCode(finalBOOKID, SECCODEID);
                                                alertDialog.dismiss();
                                            }
                                        });

                                    }
                                });
                                l2.addView(et_delete);
                                // Rows are added to ll in the same order as allEds and
                                // array_copy_code.
                                ll.addView(l2);
                                }

                            // Reached only when every row was built without an exception, so the
                            // button always follows the last row.
                            final Button submit = new Button(getActivity());
                            submit.setText("Submit");
                            submit.setBackgroundColor(Color.parseColor("#2f949d"));
                            submit.setTextColor(Color.parseColor("#FFFFFF"));
                            submit.setWidth(100);
                            submit.setBottom(10);
                            submit.setTop(10);
                            ll.addView(submit);
                            submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button stays disabled; the screen is replaced when the
                                    // delayed task runs.
                                    submit.setEnabled(false);
                                    // Clearing focus fires the focus listener of the last created
                                    // field, which stores its text into array_copy_code before the
                                    // list is read below. With no rows there is no such field.
                                    if (et != null) {
                                        et.clearFocus();
                                        et.setFocusable(false);
                                    }
                                    submit.setFocusable(true);
                                    submit.setPressed(true);
                                    // The Handler is created in a click callback, so the task runs
                                    // on the main thread 1000 ms after the click.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The two branches do the same check: when the last
                                            // field to change focus is the final row and its
                                            // stored title is empty, the title is filled from et,
                                            // the last row's field; e.g. with Main_Selected_Size
                                            // 3, id 2 passes because 2 + 1 == 3.
                                            if ("First".equals(appController.getEditGetDataDynamicFlag())) {
                                                if (id + 1 == Main_Selected_Size) {
                                                    if (array_copy_code.get(id).getTitle().equals("")) {
                                                        array_copy_code.get(id).setTitle(et.getText().toString());
                                                    }
                                                }
                                            } else if ("Second".equals(appController.getEditGetDataDynamicFlag())) {
                                                if (id + 1 == Main_Selected_Size) {
                                                    if (array_copy_code.get(id).getTitle().equals("")) {
                                                        array_copy_code.get(id).setTitle(et.getText().toString());
                                                    }
                                                }
                                            }

                                            // Entry count, later stored as the number of rows to
                                            // open.
                                            int size_array_list_Data = array_copy_code.size();
                                            // The codes sent come from the live EditText contents,
                                            // in creation order. array_copy_code supplies only the
                                            // id and the status.
                                            String[] strings = new String[allEds.size()];
                                            for (int i = 0; i < allEds.size(); i++) {
                                                strings[i] = allEds.get(i).getText().toString();
                                                Log.d("edittext name is", "strings[i]");
                                            }
                                            // Only the length of this copy of the titles is read
                                            // below, and it equals size_array_list_Data.
                                            String[] strings_values = new String[size_array_list_Data];
                                            for (int j = 0; j < size_array_list_Data; j++) {
                                                strings_values[j] = array_copy_code.get(j).getTitle();
                                            }
                                            // The loop runs over array_copy_code's length but
                                            // indexes strings as well, so both lists must hold the
                                            // same number of rows.
                                            for (int k = 0; k < strings_values.length; k++) {
                                                // For example, two rows with codes A1 and B2, ids 11
                                                // and 12 and statuses Available and Issued give
                                                // A1,11,Available|B2,12,Issued|.
                                                Enter_data = Enter_data + strings[k] + "," + array_copy_code.get(k).getId() + "," + array_copy_code.get(k).getStatus() + "|";
                                            }
                                            // The last character, the final '|', is dropped. With
                                            // no rows, Enter_data is empty and an empty string is
                                            // stored.
                                            appController.setUpdatePAssBookCodeData(Enter_data.isEmpty() ? "" : Enter_data.substring(0, Enter_data.length() - 1));
                                            // The row count goes to the AppController together
                                            // with the joined string, for the screen opened next.
                                            appController.setOpenLinearLayoutValue(size_array_list_Data);
                                            // Sets the flag to "Second" for EditBookFragement,
                                            // which is created right after.
                                            appController.setCreatebookFlag("Second");
                                            EditBookFragement editBook = new EditBookFragement();
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, editBook);
                                            fragmentTransaction.commit();
                                        }
                                    }, 1000);
                                }
                            });

                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, getJSONListener);
        postCallWSTask.execute("https://library-api.example/services/ManageBookService.asmx/GetBookDetailsById");
    }


    /**
     * Posts the delete of one copy through Volley with the form fields built in getParams; on a
     * "200" reply it updates the local list and view, shows the server message and opens
     * ManageBooksFragement, and on any other status it only shows the message.
     */
    private void DeleteBookCode(final String Bookid, final String Bookcodeid) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://library-api.example/services/ManageBookService.asmx/DeleteBookCode",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("BookInformation");
                            JSONObject myObject = jsonArray.getJSONObject(0);
                            // As with the fetch, the status is read from element 0 of
                            // BookInformation as a string.
                            if (myObject.getString("StatusCode").equals("200")) {
                                for (int i = 0; i < array_copy_code.size(); i++) {
                                    // This compares index, a response position, with each row's
                                    // stored id, and on a match removes the array_copy_code entry
                                    // at position index.
                                    if (index == Integer.parseInt(array_copy_code.get(i).getId())) {
                                        // ArrayList.remove(int) shifts every later entry down by
                                        // one, and an out-of-range position throws, which the
                                        // catch below handles.
                                        array_copy_code.remove(index);
                                    }
                                }

                                // Renumbers ids to positions, so three remaining entries get ids
                                // "0", "1" and "2" in place of their SECCODEIDs.
                                for (int i = 0; i < array_copy_code.size(); i++) {
                                    array_copy_code.get(i).setId(String.valueOf(i));
                                    array_copy_code.get(i).setTitle(array_copy_code.get(i).getTitle());
                                }
                                appController.setEditGetDataDynamicFlag("Second");
                                // l2 is the row built last in the fetch loop.
                                ll.removeView(l2);

                                // Both counters drop by one, e.g. from three rows to two, so the
                                // submit check id + 1 == Main_Selected_Size is made against the
                                // reduced count.
                                id = id - 1;
                                Main_Selected_Size = Main_Selected_Size - 1;
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                // This uses the activity's support fragment manager, while the
                                // back button and Submit use getFragmentManager; either way the
                                // content of R.id.frame is replaced.
                                ManageBooksFragement booksFragement = new ManageBooksFragement();
                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.frame, booksFragement);
                                fragmentTransaction.commit();
                            } else {
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and server errors show only Volley's message text.
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Volley calls this when the request is sent to build the form body, so the ids are
            // read from preferences at that moment, with 0 for a missing key.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getActivity().getResources().getString(R.string.key_login_branchid), 0)));
                params.put("bookId", Bookid);
                params.put("seccodeId", Bookcodeid);
                return params;
            }
        };

        // The request joins the app-wide Volley queue kept by the AppController singleton; Volley
        // delivers the response and error callbacks on the main thread.
        AppController.getInstance().addToRequestQueue(postRequest);
    }
}
