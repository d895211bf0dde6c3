package hes

import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.data.model.cymetra.HesCodesForChild
import io.reactivex.functions.Function

/**
 * Flattens the server's children, each with its codes, into one code per row.
 */
object Transformers : Function<List<HesCodesForChild>, List<CymeTraForChild>> {
    override fun apply(children: List<HesCodesForChild>): List<CymeTraForChild> =
        children.flatMap { it.toCymeTraForChildList() }
}
