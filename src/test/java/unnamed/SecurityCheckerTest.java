/*
 * Calls checkSecurity twice on the shared SecurityChecker and checks that neither call verifies
 * the app. Empty arguments are refused, and given ones remain not verified.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import appsecurity.AppSecurityClient;

public class SecurityCheckerTest {

    @Test
    public void anAppIsNeverPassedWithoutTheVendorsConfirmation() {
        SecurityChecker checker = SecurityChecker.getInstance();

        checker.checkSecurity("", "", "", true);
        assertEquals(AppSecurityClient.Status.REFUSED, checker.getStatus());
        assertFalse(checker.isVerified());

        // The singleton is reused, so this call's status replaces the one from the call above.
        checker.checkSecurity("app", "secret", "header", true);
        assertEquals(AppSecurityClient.Status.NOT_VERIFIED, checker.getStatus());
        assertFalse(checker.isVerified());
    }
}
