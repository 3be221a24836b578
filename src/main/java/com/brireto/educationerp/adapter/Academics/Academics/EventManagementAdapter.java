/*
 * Renders one row per EventMangementPOJO, with start and end times, title, shared-with name and
 * academic fields, plus actions that depend on the login role. Role, entity, branch, a section
 * label and a display date pattern come from the "EducationERP" shared preferences. The view and
 * edit actions store the event id with AppController.setSelected_EventId, then swap R.id.frame to
 * ViewEventFragement or EditEventFragement. Delete asks for confirmation in a dialog and POSTs
 * entityId, branchId and eventId with Volley. A StatusCode of "200" puts a new
 * EventManagementFragement in the frame. The context must be an AppCompatActivity, because each
 * action casts it to reach the fragment manager.
 */
package com.brireto.educationerp.adapter.Academics.Academics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.Academics.EditEventFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.ViewEventFragement;
import com.brireto.educationerp.POJO.Academics.Academics.EventMangementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventManagementAdapter extends BaseAdapter {

    SharedPreferences sharedpreferences;
    Context context;
    AppController appController;

    LayoutInflater inflater;

    /**
     * These view fields are rebound on every getView call, so after it returns they point at the
     * last row built. The click listeners capture position and itemView instead of reading these
     * fields.
     */
    TextView event_name, start_time, end_time, require, academic_year, course_txt, section_txt, department_txt, error, txt_section_name;
    Map<String, String> params;
    FontAwesomeTextview view_event, edit_event, delete_event;
    ArrayList<EventMangementPOJO> array_event_management;

    /**
     * Read once in the constructor, so a later change to the preference does not reach an existing
     * adapter.
     */
    String shared_long_date;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    public EventManagementAdapter(Context context, ArrayList<EventMangementPOJO> array_event_management) {
        this.context = context;
        this.array_event_management = array_event_management;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // If no pattern is stored, the default "dd/MM/yyyy hh:mm:ss a" is used, which gives a
        // 12-hour clock with an AM/PM marker.
        shared_long_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.long_display_date), "dd/MM/yyyy hh:mm:ss a"));
    }

    @Override
    public int getCount() {
        return array_event_management.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // The recycled view argument is ignored, so each call inflates and binds a new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.list_event_management, viewGroup, false);

        Typeface fontAwesome = Typeface.createFromAsset(
                context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // Fetched per row because the listeners below call setSelected_EventId and ConvertDate on
        // it.
        appController = (AppController) context.getApplicationContext();
        // These two faces are captured by the delete dialog built later in this row's listener.
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        event_name = (TextView) itemView.findViewById(R.id.event_name);
        start_time = (TextView) itemView.findViewById(R.id.start_time);
        end_time = (TextView) itemView.findViewById(R.id.end_time);
        require = (TextView) itemView.findViewById(R.id.require);
        academic_year = (TextView) itemView.findViewById(R.id.academic_year);
        course_txt = (TextView) itemView.findViewById(R.id.course_txt);
        section_txt = (TextView) itemView.findViewById(R.id.section_txt);
        department_txt = (TextView) itemView.findViewById(R.id.department_txt);
        view_event = (FontAwesomeTextview) itemView.findViewById(R.id.view_event);
        txt_section_name = (TextView) itemView.findViewById(R.id.txt_section_name);
        edit_event = (FontAwesomeTextview) itemView.findViewById(R.id.edit_event);
        edit_event.setTypeface(fontAwesome);
        delete_event = (FontAwesomeTextview) itemView.findViewById(R.id.delete_event);
        delete_event.setTypeface(fontAwesome);

        // Only role id 2 gets edit and delete and loses view. Every other value, including the
        // default 0 when no role is stored, shows only the view action.
        if (sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0) == 2) {

            edit_event.setVisibility(View.VISIBLE);
            delete_event.setVisibility(View.VISIBLE);
            view_event.setVisibility(View.GONE);
        } else {

            view_event.setVisibility(View.VISIBLE);
            edit_event.setVisibility(View.GONE);
            delete_event.setVisibility(View.GONE);
        }

        LinearLayout ll_department = (LinearLayout) itemView.findViewById(R.id.ll_department);
        // Role ids 4 and 5 hide the department block; every other id, including 0, shows it.
        if (sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0) == 4 || sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0) == 5) {

            ll_department.setVisibility(View.GONE);
        } else {

            ll_department.setVisibility(View.VISIBLE);
        }

        String shared_dynamiclabel = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));
        // The section caption is the stored dynamic label followed by ": ", so it follows whatever
        // the preference holds.
        txt_section_name.setText(shared_dynamiclabel + ": ");

        // Server times are parsed as MM/dd/yyyy with a 24-hour HH field and no AM/PM marker, so
        // the source string must match that pattern for ConvertDate to read it.
        start_time.setText(appController.ConvertDate(array_event_management.get(position).getStartTime(), "MM/dd/yyyy HH:mm:ss", shared_long_date));
        // The end time goes through the same source pattern and display pattern as the start time.
        end_time.setText(appController.ConvertDate(array_event_management.get(position).getEndTime(), "MM/dd/yyyy HH:mm:ss", shared_long_date));

        event_name.setText(array_event_management.get(position).getTitle());
        require.setText(array_event_management.get(position).getShareWithName());
        academic_year.setText(array_event_management.get(position).getAcademicName());
        course_txt.setText(array_event_management.get(position).getCourseName());
        section_txt.setText(array_event_management.get(position).getSectionNAme());
        department_txt.setText(array_event_management.get(position).getDepartmentName());

        // Only the exact four-character text "null" is caught, as when a missing value reached the
        // POJO as that string. It is replaced by red italic "Not Set"; any other blank value shows
        // as is.
        if (academic_year.getText().toString().equals("null")) {

            academic_year.setText("Not Set");
            academic_year.setTextColor(Color.RED);
            // Passing a null typeface with ITALIC switches to the default family in italic,
            // dropping any font set on the view.
            academic_year.setTypeface(null, Typeface.ITALIC);
        }

        if (course_txt.getText().toString().equals("null")) {

            course_txt.setText("Not Set");
            course_txt.setTextColor(Color.RED);
            course_txt.setTypeface(null, Typeface.ITALIC);
        }

        if (section_txt.getText().toString().equals("null")) {

            section_txt.setText("Not Set");
            section_txt.setTextColor(Color.RED);
            section_txt.setTypeface(null, Typeface.ITALIC);
        }

        if (department_txt.getText().toString().equals("null")) {

            department_txt.setText("Not Set");
            department_txt.setTextColor(Color.RED);
            department_txt.setTypeface(null, Typeface.ITALIC);
        }

        // position is final, so each listener acts on the event of the row it was created for.
        view_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is stored before the fragment is created, so it is already set when the
                // fragment replaces the frame.
                appController.setSelected_EventId(array_event_management.get(position).getEventID());
                ViewEventFragement viewEventFragement = new ViewEventFragement();
                android.support.v4.app.FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.frame, viewEventFragement);
                // No back-stack entry is added, so the list fragment is replaced outright rather
                // than stacked.
                ft.commit();
            }
        });

        // Same flow as the view action, except it opens the edit fragment.
        edit_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setSelected_EventId(array_event_management.get(position).getEventID());
                EditEventFragement editEventFragement = new EditEventFragement();
                android.support.v4.app.FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.frame, editEventFragement);
                ft.commit();
            }
        });

        delete_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog takes its context from the row's root view, not from the adapter's
                // context field.
                AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getRootView().getContext());

                LayoutInflater factory = (LayoutInflater) itemView.getRootView().getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, since the dialog supplies its own container through
                // setView.
                View deleteDialogView = factory.inflate(R.layout.delete_item_country, null);
                builder.setView(deleteDialogView);
                final AlertDialog dialog = builder.create();
                // Shown before its buttons are wired up; the listeners below are attached to the
                // inflated dialog view.
                dialog.show();

                ImageView closepopup = (ImageView) deleteDialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) deleteDialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) deleteDialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) deleteDialogView.findViewById(R.id.title);
                TextView description = (TextView) deleteDialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);

                cancel.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);

                // The close icon and the cancel button only dismiss the dialog; no request is
                // sent.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Sent as a form POST, with the body built from getParams below.
                        StringRequest DeleteItemRequest = new StringRequest(Request.Method.POST,
                                "https://erp-backend.example/services/ManageEventService.asmx/DeleteEventDetail",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            // Expects a JSON object whose EventInformation array
                                            // holds the result in its first element. A missing
                                            // key, an empty array or invalid JSON throws, which
                                            // the catch below only prints, leaving the dialog
                                            // open.
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray eventInformation = jsonObject.getJSONArray("EventInformation");
                                            JSONObject eventObject = eventInformation.getJSONObject(0);

                                            String statusCode = eventObject.getString("StatusCode");

                                            // StatusCode is compared as the string "200", so a
                                            // numeric 200 in the JSON still matches because
                                            // getString converts it.
                                            if (statusCode.equals("200")) {

                                                dialog.dismiss();
                                                String displayMessage = eventObject.getString("DisplayMessage");
                                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                                // The backing list is not changed here, so this
                                                // redraw still shows the deleted row. The list is
                                                // then replaced by a new EventManagementFragement.
                                                notifyDataSetChanged();
                                                EventManagementFragement eventManagementFragement = new EventManagementFragement();
                                                android.support.v4.app.FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                                                ft.replace(R.id.frame, eventManagementFragement);
                                                ft.commit();

                                            } else {

                                                // Any other status shows the server's message and
                                                // leaves the dialog open, so the user can try again
                                                // or cancel.
                                                String displayMessage = eventObject.getString("DisplayMessage");
                                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                        // Network and HTTP failures land here; the dialog stays
                                        // open and the toast shows Volley's error message.
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                // Entity and branch ids come from the login preferences as ints,
                                // default to 0 and are sent as decimal strings. eventId is sent
                                // exactly as the POJO holds it.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("eventId", array_event_management.get(position).getEventID());
                                return params;
                            }
                        };

                        // The request goes on the shared AppController queue; Volley delivers both
                        // callbacks on the main thread, so they can touch views and show toasts
                        // directly.
                        AppController.getInstance().addToRequestQueue(DeleteItemRequest);

                    }
                });
            }
        });

        return itemView;
    }
}
