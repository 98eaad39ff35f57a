/*
 * Serializable wrapper around a single Customer entry, which stays null until it is set.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class EtcUrlList implements Serializable {


    Customer customer;

    public EtcUrlList() {
        super();
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
