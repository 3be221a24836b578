package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Library.Library.EditBookFragement;
import com.brireto.educationerp.Fragement.Library.Library.ManageBooksFragement;
import com.brireto.educationerp.POJO.Library.Library.ManageBookPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageBookAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    AppController appController;
    FontAwesomeTextview edit_book_manage,delete_book_manage;
    ArrayList<ManageBookPOJO> array_manage_book;

    TextView book_name,book_category,author,isbn_no,cup_board,cupboard_self,copy;
    TextView t1,t2,t3,t4,t5,t6,t7;

    /**
     * Holds the caller's list directly; the row count and every click handler read from this same
     * list.
     */
    public ManageBookAdapter(Context context,ArrayList<ManageBookPOJO> array_manage_book) {
        this.context = context;
        this.array_manage_book = array_manage_book;
    }

    @Override
    public int getCount() {
        return array_manage_book.size();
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
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and does not reuse the convertView passed in, so every
        // field lookup and listener below is set up again for the row being built.
        view = inflater.inflate(R.layout.list_book_manage, viewGroup, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        // Declared final so the anonymous dialog listeners below can apply the same faces to the
        // dialog's title, text and buttons.
        final Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(semibold);
        t6 = (TextView) view.findViewById(R.id.t6);
        t6.setTypeface(semibold);
        t7 = (TextView) view.findViewById(R.id.t7);
        t7.setTypeface(semibold);

        book_name = (TextView) view.findViewById(R.id.book_name);
        book_category = (TextView) view.findViewById(R.id.book_category);
        author = (TextView) view.findViewById(R.id.author);
        isbn_no = (TextView) view.findViewById(R.id.isbn_no);
        cup_board = (TextView) view.findViewById(R.id.cup_board);
        cupboard_self = (TextView) view.findViewById(R.id.cupboard_self);
        copy = (TextView) view.findViewById(R.id.copy);

        book_name.setTypeface(regular);
        book_category.setTypeface(regular);
        author.setTypeface(regular);
        isbn_no.setTypeface(regular);
        cup_board.setTypeface(regular);
        cupboard_self.setTypeface(regular);
        copy.setTypeface(regular);

        delete_book_manage = (FontAwesomeTextview) view.findViewById(R.id.delete_book_manage);
        delete_book_manage.setTypeface(font);
        delete_book_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the row's root-view context, so it is styled and shown
                // within the hosting window.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater layoutInflaterAndroid = (LayoutInflater) view.getRootView().getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because AlertDialog.setView supplies the container;
                // the buttons are looked up in this same view after the dialog is shown.
                View mview = layoutInflaterAndroid.inflate(R.layout.delete_item_country, null);

                alertDialogBuilder.setView(mview);
                final AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();

                ImageView closepopup = (ImageView) mview.findViewById(R.id.closepopup);
                Button cancel = (Button) mview.findViewById(R.id.cancel);
                Button okay_delete = (Button) mview.findViewById(R.id.okay_delete_item);

                TextView title = (TextView)mview.findViewById(R.id.title);
                title.setTypeface(semibold);
                TextView description = (TextView)mview.findViewById(R.id.description);
                description.setTypeface(regular);
                cancel.setTypeface(semibold);
                okay_delete.setTypeface(semibold);


                // The close icon and the cancel button only dismiss the dialog; neither one starts
                // a request.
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

                okay_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new POST request is built on each confirm tap. Tapping confirm twice
                        // before a reply queues two delete requests for the same book.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageBookService.asmx/DeleteBookDetailById",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject j= new JSONObject(response);
                                            // The reply must be a JSON object whose
                                            // "BookInformation" array holds at least one element,
                                            // and only that first element is read. A non-JSON
                                            // body, a missing key or an empty array ends in the
                                            // catch below, which logs the error and leaves the
                                            // dialog open with no message.
                                            JSONArray jr=j.getJSONArray("BookInformation");
                                            // The status is compared as text, so "200" takes the
                                            // success path. Any other value, for example "500",
                                            // falls to the else branch, which shows DisplayMessage
                                            // and keeps the dialog open.
                                            if(jr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, jr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The backing list is not changed here. The visible
                                                // refresh comes from replacing the frame with a new
                                                // ManageBooksFragement just below.
                                                notifyDataSetChanged();

                                                ManageBooksFragement fragement = new ManageBooksFragement();
                                                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                ft.replace(R.id.frame, fragement);
                                                // The reply arrives asynchronously after a network
                                                // round-trip, when the activity may already have
                                                // saved its state. commitAllowingStateLoss still
                                                // performs the replace in that case, whereas commit
                                                // would throw IllegalStateException.
                                                ft.commitAllowingStateLoss();
                                            } else {
                                                String msg = jr.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception err) {
                                            err.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failures only show a toast; the dialog stays
                                // open so the user can retry or cancel.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // Uses the position captured from getView, so the request deletes
                                // the book of the row whose delete icon opened this dialog.
                                params.put("bookId", array_manage_book.get(position).getBookID());
                                return params;
                            }
                        };
                        // Adds the request to the application-wide queue, which sends it off the
                        // main thread. Volley then delivers the listeners above back on the main
                        // thread, so they can show toasts and swap fragments.
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });
            }
        });

        edit_book_manage = (FontAwesomeTextview) view.findViewById(R.id.edit_book_manage);
        edit_book_manage.setTypeface(font);
        edit_book_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EditBookFragement is created without arguments, so the book ID has to be stored
                // in AppController before the fragment is added.
                appController.setSelectedBookId(array_manage_book.get(position).getBookID());
                EditBookFragement fragement = new EditBookFragement();
                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        book_name.setText(array_manage_book.get(position).getBookName());
        book_category.setText(array_manage_book.get(position).getBookCAtegoryNAme());
        author.setText(array_manage_book.get(position).getAuthor());
        isbn_no.setText(array_manage_book.get(position).getISBN_No());
        cup_board.setText(array_manage_book.get(position).getCupboardNAme());
        cupboard_self.setText(array_manage_book.get(position).getCupboardShelfName());
        copy.setText(array_manage_book.get(position).getCopy());

        // Author and ISBN count as unset only when empty. The cupboard and shelf checks below also
        // treat the literal text "null" as unset, so a shelf value of "null" shows as red italic
        // "Not Set".
        if (author.getText().toString().equals("")){
            author.setText("Not Set");
            author.setTypeface(null,Typeface.ITALIC);
            author.setTextColor(Color.RED);
        }
        if (isbn_no.getText().toString().equals("")){
            isbn_no.setText("Not Set");
            isbn_no.setTypeface(null,Typeface.ITALIC);
            isbn_no.setTextColor(Color.RED);
        }
        if (cup_board.getText().toString().equals("") || cup_board.getText().toString().equals("null")){
            cup_board.setText("Not Set");
            cup_board.setTypeface(null,Typeface.ITALIC);
            cup_board.setTextColor(Color.RED);
        }
        if (cupboard_self.getText().toString().equals("") || cupboard_self.getText().toString().equals("null")){
            cupboard_self.setText("Not Set");
            cupboard_self.setTypeface(null,Typeface.ITALIC);
            cupboard_self.setTextColor(Color.RED);
        }
        return view;
    }
}
