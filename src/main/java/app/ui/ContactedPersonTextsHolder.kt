/*
 * Subclasses Gson's TypeToken so the ContactedPersonTexts type is available at runtime.
 */
package app.ui

import com.caldetra.guvenlekal.data.model.ContactedPersonTexts

class ContactedPersonTextsHolder : com.google.gson.reflect.TypeToken<ContactedPersonTexts>()
