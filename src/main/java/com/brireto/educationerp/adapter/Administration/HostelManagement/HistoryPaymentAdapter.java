package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HistoryPAymentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

/**
 * Read-only list adapter for past hostel fee structures and their validity period. It has no edit
 * or delete actions.
 */
public class HistoryPaymentAdapter extends BaseAdapter {

    TextView fees_structure_name, starting_date, end_date;
    LayoutInflater inflater;
    Map<String, String> params;
    AppController appController;
    TextView t1,t2,t3;
    SharedPreferences sharedpreferences;
    Context context;
    ArrayList<HistoryPAymentPOJO> array_hostory_payment;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    TextView error;

    public HistoryPaymentAdapter(Context context, ArrayList<HistoryPAymentPOJO> array_hostory_payment) {
        this.context = context;
        this.array_hostory_payment = array_hostory_payment;
    }

    @Override
    public int getCount() {
        return array_hostory_payment.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated every time, and the view fields always point at the row built most
     * recently.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_payment_history_hostel, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface yourTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();

        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(SemiBold);

        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(SemiBold);

        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(SemiBold);

        fees_structure_name = (TextView) view.findViewById(R.id.fees_structure_name);
        starting_date = (TextView) view.findViewById(R.id.starting_date);
        end_date = (TextView) view.findViewById(R.id.end_date);

        fees_structure_name.setTypeface(Regular);
        starting_date.setTypeface(Regular);
        end_date.setTypeface(Regular);

        fees_structure_name.setText(array_hostory_payment.get(position).getFeesStructureName());
        // These raw date assignments are replaced just below by the converted values. Only the
        // dd/MM/yyyy form is shown.
        starting_date.setText(array_hostory_payment.get(position).getValidFromdate());
        end_date.setText(array_hostory_payment.get(position).getValidToDate());
        // The server sends dates as MM/dd/yyyy and they are converted to dd/MM/yyyy, so 12/31/2021
        // displays as 31/12/2021. A "null" or empty date is not screened here, unlike in the
        // current-payment adapter.
        starting_date.setText(appController.ConvertDate(array_hostory_payment.get(position).getValidFromdate(),"MM/dd/yyyy","dd/MM/yyyy"));
        end_date.setText(appController.ConvertDate(array_hostory_payment.get(position).getValidToDate(),"MM/dd/yyyy","dd/MM/yyyy"));
        return view;
    }
}
