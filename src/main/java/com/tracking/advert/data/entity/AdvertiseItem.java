/*
 * An empty class that holds no fields or behaviour.
 */
package com.tracking.advert.data.entity;

public class AdvertiseItem {
}
