package model

/**
 * One entry of a picker list (SDSpinnerView, SpinnerDialogFragment): the id sent to the server
 * and the name shown.
 */
data class ItemDto(val id: Long, val name: String)
