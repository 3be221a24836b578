/*
 * Builds one list row per payment made against a payable, showing payment date, mode, cheque
 * number and date, bank and amount, with a delete icon on each row. getView inflates a new row on
 * every call, fills it from the history list, shows a dash for blank cheque and bank fields, and
 * reads the remaining amount from the application object to decide whether deletion is allowed.
 * When it is allowed, a confirmation dialog posts the entity, branch, payment and payee ids to the
 * delete service and, on a 200 status, replaces the frame with a new edit screen. The list is read
 * by position both when binding and again when tapped.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.Accounts.EditPayableFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.PayableHistoryPOJO;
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

public class PayableHistoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Backing list, held by reference; the delete handler looks up the entry again with the
     * captured position at tap time.
     */
    ArrayList<PayableHistoryPOJO> array_history_list;
    /**
     * Row widgets are fields, overwritten with the newest row's views on every getView call.
     */
    TextView payment_Date, payment_mode, cheque_no, cheque_date, bank_name, bank_branch, t1, t2, t3, t4, t5, t6, amount;
    FontAwesomeTextview delete_history;
    AppController appController;
    TextView error;
    SharedPreferences sharedpreferences;
    String shared_short_date;
    Map<String, String> params;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    /**
     * context must be an AppCompatActivity, because the delete success path casts it to start a
     * fragment transaction.
     */
    public PayableHistoryAdapter(Context context, ArrayList<PayableHistoryPOJO> array_history_list) {
        this.context = context;
        this.array_history_list = array_history_list;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Date display pattern, read once here; without the preference key it defaults to
        // day-first dd/MM/yyyy.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));


    }

    @Override
    public int getCount() {
        // One row per payment; an empty history shows no rows.
        return array_history_list.size();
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
        // The passed-in view is not reused: each call inflates a new row and loads all three
        // typefaces from assets again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_payble_history, viewGroup, false);
        // Type face declaration
        Typeface typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");


        // The application object supplies date conversion and the remaining amount that gates
        // deletion.
        appController = (AppController) context.getApplicationContext();
        payment_Date   = (TextView) rowView.findViewById(R.id.payment_Date);
        payment_mode   = (TextView) rowView.findViewById(R.id.payment_mode);
        cheque_no      = (TextView) rowView.findViewById(R.id.cheque_no);
        cheque_date    = (TextView) rowView.findViewById(R.id.cheque_date);
        bank_name      = (TextView) rowView.findViewById(R.id.bank_name);

        amount = (TextView) rowView.findViewById(R.id.amount);
        t1             = (TextView) rowView.findViewById(R.id.t1);
        t1.setTypeface(typefacebold);
        t2             = (TextView) rowView.findViewById(R.id.t2);
        t2.setTypeface(typefacebold);
        t3             = (TextView) rowView.findViewById(R.id.t3);
        t3.setTypeface(typefacebold);
        t4             = (TextView) rowView.findViewById(R.id.t4);
        t4.setTypeface(typefacebold);
        t5             = (TextView) rowView.findViewById(R.id.t5);
        t5.setTypeface(typefacebold);
        t6             = (TextView) rowView.findViewById(R.id.t6);
        t6.setTypeface(typefacebold);
        payment_Date.setTypeface(typefaceregular);
        payment_mode.setTypeface(typefaceregular);
        cheque_no.setTypeface(typefaceregular);
        cheque_date.setTypeface(typefaceregular);
        bank_name.setTypeface(typefaceregular);
        amount.setTypeface(typefaceregular);
        delete_history     = (FontAwesomeTextview) rowView.findViewById(R.id.delete_history);
        delete_history.setTypeface(iconFont);

        payment_mode.setText(array_history_list.get(position).getPaymentMode());
        amount.setText(array_history_list.get(position).getPaidAmount());
        // Payment dates arrive month-first as MM/dd/yyyy and are shown in the stored display
        // pattern.
        payment_Date.setText(appController.ConvertDate(array_history_list.get(position).getPaymentDate(), "MM/dd/yyyy", shared_short_date));
        // equals is called on the cheque number, so the entry must supply non-null text; empty
        // text shows a dash.
        if (array_history_list.get(position).getCheckNo().equals("")) {
            cheque_no.setText("-");
        } else {
            cheque_no.setText(array_history_list.get(position).getCheckNo());
        }
        // The cheque date is converted only when present; empty text shows a dash instead of going
        // through ConvertDate.
        if (array_history_list.get(position).getChequeDate().equals("")) {
            cheque_date.setText("-");
        } else {
            cheque_date.setText(appController.ConvertDate(array_history_list.get(position).getChequeDate(), "MM/dd/yyyy", shared_short_date));
        }
        // Both empty text and the literal text null count as no bank and show a dash.
        if (array_history_list.get(position).getBankNAme().equals("null") || array_history_list.get(position).getBankNAme().equals("")){
            bank_name.setText("-");
        }else {
            bank_name.setText(array_history_list.get(position).getBankNAme());
        }

        // Deleting is not allowed once nothing remains to be paid
        if (appController.getRemainingValue().equals("0.0")) {
            // The remaining value is compared as text, so only the exact string 0.0 counts as
            // nothing left to pay; the dimmed icon is only a cue, and the same check in the click
            // handler is what blocks the delete.
            delete_history.setAlpha(0.5f);
        }
        else {
            delete_history.setAlpha(1.0f);
        }


        delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remaining value is read again at tap time rather than taken from bind time,
                // so a change on the application object after binding still applies.
                if (appController.getRemainingValue().equals("0.0")) {
                    Toast.makeText(context, "You can not Delete This Record", Toast.LENGTH_SHORT).show();
                } else {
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
                            // params is rebuilt on each confirm; exppayId names the payment to
                            // remove and payeeId the payable it belongs to.
                            params = new HashMap<String, String>();
                            // Entity and branch ids come from login preferences as ints and are
                            // sent as text; a missing key sends 0.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("exppayId", array_history_list.get(position).getExpPayId());
                            params.put("payeeId", array_history_list.get(position).getPayeeId());
                            // PostCallWSTask posts the map to the history delete URL and hands the
                            // raw response text to this listener.
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String ssresponse) throws JSONException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(ssresponse);
                                        // The same response shape as the payable delete: a
                                        // PaybleInformation array whose first element holds the
                                        // status, compared as the text 200.
                                        JSONArray jsoninformation = jsonObject.getJSONArray("PaybleInformation");


                                        // On success the server message is shown, the dialog
                                        // closes and the frame is replaced with a new edit screen,
                                        // which is what rebuilds the history, since the backing
                                        // list is not edited here; no back stack entry is added.
                                        if (jsoninformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            Toast.makeText(context, jsoninformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            alertDialog.dismiss();
                                            notifyDataSetChanged();
                                            // Reload the payable edit screen
                                            EditPayableFragement editPayableFragement = new EditPayableFragement();
                                            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, editPayableFragement);
                                            transaction.commit();
                                        } else {
                                            // Any other status only shows the server message and
                                            // leaves the dialog open.
                                            Toast.makeText(context, jsoninformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Malformed JSON, a missing key or an empty array ends
                                        // here: the trace is printed, the dialog stays open and
                                        // the user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-services.example/services/ManagePaybleService.asmx/DeleteExpensePaymentHistory");
                        }
                    });
                }

            }
        });


        // The new row is returned to the list.
        return rowView;
    }

}
