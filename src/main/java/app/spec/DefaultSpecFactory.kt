/*
 * SpecFactory that builds a new SpecImpl on each createSpec call.
 */
package app.spec

import factory.SpecFactory
import impl.SpecImpl
import spec.Spec

open class DefaultSpecFactory : SpecFactory() {
  override fun createSpec(): Spec {
    return SpecImpl()
  }
}
