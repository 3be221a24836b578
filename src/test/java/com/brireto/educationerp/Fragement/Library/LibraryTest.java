/*
 * Drives the library screens end to end through the shared test base. Each test logs in as a role
 * and reaches a tile through the drawer's Library submenu with library(). It then types, picks and
 * clicks by view id or text, and checks screen text, list rows, errors or toasts. The private
 * helpers either read one row out of the text rows() returns, one line per row, or click a view
 * inside a row found by its position. Later steps depend on records that earlier steps in the same
 * test created, renewed or returned, so the steps must run in the order written.
 */
package com.brireto.educationerp.Fragement.Library;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;
import com.brireto.educationerp.LibrarianMainActivity;
import com.brireto.educationerp.Fragement.Library.Library.BookCategoryFragement;
import com.brireto.educationerp.Fragement.Library.Library.CreateLibraryFineFragement;
import com.brireto.educationerp.Fragement.Library.Library.ReturnBookActionFragement;
import com.brireto.educationerp.Fragement.Library.Library.UpdateLibraryFineFragement;
import com.brireto.educationerp.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Library. */
public class LibraryTest extends DocumentLibrarySettingsTest {

    /** The row of a list that shows the given text, as rows() gives it. */
    private String row(String listId, String text) {
        // Splits the rows() text at line breaks and returns the first line that contains the text,
        // so when two rows share the text the upper one wins.
        for (String row : rows(listId).split("\n")) {
            if (row.contains(text)) {
                return row;
            }
        }
        // An empty string rather than null lets a caller's contains() assertion fail and print the
        // row text instead of throwing.
        return "";
    }

    /** Clicks the view with the given id in the last row of a list (new records come last). */
    private void lastRow(String listId, int id) {
        // getCount() - 1 is the last position. For example, a list of 4 rows gets its view clicked
        // at position 3; an empty list passes -1.
        rowAt(listId, ((ListView) device.find(listId)).getCount() - 1, id);
    }

    /** The drawer's Library submenu (its title is also the toolbar's), then a tile. */
    private void library(String tile) {
        open("Library");
        // The Library entry sits at drawer position 1 under LibrarianMainActivity and at position
        // 0 under any other activity. The role logged in therefore decides which position is
        // picked.
        device.pick("navigationDrawer", device.current() instanceof LibrarianMainActivity ? 1 : 0);
        // The tile can only be opened after the submenu has been chosen.
        open(tile);
    }

    @Test
    public void bookCategoryListsAndCreates() {
        loginAs("admin");
        library("Book Category");
        assertTrue(shown() instanceof BookCategoryFragement);
        // The existing category has to be listed here because the duplicate check below reuses its
        // name.
        assertTrue(screen().contains("\"Commerce\""));
        open("create");
        // Submitting with an empty name must show the required-name error and leave the form open
        // for typing.
        device.click("create_btn_bookcategory");
        assertEquals("Category name is required", text("error"));
        device.type("category_name", "Commerce");
        device.click("create_btn_bookcategory");
        // A name already in the list is refused, and the toast quotes that name.
        assertEquals("Commerce already exists.", toast());
        device.type("category_name", "History");
        device.click("create_btn_bookcategory");
        // The new category is appended, so it is looked for at the list's end.
        assertTrue(listEnd("book_category_list").contains("\"History\""));
    }

    @Test
    public void bookCategoryNextKeepsTheSearch() {
        loginAs("librarian");
        library("Book Category");
        for (int i = 1; i <= 8; i++) {   // 11 categories, 8 of them found by "Hist"
            open("create");
            device.type("category_name", "Hist" + i);
            open("create_btn_bookcategory");
        }
        // The search is typed only after all eight matching categories exist, so the matches fill
        // more than one page.
        device.type("searchView", "Hist");
        open("btn_next");
        String shown = rows("book_category_list");
        // Next must keep the filter. A row that doesn't match "Hist" on the next page would mean
        // Next fetched the unfiltered list.
        assertTrue(shown, shown.contains("\"Hist8\"") && !shown.contains("Commerce"));
    }

