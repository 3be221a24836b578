package com.brireto.educationerp.Fragement.Library;

import com.brireto.educationerp.Fragement.DocLibAppTest;
import com.brireto.educationerp.LibrarianMainActivity;
import com.brireto.educationerp.Fragement.Library.Library.BookCategoryFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 36: Library. */
public class LibraryTest extends DocLibAppTest {

    /** The drawer's Library submenu (its title is also the toolbar's), then a tile. */
    private void library(String tile) {
        open("Library");
        device.pick("navigationDrawer", device.current() instanceof LibrarianMainActivity ? 1 : 0);
        open(tile);
    }

    @Test
    public void bookCategoryListsAndCreates() {
        loginAs("admin");
        library("Book Category");
        assertTrue(shown() instanceof BookCategoryFragement);
        assertTrue(screen().contains("\"Commerce\""));
        open("create");
        device.click("create_btn_bookcategory");
        assertEquals("Category name is required", text("error"));
        device.type("category_name", "Commerce");
        device.click("create_btn_bookcategory");
        assertEquals("Commerce already exists.", toast());
        device.type("category_name", "History");
        device.click("create_btn_bookcategory");
        assertTrue(listEnd("book_category_list").contains("\"History\""));
    }

    @Test
    public void librarianTilesListTheirRecords() {
        loginAs("librarian");
        library("Cup Board Shelf");
        assertTrue(screen().contains("\"Shelf A\""));
        library("Book Vendor");
        assertTrue(screen().contains("\"Book World\""));
        library("Books");
        assertTrue(screen().contains("\"Thomas Cormen\""));
        library("Issue Book");
        open("allocate_book", "issue_book");
        assertTrue(screen().contains("\"Select Book Code\""));
        library("Return/Renew Book");
        assertTrue(screen().contains("\"Anita Sharma\""));
        library("Fine");
        assertTrue(screen().contains("\"15000\""));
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
        assertTrue(screen().contains("\"10/05/2027\""));
    }
}
