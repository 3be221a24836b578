/*
 * Lets the user pick a help-desk ticket subject from a server-supplied list and passes the choice
 * back through the shared AppController before closing. onCreate posts the entity and branch ids
 * from the "EducationERP" preferences, plus a search key, to the FillHelpDeskSubjectList service.
 * It sends the same post again after every edit of the search box. Each successful response
 * replaces array_subject_list and the list adapter. A tap reads the chosen row from that list,
 * stores its id and name in AppController and finishes.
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

import com.brireto.educationerp.POJO.Communication.HelpDesk.CreateTicketSubjectSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.HelpDesk.CreateTicketSubjectSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateHelpDeskTicketSubjectActivity extends AppCompatActivity {
    TextView no_data;
    LinearLayout linear_Search;
    EditText edt_search_by_name;
    ListView listView_subject_list;
    /**
     * Replaced as a whole by each successful response; the item-click handler indexes into
     * whichever list was set last, which is the same list the current adapter was built from.
     */
    ArrayList<CreateTicketSubjectSpinnerPOJO> array_subject_list;
    CreateTicketSubjectSpinnerAdapter createTicketSubjectSpinnerAdapter;
    /**
     * Reassigned for the initial load and for every search, so each request gets a fresh map with
     * the current search text.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    AppController appController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_help_desk_ticket_subject);
        // Only the SemiBold face is applied below, to the search box and the empty-state text.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface raleway = Typeface.createFromAsset(getAssets(),  "fonts/Raleway-Regular.ttf");
        // Login ids come from this preferences file; a missing key reads as 0 and is sent as the
        // string "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object must be an AppController for this cast to succeed; it carries the
        // selected subject back to the screen that opened this one.
        appController=(AppController)getApplicationContext();
        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(),  "fonts/fontawesome-webfont.ttf");
        edt_search_by_name=findViewById(R.id.edt_search_by_name);
        no_data=findViewById(R.id.no_data);
        listView_subject_list=findViewById(R.id.listView_subject_list);
        linear_Search=findViewById(R.id.linear_Search);
        edt_search_by_name.setTypeface(custom_font);
        no_data.setTypeface(custom_font);
        ((ImageView)findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back this way leaves AppController untouched, so any earlier subject
                // selection stays in place.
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
                // afterTextChanged runs on every change, including deletions, so each keystroke
                // sends its own request built from a new params map.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // The whole current text is sent, so clearing the box sends an empty search key.
                params.put("searchKey",edt_search_by_name.getText().toString());
                new PostCallWSTask(CreateHelpDeskTicketSubjectActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        JSONObject reader;
                        try {
                            reader = new JSONObject(jsonFromNet);
                            // The reply must be an object holding the array
                            // "HelpDeskTicketInformation", whose entry 0 carries StatusCode; a
                            // missing key throws and is caught below, leaving the screen as it
                            // was.
                            JSONArray getJSONArray = reader.getJSONArray("HelpDeskTicketInformation");
                            String Statuscode = getJSONArray.getJSONObject(0).getString("StatusCode");
                            // Only the exact string "200" counts as success; any other code, such
                            // as "404", takes the no-data branch.
                            if (Statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_subject_list.setVisibility(View.VISIBLE);




                                // A fresh list is built each time; for example, an array of 4
                                // entries yields 3 subjects, taken from indices 1 to 3.
                                array_subject_list=new ArrayList<>();
                                // entry 0 holds the status; subject rows follow
                                for (int r = 1; r < getJSONArray.length(); r++) {
                                    JSONObject obj = getJSONArray.getJSONObject(r);
                                    CreateTicketSubjectSpinnerPOJO ticketSubjectSpinnerPOJO=new CreateTicketSubjectSpinnerPOJO();
                                    ticketSubjectSpinnerPOJO.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                                    ticketSubjectSpinnerPOJO.setSubjectName(obj.getString("SUBJECTNAME"));
                                    array_subject_list.add(ticketSubjectSpinnerPOJO);
                                }
                                // A new adapter is created for each response rather than the old
                                // one being updated.
                                createTicketSubjectSpinnerAdapter = new CreateTicketSubjectSpinnerAdapter(CreateHelpDeskTicketSubjectActivity.this,array_subject_list);
                                listView_subject_list.setAdapter(createTicketSubjectSpinnerAdapter);
                            }else {
                                // Unlike the initial load, a failed search leaves linear_Search
                                // visible, so the user can still change the search text.
                                no_data.setVisibility(View.VISIBLE);
                                listView_subject_list.setVisibility(View.GONE);
                                // The message is read from the same status entry; if it is
                                // missing, the views have already been switched before the
                                // exception is caught.
                                String displayMessage = getJSONArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),displayMessage,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse or lookup failure is only logged; no message is shown to
                            // the user.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/HelpDeskTicketListService.asmx/FillHelpDeskSubjectList");
            }
        });
        // The initial load runs once before any typing, using whatever text the search box holds
        // at this point.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("searchKey",edt_search_by_name.getText().toString());
        new PostCallWSTask(CreateHelpDeskTicketSubjectActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject reader;
                try {
                    reader = new JSONObject(jsonFromNet);
                    JSONArray getJSONArray = reader.getJSONArray("HelpDeskTicketInformation");
                    String Statuscode = getJSONArray.getJSONObject(0).getString("StatusCode");
                    if (Statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_subject_list.setVisibility(View.VISIBLE);
                        // On the initial load, the search row is made visible only on success.
                        linear_Search.setVisibility(View.VISIBLE);




                        array_subject_list=new ArrayList<>();
                        // entry 0 holds the status; subject rows follow
                        for (int r = 1; r < getJSONArray.length(); r++) {
                            JSONObject obj = getJSONArray.getJSONObject(r);
                            CreateTicketSubjectSpinnerPOJO ticketSubjectSpinnerPOJO=new CreateTicketSubjectSpinnerPOJO();
                            ticketSubjectSpinnerPOJO.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                            ticketSubjectSpinnerPOJO.setSubjectName(obj.getString("SUBJECTNAME"));
                            array_subject_list.add(ticketSubjectSpinnerPOJO);
                        }
                        createTicketSubjectSpinnerAdapter = new CreateTicketSubjectSpinnerAdapter(CreateHelpDeskTicketSubjectActivity.this,array_subject_list);
                        listView_subject_list.setAdapter(createTicketSubjectSpinnerAdapter);
                    }else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_subject_list.setVisibility(View.GONE);
                        // On an initial failure the search row is hidden, leaving only the
                        // empty-state text and the toast.
                        linear_Search.setVisibility(View.GONE);
                        String displayMessage = getJSONArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),displayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/HelpDeskTicketListService.asmx/FillHelpDeskSubjectList");

        listView_subject_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes array_subject_list, which matches the adapter built from the
                // same list; the id and name are stored for the calling screen to read.
                appController.setCreateTicketsubjectId(array_subject_list.get(position).getHelpDeskSubjectId());
                appController.setCreateTicketSubjectName(array_subject_list.get(position).getSubjectName());
                // Closing immediately after storing the values returns control to the previous
                // screen with the selection set.
                finish();
            }
        });
    }

}
