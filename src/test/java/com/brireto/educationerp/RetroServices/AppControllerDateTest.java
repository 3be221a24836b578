/*
 * Checks two date helpers on AppController, the application object Robolectric creates for the
 * run. parseDateToddMMyyyy turns MM/dd/yyyy text into dd/MM/yyyy and yields null for other
 * layouts. ConvertDate reformats between two given patterns and yields an empty string on failure.
 */
package com.brireto.educationerp.RetroServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The date conversions the screens call on the application object. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerDateTest {

    /**
     * This cast holds only while the manifest's application class is AppController.
     */
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();

    @Test
    public void parseDateToddMMyyyySwapsMonthAndDayAndGivesNullWhenUnreadable() {
        // Here 04 is read as the month and 09 as the day, then written day first.
        assertEquals("09/04/2019", app.parseDateToddMMyyyy("04/09/2019"));
        // lenient parsing: month 13 rolls into the next year
        assertEquals("01/01/2020", app.parseDateToddMMyyyy("13/01/2019"));
        assertNull(app.parseDateToddMMyyyy("2019-04-09"));
    }

    @Test
    public void convertDateReformatsAndGivesEmptyWhenUnreadable() {
        assertEquals("09 Apr 2019", app.ConvertDate("2019-04-09", "yyyy-MM-dd", "dd MMM yyyy"));
        // Unreadable input gives "" here but null from parseDateToddMMyyyy, so callers must check
        // the two results differently.
        assertEquals("", app.ConvertDate("not a date", "yyyy-MM-dd", "dd/MM/yyyy"));
    }
}
