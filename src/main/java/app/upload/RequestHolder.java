/*
 * Wraps one indicator request in a mutable public field, set at construction.
 */
package app.upload;

import androidx.annotation.NonNull;

import app.params.IndicatorParams;

public class RequestHolder {
  public IndicatorParams request;

  public RequestHolder(@NonNull IndicatorParams request) {
    this.request = request;
  }
}
