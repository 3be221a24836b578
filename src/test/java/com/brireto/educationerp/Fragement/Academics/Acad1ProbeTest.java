package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.AppTest;

import org.junit.Test;

public class Acad1ProbeTest extends AppTest {

    private void probe(String module, String... tiles) {
        loginAs("admin");
        for (String tile : tiles) {
            try {
                open("Academics", module);
                System.out.println("=== " + module + "/" + tile);
                android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) device.find("academic_itemlist");
                for (int i = 0; i < rv.getAdapter().getItemCount(); i++) { }
                rv.scrollToPosition(java.util.Arrays.asList(tiles).indexOf(tile));
                device.settle();
                open(tile);
                System.out.println(shown() + "\n" + screen());
            } catch (Throwable e) {
                System.out.println("FAIL " + tile + ": " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    @Test
    public void course() {
        probe("Course Management", "Academic Year", "Course", "Year Wise Course", "Batch", "Section", "Class Division", "Subject Master", "Import Subjects", "Section Allocation", "Subject Allocation");
    }

    @Test
    public void timeTable() {
        probe("Time Table", "Room Category", "Room-Lab Master", "Class Batch", "Batch Allocation", "Week Days", "Class Timing", "Time Table");
    }

    @Test
    public void placement() {
        probe("Placement", "Jobs", "Recruiter");
    }
}
