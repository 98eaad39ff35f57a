/*
 * A Kotlin class with no properties and no body.
 */
package com.minolio.base.data.entity.specialstore

class FrontApiBrandStoreOption
