/*
 * Sends one brand product list request, for brand BR01 and page 2, through send from StandInTest,
 * and checks the reply's title, its first item's name and its hasNext flag.
 */
package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;

import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.data.entity.common.GetCommonData;

import org.junit.Test;

public class BrandStoreRequestsTest extends StandInTest {
    @Test
    public void brandProductsComePageByPage() throws Exception {
        GetCommonData<CommBrandProductList> reply = send(new ReqCommBrandProductList(), "brandId", "BR01", "page", "2");
        CommBrandProductList data = reply.getData();
        assertEquals("Brand A", data.getTitle());
        assertEquals("Ceramic bowl", data.getItem().getItemList().get(0).getItemNm());
        // Asserts that page 2 reports no next page, "N".
        assertEquals("N", data.getItem().getHasNext());
    }
}