    @Test
    public void cupBoardDeletesAndShelfAndBookKeepWhatWasTyped() {
        loginAs("librarian");
        library("Cup Board");
        // Deletes the first cupboard row through its confirm dialog.
        open("delete_cupboard", "okay_delete_item");
        assertFalse(rows("cupboard_list").contains("\"Cupboard 1\""));
        library("Book Vendor");
        assertTrue(screen().contains("\"Book World\""));
        library("Cup Board Shelf");
        open("create_shelf");
        device.type("name", "Shelf D");
        // A view id followed by a text opens that field's list and picks the entry showing the
        // text.
        open("cupboard_edittext", "Cupboard 2");
        device.type("cupboard_capacity", "40");
        device.type("cupboard_description", "Reference");
        open("create_popup_cupboardshelf");
        String shelves = rows("cupboard_shelf_list");
        // The new shelf row keeps the typed values in column order: name, then cupboard, then
        // capacity.
        assertTrue(shelves, shelves.contains("\"Shelf D\" \"Cupboard 2\" \"40\""));
        library("Books");
        // Category, cupboard and shelf are each changed by picking from the list their field
        // opens.
        open("edit_book_manage", "book_txt_category", "Commerce", "cupboard_txt", "Cupboard 3", "cupboard_shelf_txt", "Shelf C");
        device.type("author", "Meena Rao");
        // Picking 5 copies sets how many code rows the book's codes screen later shows.
        device.pick("copy_spinner", 5);
        open("submit_btn");
        String books = rows("list_book");
        assertTrue(books, books.contains("\"Introduction to Algorithms\" \"Commerce\" \"Meena Rao\""));
        assertTrue(books, books.contains("\"Cupboard 3\" \"Shelf C\" \"5\""));
        open("edit_book_manage", "edit_book_manage");   // its copies, then new ones up to its 5 copies, and Submit
        // The 5 code rows plus 1 Submit view give the 6 children expected.
        assertEquals(6, ((android.view.ViewGroup) device.find("linear_dynamic")).getChildCount());
        String copies = screen();
        assertTrue(copies, copies.contains("\"BOO001\"") && copies.contains("\"BOO004\"") && !copies.contains("BOO002"));
    }

    @Test
    public void bookCodesScreenSubmitsCodesTypedAfterARowIsDeleted() {
        loginAs("librarian");
        library("Books");
        open("create_book");
        // Three copies give three code rows.
        device.pick("copy_spinner", 3);
        // The activity is kept so the test can check afterwards that Submit finished it.
        Activity codesScreen = device.current();
        ViewGroup codes = (ViewGroup) device.find("linear_dynamic");
        ((ViewGroup) codes.getChildAt(0)).getChildAt(2).performClick();   // the first row's delete
        // Confirming removes the first row, so the two remaining rows move up to positions 0 and
        // 1.
        open("okay_delete_item");
        // as a person types: the last row, then the one above it, which still has the focus at Submit
        for (String[] row : new String[][]{{"1", "BOO106"}, {"0", "BOO105"}}) {
            // Child 0 of each row is its code field.
            EditText code = (EditText) ((ViewGroup) codes.getChildAt(Integer.parseInt(row[0]))).getChildAt(0);
            code.requestFocus();
            code.setText(row[1]);
            // settle lets the UI handle the typed text before the next row is filled.
            device.settle();
        }
        open("Submit");
        // A finishing activity shows that Submit accepted both codes, including the one still
        // focused, after the rows had shifted.
        assertTrue(codesScreen.isFinishing());
    }

