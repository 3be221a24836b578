/*
 * Shows a ListView row for each timetable slot held in a list of Week objects, and lets some roles
 * delete a slot's lecture or open day-wise attendance for its weekday from a popup menu. getView
 * reads the item, builds a new Week into the shared week field, reads the role from the
 * "EducationERP" preferences, then styles the row as one of four cases: remarks-only, lab, leave
 * date, or plain room. Delete posts the slot's ids through the AppController Volley queue and, on
 * status 200, swaps the frame container for a new TimeTableFragmentView so the timetable reloads.
 * Each position counts as its own view type.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTable.TimeTableFragmentView;
import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.TakeAttendanceDayWiseFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backed by the same list that is handed to ArrayAdapter, so weeklist and getItem read the same
 * Week objects unless that list is replaced.
 */
public class WeekAdapter extends ArrayAdapter<Week> {
    /**
     * Set again on each getView call from the application context; the edit action relies on it to
     * pass the weekday on to the attendance screen.
     */
    AppController appController;
    /**
     * Opened in every getView call; the role id and the delete request's entity and branch ids are
     * read from it.
     */
    SharedPreferences sharedpreferences;

    /**
     * Overwritten on every getView call, so it holds the Week built for the last row drawn, not
     * for any chosen row.
     */
    private Week week;
    /**
     * Holds the Activity from the constructor; the fragment swaps cast it to AppCompatActivity, so
     * the adapter must be built from one.
     */
    private Context mActivity;
    private int mResource;
    private ListView mListView;
    private ArrayList<Week> weeklist;
    /**
     * Role id from preferences as a string, with 0 when no value is stored; refreshed on each
     * getView call.
     */
    private String ROLEID;

    /**
     * Keeps objects by reference, so changes to the caller's list show up here after
     * notifyDataSetChanged.
     */
    public WeekAdapter(Activity context, ListView listView, int resource, ArrayList<Week> objects) {
        super(context, resource, objects);
        mActivity = context;
        mResource = resource;
        weeklist = objects;
        mListView = listView;
    }

    /**
     * Paired with getItemViewType returning the position, this gives every row its own type, so
     * ListView hands back a recycled view only for the same position and visibility changes made
     * for one slot never carry over to another.
     */
    @Override
    public int getViewTypeCount() {
        return weeklist.size();
    }

    /**
     * Gets the row by reading the slot's fields, inflating or reusing the layout through a
     * ViewHolder, then applying the visibility, text and card colour rules below in order, where
     * later steps can override earlier ones.
     */
    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final String subject = getItem(position).getSubject();
        final String teacher = getItem(position).getTeacher();
        final String fromTime = getItem(position).getFromTime();
        final String toTime = getItem(position).getToTime();
        final String room = getItem(position).getRoom();

        final int color = getItem(position).getColor();
        final int labid = getItem(position).getLABID();
        final int roomid = getItem(position).getROOMID();
        final String labalisname = getItem(position).getLABALIASNAME();
        final String leavedate = getItem(position).getLEAVEDATE();
        String splittime = "";
        final String remarks;
        // The string "null" counts as no merge time, so splittime stays empty and the plain
        // from-to time is shown; the getter must not return a Java null here.
        if (getItem(position).getMERGECLASSTIME().equals("null")) {
            splittime = "";
        } else {
            splittime = getItem(position).getMERGECLASSTIME();
        }
        remarks = getItem(position).getREMARKS();
        final String batchname = getItem(position).getBATCHNAME();

