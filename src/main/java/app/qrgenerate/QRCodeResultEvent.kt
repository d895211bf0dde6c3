/*
 * A memberless ResultEvent subtype, so a QR result can be posted and handled as its own type.
 */
package app.qrgenerate

import app.event.ResultEvent

class QRCodeResultEvent : ResultEvent()
