package app.family

class LoadHtmlCallback(
  val fragment: QrResultFragment,
  val subjectName: String,
) : () -> Unit {

  override fun invoke() {
    // subjectName is passed where loadHtml expects the URL to load.
    QrResultFragment.loadHtml(fragment, subjectName)
  }
}