    @Test
    public void issueRenewAndReturnChangeTheIssueRecord() {
        loginAs("librarian");
        library("Issue Book");
        // allocate_book and then issue_book open the issue form for the first listed book.
        open("allocate_book", "issue_book");
        assertTrue(screen().contains("\"Select Book Code\""));
        open("book_code_edittext");   // the book's copies no open issue holds: BOO004, not Anita's BOO001
        String codes = screen();
        assertTrue(codes, codes.contains("\"BOO004\"") && !codes.contains("BOO001"));
        open("BOO004");
        // Holder type position 1 is followed by the student class fields, which the next line
        // fills.
        device.pick("holder_type_spinner", 1);
        open("course_edittext_student", "B.Sc Computer Science", "batch_edittext_student", "FY B.Sc CS", "section_edittext_student", "Section A");
        device.type("holder_name", "a");
        // Typing "a" filters the class's holders. Each row comes back quoted and followed by a
        // space and a newline, as rows() renders it.
        assertEquals("\"Aarav Patil\" \n\"Kavya Deshmukh\" \n", rows("holder_listview"));
        device.pick("holder_listview", 1);
        // Each date dialog is confirmed with button1 and keeps its default date. The check below
        // expects today as the issue date.
        open("issue_date", "button1", "due_date", "button1", "issue_book");
        library("Return/Renew Book");
        // Today is formatted day first, to match how the list shows the issue date.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        String issued = row("list_renew_book", "\"Kavya Deshmukh\"");
        assertTrue(issued, issued.contains("\"Introduction to Algorithms\" \"Computer Science\"") && issued.contains("\"" + today + "\""));
        // The issue just made is the last row, so its renew/return action is opened from there.
        lastRow("list_renew_book", R.id.renew_revert_book);
        open("checkbox_renew", "due_date");
        LocalDate due = LocalDate.now().plusDays(30);
        // LocalDate.toString gives yyyy-MM-dd, the form typed into the picker. Here that is the
        // day 30 days after today.
        device.type("datePicker", due.toString());
        open("button1", "renew_book_btn");
        String shown = due.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The renewed row shows issue date, new due date and days left. A due day 30 days after
        // today gives "30 Days Left".
        assertTrue(row("list_renew_book", "\"Kavya Deshmukh\"").contains("\"" + today + "\" \"" + shown + "\" \"30 Days Left\""));
        lastRow("list_renew_book", R.id.fine_book);
        // This issue has no fine saved yet, so its fine icon opens the create form rather than the
        // update form.
        assertTrue(shown() instanceof CreateLibraryFineFragement);
        assertEquals("Kavya Deshmukh", text("holder_name"));   // the copy's open issue
        library("Return/Renew Book");
        // The overdue count is ChronoUnit.DAYS.between(due day, today). For example, a due day 5
        // days before today gives "5 Days Overdue".
        long overdue = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 10), LocalDate.now());
        assertTrue(row("list_renew_book", "\"Priya Nair\"").contains("\"10/12/2026\" \"" + overdue + " Days Overdue\""));
        // Row 2 already has a fine, so its icon opens the update form with that fine's book.
        rowAt("list_renew_book", 2, R.id.fine_book);
        assertTrue(shown() instanceof UpdateLibraryFineFragement);
        assertTrue(screen().contains("\"Organic Chemistry\""));
        library("Return/Renew Book");
        rowAt("list_renew_book", 1, R.id.renew_revert_book);
        // Returning row 1's issue must drop it from the list.
        open("return_book_btn");
        assertFalse(rows("list_renew_book").contains("Rahul Mehta"));
        library("Issue Book");   // Rahul's BOO002 to Aarav, past its due day
        // Row 1's allocate action reaches the book whose copy was just returned, which frees that
        // code to be issued again.
        rowAt("list_book_issue", 1, R.id.allocate_book);
        open("issue_book", "book_code_edittext", "BOO002");
        device.pick("holder_type_spinner", 1);
        open("course_edittext_student", "B.Sc Computer Science", "batch_edittext_student", "FY B.Sc CS", "section_edittext_student", "Section A");
        device.type("holder_name", "a");
        device.pick("holder_listview", 0);
        open("issue_date");
        device.type("datePicker", "2026-11-02");
        open("button1", "due_date");
        // Both dates are typed in yyyy-MM-dd order, with the due day before the day this runs, so
        // the issue counts as overdue.
        device.type("datePicker", "2026-11-20");
        open("button1", "issue_book");
        library("Return/Renew Book");
        lastRow("list_renew_book", R.id.fine_book);   // Update Fine: Aarav's issue, not Rahul's fine of 12000
        String fine = screen();
        // The update form has to show this issue's holder and due day, not the amount of the
        // earlier fine on the same copy.
        assertTrue(fine, fine.contains("\"Aarav Patil\"") && fine.contains("\"20/11/2026\"") && !fine.contains("12000"));
        device.type("fees_amount", "1840");
        device.type("remark", "Torn pages");
        // Saving with a taken date stores the fine against this issue.
        open("fees_taken_date", "button1", "update_library_fine");
        library("Return/Renew Book");
        device.type("searchView", "Aarav");   // the issue's fine icon opens the fine saved there
        open("fine_book");
        fine = screen();
        // The search leaves that one issue, and its fine icon must reopen the amount and remark
        // saved above.
        assertTrue(fine, fine.contains("\"1840\"") && fine.contains("\"Torn pages\""));
    }

    @Test
    public void renewDueDateWithoutTheIssueRecordKeepsTheScreen() {
        loginAs("librarian");
        library("Return/Renew Book");
        offline(() -> rowAt("list_renew_book", 0, R.id.renew_revert_book));   // its issue record does not load
        open("checkbox_renew", "due_date");
        // With no issue record loaded, choosing a new due date must keep ReturnBookActionFragement
        // on screen.
        assertTrue(shown() instanceof ReturnBookActionFragement);
    }

    @Test
    public void issueNeedsTheHolderPickedFromTheList() {
        loginAs("librarian");
        library("Issue Book");
        open("allocate_book", "issue_book", "book_code_edittext", "BOO004");
        device.pick("holder_type_spinner", 1);
        open("course_edittext_student", "B.Sc Computer Science", "batch_edittext_student", "FY B.Sc CS", "section_edittext_student", "Section A");
        device.type("holder_name", "a");
        device.pick("holder_listview", 1);   // Kavya Deshmukh, then another name is typed over it
        device.type("holder_name", "Aarav");
        open("issue_date", "button1", "due_date", "button1", "issue_book");
        // Issuing is refused because the holder field holds typed text instead of a name picked
        // from the list.
        assertEquals("Select Holder Name", text("error"));
    }

    @Test
    public void fineCreatesAndDeletes() {
        loginAs("librarian");
        library("Fine");
        open("create_fine", "book_name_edittext", "Organic Chemistry", "book_code_edittext", "BOO003");   // overdue since 10/12/2026
        device.type("fees_amount", "2735");
        device.type("remark", "Late return");
        open("fees_taken_date", "button1", "create_library_fine");
        String fine = row("list_fine_book", "\"2735\"");
        // The new fine's row starts with book, category and holder, which come from the issue of
        // the picked book code.
        assertTrue(fine, fine.startsWith("\"Organic Chemistry\" \"Science\" \"Priya Nair\""));
        lastRow("list_fine_book", R.id.update_fine);   // opens with its book, holder, dates and amount
        String opened = screen();
        // The update form opens with the issue's issue date, its due date and the saved amount.
        assertTrue(opened, opened.contains("\"Organic Chemistry\"") && opened.contains("\"Priya Nair\"")
                && opened.contains("\"03/12/2026\"") && opened.contains("\"10/12/2026\"") && opened.contains("\"2735\""));
        library("Fine");
        lastRow("list_fine_book", R.id.delete_fine);
        open("okay_delete_item");
        // Deleting the last row removes the fine made above, so its amount disappears from the
        // list.
        assertFalse(rows("list_fine_book").contains("\"2735\""));
    }

    @Test
    public void quickSearchBooks() {
        loginAs("admin");
        open("quickdata");
        ((android.widget.GridView) device.find("gridView1")).setSelection(5);
        device.settle();
        open("Search Books");
        assertTrue(screen().contains("\"Introduction to Algorithms\""));
        open("assign_book");
        // The assign view of the found book must show its date.
        assertTrue(screen().contains("\"10/05/2027\""));
    }
}
