/*
 * Builds the debug menu under different server modes and checks its rows. It looks at which keys
 * appear, the first row's expected-action label, the last id and the row count, and that every
 * row's referId names a category. The server mode is a static field, so it is set per test and
 * reset afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The debug menu's rows follow the server mode: its zone label, and the adult verification reset only in development. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {
    @After
    public void tearDown() {
        // SEVER_MODE is static, so it goes back to 0 after each test to keep the modes set here
        // from reaching other tests.
        AppFlags.SEVER_MODE = 0;
    }

    /**
     * True when any row's key equals key exactly.
     */
    private static boolean hasRow(List<MenuItem> rows, String key) {
        return rows.stream().anyMatch(row -> row.getKey().equals(key));
    }

    @Test
    public void theAdultVerificationResetShowsOnlyInDevelopment() {
        AppFlags.SEVER_MODE = 2;
        List<MenuItem> rows = new DebugMenu().getMenuItems();
        assertTrue(hasRow(rows, "AdultCertification"));
        assertEquals("개발", rows.get(0).getItemData().getExpectedAction());
        // In mode 2 the last row's id is 53, while mode 3, which lacks the adult verification row,
        // has 52 rows.
        assertEquals(53, rows.get(rows.size() - 1).getId());

        AppFlags.SEVER_MODE = 3;
        rows = new DebugMenu().getMenuItems();
        assertFalse(hasRow(rows, "AdultCertification"));
        assertEquals("QA", rows.get(0).getItemData().getExpectedAction());
        assertEquals(52, rows.size());
    }

    @Test
    public void everyRowBelongsToACategory() {
        DebugMenu menu = new DebugMenu();
        List<CategoryItem> categories = menu.getCategories();
        for (MenuItem row : menu.getMenuItems()) {
            // The row's key is the failure message, naming a row whose referId matches no category
            // id.
            assertTrue(row.getKey(), categories.stream().anyMatch(c -> c.getId().equals(row.getReferId())));
        }
    }
}
