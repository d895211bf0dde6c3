package app.risk

import com.google.gson.reflect.TypeToken
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDetails

/**
 * Supplies the type passed to Gson when CymeTraAdapter parses the expiry config JSON.
 */
class CymeTraExpiryDetailsType : TypeToken<CymeTraExpiryDetails>()
