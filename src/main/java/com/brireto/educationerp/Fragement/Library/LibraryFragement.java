/*
 * Shows the Library section's child menu as a two-column grid of tiles and opens the matching
 * screen when a tile is tapped. onCreateView sets the heading from the stored "seventh_menu_name"
 * and starts getChildMenuTitleList, which posts the user's login details and that menu name to a
 * menu web service. From the response it finds the sub-menu titled "Library" and turns each of its
 * child entries into a LibraryPOJO shown by LibraryAdapter. It then attaches a touch listener that
 * maps the tapped tile's title to a fragment placed in the R.id.frame container. The
 * childemenuarray field carries the chosen child menu from the search loop to the tile-building
 * loop.
 */
package com.brireto.educationerp.Fragement.Library;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Library.Library.BookCategoryFragement;
import com.brireto.educationerp.Fragement.Library.Library.BookVendorFragement;
import com.brireto.educationerp.Fragement.Library.Library.CupBoardFragement;
import com.brireto.educationerp.Fragement.Library.Library.CupBoardShelfFragement;
import com.brireto.educationerp.Fragement.Library.Library.FineMainFragement;
import com.brireto.educationerp.Fragement.Library.Library.IssueBookFragement;
import com.brireto.educationerp.Fragement.Library.Library.ManageBooksFragement;
import com.brireto.educationerp.Fragement.Library.Library.ReturnRenewFragement;
import com.brireto.educationerp.POJO.Library.LibraryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.LibraryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibraryFragement extends Fragment {
    ProgressDialog mprogress;
    SharedPreferences sharedpreferences;
    TextView titleacademic;
    RecyclerView academic_list_item;
    /**
     * Request parameters, rebuilt as a new map each time getChildMenuTitleList runs.
     */
    Map<String, String> params;
    /**
     * Child entries of the sub-menu titled "Library", set while the response's sub-menus are
     * scanned and read when the tiles are built.
     */
    JSONArray childemenuarray;
    AppController appcontroler;


    /**
     * Does nothing beyond the superclass call; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Reuses the fragement_academic layout, so the heading and grid have the ids titleacademic
        // and academic_itemlist.
        View view= layoutInflater.inflate(R.layout.fragement_academic, viewGroup, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        titleacademic = (TextView) view.findViewById(R.id.titleacademic);
        // The heading is the stored menu name plus a fixed suffix. For example, with "Academics"
        // stored it reads "Academics - Library"; with nothing stored it reads " - Library".
        titleacademic.setText(""+sharedpreferences.getString("seventh_menu_name","")+" - Library");

        academic_list_item = (RecyclerView) view.findViewById(R.id.academic_itemlist);
        // The layout manager is set before the request so that the adapter attached later in the
        // callback lays tiles out two per row.
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);
        academic_list_item.setLayoutManager(lLayout);

        getChildMenuTitleList();

        return view;
    }


    /**
     * Builds the request from login values in shared preferences: integers default to 0, strings
     * to "", flags to false. String.valueOf turns each into text, so flags travel as "true" or
     * "false".
     */
    private void getChildMenuTitleList() {

        String mentitle=sharedpreferences.getString("seventh_menu_name","");
        params = new HashMap<String, String>();
        params.put("entityID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username),""));
        params.put("roleID",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // menuName is the same stored name used in the heading, and it tells the server which
        // top-level menu to describe.
        params.put("menuName",mentitle);
        params.put("isMultipleBranch",String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled",String.valueOf( sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname",sharedpreferences.getString(getString(R.string.key_login_designation_name),""));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String res) throws JSONException {
                try {
                    JSONObject finalResult = new JSONObject(res);
                    JSONArray personal_info = finalResult.getJSONArray("MenuListInforamtion");

                    // Element 0 is the status header. Only "200" proceeds; any other status
                    // produces no message and no tiles.
                    JSONObject respones = personal_info.getJSONObject(0);
                    if (respones.getString("StatusCode").equals("200")) {
                        // Element 1 holds the menu tree, and only the first entry of its Menu
                        // array is searched for sub-menus.
                        JSONObject menu = personal_info.getJSONObject(1);

                        JSONArray submenuarray = menu.getJSONArray("Menu");
                        JSONArray submenulist = submenuarray.getJSONObject(0).getJSONArray("SubMenu");

                        // The loop scans every sub-menu and keeps going after a match, so if two
                        // sub-menus are titled "Library" the later one's children are used. The
                        // match is exact and case-sensitive.
                        for (int j = 0; j < submenulist.length(); j++) {
                            String title1 = submenulist.getJSONObject(j).getString("Title");
                            if (submenulist.getJSONObject(j).getString("Title").equals("Library")) {
                                childemenuarray = submenulist.getJSONObject(j).getJSONArray("ChildMenu");
                            }
                        }


                        // The list is final so the click listener below reads the same list the
                        // adapter shows. Tile positions therefore map one-to-one onto list
                        // indexes.
                        final ArrayList<LibraryPOJO> array = new ArrayList<LibraryPOJO>();
                        for (int jj = 0; jj < childemenuarray.length(); jj++) {
                            JSONObject childmenu = childemenuarray.getJSONObject(jj);
                            LibraryPOJO pojo = new LibraryPOJO();
                            // Each tile takes the entry's Title and Icon. The Title later drives
                            // navigation, so it must equal one of the switch labels for a tap to
                            // open anything.
                            pojo.setItemtitle(childmenu.getString("Title"));
                            pojo.setItemicon(childmenu.getString("Icon"));
                            array.add(pojo);
                        }

                        LibraryAdapter adapter = new LibraryAdapter(getContext(), array);
                        academic_list_item.setAdapter(adapter);

                        // The touch listener is added once per successful response and resolves
                        // each tap by its adapter position in the captured list.
                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                                String itemtitle = array.get(position).getItemtitle();

                                // A switch on strings compares with equals, so labels must match
                                // exactly, including "Return/Renew Book" with its slash and "Cup
                                // Board" with its space.
                                switch (itemtitle) {

                                    case "Book Category":
                                        BookCategoryFragement bookCategoryFragement = new BookCategoryFragement();
                                        FragmentManager bookcategory = getFragmentManager();
                                        FragmentTransaction bookcategorytra = bookcategory.beginTransaction();
                                        // replace removes whatever fragments R.id.frame currently
                                        // holds, including this grid if it is hosted there. None
                                        // of the transactions in this switch is added to the back
                                        // stack, so the fragment manager does not bring the grid
                                        // back when back is pressed.
                                        bookcategorytra.replace(R.id.frame, bookCategoryFragement);
                                        bookcategorytra.commit();
                                        break;
                                    case "Cup Board":
                                        CupBoardFragement cupBoardFragement = new CupBoardFragement();
                                        FragmentManager bookcategory1 = getFragmentManager();
                                        FragmentTransaction bookcategorytra1 = bookcategory1.beginTransaction();
                                        bookcategorytra1.replace(R.id.frame, cupBoardFragement);
                                        bookcategorytra1.commit();
                                        break;
                                    case "Cup Board Shelf":
                                        CupBoardShelfFragement cupBoardshelfFragement = new CupBoardShelfFragement();
                                        FragmentManager bookcupboardshelf = getFragmentManager();
                                        FragmentTransaction bookshelfcupboardtra1 = bookcupboardshelf.beginTransaction();
                                        bookshelfcupboardtra1.replace(R.id.frame, cupBoardshelfFragement);
                                        bookshelfcupboardtra1.commit();
                                        break;
                                    case "Book Vendor":
                                        BookVendorFragement bookvendorFragement = new BookVendorFragement();
                                        FragmentManager managevendor = getFragmentManager();
                                        FragmentTransaction managevendortrans = managevendor.beginTransaction();
                                        managevendortrans.replace(R.id.frame, bookvendorFragement);
                                        managevendortrans.commit();
                                        break;
                                    case "Books":
                                        ManageBooksFragement booksFragement = new ManageBooksFragement();
                                        FragmentManager managebok = getFragmentManager();
                                        FragmentTransaction managebooks = managebok.beginTransaction();
                                        managebooks.replace(R.id.frame, booksFragement);
                                        managebooks.commit();
                                        break;
                                    case "Issue Book":
                                        IssueBookFragement issueBookFragement = new IssueBookFragement();
                                        FragmentManager issuebok = getFragmentManager();
                                        FragmentTransaction issuebooktran = issuebok.beginTransaction();
                                        issuebooktran.replace(R.id.frame, issueBookFragement);
                                        issuebooktran.commit();
                                        break;
                                    case "Return/Renew Book":
                                        ReturnRenewFragement returnRenewFragement = new ReturnRenewFragement();
                                        FragmentManager returnrenew = getFragmentManager();
                                        FragmentTransaction returnrenwtra = returnrenew.beginTransaction();
                                        returnrenwtra.replace(R.id.frame, returnRenewFragement);
                                        returnrenwtra.commit();
                                        break;

                                    case "Fine":
                                        FineMainFragement fineMainFragement = new FineMainFragement();
                                        FragmentManager fine = getFragmentManager();
                                        FragmentTransaction finetransa = fine.beginTransaction();
                                        finetransa.replace(R.id.frame, fineMainFragement);
                                        finetransa.commit();
                                        break;
                                    // Titles with no matching case do nothing when tapped.
                                    default:

                                        break;
                                }
                            }

                            // Long presses have no action.
                            @Override
                            public void onLongClick(View view, int position) {


                            }
                        }));
                    }
                } catch (Exception e) {
                    // Parse errors, missing keys or a missing "Library" sub-menu land here and
                    // only print the stack trace, leaving the grid empty.
                    e.printStackTrace();
                }
            }
        });
        // The response handling above runs only when PostCallWSTask delivers the reply through the
        // listener, so the grid stays empty until then.
        task.execute("https://school-erp.example/services/MenuService.asmx/GetChildMenu");
    }



}
