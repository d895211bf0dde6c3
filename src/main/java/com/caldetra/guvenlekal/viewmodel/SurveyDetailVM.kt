/*
 * Builds the survey error text shown to the user. handleSurveyAnswers joins the answers' error
 * messages into errorMessage and falls back to a generic string resource when none of them is
 * usable.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@HiltViewModel
class SurveyDetailVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val surveyState = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    fun handleSurveyAnswers(response: List<SurveyAnswerResponse>?) {
        var detailMessage: String = ""
        // Each non-empty message is added with a trailing newline, so answers with "A", null and
        // "B" give "A\nB\n". A null list adds nothing.
        response?.forEach {
            if (!it.errorMessage.isNullOrEmpty()) {
                detailMessage = "$detailMessage${it.errorMessage}\n"
            }
        }
        // Text made only of whitespace, such as a single " " message, also falls back to the
        // generic message.
        if (detailMessage.trim().isEmpty()) {
            detailMessage =
                Application.getAppContext().getString(R.string.unexpectederroroccured)
        }

        errorMessage.value = detailMessage
    }
}
