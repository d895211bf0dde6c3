package com.caldetra.guvenlekal.data.model.passport

/**
 * The vaccination state of the user, handed to the vaccine info list as it arrives; no member of it
 * is read in this version.
 */
class VaccineCardResponse
