/*
 * Declares an empty Fragment subclass with no layout or behaviour.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.support.v4.app.Fragment;

public class OrgDetailPaymentmentHistory extends Fragment {
}
