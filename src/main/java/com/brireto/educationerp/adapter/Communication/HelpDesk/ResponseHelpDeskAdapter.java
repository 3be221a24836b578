/*
 * Shows the responses of a help-desk ticket as list rows, each with the responder's name, message,
 * converted date and avatar, plus edit and delete icons. The edit icon and the delete icon each
 * open a dialog only when the row's flag reads "Show". An edit sends its form through
 * PostCallWSTask, and a delete goes through a Volley StringRequest. On success, both replace the
 * fragment in R.id.frame with a new EditHelpDeskAllFragement, so the list is rebuilt rather than
 * patched in place. Entity, branch, role and employee ids all come from the "EducationERP" shared
 * preferences.
 */
package com.brireto.educationerp.adapter.Communication.HelpDesk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.EditHelpDeskAllFragement;
import com.brireto.educationerp.POJO.Communication.HelpDesk.ResponseHelpDeskPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHelpDeskAdapter extends BaseAdapter {

    /**
     * Form for the edit call, rebuilt on every valid submit; it is shared by all rows, so it only
     * ever holds the last submitted edit.
     */
    Map<String, String> params;
    /**
     * Row widgets are reassigned on every getView call; the click handlers use captured locals
     * (position, view, typefaces) instead of these fields.
     */
    CircleImageView img_user;
    TextView txt_reply,date_time,txt_response_empname;
    FontAwesomeTextview txt_edit_icon,txt_delete_icon;
    AppController appController;
    /**
     * Backing list that every position indexes into; the constructor stores the caller's
     * reference.
     */
    ArrayList<ResponseHelpDeskPOJO> array_response_list;
    LayoutInflater inflater;
    Context context;
    SharedPreferences sharedpreferences;
    /**
     * Output date pattern read once in the constructor, "dd/MM/yyyy" when the key is absent; a
     * later preference change needs a new adapter.
     */
    String shared_long_date;
    /**
     * Role id refreshed on each getView; the edit handler reads it to choose which id is sent as
     * employeeId.
     */
    int Login_RoleId;

    public ResponseHelpDeskAdapter(Context context, ArrayList<ResponseHelpDeskPOJO> array_response_list) {
        this.context = context;
        this.array_response_list = array_response_list;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_long_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.long_display_date), "dd/MM/yyyy"));
    }

    /**
     * An empty list gives zero rows, so getView is never called.
     */
    public int getCount() {
        return array_response_list.size();
    }

    /**
     * Returns the boxed position, not the ResponseHelpDeskPOJO; callers wanting the item must
     * index array_response_list themselves.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Always inflates a fresh row and never reuses convertView, so each row gets its own widgets
     * and listeners bound to that position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_response_tickets, parent, false);

        // These three typefaces are captured by the delete dialog below as well as used for the
        // row.
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) context.getApplicationContext();

        img_user = (CircleImageView) view.findViewById(R.id.img_user);
        txt_response_empname = (TextView) view.findViewById(R.id.txt_response_empname);
        txt_edit_icon = (FontAwesomeTextview) view.findViewById(R.id.txt_edit_icon);
        txt_edit_icon.setTypeface(myfont);
        txt_delete_icon = (FontAwesomeTextview) view.findViewById(R.id.txt_delete_icon);
        txt_delete_icon.setTypeface(myfont);
        txt_reply = (TextView) view.findViewById(R.id.txt_reply);
        date_time = (TextView) view.findViewById(R.id.date_time);

        txt_response_empname.setText(array_response_list.get(position).getUserName());
        txt_reply.setText(array_response_list.get(position).getResponseMessage());
        // Server timestamps arrive as "MM-dd-yyyy hh:mm:ss a" (12-hour clock with AM/PM) and are
        // rendered with the stored long display pattern.
        date_time.setText(appController.ConvertDate(array_response_list.get(position).getResponseDateTime(),"MM-dd-yyyy hh:mm:ss a",shared_long_date));


        // Role id defaults to 0 when no login value is stored.
        Login_RoleId = sharedpreferences.getInt(context.getResources()
                .getString(R.string.key_login_roleid), 0);

        txt_response_empname.setTypeface(typeface_semibold);
        txt_reply.setTypeface(typeface_regular);
        date_time.setTypeface(typeface_regular);

        // The first two characters of the stored image path are dropped before it is appended to
        // the host, e.g. "ab/p.png" becomes "/p.png"; the path needs at least two characters or
        // substring throws. A failed load shows the usemale drawable.
        Picasso.get().load("https://school-erp.example" + array_response_list.get(position).getImageURL().substring(2)).error(R.drawable.usemale)
                .into(img_user);

        txt_edit_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag comparison is exact and case-sensitive; any value other than "Show"
                // only shows the refusal toast.
                if (array_response_list.get(position).getEditFlag().equals("Show")) {

                    // The dialog is built from the row's root view context and shown at once,
                    // before its widgets are wired.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout = inflater.inflate(R.layout.update_popup_response, null);
                    builder.setView(dialogLayout);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    final TextView error = (TextView) dialogLayout.findViewById(R.id.error);
                    // The error line stays hidden until a submit fails validation.
                    error.setVisibility(View.GONE);
                    ImageView close = (ImageView) dialogLayout.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    final EditText reply_txt = (EditText) dialogLayout.findViewById(R.id.reply_txt);
                    LinearLayout update_details = (LinearLayout) dialogLayout.findViewById(R.id.update_popup_response);
                    // Prefills the editor with the current message so the user edits rather than
                    // retypes.
                    reply_txt.setText(array_response_list.get(position).getResponseMessage());

                    update_details.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only an exactly empty field is rejected; whitespace-only text passes
                            // and is sent.
                            if (reply_txt.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Reply Field is Required");
                            } else {
                                error.setVisibility(View.GONE);
                                params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                        .getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                        .getString(R.string.key_login_branchid), 0)));
                                // The ticket id comes from the ticket selected in AppController,
                                // not from the row, while the history id below picks which
                                // response is updated.
                                params.put("helpdeskticketId", appController.getSelected_helpdeskTicketId());
                                params.put("replyId", array_response_list.get(position).getHelpDeskHistoryId());
                                params.put("reply", reply_txt.getText().toString());
                                params.put("roleId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                        .getString(R.string.key_login_roleid), 0)));

                                // Role 4 sends the AppController student id as employeeId; every
                                // other role sends the stored employee id, or "" when none is
                                // stored.
                                if (Login_RoleId == 4) {

                                    params.put("employeeId", appController.getLogin_studentID());
                                } else {
                                    params.put("employeeId", sharedpreferences.getString(context.getResources()
                                            .getString(R.string.key_login_employeeid), ""));
                                }

                                // Posts params to the insert/update service; the listener runs
                                // with the raw response text.
                                new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                        try {
                                            JSONObject jo = new JSONObject(jsonFromNet);
                                            // The reply must be an object holding a
                                            // "HelpDeskTicketInformation" array; only its first
                                            // element's StatusCode and DisplayMessage are read,
                                            // and "200" means success.
                                            JSONArray ticketInformation = jo.getJSONArray("HelpDeskTicketInformation");
                                            if (ticketInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                String msg = ticketInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                                // On success the dialog closes and the screen is
                                                // rebuilt. The cast needs context to be an
                                                // AppCompatActivity; a failed cast, like any parse
                                                // error, lands in the catch below.
                                                dialog.dismiss();
                                                EditHelpDeskAllFragement fragement = new EditHelpDeskAllFragement();
                                                FragmentTransaction transaction= ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame,fragement);
                                                transaction.commit();

                                            } else {
                                                String msg = ticketInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }).execute("https://school-erp.example/services/HelpDeskTicketListService.asmx/ResponseInsertUpdateHelpDeskTicket");
                            }
                        }
                    });

                } else
                    Toast.makeText(context, "You can not Edit this data", Toast.LENGTH_SHORT).show();
            }
        });

        txt_delete_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same exact "Show" check as the edit icon, using the row's delete flag instead.
                if (array_response_list.get(position).getDeleteFlag().equals("Show")) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Confirmation dialog: close and cancel only dismiss it, and only the okay
                    // button sends the delete.
                    View dialogLayout = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(dialogLayout);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView close = (ImageView) dialogLayout.findViewById(R.id.closepopup);
                    Button back_red = (Button) dialogLayout.findViewById(R.id.cancel);
                    Button forward_green = (Button) dialogLayout.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogLayout.findViewById(R.id.title);
                    TextView description = (TextView) dialogLayout.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    back_red.setTypeface(typeface_semibold);
                    forward_green.setTypeface(typeface_semibold);

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    back_red.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    forward_green.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Volley POST whose form body comes from getParams below; the success
                            // listener parses the same response shape as the edit call.
                            StringRequest str_req = new StringRequest(Request.Method.POST, "https://school-erp.example/services/HelpDeskTicketListService.asmx/DeleteResponseData",
                                    new Response.Listener<String>() {

                                        @Override
                                        public void onResponse(String response) {

                                            try {

                                                JSONObject jo = new JSONObject(response);
                                                JSONArray ticketInformation = jo.getJSONArray("HelpDeskTicketInformation");

                                                // A non-200 status keeps the dialog open and shows
                                                // the server's DisplayMessage.
                                                if (ticketInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    dialog.dismiss();
                                                    String msg = ticketInformation.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                                    // The list itself is not changed here, so this
                                                    // redraw only repeats the current rows before the
                                                    // fragment replacement reloads them.
                                                    ResponseHelpDeskAdapter.this.notifyDataSetChanged();
                                                    EditHelpDeskAllFragement fragement = new EditHelpDeskAllFragement();
                                                    FragmentTransaction transaction= ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame,fragement);
                                                    transaction.commit();
                                                } else {
                                                    String msg = ticketInformation.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // With no network the user gets a long toast and the dialog
                                    // closes; any other error is logged and toasted, and the
                                    // dialog stays open so the user can retry.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context,
                                                "Could not load data, please Check Network Connection!",
                                                Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                    } else {
                                        // String.valueOf keeps the log call working when the error
                                        // has no message.
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> param = new HashMap<String, String>();
                                    param.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                            .getString(R.string.key_login_entityid), 0)));
                                    param.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources()
                                            .getString(R.string.key_login_branchid), 0)));
                                    param.put("helpdeskticketId", array_response_list.get(position).getHelpDeskTicketId());
                                    param.put("helpdesktickethistoryId", array_response_list.get(position).getHelpDeskHistoryId());
                                    return param;
                                }
                            };
                            // Queues on the application-wide request queue; Volley delivers the
                            // listeners above on the main thread, which is what lets them show
                            // toasts and dialogs.
                            AppController.getInstance().addToRequestQueue(str_req);
                        }

                    });
                } else
                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
            }
        });
        // The new row is returned with both icon listeners bound to this position.
        return view;
    }

}
