/*
 * A Result subclass whose data is a small tree: ItemAliveCheck holds an Adr, and Adr holds a Deal
 * and a General, each carrying one state string. Every nested class is an inner, non-static class.
 * Each instance is therefore bound to an enclosing GetItemAliveCheck and is created with outer.new
 * Adr() style syntax, not plain new. Any level of the tree may be null.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.result.Result;

public class GetItemAliveCheck
extends Result
{
    GetItemAliveCheck.ItemAliveCheck data;

    public GetItemAliveCheck.ItemAliveCheck getData() {
        return this.data;
    }

    /**
     * Always false for this type, whatever data holds.
     */
    @Override
    public boolean isMaintenance() {
        return false;
    }

    public void setData(GetItemAliveCheck.ItemAliveCheck data) {
        this.data = data;
    }

    public class Adr
    {
        Deal deal;
        General general;

        public Adr() {}

        public Deal getDeal()
        {
            return this.deal;
        }

        public General getGeneral()
        {
            return this.general;
        }

        public void setDeal(Deal deal)
        {
            this.deal = deal;
        }

        public void setGeneral(General general)
        {
            this.general = general;
        }
    }

    /**
     * General and Deal have identical shapes but are distinct types, so one cannot be passed where
     * the other is expected.
     */
    public class General
    {
        /**
         * The state text is stored as is; nothing in this file interprets its values.
         */
        String state;

        public General() {}

        public String getState()
        {
            return this.state;
        }

        public void setState(String state)
        {
            this.state = state;
        }
    }

    public class Deal
    {
        String state;

        public Deal() {}

        public String getState()
        {
            return this.state;
        }

        public void setState(String state)
        {
            this.state = state;
        }
    }

    public class ItemAliveCheck
    {
        GetItemAliveCheck.Adr adr;

        public ItemAliveCheck() {}

        public GetItemAliveCheck.Adr getAdr()
        {
            return this.adr;
        }

        public void setAdr(GetItemAliveCheck.Adr adr)
        {
            this.adr = adr;
        }
    }
}
