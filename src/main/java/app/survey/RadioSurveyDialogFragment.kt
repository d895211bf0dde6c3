package app.survey

import dagger.hilt.android.AndroidEntryPoint

/**
 * The choice survey dialog; its choices act as radio buttons when the question allows exactly one
 * answer (min = max = 1).
 */
@AndroidEntryPoint
class RadioSurveyDialogFragment : CheckBoxSurveyDialogFragment()