        // The copy holds only the display fields; the ids that the delete request needs are read
        // from weeklist at send time.
        week = new Week(subject, teacher, room, fromTime, toTime, color, labid, roomid, labalisname, leavedate, batchname);
        sharedpreferences = mActivity.getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) mActivity.getApplicationContext();

        final ViewHolder holder;
        // A new view is inflated and its child views are looked up once and kept in the tag; a
        // reused view gets them back from the tag.
        if (convertView == null) {
            //LayoutInflater = used to create the views that you place in the container
            LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
            convertView = layoutInflater.inflate(mResource, parent, false);
            holder = new ViewHolder();
            holder.subject = (TextView) convertView.findViewById(R.id.subject);
            holder.teacher = (TextView) convertView.findViewById(R.id.teacher);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.room = (TextView) convertView.findViewById(R.id.room);
            holder.popup = (ImageView) convertView.findViewById(R.id.popupbtn);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
            holder.ll_room = (LinearLayout) convertView.findViewById(R.id.ll_room);
            holder.teacherimage = (ImageView) convertView.findViewById(R.id.teacherimage);
            holder.labfullname = (TextView) convertView.findViewById(R.id.labfullname);
            holder.txt_lab = (TextView) convertView.findViewById(R.id.txt_lab);
            holder.txt_l = (TextView) convertView.findViewById(R.id.txt_l);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read on each call, so a role change in preferences shows at the next redraw.
        ROLEID = String.valueOf(sharedpreferences.getInt(mActivity.getString(R.string.key_login_roleid), 0));

        // Roles 4 and 5 get no popup; every other id, including 0 when none is stored, shows the
        // menu button.
        if (!ROLEID.equals("4") && !ROLEID.equals("5")) {
            holder.popup.setVisibility(View.VISIBLE);
        } else {
            holder.popup.setVisibility(View.GONE);
        }
        // Default time label, replaced in the next step when a merge time is present.
        holder.time.setText(week.getFromTime() + " - " + week.getToTime());
        Log.e(" merge time ", splittime + " ** ");

        // merged lectures end at the end time of the merged slot
        if (!(splittime == null || splittime.isEmpty())) {
            String fromtime = week.getFromTime();
            // Only the part after the first dash is used: a merge time "10:00-11:00" with fromTime
            // "09:00" shows "09:00 - 11:00". The value must hold a dash, or parts[1] fails, and
            // spaces around the dash stay in the label.
            String[] parts = splittime.split("-");
            holder.time.setText(week.getFromTime() + " - " + parts[1]);
            Log.e("set Time ", week.getFromTime() + " - " + parts[1] + " ****");
        }
        holder.subject.setText(week.getSubject());
        holder.teacher.setText(week.getTeacher());

        Log.e("Room ", week.getROOMID() + " **  LAb " + week.getLABID() + " ** " + remarks);

        //a slot with neither room nor lab but with remarks shows only the remarks, without popup option
        if ((week.getROOMID() == 0) && (week.getLABID() == 0) && (remarks != null)) {
            holder.subject.setText(remarks);
            holder.popup.setVisibility(View.GONE);

            // Hides teacher, teacher image and the room row; the branch below still sets the room
            // text, but it stays hidden.
            holder.teacher.setVisibility(View.GONE);
            holder.teacherimage.setVisibility(View.GONE);
            holder.ll_room.setVisibility(View.GONE);

        }

        // Checked in order: a lab id wins over a leave date, and a leave date wins over the plain
        // room case.
        if (week.getLABID() != 0) {
            // A lab row's card is shown only when the flag is exactly "1"; any other value hides
            // the whole card.
            if (weeklist.get(position).getIsDisplayPractical().equals("1")) {
                holder.cardView.setVisibility(View.VISIBLE); //display Practical
            } else {
                holder.cardView.setVisibility(View.GONE);//not display Practical
            }

            // Lab rows show the batch name and the lab alias in place of the room name.
            holder.labfullname.setText(week.getBATCHNAME());
            holder.room.setText(week.getLABALIASNAME());
            // Parsed as ARGB hex; lab, leave-date and plain rows each get their own fixed card
            // colour.
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFC2C2C2"));
            holder.txt_l.setText("Lab: ");
            holder.txt_lab.setVisibility(View.VISIBLE);
            holder.labfullname.setVisibility(View.VISIBLE);
        } else if (!week.getLEAVEDATE().equals("")) {
            holder.room.setText(week.getRoom()); //display room name
            // A non-empty leave date marks the card with its own colour; txt_l keeps whatever
            // label it already had.
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFff7f7f"));
            holder.labfullname.setVisibility(View.GONE);
            holder.txt_lab.setVisibility(View.GONE);
        } else {
            // Plain room row: resets the label and colour that a lab or leave state would set.
            holder.room.setText(week.getRoom());
            holder.txt_lab.setVisibility(View.GONE);
            holder.labfullname.setVisibility(View.GONE);
            holder.txt_l.setText("Room:");
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }

        // The listener captures position and holder, so the menu always acts on the slot this row
        // was bound to.
        holder.popup.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(mActivity, holder.popup);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Delete opens a confirm dialog and sends nothing until its okay button is
                        // pressed; edit goes straight to the attendance screen.
                        switch (item.getItemId()) {
                            case R.id.delete_popup:
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                                dialogBuilder.setView(dialogView);
                                // Shown before its buttons are wired, which is fine because the
                                // listeners are set on the same UI thread before any tap can run.
                                final AlertDialog alertDialog = dialogBuilder.create();
                                alertDialog.show();

                                ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                                TextView title = (TextView) dialogView.findViewById(R.id.title);
                                TextView description = (TextView) dialogView.findViewById(R.id.description);

                                closepopup.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                    }
                                });

                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                    }
                                });

                                // Each tap on okay queues a new POST, so repeated taps send
                                // repeated delete requests.
                                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        StringRequest stringRequest;
                                        // The form body comes from getParams below; the listener
                                        // parses the reply on the main thread.
                                        stringRequest = new StringRequest(Request.Method.POST, "https://erp-api.example/services/ManageTimeTableService.asmx/DeleteAssignedLectureDetail",
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                        //getting JSONObject
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(response);
                                                            JSONArray jsonArray = jsonObject.getJSONArray("TimeTableInformation");

                                                            // Expects a TimeTableInformation array whose first
                                                            // object holds StatusCode and DisplayMessage; a
                                                            // missing key or empty array throws and is caught
                                                            // below.
                                                            String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                                            // Only "200" closes the dialog and reloads; any
                                                            // other code shows the server message and leaves the
                                                            // dialog open.
                                                            if (StatusCode.equals("200")) {
                                                                alertDialog.dismiss();

                                                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                                Toast.makeText(mActivity, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                                // The list itself is unchanged, so the fragment swap
                                                                // below is what brings in fresh data.
                                                                notifyDataSetChanged();
                                                                // Replacing the content frame with a new timetable
                                                                // fragment reloads the whole timetable from the
                                                                // server.
                                                                TimeTableFragmentView timeTableFragment = new TimeTableFragmentView();
                                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
                                                                fragmentTransaction.replace(R.id.frame, timeTableFragment);
                                                                fragmentTransaction.commit();

                                                            } else {
                                                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                                Toast.makeText(mActivity, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                            }

                                                        } catch (Exception e) {
                                                            // Parse failures are only printed, leaving the
                                                            // dialog open with no message shown.
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                },
                                                new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                        //displaying the error in toast if occurrs
                                                        Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }) {

                                            // Called by Volley when the request is sent, so it
                                            // reads the preferences and weeklist as they are then;
                                            // missing entity or branch ids are sent as 0.
                                            @Override
                                            protected Map<String, String> getParams() throws AuthFailureError {
                                                Map<String, String> parameters = new HashMap<String, String>();
                                                parameters.put("entityId", String.valueOf(sharedpreferences.getInt(mActivity.getResources().getString(R.string.key_login_entityid), 0)));
                                                parameters.put("branchId", String.valueOf(sharedpreferences.getInt(mActivity.getResources().getString(R.string.key_login_branchid), 0)));
                                                // Weekday plus class timing, batch, section,
                                                // division and academic ids identify the lecture on
                                                // the server.
                                                parameters.put("weekday", weeklist.get(position).getWEEKDAY());
                                                parameters.put("classtimingId", String.valueOf(weeklist.get(position).getCLASSTIMEID()));
                                                parameters.put("batchId", String.valueOf(weeklist.get(position).getBATCHID()));
                                                parameters.put("sectionId", String.valueOf(weeklist.get(position).getSECTIONID()));
                                                parameters.put("divisionId", String.valueOf(weeklist.get(position).getDIVISIONID()));
                                                parameters.put("academicId", String.valueOf(weeklist.get(position).getACADEMICID()));

                                                return parameters;
                                            }
                                        };

                                        // adding our string request to queue
                                        AppController.getInstance().addToRequestQueue(stringRequest);
                                    }
                                });

                                // Returns true as soon as the dialog is shown; the delete outcome
                                // arrives later in the Volley callbacks.
                                return true;

                            case R.id.edit_popup:
                                // Sets the flag and weekday on the shared AppController before the
                                // swap, so the new attendance fragment can read them when it
                                // starts.
                                appController.setTakeAttendanceFlag("automatic");
                                appController.setTimeTable_WEEKDAY(getItem(position).getWEEKDAY());
                                TakeAttendanceDayWiseFragement takeattendanceFragement = new TakeAttendanceDayWiseFragement();
                                // Replaces whatever is in the frame container, the timetable
                                // included.
                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.frame, takeattendanceFragement);
                                fragmentTransaction.commit();
                                return true;
                            default:
                                return onMenuItemClick(item);
                        }

                    }
                });
                popup.show();
            }
        });

        hidePopUpMenu(holder);

        return convertView;
    }

    /**
     * Returns the list held by the adapter itself, so changes made through it affect the rows
     * after notifyDataSetChanged.
     */
    public ArrayList<Week> getWeekList() {
        return weeklist;
    }

    /**
     * Gives the Week built during the most recent getView call, which may not be the row the
     * caller means.
     */
    public Week getWeek() {
        return week;
    }

    /**
     * Caches the row's child views in the view tag so a reused row skips the findViewById lookups.
     */
    private static class ViewHolder {
        TextView subject, teacher, time, room, txt_l, labfullname, txt_lab;
        ImageView popup;
        CardView cardView;
        LinearLayout ll_room;
        ImageView teacherimage;
    }

    private void hidePopUpMenu(ViewHolder holder) {
    }

    /**
     * Returns the position itself, which stays below getViewTypeCount as long as the list does not
     * grow after the adapter is attached.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
