/*
 * Opens the alternatives layer from its link and checks both outcomes. An item with alternatives
 * lists them under a title naming the item. An item without alternatives shows an alert with the
 * frequently_not_instead_prd text, and accepting the alert closes the layer. The layer's content
 * fragment is reached through the LayerContainerFragment that the link puts on top.
 */
package com.minolio.base.presentation.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.infrastructure.fragment.LayerContainerFragment;
import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.MallPages;
import com.minolio.base.presentation.productlist.alternative.AlternativeProductsLayerFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.NavigationHelper;

/** The alternatives layer opened from its link: the item's alternatives, or a closing message when there are none. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlternativeProductsScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        LinkScreens.close();
    }

    /**
     * LinkScreens.open returns the container, and the alternatives fragment sits in the
     * container's child manager at R.id.layerContent.
     */
    private static AlternativeProductsLayerFragment open(String itemId) {
        Fragment layer = LinkScreens.open("https://m.minolio.com/item/replaceItem.ssg?siteNo=6005&itemId=" + itemId);
        assertTrue(layer instanceof LayerContainerFragment);
        return (AlternativeProductsLayerFragment) layer.getChildFragmentManager().findFragmentById(R.id.layerContent);
    }

    @Test
    public void showsTheItemsAlternativesUnderTheirTitle() throws Exception {
        AlternativeProductsLayerFragment layer = open("1000000009");
        RecyclerView list = layer.getRecyclerView();
        // Waits for two rows before reading titles, since the list fills after the load.
        MallPages.awaitRows(list, 2);
        assertEquals(Arrays.asList("Travel mug", "Ceramic bowl"), MallPages.titles(list));
        assertEquals("Instead of Rice cooker", ((TextView) layer.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anItemWithoutAlternativesSaysSoAndCloses() throws Exception {
        AlternativeProductsLayerFragment layer = open("1000000001");
        // Any dialog ends the wait. The cast to AlertDialog then fails the test if the dialog is
        // of another kind.
        RequestTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(layer.getString(R.string.frequently_not_instead_prd),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The activity is taken before the click, because once the layer is removed,
        // requireActivity on a detached fragment would throw.
        FragmentActivity activity = layer.requireActivity();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The top fragment must no longer be a layer container once the alert is accepted.
        assertFalse(NavigationHelper.getTopFragment(activity) instanceof LayerContainerFragment);
    }
}
