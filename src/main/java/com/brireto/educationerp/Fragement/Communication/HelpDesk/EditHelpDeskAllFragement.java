/*
 * Shows the detail screen for one help-desk ticket and lets the user reopen, close, delete, edit
 * or reply to it. onCreateView binds the views, attaches a dialog flow to each action panel, and
 * then calls getDefaultDataByID to load the ticket. Every request goes through PostCallWSTask with
 * entityId and branchId from shared preferences and the selected ticket id from the application
 * controller. Each response is read as a "HelpDeskTicketInformation" array whose first element
 * holds StatusCode and DisplayMessage. On "200" the flow either reloads through getDefaultDataByID
 * or replaces the frame with the ticket list fragment. The fields params, dialog and customview
 * are shared and overwritten by whichever action ran last.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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

import com.squareup.picasso.Picasso;
import com.brireto.educationerp.POJO.Communication.HelpDesk.ResponseHelpDeskPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.HelpDesk.ResponseHelpDeskAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the ticket detail view and its action dialogs. It gets the ticket id from
 * AppController, which another screen must have set before this fragment is shown, because every
 * request uses getSelected_helpdeskTicketId.
 */
public class EditHelpDeskAllFragement extends Fragment {
    ImageView profile_image, img_pic;
    ArrayList<ResponseHelpDeskPOJO> array_response_list;
    TextView ticket_subject,ticket_comment,ticket_status,create_date,last_updated_Date,reply_btn,t1,t2,t3;
    String shared_timezone;
    String shared_short_date_format;
    EditText reply_txt;
    String Url_Update_Comment, Url_status_reopen, Url_get_reply_list,Url_reply_helpDeskTicket,Url_close_ticket,Url_delete_ticket;
    String helpDeskTicketId,historyId,shared_long_date_format,shared_long_date;
    private PostCallWSTask postcalltask;
    View view,customview;
    SharedPreferences sharedpreferences;
    ListView listview_reply;
    int Login_RoleId,requestId;
    /**
     * Request body for the most recent call. Each flow assigns a new HashMap instead of clearing
     * this one. A map already handed to an earlier PostCallWSTask is therefore not changed when a
     * later action fills the field again.
     */
    Map<String,String> params;
    AppController appController;
    LinearLayout ll_status_open,ll_status_close,ll_delete_close,ll_status_open_delete,create_popup_response;
    ResponseHelpDeskAdapter responseHelpDeskAdapter;
    Typeface typeface_bold, typeface_regular;
    TextView error,txtname, txt_empNo_email, txtmob,txtNoStudent,no_data;
    ImageView closepopup,close;
    /**
     * Always the most recently created dialog. Close buttons and response callbacks dismiss
     * whatever this field points to when they run, not the dialog that existed when their listener
     * was made.
     */
    AlertDialog dialog;
    FontAwesomeTextview btn_back;
    /**
     * The subject id is filled by the update-dialog prefetch. The history id and the comment are
     * filled by getDefaultDataByID. The update submit reads all three, so it depends on both of
     * those calls having completed first.
     */
    String selected_helpdeskSubjectId,selected_helpdeskHistoryId,selected_Comment;

