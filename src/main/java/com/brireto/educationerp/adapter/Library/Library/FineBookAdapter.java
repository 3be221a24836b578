/*
 * Shows one row per library fine with book, holder, amount and date, and lets the user edit or
 * delete that fine. The date is read as month/day/year and shown again in the short display
 * pattern saved in preferences. The edit icon stores the fine's ids on the application object and
 * swaps the update screen into the main frame. The delete icon opens a confirmation dialog whose
 * confirm button posts the fine and issue ids to a web service; a 200 status closes the dialog and
 * swaps a fresh fine list screen into the frame, while other results only show the server's
 * message.
 */
package com.brireto.educationerp.adapter.Library.Library;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Library.Library.FineMainFragement;
import com.brireto.educationerp.Fragement.Library.Library.UpdateLibraryFineFragement;
import com.brireto.educationerp.POJO.Library.Library.FineBookPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * FineBookAdapter
 * Purpose- list of fine book in fine detail
 */

public class FineBookAdapter  extends BaseAdapter{
    /**
     * The view fields below hold only the views of the most recently built row, since getView
     * reassigns them each time; the click listeners therefore work from the captured position and
     * itemView, not from these fields.
     */
    Context context;
    TextView book_name,book_type,holder_name,holder_type,fine_amount,fine_date;
    LayoutInflater inflater;
    AppController appController;
    FontAwesomeTextview update_fine,delete_fine;
    ArrayList<FineBookPOJO> array_fine_book;
    TextView t1,t2,t3,t4,t5,t6;
    Map<String, String> params;
    String shared_short_date;
    SharedPreferences sharedpreferences;

