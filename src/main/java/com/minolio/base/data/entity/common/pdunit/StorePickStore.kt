/*
 * A Kotlin class with no properties and no body.
 */
package com.minolio.base.data.entity.common.pdunit

class StorePickStore
