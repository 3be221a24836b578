/*
 * Builds one list row per payable entry, showing payee, category, total, paid and due amounts and
 * two dates, with an edit icon and a delete icon on each row. getView inflates a new row on every
 * call, fills it from the list at that position and wires both icons through listeners that
 * capture that position. Edit stores the selected payee id and due amount on the application
 * object and swaps the frame to the edit screen. Delete is refused for rows flagged Disable;
 * otherwise a confirmation dialog posts the entity, branch and payee ids to the delete service
 * and, on a 200 status, swaps the frame to a new payable list.
 */
package com.brireto.educationerp.adapter.Administration.Accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.Accounts.EditPayableFragement;
import com.brireto.educationerp.Fragement.Administration.Accounts.PayableFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.PayablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayableAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Backing list, held by reference; getCount, getView and every click handler read it by
     * position, so the click handlers look up the entry again at tap time with the captured index.
     */
    ArrayList<PayablePOJO>array_payable_list;
    /**
     * Row widgets are fields rather than locals, so each getView call overwrites them with the
     * newest row's views; the click handlers do not touch them and rely only on the captured
     * position.
     */
    TextView payee_name, category_name, total_amount, paid_amount, due_amount,
            primary_date, last_date ,t1, t2, t3, t4, t5, t6, t7;
    PostCallWSTask postcalltask;
    View customView ;
    Spinner fees_detail_spinner;
    AppController appController;
    EditText description_popup, searchView,amount;
    TextView error ;
    AlertDialog dialog;
    String shared_short_date;
    FontAwesomeTextview  edit_payee,delete_payee;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * context must be the hosting AppCompatActivity, because both click paths cast it to start
     * fragment transactions.
     */
    public PayableAdapter(Context context, ArrayList<PayablePOJO> arraypayablelist) {
        this.context = context;
        this.array_payable_list = arraypayablelist;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Display pattern for dates, read once here from the EducationERP preferences; if the key
        // is absent it falls back to day-first dd/MM/yyyy, and a later change to the setting only
        // reaches adapters built afterwards.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
        }

    @Override
    public int getCount() {
        // One row per list entry; an empty list shows no rows.
        return array_payable_list.size();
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
        // The passed-in view is not reused: a new row is inflated on every call, and the three
        // typefaces below are loaded from assets again each time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_payable_account, viewGroup, false);
        // Type face declaration
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object converts dates and carries the selected payee over to the edit
        // screen.
        appController = (AppController)context.getApplicationContext();
        payee_name      = (TextView) rowView.findViewById(R.id.payee_name);
        category_name   = (TextView) rowView.findViewById(R.id.category_name);
        total_amount    = (TextView) rowView.findViewById(R.id.total_amount);
        paid_amount     = (TextView) rowView.findViewById(R.id.paid_amount);
        due_amount      = (TextView) rowView.findViewById(R.id.due_amount);
        primary_date    = (TextView) rowView.findViewById(R.id.primary_date);
        last_date       = (TextView) rowView.findViewById(R.id.last_date);
        t1              = (TextView) rowView.findViewById(R.id.t1);
        t1.setTypeface(typefacebold);
        t2              = (TextView) rowView.findViewById(R.id.t2);
        t2.setTypeface(typefacebold);
        t3              = (TextView) rowView.findViewById(R.id.t3);
        t3.setTypeface(typefacebold);
        t4              = (TextView) rowView.findViewById(R.id.t4);
        t4.setTypeface(typefacebold);
        t5              = (TextView) rowView.findViewById(R.id.t5);
        t5.setTypeface(typefacebold);
        t6              = (TextView) rowView.findViewById(R.id.t6);
        t6.setTypeface(typefacebold);
        t7              = (TextView) rowView.findViewById(R.id.t7);
        t7.setTypeface(typefacebold);
        payee_name.setTypeface(typefaceregular);
        category_name.setTypeface(typefaceregular);
        total_amount.setTypeface(typefaceregular);
        paid_amount.setTypeface(typefaceregular);
        due_amount.setTypeface(typefaceregular);
        primary_date.setTypeface(typefaceregular);
        last_date.setTypeface(typefaceregular);
     edit_payee     = (FontAwesomeTextview) rowView.findViewById(R.id.edit_payee);
     edit_payee.setTypeface(iconFont);
     delete_payee   = (FontAwesomeTextview) rowView.findViewById(R.id.delete_payee);
     delete_payee.setTypeface(iconFont);
       payee_name.setText(array_payable_list.get(position).getPayeeName());
       category_name.setText(array_payable_list.get(position).getExpCateName());
       total_amount.setText(array_payable_list.get(position).getTotalAMount());
       paid_amount.setText(array_payable_list.get(position).getPayAmount());
       due_amount.setText(array_payable_list.get(position).getDueAmount());
       // Both dates arrive month-first as MM/dd/yyyy and are rewritten in the stored display
       // pattern; with the default dd/MM/yyyy the month and day simply swap places.
       primary_date.setText(appController.ConvertDate(array_payable_list.get(position).getPrimaryDate(),"MM/dd/yyyy",shared_short_date));
       last_date.setText(appController.ConvertDate(array_payable_list.get(position).getLastDate(),"MM/dd/yyyy",shared_short_date));
        edit_payee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The selection is stored on the shared application object before the frame is
                    // replaced, because the edit fragment below is created with no arguments.
                    appController.setSelectedPayeeId(array_payable_list.get(position).getPayeeId());
                    appController.setSelectedDueAmount(array_payable_list.get(position).getDueAmount());

                    EditPayableFragement editPayableFragement = new EditPayableFragement();
                    // The frame is replaced without adding to the back stack, so Back does not
                    // step back to this list.
                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, editPayableFragement);
                    transaction.commit();
            }
        });
  delete_payee.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
              // Only an exact, case-sensitive Disable flag blocks deletion; any other value goes
              // on to the confirmation dialog.
              if (array_payable_list.get(position).getDeleteFlag().equals("Disable")) {
                  Toast.makeText(context, "You can not Delete this Entry", Toast.LENGTH_SHORT).show();
              }
              else{
                  // The dialog is built from the root view's context; the close icon and cancel
                  // button only dismiss it, and only the confirm button sends a request.
                  AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                  LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                  View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                  dialogBuilder.setView(dialogView);
                  final AlertDialog alertDialog = dialogBuilder.create();
                  alertDialog.show();
                  ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                  Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                  Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                  TextView title = (TextView) dialogView.findViewById(R.id.title);
                  title.setTypeface(typefacebold);
                  TextView description = (TextView) dialogView.findViewById(R.id.description);
                  description.setTypeface(typefaceregular);

                  cancel.setTypeface(typefacebold);
                  okay_delete_item.setTypeface(typefacebold);

                  closepopup.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          alertDialog.dismiss();
                      }
                  });
                  cancel.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          alertDialog.dismiss();
                      }
                  });
                  okay_delete_item.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // params is a field rebuilt on each confirm, so the map sent always
                          // belongs to the row whose dialog was confirmed.
                          params = new HashMap<String, String>();
                          // Entity and branch ids are stored as ints from login and sent as text;
                          // a missing key sends 0.
                          params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                          params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                          params.put("payeeId", array_payable_list.get(position).getPayeeId());
                          // PostCallWSTask posts the map to the delete URL and hands the raw
                          // response text to this listener.
                          new PostCallWSTask(context, params, new GetJSONListener() {
                              @Override
                              public void onRemoteCallComplete(String ssresponse) throws JSONException {
                                  try {
                                      JSONObject jsonObject = new JSONObject(ssresponse);
                                      // The response must be an object whose PaybleInformation
                                      // array carries the result in its first element; the status
                                      // is compared as the text 200.
                                      JSONArray jsoninformation = jsonObject.getJSONArray("PaybleInformation");


                                      // On success the server message is shown, the dialog closes
                                      // and the frame is replaced with a new list fragment, which
                                      // is what takes the deleted row off screen, since the
                                      // backing list is not edited here.
                                      if (jsoninformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                          Toast.makeText(context,jsoninformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                          alertDialog.dismiss();
                                          notifyDataSetChanged();
                                          // Reload the payable list
                                          PayableFragement payableFragement = new PayableFragement();
                                          FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                          transaction.replace(R.id.frame, payableFragement);
                                          transaction.commit();
                                      } else {
                                          // Any other status only shows the server message and
                                          // leaves the dialog open for another try or a cancel.
                                          Toast.makeText(context,jsoninformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                      }
                                  } catch (Exception e) {
                                      // Malformed JSON, a missing key or an empty array ends here:
                                      // the trace is printed, the dialog stays open and the user
                                      // sees no message.
                                      e.printStackTrace();
                                  }
                              }
                          }).execute("https://erp-services.example/services/ManagePaybleService.asmx/DeletePayableDetails");
                      }
                  });
              }

      }
  });

        // The new row is returned to the list.
        return rowView;
    }


}