    public FineBookAdapter(Context context, ArrayList<FineBookPOJO> array_fine_book) {
        this.context = context;
        this.array_fine_book = array_fine_book;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read once here; it falls back to day/month/year when no pattern is stored, and a pattern
        // saved later is not picked up by this adapter.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }
    @Override
    public int getCount() {
        return array_fine_book.size();
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Every call inflates a fresh row and loads three typefaces from assets, ignoring the view
        // passed in for reuse.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.list_fine_book, parent, false);
        Typeface font_icon = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        // The application context must be an AppController, which holds the date converter and the
        // shared selection state used by the edit icon.
        appController = (AppController)context.getApplicationContext();
        //bold -semibold //regular
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        book_name = (TextView)itemView.findViewById(R.id.book_name);
        book_type = (TextView)itemView.findViewById(R.id.book_type);
        holder_name = (TextView)itemView.findViewById(R.id.holder_name);
        holder_type = (TextView)itemView.findViewById(R.id.holder_type);
        fine_amount = (TextView)itemView.findViewById(R.id.fine_amount);
        fine_date = (TextView)itemView.findViewById(R.id.fine_date);

        //labels in semi bold
        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(semi_bold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(semi_bold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(semi_bold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(semi_bold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(semi_bold);
        t6 = (TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(semi_bold);

        // An index past the list's end throws here; getCount keeps the framework within the list's
        // size.
        book_name.setText(array_fine_book.get(position).getBookName());

        book_type.setText(array_fine_book.get(position).getBookType());
        holder_name.setText(array_fine_book.get(position).getHolderName());
        holder_type.setText(array_fine_book.get(position).getHOlderType());
        fine_amount.setText(array_fine_book.get(position).getFineAmount());
        // Server dates arrive as month/day/year and are rewritten in the user's chosen short
        // pattern.
        fine_date.setText(appController.ConvertDate(array_fine_book.get(position).getFineDate(), "MM/dd/yyyy", shared_short_date));
                //child textivew Reguler
        book_name.setTypeface(regular);
        book_type.setTypeface(regular);
        holder_name.setTypeface(regular);
        holder_type.setTypeface(regular);
        fine_amount.setTypeface(regular);
        fine_date.setTypeface(regular);
        //font icon update and daelte
        update_fine =(FontAwesomeTextview)itemView.findViewById(R.id.update_fine);
        delete_fine =(FontAwesomeTextview)itemView.findViewById(R.id.delete_fine);
        update_fine.setTypeface(font_icon);
        delete_fine.setTypeface(font_icon);

        update_fine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                // The update fragment is created with no arguments, so the selected fine, book,
                // secondary book and issue ids reach it only through these application-wide
                // setters, which must run before the transaction.
                appController.setUpdate_Fine_Flag("First");
                appController.setSelected_update_FineId(array_fine_book.get(position).getFineID());
                appController.setSelected_update_BookID(array_fine_book.get(position).getBookID());
                appController.setSelected_update_SecBookID(array_fine_book.get(position).getSecBookId());
                appController.setSelected_update_issueBookID(array_fine_book.get(position).getBookIssuedID());
                UpdateLibraryFineFragement library_fine = new UpdateLibraryFineFragement();
                // Requires the adapter's context to be an AppCompatActivity; any other context
                // makes this cast throw.
                FragmentTransaction fma = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fma.replace(R.id.frame, library_fine);
                // No back stack entry is added, so the back button does not return to this list.
                fma.commit();
            }
        });
       delete_fine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                // Delete confirmation popup
                final android.support.v7.app.AlertDialog.Builder myDialog= new android.support.v7.app.AlertDialog.Builder(itemView.getRootView().getContext());
                LayoutInflater li2 = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vv2 = li2.inflate(R.layout.delete_item_country, null);
                myDialog.setView(vv2);
                final android.support.v7.app.AlertDialog dialog = myDialog.create();
                // The dialog is shown before its buttons are wired; this works because taps are
                // handled later on the same main thread.
                dialog.show();

                ImageView closepopup = (ImageView)vv2.findViewById(R.id.closepopup);
                TextView title = (TextView)vv2.findViewById(R.id.title);
                TextView description = (TextView)vv2.findViewById(R.id.description);
                Button cancel = (Button)vv2.findViewById(R.id.cancel);
                Button okay_delete_item = (Button)vv2.findViewById(R.id.okay_delete_item);
                title.setTypeface(semi_bold);
                 description.setTypeface(regular);
                cancel.setTypeface(semi_bold);
                okay_delete_item.setTypeface(semi_bold);

                closepopup.setOnClickListener(new View.OnClickListener() {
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
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Volley sends this as a form-encoded POST built from getParams below and
                        // calls back on the main thread, so the toasts and fragment changes inside
                        // the listeners are allowed.
                        StringRequest postrequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageBookIssueStatusService.asmx/DeleteFineById", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                JSONArray jar_object2 = null;
                                try {
                                    JSONObject mainObject = new JSONObject(response);
                                    // The reply must be an object whose BookIssueStatusInformation
                                    // array has at least one element carrying StatusCode and
                                    // DisplayMessage; a missing key or an empty array throws,
                                    // lands in the catch below, and leaves the dialog open with no
                                    // message.
                                    jar_object2 = mainObject.getJSONArray("BookIssueStatusInformation");
                                    JSONObject object2 = jar_object2.getJSONObject(0);
                                    String status_code = object2.getString("StatusCode");
                                    // The status is compared as text, so only the exact string 200
                                    // counts as success.
                                    if (status_code.equals("200")) {
                                        dialog.dismiss();
                                        Toast.makeText(context, jar_object2.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                        // The adapter's own list still holds the deleted fine; the
                                        // new FineMainFragement placed in the frame below is what
                                        // replaces this list on screen.
                                        notifyDataSetChanged();
                                        FineMainFragement fma= new FineMainFragement();
                                        FragmentTransaction fragmentTransaction=((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame,fma);
                                        fragmentTransaction.commit();
                                    } else {
                                        String message = jar_object2.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // When the device is offline a fixed connection message is shown;
                                // otherwise Volley's error message is logged and shown.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                } else {
                                    // String.valueOf turns a null error message into text, so the
                                    // log call always gets a non-null string.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Both ids come from the position captured when this row was
                                // built, so the request targets the fine that was tapped even
                                // though the shared view fields have moved on.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("fineId", array_fine_book.get(position).getFineID());
                                params.put("bookIssueId", array_fine_book.get(position).getBookIssuedID());
                                return params;
                            }
                        };
                        // Queued on the app-wide request queue; the call returns at once and the
                        // dialog stays open until the response arrives.
                        AppController.getInstance().addToRequestQueue(postrequest);
                    }
                });
                }
        });

        return itemView;
    }
}
