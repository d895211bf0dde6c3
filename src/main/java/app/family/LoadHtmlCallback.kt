package app.family

class LoadHtmlCallback(
  val fragment: QrResultFragment,
  val subjectName: String,
) : () -> Unit {

  override fun invoke() {
    // loadHtml expects the URL to load: the preview address, not subjectName.
    QrResultFragment.loadHtml(fragment, fragment.previewUrl)
  }
}
