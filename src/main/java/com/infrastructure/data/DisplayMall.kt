/*
 * Re-exports the base module's DisplayMall under this package.
 */
package com.infrastructure.data

typealias DisplayMall = com.minolio.base.infrastructure.DisplayMall
