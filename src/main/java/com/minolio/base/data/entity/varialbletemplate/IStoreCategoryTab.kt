/*
 * An interface with no members, so implementing it adds no methods to a class.
 */
package com.minolio.base.data.entity.varialbletemplate

interface IStoreCategoryTab
