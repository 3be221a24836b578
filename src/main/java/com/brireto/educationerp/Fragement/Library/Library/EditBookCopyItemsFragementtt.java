/*
 * Shows one library book's copy codes as editable rows and hands the edited list back to the book
 * editor. onCreateView prepares the row container and calls getDefaultDataById, which posts the
 * entity, branch and book ids and packs the returned copies into Enter_data1. getBookCodeArray
 * posts that string with the copy count, then builds one row per returned copy: a code field, a
 * status image and a delete button, followed by a Submit button. Submit waits one second, joins
 * the field texts with each copy's id and status into a bar-separated string on AppController, and
 * opens EditBookFragement. The listeners share the fields id, Main_Selected_Size, lastEditText,
 * allEds and array_copy_code.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

/**
 * Keeps per-row views in lists that grow in the same order as array_copy_code, so a position in
 * allEds and a position in array_copy_code refer to the same copy.
 */
public class EditBookCopyItemsFragementtt extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;

    LinearLayout rowLayout;
    /**
     * id is set from the tag of whichever code field last gained or lost focus, so it is an index
     * into array_copy_code.
     */
    int id, index;
    LinearLayout backBtn, dynamicContainer;
    /**
     * Row count, parsed from the copy count string held by AppController; it decides how many
     * response entries become rows and is lowered by one after a successful delete.
     */
    int Main_Selected_Size;
    TextView delete;
    String data = "";
    Typeface typeface_semibold, typeface_regular;
    /**
     * Each code field in creation order; Submit reads their texts by position.
     */
    List<EditText> allEds = new ArrayList<EditText>();
    List<LinearLayout> allLinear = new ArrayList<LinearLayout>();
    /**
     * Reassigned for every row, so once the loop ends it holds the last row's field, which Submit
     * clears focus from.
     */
    EditText lastEditText;
    /**
     * Gets two views per row, the status image and the delete button, so its size is twice the row
     * count.
     */
    List<ImageView> allDelete = new ArrayList<ImageView>();
    ArrayList<String> empty_edit = new ArrayList<String>();
    String Enter_data = "";
    /**
     * Filled by the first request with entries shaped "SECCODEID,BOOKID,BOOKCODE,BOOKSTATUS|" and
     * sent unchanged as previousbookliststr in the second request.
     */
    String Enter_data1 = "";
    /**
     * Shared request map, replaced with a new HashMap before each request.
     */
    Map<String, String> params;
    /**
     * One POJO per row, holding the copy code id, its title text and the status word; the focus
     * listener updates titles in it by the field's tag.
     */
    ArrayList<BookCopyCodePOJO> array_copy_code = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_book_copy, container, false);
        // Entity and branch ids for every request come from this preferences store, read with a
        // default of 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface iconFont = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Going back replaces the fragment in R.id.frame with a new EditBookFragement and stores
        // nothing from the fields; the transaction is not added to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditBookFragement fragobj = new EditBookFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragobj);
                fragmentTransaction.commit();
            }
        });

        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        dynamicContainer = (LinearLayout) view.findViewById(R.id.linear_dynamic);
        // Vertical orientation makes each added row and the Submit button stack one under another.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dynamicContainer.setOrientation(LinearLayout.VERTICAL);
        dynamicContainer.setLayoutParams(layoutParams);

        // Starts the two-request chain; no rows exist until both responses arrive and succeed.
        getDefaultDataById();

        return view;
    }

    /**
     * Posts entityId, branchId and bookId, expects a JSON object whose "BookInformation" array
     * carries StatusCode in entry 0, and on "200" packs the copy entries into Enter_data1 before
     * calling getBookCodeArray. Any other status does nothing visible, and parse errors are only
     * printed.
     */
    private void getDefaultDataById() {
        params = new HashMap<>();
        // A missing preference gives 0, so "0" is sent rather than no value.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookId", appController.getSelectedBookId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONArray bookInformation = new JSONObject(jsonFromNet).getJSONArray("BookInformation");
                    String statusCode = bookInformation.getJSONObject(0).getString("StatusCode");

                    if (statusCode.equals("200")) {
                        array_copy_code = new ArrayList<>();
                        // Reading starts at entry 2, so entries 0 and 1 never become copy
                        // segments. An array of length 5 gives three segments, from entries 2, 3
                        // and 4.
                        for (int i = 2; i < bookInformation.length(); i++) {
                            String SECCODEID = bookInformation.getJSONObject(i).getString("SECCODEID");
                            String BOOKID = bookInformation.getJSONObject(i).getString("BOOKID");
                            String BOOKCODE = bookInformation.getJSONObject(i).getString("BOOKCODE");
                            Boolean BOOKSTATUS = bookInformation.getJSONObject(i).getBoolean("BOOKSTATUS");
                            // Appends without clearing first, and the Boolean concatenates as
                            // "true" or "false": two copies give "7,3,B-01,false|8,3,B-02,true|".
                            Enter_data1 = Enter_data1 + SECCODEID + "," + BOOKID + "," + BOOKCODE + "," + BOOKSTATUS + "|";
                        }
                        // Called only from the success branch, so the second request depends on
                        // the first one returning "200".
                        getBookCodeArray();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookService.asmx/GetBookDetailsById");

    }

    /**
     * Sends the packed list with the copy count and builds the row views from the response. It
     * runs inside the caller's try block, so if the count string is not a number, parseInt throws
     * there and the exception is printed with no request sent.
     */
    private void getBookCodeArray() {
        appController.setEdit_LibraryBookCopy(Integer.parseInt(appController.getLibraryBook_CopyId()));

        params = new HashMap<>();
        params.put("previousbookliststr", Enter_data1);
        // The same count string later sets Main_Selected_Size, so the request and the row loop
        // agree on how many copies to expect.
        params.put("bookcount", appController.getLibraryBook_CopyId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray bookInformation = new JSONObject(jsonFromNet).getJSONArray("BookInformation");
                    String statusCode = bookInformation.getJSONObject(0).getString("StatusCode");
                    if (statusCode.equals("200")) {
                        array_copy_code = new ArrayList<>();
                        Main_Selected_Size = Integer.parseInt(appController.getLibraryBook_CopyId());
                        // Reads entries 1 through the count, so a count of 3 reads entries 1, 2
                        // and 3. A shorter array throws JSONException, caught below, which leaves
                        // the rows built so far on screen and adds no Submit button.
                        for (int i = 1; i < Main_Selected_Size + 1; i++) {

                            String SECCODEID = bookInformation.getJSONObject(i).getString("SECCODEID");
                            Log.d("SECCODEID", SECCODEID);

                            final String finalBOOKID = bookInformation.getJSONObject(i).getString("BOOKID");
                            final String BOOKCODE = bookInformation.getJSONObject(i).getString("BOOKCODE");
                            final Boolean BOOKSTATUS = bookInformation.getJSONObject(i).getBoolean("BOOKSTATUS");

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

                            BookCopyCodePOJO copyCodePOJO = new BookCopyCodePOJO();

                            /*
                             *
                             *   Structure
                             *
                             *   LinearLayout  [rowLayout]
                             */

                            rowLayout = new LinearLayout(getActivity());
                            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            rowLayout.setLayoutParams(params);
                            // Every row is kept in allLinear, in the same order as the fields.
                            allLinear.add(rowLayout);

                            /*
                             *
                             * EditText
                             *
                             * */
                            lastEditText = new EditText(getActivity());
                            allEds.add(lastEditText);
                            lastEditText.setText(BOOKCODE);
                            LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);
                            lastEditText.setLayoutParams(editTextParams);
                            lastEditText.setHint("Book Code");
                            // tag is the row's index in array_copy_code
                            lastEditText.setTag(i - 1);
                            // The copy code id becomes the view id, and the row's status image and
                            // delete button receive the same id, so the id identifies a copy, not
                            // a single view.
                            lastEditText.setId(Integer.parseInt(SECCODEID));
                            lastEditText.setSingleLine(true);

                            String status = null;
                            // BOOKSTATUS false is shown as "Available" and true as "Issued"; the
                            // status image colour below follows the same test.
                            if (!BOOKSTATUS) {
                                status = "Available";
                            } else {
                                status = "Issued";
                            }
                            // The POJO id is SECCODEID read back through the view id, and its
                            // title starts as the server's code text.
                            copyCodePOJO.setId(String.valueOf(lastEditText.getId()));
                            copyCodePOJO.setTitle(lastEditText.getText().toString());
                            copyCodePOJO.setStatus(status);
                            array_copy_code.add(copyCodePOJO);

                            // Set again on every row; Submit checks this flag before filling the
                            // last row's title.
                            appController.setEditGetDataDynamicFlag("First");
                            // The listener fires on both gaining and losing focus, and id and the
                            // AppController value change in both cases; only losing focus writes
                            // the text into array_copy_code.
                            lastEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    id = (Integer) v.getTag();
                                      appController.setEdittextIdGetText(id);
                                    // The title is stored only when focus leaves a field, so text
                                    // still in the focused field is not yet in array_copy_code.
                                    if (!hasFocus) {
                                        final EditText Caption = (EditText) v;
                                        String Cap_str = Caption.getText().toString();
                                        array_copy_code.get(id).setTitle(Cap_str);
                                    }
                                }
                            });
                            rowLayout.addView(lastEditText);

                            // availability indicator
                            final ImageView imageavailabe = new ImageView(getActivity());
                            imageavailabe.setImageResource(R.drawable.ic_available);
                            LinearLayout.LayoutParams hdmi1_param = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            hdmi1_param.setMargins(0, 0, 5, 0);
                            allDelete.add(imageavailabe);
                            if (!BOOKSTATUS) {
                                imageavailabe.setBackgroundColor(Color.parseColor("#34bf05"));
                            } else {
                                imageavailabe.setBackgroundColor(Color.parseColor("#000000"));
                            }
                            imageavailabe.setLayoutParams(hdmi1_param);

                            imageavailabe.setTag(finalBOOKID);
                            imageavailabe.setId(Integer.parseInt(SECCODEID));
                            imageavailabe.setPadding(3, 2, 2, 3);
                            // A click only attaches the tooltip text; TooltipCompat shows it on a
                            // later long press or hover.
                            imageavailabe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!BOOKSTATUS) {
                                        TooltipCompat.setTooltipText(imageavailabe, "Availble");
                                    } else {
                                        TooltipCompat.setTooltipText(imageavailabe, "Issued");
                                    }
                                }
                            });


                            rowLayout.addView(imageavailabe);

                            //new delete image button
                            final ImageView deletebutton = new ImageView(getActivity());
                            deletebutton.setImageResource(R.drawable.ic_delete_white_24dp);

                            LinearLayout.LayoutParams deletebutton_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            allDelete.add(deletebutton);
                            deletebutton.setLayoutParams(deletebutton_params);
                            deletebutton.setTag(finalBOOKID);
                            deletebutton.setId(Integer.parseInt(SECCODEID));
                            deletebutton.setBackgroundColor(Color.RED);
                            deletebutton.setPadding(3, 2, 2, 3);
                            index = i;
                            // The listener captures this row's finalBOOKID and SECCODEID, so each
                            // button deletes its own copy whatever changes later in the lists.
                            deletebutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int addId = v.getId();
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                    LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View mview = inflater.inflate(R.layout.delete_item_country, null);
                                    alertDialog.setView(mview);
                                    // The dialog is created and shown before its views are looked
                                    // up in mview, so the three click listeners can all close this
                                    // same dialog.
                                    AlertDialog dialog = alertDialog.create();
                                    dialog.show();

                                    ImageView close_dialog = mview.findViewById(R.id.closepopup);
                                    Button cancel = mview.findViewById(R.id.cancel);
                                    Button delete = mview.findViewById(R.id.okay_delete_item);

                                    TextView title = mview.findViewById(R.id.title);
                                    TextView description = mview.findViewById(R.id.description);

                                    title.setTypeface(typeface_semibold);
                                    description.setTypeface(typeface_regular);
                                    cancel.setTypeface(typeface_semibold);
                                    delete.setTypeface(typeface_semibold);

                                    close_dialog.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // The delete request is queued and the dialog closes at once;
                                    // the outcome appears later as a toast and a screen change
                                    // from DeleteBookCode.
                                    delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DeleteBookCode(finalBOOKID, SECCODEID);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });

                            rowLayout.addView(deletebutton);
                            dynamicContainer.addView(rowLayout);

                        }
                        // Added once, after all rows; when the row loop throws, the screen has no
                        // Submit button.
                        Button submit = new Button(getActivity());
                        submit.setText("Submit");
                        submit.setBackgroundColor(Color.parseColor("#303f9f"));
                        submit.setTextColor(Color.parseColor("#FFFFFF"));
                        submit.setWidth(100);
                        submit.setBottom(10);
                        submit.setTop(10);
                        dynamicContainer.addView(submit);

                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disabled straight away so a second tap during the one-second
                                // delay cannot queue another submission.
                                v.setEnabled(false);
                                // Clearing focus from the last field fires its focus listener,
                                // which stores that field's text before the delayed read below.
                                // With no rows there is no such field.
                                if (lastEditText != null) {
                                    lastEditText.clearFocus();
                                    // Making the field unfocusable keeps it from taking focus
                                    // again before the delayed work runs.
                                    lastEditText.setFocusable(false);
                                }
                                submit.setFocusable(true);
                                submit.setPressed(true);
                                final Handler handler = new Handler();
                                // The Runnable runs on the main thread one second later, through a
                                // Handler bound to the current thread's Looper, and reads the
                                // fields and array_copy_code at that time.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // last row: take the text from the field if no title was stored
                                        if ("First".equals(appController.getEditGetDataDynamicFlag())) {
                                            if (id + 1 == Main_Selected_Size) {
                                                if (array_copy_code.get(id).getTitle().equals("")) {
                                                    array_copy_code.get(id).setTitle(lastEditText.getText().toString());
                                                }
                                            }
                                        } else if ("Second".equals(appController.getEditGetDataDynamicFlag())) {
                                            if (id + 1 == Main_Selected_Size) {
                                                if (array_copy_code.get(id).getTitle().equals("")) {
                                                    array_copy_code.get(id).setTitle(lastEditText.getText().toString());
                                                }
                                            }
                                        }
                                        // The payload takes its texts from allEds, not from the
                                        // stored titles; array_copy_code supplies the ids, the
                                        // statuses and the loop bound.
                                        int size = array_copy_code.size();
                                        String strings[] = new String[allEds.size()];

                                        for (int i = 0; i < allEds.size(); i++) {
                                            strings[i] = allEds.get(i).getText().toString();
                                            Log.d("edittext name is", "strings[i]");
                                        }
                                        String title[] = new String[size];
                                        for (int i = 0; i < size; i++) {
                                            title[i] = array_copy_code.get(i).getTitle();
                                        }

                                        // Bounded by title.length (the array_copy_code size) but
                                        // reads strings[i] from allEds, so both lists must hold the
                                        // same number of entries or this throws.
                                        for (int i = 0; i < title.length; i++) {
                                            // Each segment is field text, copy code id and status:
                                            // two rows give "B-01,7,Available|B-02,8,Issued|".
                                            Enter_data = Enter_data + strings[i] + "," + array_copy_code.get(i).getId() + "," + array_copy_code.get(i).getStatus() + "|";

                                        }
                                        // Drops the trailing bar: "B-01,7,Available|" becomes
                                        // "B-01,7,Available". With no rows Enter_data is empty and
                                        // an empty string is stored.
                                        appController.setUpdatePAssBookCodeData(Enter_data.isEmpty() ? "" : Enter_data.substring(0, Enter_data.length() - 1));
                                         // Stores the row count and sets the create-book flag to
                                         // "Second" before EditBookFragement replaces this screen.
                                         appController.setOpenLinearLayoutValue(size);
                                        appController.setCreatebookFlag("Second");

                                        EditBookFragement fragobj = new EditBookFragement();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragobj);
                                        fragmentTransaction.commit();
                                    }
                                }, 1000);
                            }
                        });
                    } else {
                        // Any status other than "200" shows the server's DisplayMessage from entry
                        // 0 and builds nothing.
                        Toast.makeText(getActivity(), bookInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBookService.asmx/GetBookListWithExtraRows");
    }

    /**
     * Queues a Volley POST whose form fields come from getParams, parses the "BookInformation"
     * array like the other calls, and on "200" updates the counters and opens
     * ManageBooksFragement. Volley delivers the response and error callbacks on the main thread.
     */
    private void DeleteBookCode(final String Bookid, final String Bookcodeid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageBookService.asmx/DeleteBookCode",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonArray = jsonObj.getJSONArray("BookInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                // Compares Bookid with each POJO id, and those ids hold SECCODEID
                                // values taken from the view ids.
                                for (int i = 0; i < array_copy_code.size(); i++) {
                                    if (Bookid.equals(array_copy_code.get(i).getId())) {
                                        array_copy_code.remove(Bookid);
                                    }
                                }
                                // Sets the delete flag on AppController to the string "true".
                                appController.setDelBookCode_falg("true");
                                dynamicContainer.removeView(rowLayout);
                                // Both counters drop by one and the new count is stored, so a book
                                // with 3 copies is stored as 2.
                                id = id - 1;
                                Main_Selected_Size = Main_Selected_Size - 1;
                                appController.setEdit_LibraryBookCopy(Main_Selected_Size);
                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                // After a successful delete the screen moves to
                                // ManageBooksFragement through the activity's support fragment
                                // manager, not back to the book editor.
                                ManageBooksFragement fragobj = new ManageBooksFragement();
                                FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame, fragobj);
                                fragmentTransaction.commit();

                            } else {
                                // A failure status shows the server's DisplayMessage and leaves
                                // the rows and counters unchanged.
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP failures show only the VolleyError message as a toast.
                Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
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
        // The request runs on the shared queue held by the AppController singleton, not on one
        // owned by this fragment.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
