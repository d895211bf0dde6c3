package app.risk

import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDetails

/**
 * Supplies the type passed to Gson when CymeTraAdapter parses the expiry config JSON.
 */
class CymeTraExpiryDetailsType : c9.a_2<CymeTraExpiryDetails>()
