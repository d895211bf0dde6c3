/*
 * Status values a mask result can carry; NONE is MaskResult's default.
 */
package com.caldetra.guvenlekal.data.model.mask

enum class MaskStatus {
    NONE,
    ACTIVE,
    HANDED,
    PASSIVE
}
