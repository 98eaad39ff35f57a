package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;

import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;

import org.junit.Test;

public class BrandStoreRequestsTest extends StandInTest {
    @Test
    public void brandStoreCategoryHasItsMenusAndItems() throws Exception {
        GetCommonData<BrandStoreCategoryData> reply = send(new ReqBrandStoreCategory(), "spcshopId", "SP1");
        BrandStoreCategoryData data = reply.getData();
        assertEquals("All", data.getMenuPrior().getDispMenuNm());
        assertEquals("Fashion", data.getMenuSub().get(0).getDispMenuNm());
        assertEquals(4, data.getCtgItemData().getCtgItemList().size());
    }

    @Test
    public void brandProductsComePageByPage() throws Exception {
        GetCommonData<CommBrandProductList> reply = send(new ReqCommBrandProductList(), "brandId", "BR01", "page", "2");
        CommBrandProductList data = reply.getData();
        assertEquals("Brand A", data.getTitle());
        assertEquals("Ceramic bowl", data.getItem().getItemList().get(0).getItemNm());
        assertEquals("N", data.getItem().getHasNext());
    }
}
