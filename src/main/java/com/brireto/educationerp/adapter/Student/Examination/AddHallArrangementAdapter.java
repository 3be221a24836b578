/*
 * Binds exam hall-arrangement rows, one per AddHAllArrangementPOJO, each showing batch, section,
 * time, seat and student counts, an editable student-count field and a delete icon. Views are
 * looked up once per inflated row and cached in a ViewHolder tag. A count edit is written back to
 * the list when the field loses focus, and the list is then handed to the AppController if the row
 * is deletable and the count is set. A confirmed delete removes the row, stores the list and a
 * "Second" flag on the AppController, and swaps in a new AddHallArrangementFragement.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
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
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Student.Examination.AddHallArrangementFragement;
import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class AddHallArrangementAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    View v;
    TextView error;
    SharedPreferences sharedpreferences;
    ArrayList<AddHAllArrangementPOJO> new_pojo;
    Map<String, String> params;
    /**
     * A field, so each getView call overwrites it with the holder of the row being bound; the
     * click and focus handlers set below do not read it.
     */
    ViewHolder vholder;
    PostCallWSTask postcalltask;
    /**
     * array_add_list is the list shown; deletes and count edits change this same object, and it is
     * what gets stored on the AppController.
     */
    ArrayList<AddHAllArrangementPOJO> array_add_list, collection = new ArrayList<AddHAllArrangementPOJO>();
    ArrayList<String> collection_string = new ArrayList<>();
    /**
     * Assigned in the inflation branch of getView and read later by the delete and focus handlers.
     */
    AppController appController;

    public AddHallArrangementAdapter(Context context, ArrayList<AddHAllArrangementPOJO> array_add_list) {
        this.context = context;
        this.array_add_list = array_add_list;
    }

    @Override
    public int getCount() {
        return array_add_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        v = convertView;
        // The views are found only when a row is first inflated; a recycled row gets them from its
        // tag. Every row gets the text, delete handler, focus listener and id of the current position.
        /***********Typeface**************/
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Both typefaces are created on every call, not only on inflation, because this call's
        // delete handler captures them for its dialog.
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        if (v == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the layout's root layout_ attributes are not resolved
            // against a parent.
            v = inflater.inflate(R.layout.list_add_hall_list, null);
            /***********ViewHolder***********/
            vholder = new ViewHolder();

            vholder.t1 = (TextView) v.findViewById(R.id.t1);
            vholder.t1.setTypeface(typeface_semibold);
            vholder.t2 = (TextView) v.findViewById(R.id.t2);
            vholder.t2.setTypeface(typeface_semibold);
            vholder.t3 = (TextView) v.findViewById(R.id.t3);
            vholder.t3.setTypeface(typeface_semibold);
            vholder.t4 = (TextView) v.findViewById(R.id.t4);
            vholder.t4.setTypeface(typeface_semibold);
            vholder.t5 = (TextView) v.findViewById(R.id.t5);
            vholder.t5.setTypeface(typeface_semibold);
            vholder.t6 = (TextView) v.findViewById(R.id.t6);
            vholder.t6.setTypeface(typeface_semibold);
            vholder.t7 = (TextView) v.findViewById(R.id.t7);
            vholder.t7.setTypeface(typeface_semibold);
            vholder.t8 = (TextView) v.findViewById(R.id.t8);
            vholder.t8.setTypeface(typeface_semibold);
            /***********init SharedPreferences********/
            sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
            /***********Typeface**************/
            Typeface typeface_font_awesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            /***********AppController object********/
            appController = (AppController) context.getApplicationContext();
            /************Init Textview************/
            vholder.batch_name = (TextView) v.findViewById(R.id.batch_name);
            vholder.section = (TextView) v.findViewById(R.id.section);
            vholder.exam_time = (TextView) v.findViewById(R.id.exam_time);
            vholder.available_seat = (TextView) v.findViewById(R.id.available_seat);
            vholder.total_student = (TextView) v.findViewById(R.id.total_student);
            vholder.allocated_student = (TextView) v.findViewById(R.id.allocated_student);
            vholder.remainig_student = (TextView) v.findViewById(R.id.remainig_student);
            vholder.no_students = (EditText) v.findViewById(R.id.no_students);
            vholder.batch_name.setTypeface(typeface_regular);
            vholder.section.setTypeface(typeface_regular);
            vholder.exam_time.setTypeface(typeface_regular);
            vholder.available_seat.setTypeface(typeface_regular);
            vholder.total_student.setTypeface(typeface_regular);
            vholder.allocated_student.setTypeface(typeface_regular);
            vholder.remainig_student.setTypeface(typeface_regular);
            vholder.no_students.setTypeface(typeface_regular);
            /***********init textview************/
            vholder.delete_hall_arrangement = (FontAwesomeTextview) v.findViewById(R.id.delete_hall_arrangement);
            vholder.delete_hall_arrangement.setTypeface(typeface_font_awesome);
            // Tagging the row with its holder lets the else branch recover every lookup when this
            // row comes back as convertView.
            v.setTag(vholder);
        } else {
            vholder = (ViewHolder) v.getTag();
        }
        // The listener is set again each time the row is shown, so it acts on the shown position.
        vholder.delete_hall_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only a delete flag exactly equal to "Enable" opens the confirm dialog; any other
                // value, including another letter case, shows the toast instead.
                if (array_add_list.get(position).getDeleteFlag().equals("Enable")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView;
                    // The delete-confirmation layout supplies the close icon, the Cancel and Okay
                    // buttons, and the title and description looked up below.
                    dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button Cancel = (Button) dialogView.findViewById(R.id.cancel);
                    Button Okay = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);
                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    Cancel.setTypeface(typeface_semibold);
                    Okay.setTypeface(typeface_semibold);
                    closepopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    Okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A delete proceeds only when some entry in the AppController's
                            // add-hall-arrangement list has the same timetable detail id as this
                            // row; for example, stored ids A and B with this row at B match on B.
                            // array_add_list.get(position) is read again on each pass, so after a
                            // removal it names whichever entry then sits at that index.
                            for (int i = 0; i < appController.getAdd_hall_arrangement_array().size(); i++) {
                                if (appController.getAdd_hall_arrangement_array().get(i).getTimetableDetaiID().equals(array_add_list.get(position).getTimetableDetaiID())) {
                                    // remove(Object) drops the first entry equal to the one
                                    // currently at position.
                                    array_add_list.remove(array_add_list.get(position));
                                    dialog.dismiss();
                                    // The shortened list object itself goes to the AppController,
                                    // so the controller and this adapter now share one list.
                                    appController.setAdd_hall_arrangement_array(array_add_list);
                                    // Set before the new fragment is committed, so the value is
                                    // already in place when that fragment starts.
                                    appController.setAddHallArrangement_flag("Second");
                                    AddHallArrangementFragement addHallArrangementFragement = new AddHallArrangementFragement();
                                    // Needs the adapter's context to be an AppCompatActivity; any
                                    // other context makes this cast throw ClassCastException.
                                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    // The screen is rebuilt by replacing the frame with a fresh
                                    // fragment rather than by notifying this adapter of the
                                    // change.
                                    fragmentTransaction.replace(R.id.frame, addHallArrangementFragement);
                                    fragmentTransaction.commit();

                                }
                            }

                        }
                    });
                } else {
                    // Rows whose flag is not "Enable" cannot be deleted; only this short message
                    // appears.
                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                }

            }
        });

        /***********data load************/
        vholder.batch_name.setText(array_add_list.get(position).getBAtchName());
        vholder.section.setText(array_add_list.get(position).getSectionNAme());
        vholder.exam_time.setText(array_add_list.get(position).getExamTIme());
        vholder.available_seat.setText(array_add_list.get(position).getAvailableSeat());
        vholder.total_student.setText(array_add_list.get(position).getTotalStudent());
        vholder.allocated_student.setText(array_add_list.get(position).getAllocatedStudent());
        vholder.remainig_student.setText(array_add_list.get(position).getRemainingName());
        // Filled from the POJO's stored count, which the focus handler writes back, so an edit
        // survives when the row scrolls away and back.
        vholder.no_students.setText(array_add_list.get(position).getNo_of_Student());
        AddHAllArrangementPOJO pojo = array_add_list.get(position);
        // The EditText's id becomes the row position so the focus handler can read the position
        // from the view. This replaces the layout id, so a later findViewById for R.id.no_students
        // on this row would not find it.
        vholder.no_students.setId(position);
        // Replaced on every bind, like the delete handler, so a recycled field always reports to
        // its current row.
        vholder.no_students.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Work happens only when the field loses focus; typing alone does not change the
                // list.
                if (!hasFocus) {
                    int getPosition = v.getId();
                    EditText Caption = (EditText) v;
                    // The typed text is stored first whatever it is, including "" or "0".
                    array_add_list.get(getPosition).setNo_of_Student(Caption.getText().toString());
                    // Deletability is read from the captured position, while the edit went to the
                    // id-derived getPosition; both name the same row as long as the id set above
                    // matches the current position.
                    if (array_add_list.get(position).getDeleteFlag().equals("Enable")) {
                        AddHAllArrangementPOJO p = array_add_list.get(getPosition);
                        // The list reaches the AppController only if the count is neither "0" nor
                        // empty. For example, "5" stores it, while "0" or "" leave the value on
                        // the row only. Text such as "00" or " " still passes this check.
                        if (!array_add_list.get(getPosition).getNo_of_Student().equals("0") && !array_add_list.get(getPosition).getNo_of_Student().equals("")) {
                            appController.setArray_hallarrangement(array_add_list);
                        }
                    } else {
                        // For a row that cannot be deleted, the field is disabled after its first
                        // loss of focus; the text typed before that is still saved above.
                        Caption.setEnabled(false);
                    }

                }
            }
        });
        return v;
    }

    /**
     * Caches the row's views so a recycled row skips findViewById; t1 to t8 only receive the
     * semibold typeface when inflated.
     */
    private class ViewHolder {
        TextView t1, t2, t3, t4, t5, t6, t7, t8, available_seat, total_student, allocated_student, remainig_student;
        TextView batch_name, section, exam_time;
        EditText no_students;
        FontAwesomeTextview check_state, delete_hall_arrangement;
    }
}
