/*
 * Robolectric tests that open the app's WebView screens and check both the activity shown and the
 * last URL loaded into its "webview". The h891dp qualifier gives a tall, phone-sized screen, so
 * lists get rows. Drawer and grid rows are laid out with RoleHomesTest.scroll before they are
 * tapped. Two tests call the page's download listener and WebViewClient directly to stand for what
 * a real page would do.
 */
package com.brireto.educationerp;

import android.content.Intent;
import android.webkit.WebView;

import com.brireto.educationerp.Activity.WebViewForSurvey;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web pages open on the address they are given (a phone-sized screen, so lists get rows). */
@Config(qualifiers = "h891dp")
public class WebPagesTest extends AppTest {

    private void assertPage(Class<?> page, String url) {
        assertEquals(page, device.current().getClass());
        // The URL comes from the Robolectric shadow's record of the last loadUrl, not from
        // anything drawn on screen.
        assertEquals(url, shadowOf((WebView) device.find("webview")).getLastLoadedUrl());
    }

    @Test
    public void companyAssignmentFileAndOnlineTestPages() {
        loginAs("student");
        RoleHomesTest.scroll(device, "navigationDrawer", 99);
        open("ll_company");
        assertPage(WebViewForCompanyURL.class, "https://erp-portal.example/");
        device.back();
        open("Assignment", "view_assignment");
        // The expected URL is the FILEPATH extra the activity was started with, so the page must
        // load exactly what it was given.
        assertPage(PdfActivity.class, device.current().getIntent().getStringExtra("FILEPATH"));
        device.back();
        RoleHomesTest.scroll(device, "navigationDrawer", 6);
        open("Online Test", "add_que", "okay_change_status");
        assertPage(WebViewForOnlineTest.class, "~/Uploads/sample1.pdf");
        device.back();
        // Confirming the dialog left after returning from the test must produce the update toast.
        open("okay_delete_item");
        assertEquals("Record updated successfully.", toast());
    }

    @Test
    public void assignmentPdfIsPassedToAnAppThatOpensIt() {
        loginAs("student");
        open("Assignment", "view_assignment");
        String url = device.current().getIntent().getStringExtra("FILEPATH");
        // the WebView cannot draw the PDF it loaded and hands it to its download listener
        shadowOf((WebView) device.find("webview")).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 0);
        Intent view = shadowOf(device.current()).getNextStartedActivity();
        // Action and data are joined so one assertEquals checks that an ACTION_VIEW intent carries
        // the same URL.
        assertEquals(Intent.ACTION_VIEW + " " + url, view.getAction() + " " + view.getDataString());
    }

    @Test
    public void onlineTestEndedByItsPageIsReportedComplete() {
        loginAs("student");
        RoleHomesTest.scroll(device, "navigationDrawer", 6);
        open("Online Test", "add_que", "okay_change_status");
        WebView page = (WebView) device.find("webview");
        // the exam's page loads a second time when the exam ends
        shadowOf(page).getWebViewClient().onPageFinished(page, "~/Uploads/sample1.pdf");
        // The toast is checked after this second call, which stands for the load that happens when
        // the exam ends.
        shadowOf(page).getWebViewClient().onPageFinished(page, "~/Uploads/sample1.pdf");
        device.settle();
        assertEquals("Record updated successfully.", toast());
    }

    @Test
    public void surveyPage() {
        loginAs("employee");
        open("quickdata");
        // Survey is quick link 10, so the grid is scrolled to 11, as in the quick-links loop.
        RoleHomesTest.scroll(device, "gridView1", 11);
        open("Survey", "view_btn");
        assertPage(WebViewForSurvey.class, "~/Uploads/sample1.pdf");
    }
}
