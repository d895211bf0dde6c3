package app.qrgenerate

import event.ResultEvent

class QRCodeResultEvent : ResultEvent()
