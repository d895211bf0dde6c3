/*
 * Lists the states of a family request; NONE is the default status in FamilyUser.
 */
package com.caldetra.guvenlekal.data.model.family

enum class FamilyUserRequestStatus {
    SENT, ACCEPTED, DECLINED, DELETED, NONE
}
