/*
 * Empty class with no fields or methods, so it carries no data of its own.
 */
package com.minolio.base.data.entity;

public class AppStart {
}
