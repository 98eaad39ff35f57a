/*
 * A Kotlin class with no properties and no body.
 */
package com.minolio.base.data.entity.themeset

class BottomBenefitSet