    /**
     * Builds the screen and wires every action. The load request is sent from here, and each
     * panel's click listener opens its own dialog. No request is made until the user confirms in
     * that dialog, except the update flow's prefetch.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_helpdesk, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Date pattern used as the output format for every displayed date. When the preference is
        // missing it falls back to "dd/MM/yyyy".
        shared_long_date = String.valueOf(sharedpreferences.getString(getString(R.string.long_display_date), "dd/MM/yyyy"));

        listview_reply = (ListView) view.findViewById(R.id.listview_reply);
        // Lets the reply list take part in nested scrolling inside the scrolling parent layout.
        listview_reply.setNestedScrollingEnabled(true);

        // Role id decides the employeeId source and which panels are shown. A missing preference
        // gives 0, which matches neither 3 nor 4, so the user is treated like any role other than
        // those two.
        Login_RoleId = sharedpreferences.getInt(getString(R.string.key_login_roleid), 0);
        profile_image  = (ImageView) view.findViewById(R.id.img_pic);
        no_data = (TextView) view.findViewById(R.id.no_data);

        ll_status_open = (LinearLayout) view.findViewById(R.id.ll_status_open);
        ll_status_close = (LinearLayout) view.findViewById(R.id.ll_status_close);
        LinearLayout ll_close_reopen = (LinearLayout) view.findViewById(R.id.ll_close_reopen);
        LinearLayout ll_close_ticket = (LinearLayout) view.findViewById(R.id.ll_close_ticket);
        ll_status_open_delete = (LinearLayout) view.findViewById(R.id.ll_status_open_delete);
        LinearLayout ll_status_open_update = (LinearLayout) view.findViewById(R.id.ll_status_open_update);
        LinearLayout ll_status_open_reply = (LinearLayout) view.findViewById(R.id.ll_status_open_reply);

        ll_delete_close = (LinearLayout) view.findViewById(R.id.ll_delete_close);
        reply_btn = (TextView) view.findViewById(R.id.reply_btn);

        ((FontAwesomeTextview) view.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the ticket list by replacing the content of R.id.frame. No
                // addToBackStack call is made, so this screen is not kept for the back button.
                Fragment fragment = new ManageInquiryTicketsTabFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });

        appController.getSelected_helpDeskStatus();

        txtname = (TextView) view.findViewById(R.id.txtname);
        txt_empNo_email = (TextView) view.findViewById(R.id.txtemail);
        txtmob = (TextView) view.findViewById(R.id.txtmob);

        ticket_subject = (TextView) view.findViewById(R.id.ticket_subject);
        ticket_comment = (TextView) view.findViewById(R.id.ticket_comment);
        ticket_status = (TextView) view.findViewById(R.id.ticket_status);
        txtNoStudent = (TextView) view.findViewById(R.id.txtNoStudent);

        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t3 = (TextView) view.findViewById(R.id.t3);


        create_date = (TextView) view.findViewById(R.id.create_date);
        // Both date labels get a fixed black text color here, before any date text is loaded into
        // them.
        create_date.setTextColor(getResources().getColor(R.color.colorBlack));
        last_updated_Date = (TextView) view.findViewById(R.id.last_updated_Date);
        last_updated_Date.setTextColor(getResources().getColor(R.color.colorBlack));

        // Called only after every view field above is bound, because the response callback writes
        // straight into those views.
        getDefaultDataByID();


        // Reopen flow for a closed ticket. It shows a confirmation dialog and, on confirm, posts
        // only the entity, branch and ticket ids.
        ll_close_reopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                // customview and dialog are replaced on every click, so the child views below are
                // looked up in this newly inflated layout.
                customview = mInflater.inflate(R.layout.popup_reopen_ticket,null);
                builder.setView(customview);
                dialog = builder.create();
                dialog.show();

                closepopup = (ImageView) customview.findViewById(R.id.closepopup);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button cancel = (Button) customview.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
              Button  yes = (Button) customview.findViewById(R.id.okay_close_ticket);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Reopen needs only the three identifying keys. Branch and entity default
                        // to "0" when the preference is absent.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());

                        PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonobject) throws JSONException {
                                try {
                                    JSONObject jobj = new JSONObject(jsonobject);
                                    JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                                    // StatusCode is compared as the string "200". A malformed body
                                    // or an empty array throws, which the catch below only prints.
                                    // In that case the dialog stays open and nothing is reloaded.
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        // Reloading recomputes the status color and the visible
                                        // panels, so the screen switches from the closed layout to
                                        // the open one.
                                        getDefaultDataByID();
                                    } else {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/ReopenHelpDeskTicket";
                        // The request is sent here, and the reply is handled in the
                        // onRemoteCallComplete callback above.
                        postcalltask.execute(url);
                    }
                });



            }
        });


        // Delete action shown in the closed-state area. It sends the same three keys as reopen. On
        // success it leaves this screen for the list instead of reloading, since there is nothing
        // left to show here.
        ll_delete_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                customview = mInflater.inflate(R.layout.create_popup_opendelete,null);
                builder.setView(customview);
                dialog = builder.create();
                dialog.show();

                closepopup = (ImageView) customview.findViewById(R.id.closepopup);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button cancel = (Button) customview.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button  yes = (Button) customview.findViewById(R.id.okay_close_ticket);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());

                        PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonobject) throws JSONException {
                                try {
                                    JSONObject jobj = new JSONObject(jsonobject);
                                    JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        // Navigation happens after dismissing the dialog, so the
                                        // dialog is not left attached to a fragment that is being
                                        // replaced.
                                        Fragment fragment = new ManageInquiryTicketsTabFragement();
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, fragment);
                                        transaction.commit();
                                    } else {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/DeleteHelpDeskTicketData";
                        postcalltask.execute(url);
                    }
                });
            }
        });

        // Edit flow. Opening the dialog immediately sends a prefetch that fills the subject label
        // and the comment box. Pressing the submit panel then posts the edited comment.
        ll_status_open_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                customview = mInflater.inflate(R.layout.update_ticket,null);
                builder.setView(customview);
                dialog = builder.create();
                dialog.show();

                // These views are local finals rather than fields, so the prefetch callback and
                // the submit listener both refer to this dialog's own widgets.
                ImageView update_close = (ImageView) customview.findViewById(R.id.close);
                final TextView update_ticket_subjecttxt = (TextView) customview.findViewById(R.id.update_ticket_subjecttxt);
                final EditText comment_txt  = (EditText) customview.findViewById(R.id.comment_txt);
                final TextView error  = (TextView) customview.findViewById(R.id.error);
                LinearLayout update_popup_comment  = (LinearLayout) customview.findViewById(R.id.update_popup_comment);


                update_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Prefetch payload. It sends the same three identifying keys used by reopen, close
                // and delete.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());

                PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonobject) throws JSONException {
                        try {
                            JSONObject jobj = new JSONObject(jsonobject);
                            JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                            if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                array.getJSONObject(1).getString("HELPDESKTICKETID");
                                // The subject id comes from element 1 of the prefetch and is kept
                                // for the submit below. If the prefetch fails or has not returned
                                // yet, the field keeps whatever value it held before.
                                selected_helpdeskSubjectId = array.getJSONObject(1).getString("HELPDESKSUBJECTID");
                                String subject_name = array.getJSONObject(1).getString("SUBJECTNAME");
                                update_ticket_subjecttxt.setText(subject_name);
                                // The comment text is not taken from this response. It is the
                                // COMMENT stored by the last getDefaultDataByID, so it reflects
                                // the most recent load.
                                comment_txt.setText(selected_Comment);
                            }  else {
                                String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/GetHelpDeskTicketDataForUpdateBtn";
                postcalltask.execute(url);


                update_popup_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exactly empty string is rejected. Text made only of spaces
                        // passes and is sent as it is.
                        if(comment_txt.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Comment is Required");
                        }else{
                            error.setVisibility(View.GONE);

                            // The submit payload adds history id, subject id, comment, user id,
                            // role id and employeeId to the usual three keys.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());
                            // The history id comes from element 1 of the last detail load, so the
                            // edit targets the ticket entry shown on screen.
                            params.put("helpdesktickethistoryId", selected_helpdeskHistoryId);
                            params.put("subjectId", selected_helpdeskSubjectId);
                            params.put("comment", comment_txt.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

                            // Role 4 sends the student id held by AppController as employeeId.
                            // Every other role sends the stored employee id, which is an empty
                            // string if the preference is missing.
                            if (Login_RoleId == 4) {
                                params.put("employeeId", appController.getLogin_studentID());
                            } else {
                                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            }

                            PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonobject) throws JSONException {
                                    try {
                                        JSONObject jobj = new JSONObject(jsonobject);
                                        JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");

                                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            // A successful edit reloads the detail view, so the
                                            // new comment appears in ticket_comment and
                                            // selected_Comment is refreshed for the next edit.
                                            getDefaultDataByID();

                                        } else {
                                            String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/InsertUpdateHelpDeskTicketData";
                            postcalltask.execute(url);

                        }



                    }
                });

            }
        });


        // Delete action shown for an open ticket. getDefaultDataByID makes it visible only when
        // the ticket has no replies and the role is 3 or 4. The request and the success navigation
        // are the same as in the closed-state delete.
        ll_status_open_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                customview = mInflater.inflate(R.layout.create_popup_opendelete,null);
                builder.setView(customview);
                dialog = builder.create();
                dialog.show();

                closepopup = (ImageView) customview.findViewById(R.id.closepopup);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button cancel = (Button) customview.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button  yes = (Button) customview.findViewById(R.id.okay_close_ticket);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());

                        PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonobject) throws JSONException {
                                try {
                                    JSONObject jobj = new JSONObject(jsonobject);
                                    JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        Fragment fragment = new ManageInquiryTicketsTabFragement();
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.frame, fragment);
                                        transaction.commit();
                                    } else {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/DeleteHelpDeskTicketData";
                        postcalltask.execute(url);
                    }
                });
            }
        });


        // Close flow. It posts the three identifying keys, and on success reloads so the status
        // and panels switch to the closed layout.
        ll_close_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                customview = mInflater.inflate(R.layout.create_popup_closeticket,null);
                builder.setView(customview);
                dialog = builder.create();
                dialog.show();

                closepopup = (ImageView) customview.findViewById(R.id.closepopup);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button cancel = (Button) customview.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button  yes = (Button) customview.findViewById(R.id.okay_close_ticket);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());

                        PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonobject) throws JSONException {
                                try {
                                    JSONObject jobj = new JSONObject(jsonobject);
                                    JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        // Reload instead of navigation, because the ticket still
                                        // exists and now shows the closed-state actions.
                                        getDefaultDataByID();
                                    } else {
                                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/CloseHelpDeskTicket";
                        postcalltask.execute(url);
                    }
                });
            }
        });


        // Reply flow. It opens a dialog with a text box and posts a new reply for the current
        // ticket.
        ll_status_open_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                customview = mInflater.inflate(R.layout.create_popup_response,null);

                builder.setView(customview);
                dialog = builder.create();
                dialog.show();

                // error, close, reply_txt and create_popup_response are fields reassigned on every
                // click. The listeners below therefore act on the dialog opened most recently.
                error  = (TextView) customview.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                close = (ImageView) customview.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                reply_txt  = (EditText) customview.findViewById(R.id.reply_txt);

                create_popup_response  = (LinearLayout) customview.findViewById(R.id.create_popup_response);

                create_popup_response.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Empty input shows the inline error and sends nothing. Any other text,
                        // including blanks, goes to the server.
                        if(reply_txt.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Reply Field is Requird");
                        }else {

                            error.setVisibility(View.GONE);
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("helpdeskticketId",appController.getSelected_helpdeskTicketId());
                           // replyId is always the fixed string "0" in this flow.
                           params.put("replyId", "0");
                            params.put("reply", reply_txt.getText().toString());
                            // Unlike the edit submit, no userId is sent here, only roleId and
                            // employeeId.
                            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                            if (Login_RoleId == 4) {
                                params.put("employeeId", appController.getLogin_studentID());
                            } else {
                                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            }

                            PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonobject) throws JSONException {
                                    try {
                                        JSONObject jobj = new JSONObject(jsonobject);
                                        JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            // Clears the field after success, even though the
                                            // dialog holding it has just been dismissed and the
                                            // next click inflates a fresh layout.
                                            reply_txt.setText("");
                                            // Reloading rebuilds the reply list, so the new reply
                                            // appears and Last Updated Date moves to its time.
                                            getDefaultDataByID();


                                        } else {
                                            String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/ResponseInsertUpdateHelpDeskTicket";
                            postcalltask.execute(url);
                        }
                    }
                });


            }
        });

        return  view;
   }


    // Response layout: index 0 is the status, index 1 the ticket itself, index 2 onward the replies.
    private void getDefaultDataByID() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());
        // roleId and employeeId are sent here as well, as in the edit and reply submits. The
        // employee id comes from the same role-4 rule.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        if (Login_RoleId == 4) {
            params.put("employeeId", appController.getLogin_studentID());
        } else {
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        }
        PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onRemoteCallComplete(String jsonobject) throws JSONException {
                try {
                    JSONObject jobj = new JSONObject(jsonobject);
                    JSONArray array = jobj.getJSONArray("HelpDeskTicketInformation");
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Kept in fields because the edit submit sends the history id and preloads
                        // the comment from them.
                        selected_helpdeskHistoryId = array.getJSONObject(1).getString("HELPDESKHISTORYID");
                        String ticketId = array.getJSONObject(1).getString("HELPDESKTICKETID");
                        selected_Comment = array.getJSONObject(1).getString("COMMENT");
                        String requestId = array.getJSONObject(1).getString("REQUESTID");
                        String COMMENTUSERTYPE = array.getJSONObject(1).getString("COMMENTUSERTYPE");
                        String COMENTDATETIME = array.getJSONObject(1).getString("COMENTDATETIME");
                        String SUBJECTNAME= array.getJSONObject(1).getString("SUBJECTNAME");
                        String status = array.getJSONObject(1).getString("STATUS");
                        String subjectId = array.getJSONObject(1).getString("HELPDESKSUBJECTID");
                        String COMMENTUPDATEDDATETIME = array.getJSONObject(1).getString("COMMENTUPDATEDDATETIME");

                        String FullName = array.getJSONObject(1).getString("FullName");
                        String Email = array.getJSONObject(1).getString("Email");
                        String Mobile = array.getJSONObject(1).getString("Mobile");
                        String EmpStuNo = array.getJSONObject(1).getString("EmpStuNo");
                        String ProfileUrl = array.getJSONObject(1).getString("ProfileUrl");

                        txtname.setText(FullName);
                        txt_empNo_email.setText(Email);
                        txtmob.setText(Mobile);
                        // The number is shown with a literal "No:" prefix.
                        txtNoStudent.setText("No:"+EmpStuNo);

                        ticket_subject.setText(SUBJECTNAME);
                        ticket_comment.setText(selected_Comment);
                        ticket_status.setText(status);


                        // The server time is parsed with the pattern "MM-dd-yyyy hh:mm:ss" and
                        // reformatted with the stored long-date pattern.
                        create_date.setText("CreatedDate:"+appController.ConvertDate(COMENTDATETIME,"MM-dd-yyyy hh:mm:ss",shared_long_date ));
                        // substring(2) drops the first two characters of ProfileUrl before
                        // appending it to the server base; for example "~/img/a.jpg" becomes
                        // "/img/a.jpg". A value shorter than two characters throws, and the catch
                        // below stops the remaining updates. Picasso shows R.drawable.usemale if
                        // loading fails.
                        Picasso.get().load("https://erp-server.example"+ProfileUrl.substring(2)).error(R.drawable.usemale).into(profile_image);

                        // The match is exact and case-sensitive. Any status other than "OPEN" gets
                        // the closed color and the closed panels.
                        if(status.equals("OPEN")){
                            ticket_status.setBackgroundColor(Color.parseColor("#5cb85c"));
                            ll_status_open.setVisibility(View.VISIBLE);
                            ll_status_close.setVisibility(View.GONE);
                        }else{
                            ticket_status.setBackgroundColor(Color.parseColor("#a94442"));
                            // For a closed ticket, roles 3 and 4 see only the closed-state panel.
                            // Every other role also sees ll_delete_close.
                            if(Login_RoleId==3 || Login_RoleId==4){
                                ll_status_open.setVisibility(View.GONE);
                                ll_delete_close.setVisibility(View.GONE);
                                ll_status_close.setVisibility(View.VISIBLE);
                            }else{
                                ll_status_open.setVisibility(View.GONE);
                                ll_delete_close.setVisibility(View.VISIBLE);
                                ll_status_close.setVisibility(View.VISIBLE);
                            }

                        }

                        // Element 0 is the status and element 1 the ticket, so the reply count is
                        // len minus 2. For example, len 5 means three replies.
                        int len = array.length();

                        // No replies: the empty-state text replaces the list, and the last-updated
                        // date is the creation time. For an open ticket and role 3 or 4, the
                        // open-state delete panel is shown.
                        if (len == 2) {
                            no_data.setVisibility(View.VISIBLE);
                            listview_reply.setVisibility(View.GONE);
                            last_updated_Date.setText("Last Updated Date:"+appController.ConvertDate(COMENTDATETIME,"MM-dd-yyyy hh:mm:ss",shared_long_date ));
                            if(status.equals("OPEN")) {
                                if(Login_RoleId==3 || Login_RoleId==4){
                                    ll_status_open_delete.setVisibility(View.VISIBLE);
                                }
                            }

                        }else if (len > 2) {
                            no_data.setVisibility(View.GONE);
                            listview_reply.setVisibility(View.VISIBLE);
                            if(status.equals("OPEN")) {
                                if(Login_RoleId==3 || Login_RoleId==4){
                                   ll_status_open_delete.setVisibility(View.GONE);

                                }
                            }
                            array_response_list = new ArrayList<>();

                            // Starts at 2 to skip the status and ticket elements. For len 4 this
                            // builds two entries, from indexes 2 and 3.
                            for (int i = 2; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                ResponseHelpDeskPOJO responseHelpDeskPOJO = new ResponseHelpDeskPOJO();

                                responseHelpDeskPOJO.setHelpDeskTicketId(obj.getString("HELPDESKTICKETID"));
                                responseHelpDeskPOJO.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                                responseHelpDeskPOJO.setResponseId(obj.getString("RESPONSEID"));
                                responseHelpDeskPOJO.setResponseMessage(obj.getString("RESPONSE"));
                                responseHelpDeskPOJO.setResponseDateTime(obj.getString("REPONSEDATETIME"));
                                responseHelpDeskPOJO.setHelpDeskSubjectId(obj.getString("HELPDESKSUBJECTID"));
                                responseHelpDeskPOJO.setHelpDeskHistoryId(obj.getString("HELPDESKHISTORYID"));
                                // The edit and delete visibility flags come per reply from the
                                // server, so the adapter decides each row's buttons from these
                                // strings.
                                responseHelpDeskPOJO.setEditFlag(obj.getString("UpdateBtnHideShow"));
                                responseHelpDeskPOJO.setDeleteFlag(obj.getString("DeleteBtnHideShow"));
                                responseHelpDeskPOJO.setImageURL(obj.getString("ProfileUrl"));
                                responseHelpDeskPOJO.setUserName(obj.getString("FullName"));
                                array_response_list.add(responseHelpDeskPOJO);
                            }

                            // The last-updated date is taken from the last reply in server order.
                            // This branch runs only when len is greater than 2, so the list holds
                            // at least one entry and size minus 1 is at least 0.
                            int array_response_list_position = array_response_list.size();
                            String return_lastupdate = array_response_list.get( array_response_list_position - 1).getResponseDateTime();
                            last_updated_Date.setText("Last Updated Date:"+appController.ConvertDate(return_lastupdate,"MM-dd-yyyy hh:mm:ss",shared_long_date ));

                            // A new list and adapter are built on each reload, replacing the
                            // previous rows instead of adding to them.
                            responseHelpDeskAdapter = new ResponseHelpDeskAdapter(getActivity(), array_response_list);
                            listview_reply.setAdapter(responseHelpDeskAdapter);
                        }

                    } else {
                        // For a non-200 status, only the server's DisplayMessage is shown, and the
                        // views keep their previous content.
                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any missing key or parse error ends the update at the point of failure.
                    // Views set before that point keep their new values, and the later ones keep
                    // their old values.
                    e.printStackTrace();
                }
            }
        });
        String url = "https://erp-server.example/services/HelpDeskTicketListService.asmx/GetHelpDeskTicketDetail";
        // The request is sent here. Every successful action that stays on this screen ends by
        // calling this method again.
        postcalltask.execute(url);
    }


}
